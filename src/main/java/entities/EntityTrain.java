/*
 * Base for hostile mobs that a player can own. A synced flag byte and an optional owner UUID drive
 * taming, teams, alliances, targeting, the owner's death message and the sound category. Many
 * public fields carry objective, tactic, officer and carried-item state, and save and load write
 * and read that state under string keys. Loading restores the owner, converting a name-style entry
 * when no UUID is stored, and checks the objective string against a fixed list. The spawn helpers
 * create related units, copy mission, objective, colour or owner onto them, place them, finalize
 * them on a server level and add them to the world.
 */
package entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;

/**
 * Subclasses share the two synced keys declared here. In the flag byte, the bit with value 4 holds
 * the tame state.
 */
public abstract class EntityTrain extends Monster{
    /**
     * Synced flag byte. Only the bit with value 4 is read or written in this class, and setTame
     * keeps every other bit as it is.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(EntityTrain.class, EntityDataSerializers.f_135027_);
    /**
     * Synced owner id, held as an Optional so that no owner syncs as empty rather than null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(EntityTrain.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;
    /**
     * Objective name, where null means no objective. Load keeps only the names listed in its
     * switch and clears any other name.
     */
    public String Objective = null;
    /**
     * Scratch code used by load to check the objective name. After the ObjectiveA branch of load
     * it is back to 0.
     */
    protected int ObjectiveSet;
    public EntityMi ObjectiveCommander = null;
    public BlockPos ObjectiveTarget;
    public BlockPos CheckObjective;
    public BlockPos ObjectiveTarget2;
    public BlockPos CheckObjective2;
    public BlockPos ChestTarget;
    /**
     * Current tactic name. The value "DefiniteSurrender" marks surrender, and save stores only
     * that fact as a boolean.
     */
    public String Tactic = "";
    public BlockPos TacticPos = null;
    /**
     * Countdown for the current tactic. Load sets it to 240*60 = 14400 when the saved surrender
     * flag is true.
     */
    public int TacticTimer = 0;
    public LivingEntity TacticTarget = null;
    public float ObjectiveDirection;
    public int ObjectiveProgress;
    public boolean allowMove = true;
    public boolean canAttack = true;
    public BlockPos homereactor = null;
    public BlockPos expeditionTarget = null;
    public BlockPos action = null;
    public int PowerLevel;
    public boolean reactorLoad = false;
    public BlockPos friendlyHome = null;
    public int missionID = 0;
    public boolean isFriendlyLeader = false;
    public int friendlyFacilityID = 0;
    public int aggroID = 0;
    public int Technique = 0;
    public int specialLeaderID = 0;
    public int Stance = 1;
    protected int carrySeeds = 0;
    /**
     * Eleven upgrade counters. Save and load walk the array by its length.
     */
    protected int[] carryUpgrades = new int[]{0,0,0,0,0,0,0,0,0,0,0};
    public boolean MiridiumArmor = false;
    public boolean InfermiumArmor = false;
    public boolean ForgottenArmor = false;
    public boolean doDrops = true;
    public boolean demandFirst = false;

    public int officer_EXP = 0;
    /**
     * Starts at -4 for a fresh mob, and load replaces it with the stored value.
     */
    public int officer_Cooldown = -4;
    public int officer_LVL = 0;

    /**
     * reassessTameGoals runs during construction, before any subclass constructor body, so an
     * override must not rely on subclass fields already being set.
     */
    protected EntityTrain(EntityType<? extends EntityTrain> entityType, Level level) {
        super(entityType, level);
        this.reassessTameGoals();
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }
    private boolean isSurrendered() {
        // Surrender is derived from Tactic, which is why save can store it as a plain boolean.
        return this.Tactic == "DefiniteSurrender";
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (this.getOwnerUUID() != null) {
            pCompound.m_128362_("Owner", this.getOwnerUUID());
        }
        pCompound.m_128405_("ObjectiveProgress", this.ObjectiveProgress);
        pCompound.m_128405_("PowerLevel", this.PowerLevel);
        pCompound.m_128379_("isFriendlyLeader", this.isFriendlyLeader);
        pCompound.m_128379_("Miridium", this.MiridiumArmor);
        pCompound.m_128379_("Infermium", this.InfermiumArmor);
        pCompound.m_128379_("Forgotten", this.ForgottenArmor);
        pCompound.m_128379_("Drops", this.doDrops);
        pCompound.m_128379_("canAttack", this.canAttack);
        pCompound.m_128379_("canMove", this.allowMove);
        pCompound.m_128379_("Surrender", this.isSurrendered());
        pCompound.m_128405_("FriendlyFacilityID", this.friendlyFacilityID);
        pCompound.m_128405_("FriendlyMissionID", this.missionID);
        pCompound.m_128405_("Technique", this.Technique);
        pCompound.m_128405_("AggroID", this.aggroID);
        pCompound.m_128405_("SpecialLeader", this.specialLeaderID);
        pCompound.m_128350_("ObjectiveDirection", this.ObjectiveDirection);
        pCompound.m_128405_("CarrySeed", this.carrySeeds);

        pCompound.m_128405_("OfficerEXP", this.officer_EXP);
        pCompound.m_128405_("OfficerLVL", this.officer_LVL);
        pCompound.m_128405_("OfficerCOOL", this.officer_Cooldown);

        // Eleven upgrade slots are written as "CarryUpgrades0" to "CarryUpgrades10". Changing the
        // array length changes the keys read back in load.
        for (int i = 0; i < this.carryUpgrades.length; i++) {
            pCompound.m_128405_("CarryUpgrades" + i, this.carryUpgrades[i]);
        }

        if (this.Objective != null) {
            pCompound.m_128359_("ObjectiveA", this.Objective);
        }
        if (this.ObjectiveTarget != null) {
            pCompound.m_128365_("ObjectiveT", NbtUtils.m_129224_(this.ObjectiveTarget));
        }
        if (this.ObjectiveTarget2 != null) {
            pCompound.m_128365_("ObjectiveT2", NbtUtils.m_129224_(this.ObjectiveTarget2));
        }
        if (this.CheckObjective != null) {
            pCompound.m_128365_("CheckO", NbtUtils.m_129224_(this.CheckObjective));
        }
        if (this.CheckObjective2 != null) {
            pCompound.m_128365_("CheckO2", NbtUtils.m_129224_(this.CheckObjective2));
        }
        if (this.ChestTarget != null) {
            pCompound.m_128365_("Chest", NbtUtils.m_129224_(this.ChestTarget));
        }
        if (this.homereactor != null) {
            pCompound.m_128365_("Reactor", NbtUtils.m_129224_(this.homereactor));
        }
        if (this.friendlyHome != null) {
            pCompound.m_128365_("FriendlyReactor", NbtUtils.m_129224_(this.friendlyHome));
        }
        if (this.expeditionTarget != null) {
            pCompound.m_128365_("ExpeditionTarget", NbtUtils.m_129224_(this.expeditionTarget));
        }

    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        UUID uuid;
        // A UUID entry is used directly. Otherwise the string under the same key goes through
        // OldUsersConverter with this entity's server, and a null result leaves ownership
        // untouched.
        if (pCompound.m_128403_("Owner")) {
            uuid = pCompound.m_128342_("Owner");
        } else {
            String s = pCompound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        // A found owner also makes the mob tame. If setting the owner throws, the mob is marked
        // untamed instead.
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.ObjectiveDirection = pCompound.m_128457_("ObjectiveDirection");
        this.ObjectiveProgress = pCompound.m_128451_("ObjectiveProgress");
        this.PowerLevel = pCompound.m_128451_("PowerLevel");
        this.friendlyFacilityID = pCompound.m_128451_("FriendlyFacilityID");
        this.missionID = pCompound.m_128451_("FriendlyMissionID");
        this.Technique = pCompound.m_128451_("Technique");
        this.specialLeaderID = pCompound.m_128451_("SpecialLeader");
        // Only a true flag changes Tactic. A false or absent flag leaves the current tactic and
        // timer as they were.
        if (pCompound.m_128471_("Surrender")) {
            this.Tactic = "DefiniteSurrender";
            this.TacticTimer = 240*60;
        }
        this.isFriendlyLeader = pCompound.m_128471_("isFriendlyLeader");
        this.MiridiumArmor = pCompound.m_128471_("Miridium");
        this.InfermiumArmor = pCompound.m_128471_("Infermium");
        this.ForgottenArmor = pCompound.m_128471_("Forgotten");
        this.canAttack = pCompound.m_128471_("canAttack");
        this.allowMove = pCompound.m_128471_("canMove");
        this.doDrops = pCompound.m_128471_("Drops");
        this.aggroID = pCompound.m_128451_("AggroID");
        this.carrySeeds = pCompound.m_128451_("CarrySeed");

        this.officer_EXP = pCompound.m_128451_("OfficerEXP");
        this.officer_LVL = pCompound.m_128451_("OfficerLVL");
        this.officer_Cooldown = pCompound.m_128451_("OfficerCOOL");

        for (int i = 0; i < this.carryUpgrades.length; i++) {
            this.carryUpgrades[i] = pCompound.m_128451_("CarryUpgrades" + i);
        }
        // The name is mapped to a code and back. For example "Guard" becomes 2 and then "Guard"
        // again, while a name not in the list keeps the code at 0, and Objective ends up null.
        // Codes 14 and 15 have no name.
        if (pCompound.m_128461_("ObjectiveA") != null) {
            this.Objective = pCompound.m_128461_("ObjectiveA");
            this.ObjectiveSet = 0;
            switch (this.Objective) {
                case "Point":
                    ObjectiveSet = 1;
                    break;
                case "Guard":
                    ObjectiveSet = 2;
                    break;
                case "Patrol":
                    ObjectiveSet = 3;
                    break;
                case "Follow":
                    ObjectiveSet = 4;
                    break;
                case "Tunnel":
                    ObjectiveSet = 5;
                    break;
                case "TunnelUp":
                    ObjectiveSet = 6;
                    break;
                case "Path":
                    ObjectiveSet = 7;
                    break;
                case "Wall":
                    ObjectiveSet = 8;
                    break;
                case "Road":
                    ObjectiveSet = 9;
                    break;
                case "Colony":
                    ObjectiveSet = 10;
                    break;
                case "Alarm":
                    ObjectiveSet = 11;
                    break;
                case "Scout":
                    ObjectiveSet = 12;
                    break;
                case "Operate":
                    ObjectiveSet = 13;
                    break;
                case "FacilityScout":
                    ObjectiveSet = 16;
                    break;
                case "FacilityGroup":
                    ObjectiveSet = 17;
                    break;
                case "Assassinate":
                    ObjectiveSet = 18;
                    break;
                case "Snipers":
                    ObjectiveSet = 19;
                    break;
                case "Diplomacy":
                    ObjectiveSet = 20;
                    break;
            }
            if (this.ObjectiveSet > 0) {
                switch (this.ObjectiveSet) {
                    case 1:
                        this.Objective = "Point";
                        break;
                    case 2:
                        this.Objective = "Guard";
                        break;
                    case 3:
                        this.Objective = "Patrol";
                        break;
                    case 4:
                        this.Objective = "Follow";
                        break;
                    case 5:
                        this.Objective = "Tunnel";
                        break;
                    case 6:
                        this.Objective = "TunnelUp";
                        break;
                    case 7:
                        this.Objective = "Path";
                        break;
                    case 8:
                        this.Objective = "Wall";
                        break;
                    case 9:
                        this.Objective = "Road";
                        break;
                    case 10:
                        this.Objective = "Colony";
                        break;
                    case 11:
                        this.Objective = "Alarm";
                        break;
                    case 12:
                        this.Objective = "Scout";
                        break;
                    case 13:
                        this.Objective = "Operate";
                        break;
                    case 16:
                        this.Objective = "FacilityScout";
                        break;
                    case 17:
                        this.Objective = "FacilityGroup";
                        break;
                    case 18:
                        this.Objective = "Assassinate";
                        break;
                    case 19:
                        this.Objective = "Snipers";
                        break;
                    case 20:
                        this.Objective = "Diplomacy";
                        break;
                }
                this.ObjectiveSet = 0;
            }
            else {
                this.Objective = null;
            }
        }
        else {
            this.Objective = null;
        }
        // These five positions are set to null when their key is missing.
        if (pCompound.m_128441_("ObjectiveT")) {
            this.ObjectiveTarget = NbtUtils.m_129239_(pCompound.m_128469_("ObjectiveT"));
        }
        else {
            this.ObjectiveTarget = null;
        }
        if (pCompound.m_128441_("ObjectiveT2")) {
            this.ObjectiveTarget2 = NbtUtils.m_129239_(pCompound.m_128469_("ObjectiveT2"));
        }
        else {
            this.ObjectiveTarget2 = null;
        }
        if (pCompound.m_128441_("CheckO")) {
            this.CheckObjective = NbtUtils.m_129239_(pCompound.m_128469_("CheckO"));
        }
        else {
            this.CheckObjective = null;
        }
        if (pCompound.m_128441_("CheckO2")) {
            this.CheckObjective2 = NbtUtils.m_129239_(pCompound.m_128469_("CheckO2"));
        }
        else {
            this.CheckObjective2 = null;
        }
        if (pCompound.m_128441_("Chest")) {
            this.ChestTarget = NbtUtils.m_129239_(pCompound.m_128469_("Chest"));
        }
        else {
            this.ChestTarget = null;
        }
        // Unlike the positions above, a missing reactor, friendly home or expedition key leaves
        // the field's current value in place.
        if (pCompound.m_128441_("Reactor")) {
            this.homereactor = NbtUtils.m_129239_(pCompound.m_128469_("Reactor"));
        }
        if (pCompound.m_128441_("FriendlyReactor")) {
            this.friendlyHome = NbtUtils.m_129239_(pCompound.m_128469_("FriendlyReactor"));
        }
        if (pCompound.m_128441_("ExpeditionTarget")) {
            this.expeditionTarget = NbtUtils.m_129239_(pCompound.m_128469_("ExpeditionTarget"));
        }

    }
    public boolean m_6573_(Player pEntity) {
        return false;
    }
    @OnlyIn(Dist.CLIENT)
    protected void spawnTamingParticles(boolean pTamed) {
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.nextGaussian() * 0.02D;
            double d1 = this.f_19796_.nextGaussian() * 0.02D;
            double d2 = this.f_19796_.nextGaussian() * 0.02D;
            this.f_19853_.m_7106_(ParticleTypes.f_123750_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }
    /**
     * Acts only when both stacks are non-empty and the output item is Items.f_42740_. The chance
     * is 0.25 plus 0.05 per level returned by EnchantmentHelper.m_44926_ for this mob; for
     * example, level 3 gives 0.25 + 0.15 = 0.40. On success, the player's cooldown on that item is
     * set to 100 ticks and event byte 30 is passed to the level's m_7605_ with the player.
     */
    protected void m_21424_(Player pPlayer, ItemStack pStack, ItemStack pOutputStack) {
        if (!pStack.m_41619_() && !pOutputStack.m_41619_() && pOutputStack.m_41720_() == Items.f_42740_) {
            float f = 0.25F + (float) EnchantmentHelper.m_44926_(this) * 0.05F;
            if (this.f_19796_.nextFloat() < f) {
                pPlayer.m_36335_().m_41524_(Items.f_42740_, 100);
                this.f_19853_.m_7605_(pPlayer, (byte) 30);
            }
        }
    }
    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte pId) {
        if (pId == 7) {
            this.spawnTamingParticles(true);
        } else if (pId == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(pId);
        }

    }
    public boolean isTame() {
        // Tame when the value-4 bit is set. For example, flags 6 (binary 110) gives 6 & 4 = 4, so
        // the mob is tame.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }
    public void setTame(boolean pTamed) {
        // Reads the current byte first so the other bits survive. & -5 clears only the value-4
        // bit, for example 6 & -5 = 2. Tame goals are reassessed after every change, whichever way
        // it goes.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        this.reassessTameGoals();
    }
    /**
     * Empty here. The constructor and setTame both call it.
     */
    protected void reassessTameGoals() {
    }
    @javax.annotation.Nullable
    public UUID getOwnerUUID() {
        // Returns null when the synced Optional is empty.
        return (UUID)((Optional)this.f_19804_.m_135370_(DATA_OWNERUUID_ID)).orElse((UUID)null);
    }
    public void setOwnerUUID(@javax.annotation.Nullable UUID pUuid) {
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }
    /**
     * Both overloads set the tame flag first and then the owner id.
     */
    public void tame(Player pPlayer) {
        this.setTame(true);
        this.setOwnerUUID(pPlayer.m_142081_());
    }
    public void tame(UUID pId) {
        this.setTame(true);
        this.setOwnerUUID(pId);
    }
    @javax.annotation.Nullable
    public LivingEntity getOwner() {
        try {
            UUID uuid = this.getOwnerUUID();
            return uuid == null ? null : this.f_19853_.m_46003_(uuid);
        } catch (IllegalArgumentException illegalargumentexception) {
            return null;
        }
    }
    /**
     * The owner is never a valid target. Every other target is decided by the parent.
     */
    public boolean m_6779_(LivingEntity pTarget) {
        return this.isOwnedBy(pTarget) ? false : super.m_6779_(pTarget);
    }
    /**
     * Identity comparison with the resolved owner. When no owner resolves, getOwner is null, so a
     * null argument returns true and any real entity returns false.
     */
    public boolean isOwnedBy(LivingEntity pEntity) {
        return pEntity == this.getOwner();
    }
    public boolean wantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
        return true;
    }
    public boolean m_6935_(Player pPlayer) {
        return false;
    }
    /**
     * A tame mob with a resolvable owner reports the owner's team. Otherwise it uses the parent's
     * team.
     */
    public Team m_5647_() {
        if (this.isTame()) {
            LivingEntity livingentity = this.getOwner();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }
    /**
     * For a tame mob, the owner itself counts as allied, and any other entity is allied exactly
     * when the owner's own check says so. Untamed mobs, or tame ones whose owner doesn't resolve,
     * use the parent's check.
     */
    public boolean m_7307_(Entity pEntity) {
        if (this.isTame()) {
            LivingEntity livingentity = this.getOwner();
            if (pEntity == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(pEntity);
            }
        }
        return super.m_7307_(pEntity);
    }
    public void m_6667_(DamageSource pCause) {
        // Runs on the server side only, when game rule f_46142_ is on and the owner resolves to a
        // ServerPlayer. The owner then receives the message from m_21231_().m_19293_().
        // EntityBombimi and EntityTorpimi never send it, and the parent's death handling runs in
        // every case.
        if (!this.f_19853_.f_46443_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_) && this.getOwner() instanceof ServerPlayer && !(this instanceof EntityBombimi) && !(this instanceof entities.EntityTorpimi)) {
            this.getOwner().m_6352_(this.m_21231_().m_19293_(), Util.f_137441_);
        }

        super.m_6667_(pCause);
    }
    /**
     * The type must create an EntityPatrollus and world must be a ServerLevel, or a cast throws.
     * The unit gets a "Structure" mission, no ammo, the given weapon and objective, and
     * pos.m_7495_() as its target. It is centred on the block by adding 0.5 to x and z, finalized
     * as a structure spawn and added. Returns false only when the type creates nothing.
     */
    public boolean spawnUnit(EntityType<?> type, String objective, String heldItem, Level world, BlockPos pos, boolean chestplate) {
        EntityPatrollus patrollerentity = (EntityPatrollus)type.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.MissionType = "Structure";
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = heldItem;
            patrollerentity.Objective = objective;
            patrollerentity.ObjectiveTarget = pos.m_7495_();
            patrollerentity.m_6034_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5D);
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
            world.m_7967_(patrollerentity);
            return true;
        }
        return false;
    }
    /**
     * Works like spawnUnit, but this mob must be an EntityMi, since its MissionType and colour are
     * copied. The child takes this mob's owner id when this mob is tame and is finalized as a
     * patrol spawn. The new entity is returned, or null when the type creates nothing.
     */
    public EntityMi spawnMiTarget(EntityType<?> type, String objective, String heldItem, Level world, BlockPos pos, boolean chestplate) {
        EntityMi patrollerentity = (EntityMi)type.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.MissionType = ((EntityMi) this).MissionType;
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = heldItem;
            patrollerentity.Objective = objective;
            patrollerentity.ObjectiveTarget = pos.m_7495_();
            patrollerentity.setColor(((EntityMi) this).getColor());
            if (this.isTame()) {
                patrollerentity.tame(this.getOwnerUUID());
            }
            patrollerentity.m_6034_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5D);
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.PATROL, (SpawnGroupData)null, (CompoundTag)null);
            world.m_7967_(patrollerentity);
            return patrollerentity;
        }
        return null;
    }
    /**
     * Places the entity at the exact vector with no centring and finalizes it using world.m_6436_
     * at its own block position. If the spawner is tame with a resolved owner, that owner is cast
     * to Player, so an owner that is not a player makes the cast throw. The type must create
     * something that is both an EntityPatrollus and an EntityMi.
     */
    public EntityMi spawnMiProjectile(EntityType<?> type, Level world, Vec3 pos, EntityMi spawner) {
        EntityPatrollus patrollerentity = (EntityPatrollus)type.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(patrollerentity.m_142538_()), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
            if (spawner.isTame() && spawner.getOwner() != null) {
                patrollerentity.tame((Player) spawner.getOwner());
            }
            world.m_7967_(patrollerentity);
            return (EntityMi)patrollerentity;
        }
        return null;
    }
    public boolean spawnMount(EntityType<?> mount, Level world, boolean chestplate) {
        // This mob must be an EntityMi. The mount copies mission, power level, objective, target,
        // direction and colour, and is placed at the rider's block corner with no 0.5 offset. It
        // is added to the world, then the rider calls m_20329_ on it, and taming with the rider's
        // owner id comes last.
        EntityMi mi = (EntityMi)this;
        BlockPos pos = ((EntityTrain)this).m_142538_();
        EntityMi patrollerentity = (EntityMi)mount.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.MissionType = mi.MissionType;
            patrollerentity.Ammo = 0;
            patrollerentity.PowerLevel = mi.PowerLevel;
            patrollerentity.Objective = mi.Objective;
            patrollerentity.ObjectiveTarget = mi.ObjectiveTarget;
            patrollerentity.ObjectiveDirection = mi.ObjectiveDirection;
            patrollerentity.setColor(mi.getColor());
            patrollerentity.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.PATROL, (SpawnGroupData)null, (CompoundTag)null);
            world.m_7967_(patrollerentity);
            mi.m_20329_(patrollerentity);
            if (mi.isTame()) {
                patrollerentity.tame((UUID) mi.getOwnerUUID());
            }
            return true;
        }
        return false;
    }
    public boolean spawnTurret(EntityType<?> turret, Level world, boolean boss) {
        // This mob must be an EntityPatrollus. The turret copies mission and power level, but an
        // EntityPlane gets "FighterSquadron" instead, starts with Flying false, and becomes patrol
        // leader when boss is set. Here the turret calls m_20329_ with this mob before it is added
        // to the world, the reverse of spawnMount's order.
        EntityPatrollus mi = (EntityPatrollus) this;
        BlockPos pos = ((EntityTrain)this).m_142538_();
        entities.EntityPatrollus patrollerentity = (entities.EntityPatrollus)turret.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.MissionType = mi.MissionType;
            if (patrollerentity instanceof EntityPlane) {
                patrollerentity.MissionType = "FighterSquadron";
                ((EntityPlane)patrollerentity).Flying = false;
                if (boss) {
                    patrollerentity.setPatrolLeader(true);
                }
            }
            patrollerentity.PowerLevel = mi.PowerLevel;

            patrollerentity.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.PATROL, (SpawnGroupData)null, (CompoundTag)null);
            patrollerentity.m_20329_(mi);
            world.m_7967_(patrollerentity);
            return true;
        }
        return false;
    }
    public boolean spawnFriendlyUnit(EntityType<?> unit, String heldItem, Level world, BlockPos pos, BlockPos ReactorPos) {
        // Needs an owner that resolves to a Player; otherwise false is returned and the entity is
        // never added. The unit gets the "FacilityGroup" objective and uses ReactorPos as both
        // target and home. A -1 from ForgeHooks.canEntitySpawn returns before finalizing; on
        // success the unit is tamed to the same player.
        EntityPatrollus patrollerentity = (EntityPatrollus)unit.m_20615_((Level)world);
        if (patrollerentity != null && this.getOwner() instanceof Player) {
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = heldItem;
            patrollerentity.Objective = "FacilityGroup";
            patrollerentity.ObjectiveTarget = ReactorPos;
            patrollerentity.friendlyHome = ReactorPos;
            patrollerentity.m_6034_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5D);
            if (ForgeHooks.canEntitySpawn(patrollerentity, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), null, MobSpawnType.STRUCTURE) == -1) {
                return false;
            }
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
            patrollerentity.tame((Player) this.getOwner());
            world.m_7967_(patrollerentity);
            return true;
        }
        return false;
    }
    public boolean spawnReinforces(EntityType<?> type, String objective, String heldItem, Level world, BlockPos pos, boolean chestplate) {
        // The objective argument goes into Tactic, with pos as TacticPos, rather than into
        // Objective, and the unit's mission is "Scout". A -1 from ForgeHooks.canEntitySpawn
        // returns false before the unit is finalized or added.
        EntityPatrollus patrollerentity = (EntityPatrollus)type.m_20615_(world);
        if (patrollerentity != null) {
            patrollerentity.MissionType = "Scout";
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = heldItem;
            patrollerentity.Tactic = objective;
            patrollerentity.TacticPos = pos;
            patrollerentity.m_6034_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5D);
            if (ForgeHooks.canEntitySpawn(patrollerentity, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), null, MobSpawnType.STRUCTURE) == -1) {
                return false;
            }
            patrollerentity.m_6518_((ServerLevel)world, world.m_6436_(pos), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
            world.m_7967_(patrollerentity);
            return true;
        }
        return false;
    }
    /**
     * Tame mobs play their sounds in the NEUTRAL category and untamed ones in HOSTILE.
     */
    public SoundSource m_5720_() {
        if (this.isTame()) {
            return SoundSource.NEUTRAL;
        } else {
            return SoundSource.HOSTILE;
        }
    }
}
