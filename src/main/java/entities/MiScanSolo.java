/*
 * Lets an EntityMi size up its current fight on a cooldown and hand a tactic to itself or a small
 * squad. m_8036_ counts the shared solo_scan field down and passes only once it is below 1 and the
 * mob has an attackable, visible threat within 14. m_8056_ then scores nine options, keeps the
 * highest and writes Tactic, TacticPos, TacticTimer and Stance into each chosen EntityMi, raising
 * their solo_scan again. The finder methods query the level around the mob for same-owner allies,
 * loons and leaders, and their results feed both the scores and the squad.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class MiScanSolo extends Goal
{
    private final EntityMi tamable;


    public MiScanSolo(EntityMi mi, double speed) 
    {
        this.tamable = mi;
    }

    /**
     * Builds a squad capped at 2 to 4 mobs: the tamable first, then findMiGroup's candidates in
     * returned order until count reaches max. Example: nextInt(3) gives 1, so max is 3 and the
     * list ends as the tamable plus the first two other candidates; with fewer candidates the list
     * stays shorter.
     */
    private List<EntityMi> findGroup() 
    {
        List<EntityMi> mis = new ArrayList<EntityMi>();
        List<EntityMi> candidates = findMiGroup();

        mis.add(tamable);
        int count = 1;
        int max = 2+ tamable.f_19853_.m_5822_().nextInt(3);

        for (EntityMi mi : candidates) 
        {
            if(mi == tamable){continue;}
            count++;
            mis.add(mi);
            if(count >= max)
            {
                break;
            }
        }

        return mis;
    }

    private List<EntityMi> findMiGroup() 
    {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(16.0D), (tonk) -> 
        {
            return !tonk.isPatrolLeader() && tonk.Tactic == "" && tonk.getOwner() == this.tamable.getOwner() && tonk.Weapon != "Train";
        });
    }

    /**
     * Only the owner match and the Weapon "Train" exclusion apply, so the tamable counts itself in
     * friendlies.size() unless its own Weapon is "Train".
     */
    private List<EntityMi> findMiFriends() 
    {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(16.0D), (ally) -> 
        {
            return ally.getOwner() == this.tamable.getOwner() && ally.Weapon != "Train";
        });
    }

    private List<EntityLoon> findMiLoonies() 
    {
        return this.tamable.f_19853_.m_6443_(EntityLoon.class, this.tamable.m_142469_().m_82400_(8.0D), (tonk) -> 
        {
            return tonk.m_20197_().isEmpty() && tonk.getOwner() == this.tamable.getOwner();
        });
    }

    /**
     * Same-owner patrol leaders with no m_5448_ target that are more than 40 away by m_20270_,
     * inside the size-256 box; option 5 sends the mob to the first of them.
     */
    private List<EntityMi> findFarAllies() 
    {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(256.0D), (tonk) -> 
        {
            return tonk.m_20270_(this.tamable) > 40 && tonk.isPatrolLeader() && tonk.m_5448_()==null && tonk.getOwner() == this.tamable.getOwner();
        });
    }

    public boolean m_8036_()
    {
        if(this.tamable.isPatrolLeader() || this.tamable.isObject() ){return false;}
        // solo_scan drops by 2 on every call that gets past the leader and object check, even when
        // a later check fails, so after m_8056_ sets it to 100 it takes 50 such calls to fall
        // below 1.
        this.tamable.solo_scan-=2;

        if(!this.tamable.isTargetThreat()){return false;}
        if(!this.tamable.canAttack){return false;}

        if(this.tamable.distanceToEven(this.tamable.m_5448_()) > 14.0F){return false;}
        if (!this.tamable.m_142582_(this.tamable.m_5448_())) {return false;}

        return this.tamable.solo_scan < 1 && (this.tamable.Tactic == null||this.tamable.Tactic == "");
    }
    
    /**
     * Because m_8056_ leaves solo_scan at 100 or more, this returns false on any call after it
     * until m_8036_ has counted the value back under 1.
     */
    public boolean m_8045_() 
    {
        return this.tamable.solo_scan < 1 && this.tamable.isTargetThreat() && this.tamable.canAttack ;
    }

    /**
     * Option 0 is a fixed 30 meaning no tactic. Each other option starts from nextInt(40), 0 to
     * 39, and must strictly beat the best so far, so ties keep the lower index.
     */
    public void m_8056_()
    {
        Random random = this.tamable.m_21187_();

        double dist =  this.tamable.m_20270_(this.tamable.m_5448_());

        this.tamable.solo_scan = 100;
        int best = 0;
        int highest = 0;
        int number = 0;
        List<EntityMi> friendlies = this.findMiFriends();
        List<EntityLoon> loonies = new ArrayList<EntityLoon>();
        List<EntityMi> far_allies = new ArrayList<EntityMi>();

        for(int tr = 0; tr < 9; tr ++)
        {
            number = random.nextInt(40);
            switch(tr)
            { 
                case 0:
                number = 30;
                break;

                case 1:
                // A ranged mob scores at most 39 - 15 = 24 here, so it never flanks.
                if(this.tamable.isRanged()){number = number -15;}
                break;

                case 2: //Low Health  
                // Options 2 to 8 subtract 10, leaving at most 29, so each wins only with its
                // bonus. With the ratio under 0.60, a roll of 10 gives 25 and loses, while a roll
                // of 20 gives 35 and beats 30.
                number = number - 10;
                if((this.tamable.m_21223_() / this.tamable.m_21233_()) < 0.60F){number = number + 25;}
                break;

                case 3: //Long Weapon  
                number = number - 10;
                if(this.tamable.Weapon == "Spear" || this.tamable.Weapon == "SpearMiridium"){number = number + 15;}
                break;

                case 4: //Few Friends 
                number = number - 10;
                if(friendlies.size() < 2){number = number + 35;}
                break;

                case 5: //Few Friends or Low Health: fall back to far allies
                number = number - 10;
                // far_allies is filled only here, and option 5 gets its +30 only when the list is
                // non-empty. So whenever option 5 wins, the recall branch's far_allies.get(0)
                // finds an entry.
                if(friendlies.size() < 4 || (this.tamable.m_21223_() / this.tamable.m_21233_()) < 0.60F)
                {
                    far_allies = this.findFarAllies();
                    if(!far_allies.isEmpty()){number = number + 30;}
                }
                break;

                case 6: //Builder 
                number = number - 10;
                if(this.tamable.isBuilder() && this.tamable.MissionType != "Scout" && dist > 10){
                    if(this.tamable.Weapon == "Bow" ||this.tamable.Weapon == "Gem"){number = number + 15;}
                    
                }
                break;

                case 7: //Loonys
                number = number - 10;
                // A true m_20159_, or a Weapon other than the empty literal, Bow, Spear,
                // SpearMiridium or Sword, leaves this option without a bonus and skips the loon
                // search.
                if(this.tamable.m_20159_() || (this.tamable.Weapon != "" && this.tamable.Weapon != "Bow" && this.tamable.Weapon != "Spear" && this.tamable.Weapon != "SpearMiridium" && this.tamable.Weapon != "Sword")){break;}
                loonies = this.findMiLoonies();
                if(!loonies.isEmpty()){number = number + 40;}
                break;

                case 8:  //Flying Targets
                number = number - 10;
                if(!this.tamable.isRanged() &&  this.tamable.isTargetFlying(this.tamable.m_5448_())){number = number + 40;}
                break;
            }

            if(number > highest)
            {
                best = tr;
                highest = number;
            }
        }
        
        // A winning option re-rolls the cooldown to 100 + nextInt(200), which is 100 to 299. When
        // option 0 wins nothing else changes, since the switch below has no case 0.
        if(best > 0)
        {
            this.tamable.m_21573_().m_26573_();
            this.tamable.m_21569_().m_24901_();
            this.tamable.solo_scan = 100+random.nextInt(200);
        }

        List<EntityMi> team = new ArrayList<EntityMi>();
        switch(best)
        {
            // Only this option builds a multi-mob team; every other case applies to the tamable
            // alone. Each member's solo_scan grows by 60 on top of its own value, so the tamable
            // ends at 160 to 359.
            case 1: //Flank  
                team = this.findGroup();
                this.callOut(ModSounds.MI_ADVANCE.get());
                for(EntityMi mi : team)
                {
                    mi.solo_scan += 60;
                    mi.Tactic = "Surround";
                    mi.TacticPos = this.tamable.m_5448_().m_142538_();
                    mi.TacticTimer = 40;
                    mi.Stance = 1;
                }
                break;

            case 2: //Re-Landing
                team.add(this.tamable);
                this.callOut(ModSounds.MI_FALL.get());
                // Uses only the self-to-target x and z difference, passed through m_82541_ and the
                // -15 factors and added to the tamable's x and z. The y value stays at the
                // tamable's, and m_5452_ resolves the final spot on the MOTION_BLOCKING_NO_LEAVES
                // heightmap.
                Vec3 offset = new Vec3((this.tamable.m_5448_().m_142538_().m_123341_() - this.tamable.m_142538_().m_123341_()), 0.0D,(this.tamable.m_5448_().m_142538_().m_123343_() - this.tamable.m_142538_().m_123343_())).m_82541_().m_82542_(-15D,-15D,-15D);
                Vec3 landing = new Vec3(this.tamable.m_142538_().m_123341_() + offset.f_82479_,this.tamable.m_142538_().m_123342_(),this.tamable.m_142538_().m_123343_() + offset.f_82481_);

                BlockPos landingPos = tamable.f_19853_.m_5452_((Heightmap.Types.MOTION_BLOCKING_NO_LEAVES), new BlockPos(landing));

                for(EntityMi mi : team)
                {
                    mi.solo_scan += 60;
                    mi.Tactic = "Surround";
                    mi.TacticPos = landingPos;
                    mi.TacticTimer = 80;
                    mi.Stance = 3;
                }
                break;
            case 3: //Charge
                team.add(this.tamable);
                this.callOut(ModSounds.MI_CHARGE.get());
                for(EntityMi mi : team)
                {
                    mi.solo_scan += 60;
                    mi.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 2, false, false));
                    mi.setBlocking(80);
                    mi.Tactic = "Surround";
                    mi.TacticPos = this.tamable.m_5448_().m_142538_();
                    mi.TacticTimer = 40;
                    mi.Stance = 1;
                }
                break;
            case 4: //Isolation
                team.add(this.tamable);
                // Calling m_5496_ directly, as recall also does, skips callOut's one-in-four limit
                // for non-player targets.
                this.tamable.m_5496_(ModSounds.MI_ALONE.get(), 3.0F, 1.0F / (this.tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                for(EntityMi mi : team)
                {
                    mi.solo_scan += 160;
                    mi.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 2, false, false));
                    mi.Tactic = "Surround";
                    mi.TacticPos = this.tamable.m_5448_().m_142538_();
                    mi.TacticTimer = 60;
                    mi.Stance = 1;
                }
                break;
            case 5: //Recall
                team.add(this.tamable);
                this.tamable.m_5496_(ModSounds.MI_FALL.get(), 3.0F, 1.0F / (this.tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                for(EntityMi mi : team)
                {
                    // Adding 800 takes a tamable at 100 to 299 to 900 to 1099, so m_8036_ needs at
                    // least 450 calls before this mob can score again.
                    mi.solo_scan += 800;
                    mi.Tactic = "Surround";
                    mi.TacticPos = far_allies.get(0).m_142538_();
                    mi.TacticTimer = 800;
                    mi.Stance = 1;
                }
                break;
            case 6: //Build
                team.add(this.tamable);
                this.callOut(ModSounds.MI_CONSTRUCTING.get());
                for(EntityMi mi : team)
                {
                    mi.solo_scan += 60;
                    mi.Tactic = "Advance";
                    mi.TacticPos = this.tamable.m_5448_().m_142538_().m_6630_(2);
                    mi.TacticTimer = 40;
                    mi.BuildCooldown = 20;
                    mi.m_20334_(0.0D, 0.7D, 0.0D);
                    mi.Stance = 2;
                }
                break;
            case 7: //Mount Loony
                team.add(this.tamable);
                for(EntityMi mi : team)
                {
                    mi.solo_scan += 100;
                    mi.Tactic = "MountLoon";
                    mi.TacticPos = this.tamable.m_5448_().m_142538_();
                    mi.TacticTimer = 100;
                    mi.Stance = 1;
                }
                break;
            case 8:  //Counter Drop
                team.add(this.tamable);
                this.callOut(ModSounds.MI_FALL.get());
                // Built like the re-landing point but with -20 on x and z. The middle -15 has no
                // effect, because the difference's y is 0 and the drop point takes its y from the
                // tamable.
                Vec3 counter = new Vec3((this.tamable.m_5448_().m_142538_().m_123341_() - this.tamable.m_142538_().m_123341_()), 0.0D,(this.tamable.m_5448_().m_142538_().m_123343_() - this.tamable.m_142538_().m_123343_())).m_82541_().m_82542_(-20D,-15D,-20D);
                Vec3 counterDrop = new Vec3(this.tamable.m_142538_().m_123341_() + counter.f_82479_,this.tamable.m_142538_().m_123342_(),this.tamable.m_142538_().m_123343_() + counter.f_82481_);
                BlockPos counterPos = tamable.f_19853_.m_5452_((Heightmap.Types.MOTION_BLOCKING_NO_LEAVES), new BlockPos(counterDrop));

                for(EntityMi mi : team)
                {
                    mi.solo_scan += 40;
                    mi.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3, false, false));
                    mi.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 2, false, false));
                    mi.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 0, false, false));
                    mi.setBlocking(160);
                    mi.Tactic = "Surround";
                    mi.TacticPos = counterPos;
                    mi.TacticTimer = 120;
                    mi.Stance = 3;
                }
                break;
        }
    }

    /**
     * Non-player targets get the call only when nextInt(4) returns 0, while player targets always
     * do. The pitch is 1 divided by a value from 0.9 to 1.1, so about 0.91 to 1.11.
     */
    private void callOut(SoundEvent sound) 
    {
        if(!(this.tamable.m_5448_() instanceof Player) && this.tamable.m_21187_().nextInt(4) > 0)
        {
            return;
        }
        this.tamable.m_5496_(sound, 3.0F, 1.0F / (this.tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
    }

    public void m_8041_()
    {
    }

    public void m_8037_()
    {
    }

}
