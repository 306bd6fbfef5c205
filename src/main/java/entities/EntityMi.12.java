package entities;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {

    public int scan = 40;
    public int scan2 = 600;
    private int officer_teamSet = 0;
    private boolean officer_teamSetReported = false;
    private boolean officer_woundedReport = false;
    private boolean officer_normalReport = false;
    private boolean officer_introReport = false;
    private int officer_greetTimer = 0;

    public static class ScanOfficer extends Goal
    {
        private final EntityMi tamable;

        public ScanOfficer(EntityMi entity) {
            this.tamable = entity;
        }

        public void m_8056_() {
      
            Random rr = tamable.f_19796_;
            List<EntityMi> recus = this.findRecruits();
            List<EntityPatrollus> team = this.findTeam();

            if (!recus.isEmpty()){
                int max = team.size();
                for (EntityPatrollus po : recus){
                    if (max < 8){
                        po.Objective = "Commander";
                        po.ObjectiveCommander = tamable;
                        max++;
                    }
                }
                // The team is looked up again so that units just recruited take part in this run.
                // The first count capped recruiting at 8 before the officer was added.
                team = this.findTeam();
            }
            // The officer is added after recruiting, so every tactic loop below also gives the
            // officer the tactic. Every size check below counts the officer too.
            team.add(tamable);

            tamable.scan = 100;
            tamable.scan2 += 100;
            tamable.reduceOfficerCooldown();
            List<TickingBlockEntity> supp = tamable.f_19853_.f_151512_;
            List<TickingBlockEntity> aegispartner = new ArrayList<TickingBlockEntity>();

            if (tamable.isTargetThreat()) {
                // scoring system
                int i = 0;
                int highest = 0;
                int number = 0;
                // Each of the six slots rolls 0 to 29 and may be adjusted. The highest score wins,
                // and a tie keeps the earlier slot because the comparison is strict. If every
                // score is 0, i stays 0 and Shield is chosen. Slots 1 and 2 keep the raw roll.
                for (int tr = 0; tr < 6; tr++){
                    number = rr.nextInt(30);
                    switch (tr){
                        case 0: // Shield
                            // Only EntityBilloo or EntityPlane targets give Shield its +20, so it
                            // can reach 49.
                            if (!(tamable.m_5448_() instanceof EntityBilloo) && !(tamable.m_5448_() instanceof EntityPlane)){
                                break;
                            }
                            number += 20;
                            break;
                        case 3: // Technique Abilities
                            // Technique 0 disables this slot. Blitzkrieg and Volley gain 10 only
                            // when the m_20270_ value to the target is above 7. Aegis always gains
                            // 5.
                            switch (tamable.Technique){
                                case 0:
                                    number = 0;
                                    break;
                                case 1: // Blitzkrieg
                                    if (tamable.m_20270_(tamable.m_5448_()) > 7.0f){
                                        number += 10;
                                    }
                                    break;
                                case 2: // Volley
                                    if (tamable.m_20270_(tamable.m_5448_()) > 7.0f){
                                        number += 10;
                                    }
                                    break;
                                case 3: // Aegis
                                    number += 5;
                                    break;
                            }
                            break;
                        case 4: // Shield Protect
                            // An absent owner, or an owner at 20 or more, scores 0. A close owner
                            // at full health keeps the raw roll. A close owner under 7 health gets
                            // +20.
                            if (tamable.getOwner() != null){
                                if (tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                                    if (tamable.getOwner().m_21223_() < 7.0f){
                                        number += 20;
                                    }
                                } else {
                                    number = 0;
                                }
                            } else {
                                number = 0;
                            }
                            break;
                        case 5: // Officer Intro
                            if (!tamable.officer_introReport){
                                number = 0;
                            } else {
                                number += 30;
                            }
                            break;
                    }
                    if (number > highest){
                        i = tr;
                        highest = number;
                    }
                }
                // The timer is reset before the switch, so only the intro branch leaves it
                // non-zero.
                tamable.officer_greetTimer = 0;
                // The pitch is 1 over a value from 0.9 to 1.1, so it falls between about 0.91 and
                // 1.11.
                tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                tamable.f_21344_.m_26573_();
                tamable.gainEXP();
                
                switch (i){

                    case 6: // OFFICER RETREAT
                        tamable.scan = 2400;
                        BlockPos pis = tamable.m_142538_();
                        tamable.m_5496_(ModSounds.MI_RETREAT.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        if (tamable.getOwner() != null){
                            pis = tamable.getOwner().m_142538_();
                        }
                        for (EntityPatrollus mi :team){
                            mi.Tactic = "OfficerRetreat";
                            mi.TacticPos = pis;
                            mi.TacticTimer = 2400;
                        }
                        break;
                    case 4: // SHIELD PROTECT
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.OFFICER_PROTECT.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        BlockPos pit = tamable.m_142538_();
                        if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                            pit = tamable.getOwner().m_142538_();
                        }
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "ShieldProtect";
                            mi.TacticPos = pit;
                            mi.TacticTimer = 80;
                        }
                        break;
                    case 3: // TECHNIQUE
                        switch (tamable.Technique){
                            case 1: // BLITZKRIEG
                                tamable.scan = 160;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_BLITZKRIEG.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 160;
                                    mi.Tactic = "Blitzkrieg";
                                    // The offset is -3 to 3 on x and z and 3 up. It is then
                                    // dropped to the MOTION_BLOCKING_NO_LEAVES height.
                                    mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(3 - rr.nextInt(7), 3, 3 - rr.nextInt(7));
                                    mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                                    mi.TacticTimer = 410;
                                }
                            break;
                            case 2: // VOLLEY
                                tamable.scan = 160;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_VOLLEY.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 160;
                                    mi.Tactic = "Volley";
                                    mi.TacticPos = tamable.m_142538_();
                                    mi.TacticTimer = 90;
                                }
                            break;
                            case 3: // AEGIS
                                // The wall is anchored on the target unless the owner is within
                                // 20, in which case it is anchored on the owner.
                                BlockPos aegispi = tamable.m_5448_().m_142538_();
                                if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                                    aegispi = tamable.getOwner().m_142538_();
                                }
                                tamable.scan = 300;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_AEGIS.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                boolean aegisinx = rr.nextBoolean();
                                int aegischi = rr.nextBoolean() ? -1 : 1;
                                // The line starts half the team away from the anchor, against the
                                // step direction. Each member then moves one block along the
                                // chosen axis. With 5 units and a step of 1, the slots are -2, -1,
                                // 0, 1, 2, centred on the anchor.
                                int aegisstart = ((int)(team.size() / 2) * -aegischi);
                                aegispi = aegisinx ? aegispi.m_142082_(aegisstart, 0, 0) : aegispi.m_142082_(0, 0, aegisstart);

                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 300;
                                    mi.Tactic = "Aegis";
                                    mi.TacticPos = aegispi;
                                    mi.TacticTimer = 240;
                                    aegispi = aegisinx ? aegispi.m_142082_(aegischi, 0, 0) : aegispi.m_142082_(0, 0, aegischi);
                                }
                            break;
                            default:
                            break;
                        }
                    break;
                    case 2: // SURROUND
                        tamable.scan = 160;
                        tamable.m_5496_(ModSounds.TACTIC_SURROUND.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        for (EntityPatrollus mi :team){
                            mi.Tactic = "Surround";
                            // The spread is -9 to 10 blocks on x and z around the target, snapped
                            // to the same heightmap.
                            mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(10 - rr.nextInt(20), 3, 10 - rr.nextInt(20));
                            mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                            mi.TacticTimer = 80;
                        }
                    break;
                    case 1: // CHARGE
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.TACTIC_CHARGE.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "Charge";
                            mi.TacticPos = tamable.m_142538_();
                            mi.TacticTimer = 40;
                        }
                    break;
                    case 0: // SHIELD
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.TACTIC_FORMATION.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        BlockPos pi = tamable.m_142538_();
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "Shield";
                            mi.TacticPos = pi;
                            mi.TacticTimer = 80;
                        }
                    break;

                    // OFFICER VOICE REPORTS
                    case 5: // INTRO
                        tamable.officer_normalReport = true;
                        tamable.officer_greetTimer = 1;
                        tamable.scan = 140;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        // The intro slot scores 0 from now on until a calm run near the owner sets
                        // the flag again.
                        tamable.officer_introReport = false;
                        tamable.m_5496_(ModSounds.OFFICER_SPEECH.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
                        BlockPos pit5 = tamable.m_142538_();
                        if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                            pit5 = tamable.getOwner().m_142538_();
                        }
                        // From here on, team is the wider list of every unit with the same owner
                        // in range. The seed pickup and spawn checks later in this run count that
                        // list.
                        team = this.findTeamAll();
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 140;
                            ((EntityMi) mi).officer_introReport = false;
                            mi.Tactic = "OfficerPrepare";
                            mi.TacticPos = pit5;
                            mi.TacticTimer = 90;
                        }
                    break;
                    default:
                    break;
                }
                // END COMBAT SELECTION // START NON-COMBAT SELECTION
            } else {

                // A previous count above 4 that has now dropped under 3, officer included, counts
                // as a wipeout.
                if (team.size() < 3 && tamable.officer_teamSet > 4){ // Team reports if wipeout
                    tamable.officer_teamSetReported = true;
                    tamable.officer_normalReport = false;
                }
                tamable.officer_teamSet = team.size();

                if (tamable.m_21223_() > 30){
                    tamable.officer_woundedReport = true;
                }

                if (tamable.getOwner() != null){
                    double owdis = tamable.m_20280_(tamable.getOwner());
                    if (owdis > 10000){ // player left
                        tamable.officer_greetTimer = 4;
                    } else if (tamable.officer_normalReport || tamable.officer_teamSetReported){ // players following
                        tamable.officer_greetTimer++;
                    }
                    if (tamable.officer_greetTimer > 3){ // players nearby
                        tamable.officer_introReport = true;
                        if (owdis < 400){ // player close to officer
                            tamable.officer_greetTimer = 0;
                            if (MiCon.OFFICER_VOICELINES.get() && owdis < 400){
                                for (EntityPatrollus mi : team){
                                    ((EntityMi) mi).scan = 120;
                                    // After a wipeout only patrol leaders greet. Skipped members
                                    // still get scan 120.
                                    if (tamable.officer_teamSetReported && !mi.isPatrolLeader() ){
                                        continue;
                                    }
                                    mi.Tactic = "OfficerGreet";
                                    mi.TacticPos = tamable.getOwner().m_142538_();
                                    mi.TacticTimer = 80;
                                }
                            }
                        }
                    }
                }

                for (EntityPatrollus mi : team){
                    ((EntityMi) mi).setColor(tamable.getColor());
                    // This fills only plain Mi members other than the officer that have no weapon.
                    if (mi.Weapon == "" && mi.m_6095_() == ModEntities.MI.get() && mi != tamable){ // equip weapon
                        for (int ci = 2; ci < 8; ci++){
                            if (tamable.carryUpgrades[ci] > 0){
                                tamable.carryUpgrades[ci]--;
                                switch (ci){
                                    case 2:
                                        mi.Weapon = "Gem";
                                    break;
                                    case 3:
                                        mi.Weapon = "SpearMiridium";
                                    break;
                                    case 4:
                                        mi.Weapon = "ForgottenArt";
                                    break;
                                    case 5:
                                        mi.Weapon = "Bow";
                                    break;
                                    case 6:
                                        mi.Weapon = "Spear";
                                    break;
                                    case 7:
                                        mi.Weapon = "Mortimi";
                                    break;
                                }
                                mi.equipSelf();
                                ((EntityMi) mi).reassessWeaponGoal();
                                // Setting ci to 99 ends the loop, so only the lowest stocked
                                // weapon slot, 2 to 7, is used.
                                ci = 99;
                            }
                        }
                    }
                    // equip armor
                    if (!mi.hasArmor()){
                        if (tamable.carryUpgrades[8] > 0){
                            tamable.carryUpgrades[8]--;
                            mi.equipForgotten();
                        } else if (tamable.carryUpgrades[9] > 0){
                            tamable.carryUpgrades[9]--;
                            mi.equipMiridium();
                        } else if (tamable.carryUpgrades[10] > 0){
                            tamable.carryUpgrades[10]--;
                            mi.equipInfermium();
                        }
                    }
                }
            }
            /** SPAWNING MIS */
            // RECRUIT UPGRADES
            List<ItemEntity> it = tamable.f_19853_.m_45976_(ItemEntity.class, tamable.m_142469_().m_82377_(8.0D, 2.0D, 8.0D));
            for (ItemEntity itementity : it) { // search for dropped Mi seeds and upgrades nearby
                if (!itementity.m_32055_().m_41619_() && !itementity.m_32063_()){
                    boolean suc = false;
                    // A seed is only taken while carried seeds plus the team, officer included,
                    // stay under 10. For example, 3 seeds and a team of 6 blocks any more.
                    if (itementity.m_32055_().m_150930_(ModItems.MISEED.get()) && tamable.carrySeeds + team.size() < 10){ // Seed nearby
                        tamable.carrySeeds++;
                        suc = true;
                    }
                    if (itementity.m_32055_().m_41720_() instanceof BoneMealItem && tamable.carrySeeds > 0){ // Bonemeal nearby, fast-forward
                        // This only applies when a seed is carried. It brings the next spawn
                        // attempt 12 runs closer.
                        tamable.scan2 += 1200;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_GOOB.get())){
                        // Upgrade slots: 0 is Goob, 1 is Commando, 2 to 7 are weapons, 8 to 10 are
                        // armor.
                        tamable.carryUpgrades[0]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_COMMANDO.get())){
                        tamable.carryUpgrades[1]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_WIZARD.get())){
                        tamable.carryUpgrades[2]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_LEGIONNAIRE_T2.get())){
                        tamable.carryUpgrades[3]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_FORGOTTEN_ART.get())){
                        tamable.carryUpgrades[4]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_ARCHER.get())){
                        tamable.carryUpgrades[5]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_LEGIONNAIRE.get())){
                        tamable.carryUpgrades[6]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_FORGOTTEN_ARMOR.get())){
                        tamable.carryUpgrades[8]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_ARMOR.get())){
                        tamable.carryUpgrades[9]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_INFERMIUM_ARMOR.get())){
                        tamable.carryUpgrades[10]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_MORTIMI.get())){
                        tamable.carryUpgrades[7]++;
                        suc = true;
                    }
                    if (suc){ 
                        tamable.m_5496_(SoundEvents.f_12019_, 0.5F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        itementity.m_32055_().m_41774_(1);
                        // Only one stack is used per run, and it loses a single item.
                        break;
                    }
                }
            }
            // SPAWN MI
            if (tamable.scan2 > 2400){ 
                // A failed attempt resets to 1800, so with 100 added per run the next attempt
                // comes seven runs later. A spawn resets to 0, which takes 25 runs. Starting from
                // 600, the first attempt comes on the 19th run.
                tamable.scan2 = 1800;
                // The team, officer included, must be under 9 and the officer must have an owner.
                // A failed spawn below gives the seed back.
                if (tamable.carrySeeds > 0 && team.size() < 9 && tamable.getOwner() != null){
                    tamable.scan2 = 0;
                    tamable.carrySeeds--;
                    EntityType<?> mo = ModEntities.MI.get();
                    String wp = "";
                    if (tamable.carryUpgrades[0] > 0){ // spawn Goob
                        tamable.carryUpgrades[0]--;
                        mo = ModEntities.GOOB.get();
                    } else if (tamable.carryUpgrades[1] > 0){ // spawn Commando
                        tamable.carryUpgrades[1]--;
                        mo = ModEntities.COMMANDO.get();
                    }
                    // Weapons only go to plain Mi spawns. A Goob or Commando spawn consumes its
                    // own upgrade slot instead.
                    if (mo == ModEntities.MI.get()){
                        for (int ci = 2; ci < 8; ci++){
                            if (tamable.carryUpgrades[ci] > 0){ // add weapon
                                tamable.carryUpgrades[ci]--;
                                switch (ci){
                                    case 2:
                                        wp = "Gem";
                                    break;
                                    case 3:
                                        wp = "SpearMiridium";
                                    break;
                                    case 4:
                                        wp = "ForgottenArt";
                                    break;
                                    case 5:
                                        wp = "Bow";
                                    break;
                                    case 6:
                                        wp = "Spear";
                                    break;
                                    case 7:
                                        wp = "Mortimi";
                                    break;
                                }
                                // As above, only the first stocked weapon slot is spent.
                                ci = 99;
                            }
                        }
                    }
                    EntityMi mi = tamable.spawnMiTarget(mo, "Commander", wp, tamable.f_19853_, tamable.m_142538_(), false);
                    if (mi == null){
                        tamable.carrySeeds++;
                    } else {
                        /** ON MI SPAWN */
                        tamable.m_5496_(SoundEvents.f_12019_, 1.5F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        mi.m_21373_();
                        mi.tame((Player)tamable.getOwner());
                        mi.aggroID = tamable.aggroID;
                        mi.setColor(tamable.getColor());
                        mi.ObjectiveCommander = tamable;
                        // Slot 8 is tried before slot 9.
                        if (tamable.carryUpgrades[8] > 0){ // armor
                            tamable.carryUpgrades[8]--;
                            mi.equipForgotten();
                        } else if (tamable.carryUpgrades[9] > 0){
                            tamable.carryUpgrades[9]--;
                            mi.equipMiridium();
                        }
                    }
                }
            }
        }
        public void m_8041_() {}
        public void m_8037_() {}
        private List<EntityPatrollus> findTeam() {
            // Patrol leaders are left out, and the officer itself is not matched because its
            // commander is not itself.
            return tamable.f_19853_.m_6443_(EntityPatrollus.class, tamable.m_142469_().m_82400_(20D), (unit) -> unit.getOwner() == tamable.getOwner() && unit.ObjectiveCommander == tamable && !unit.isPatrolLeader());
        }
        private List<EntityPatrollus> findTeamAll() {
            return tamable.f_19853_.m_6443_(EntityPatrollus.class, tamable.m_142469_().m_82400_(20D), (unit) -> unit.getOwner() == tamable.getOwner());
        }
        private List<EntityMi> findRecruits() {
            // A unit that already has a commander and holds the Commander objective is excluded,
            // so units under another officer are left alone. The objective must be empty, null or
            // Commander.
            return tamable.f_19853_.m_6443_(EntityMi.class, tamable.m_142469_().m_82400_(30D), (unit) -> ( !unit.isObject() || unit instanceof EntityTonk || unit instanceof EntityCarrymi) && unit.getOwner() == tamable.getOwner() && !unit.isPatrolLeader() && ((unit.ObjectiveCommander == null || unit.Objective != "Commander") && ( unit.Objective == null || unit.Objective == "" || unit.Objective == "Commander")));
        }
    }

    protected List<EntityMi> findTargets(LivingEntity cast){
        // Only untamed Mi whose objective is Operate are matched, in a 256 by 32 by 256 range.
        return cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(256D, 32D, 256D), (mi) -> !mi.isTame() && mi.Objective == "Operate");
    } 
    protected List<Player> findPlayers(LivingEntity cast, double wid, double hit, boolean sky){
        // When sky is set, a player also needs m_45527_ to be true at the block 15 above them.
        return cast.f_19853_.m_6443_(Player.class, cast.m_142469_().m_82377_(wid, hit, wid), (pp) -> !pp.m_5833_() && !pp.m_7500_() && (!sky || pp.f_19853_.m_45527_(pp.m_142538_().m_6630_(15))));
    }
}
