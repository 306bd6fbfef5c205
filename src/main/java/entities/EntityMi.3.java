package entities;
import block.ModBlocks;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import item.ModItems;
import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {
    private int shield = 0;
    public int solo_scan = 60;
    /**
     * Fixed once per mob when it is created; nextInt(3) gives 0, 1 or 2, one value for each case
     * in Shield().
     */
    private int shieldType = f_19796_.nextInt(3);
    public int BuildCooldown;

    private void BuilderMi() {
        if (m_20077_())
            m_20256_(m_20184_().m_82520_(0, 0.05D, 0));
        BlockPos check = m_142538_().m_7495_();
        BlockPos check2 = m_142538_().m_7494_();
        // The cooldown drops before any check reads it, so a value of N lets gated building run
        // again on the Nth call after it was set. For example, 2 blocks one call and allows the
        // next.
        if (BuildCooldown > 0) BuildCooldown--;
        // Stand on fluid surfaces by placing scaffolding into the fluid below.
        if (f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_() && f_19853_.m_8055_(check.m_7494_()) == Blocks.f_50016_.m_49966_() && BuildCooldown < 1)
            f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
        else if (m_5448_() == null && MissionType == "Explore") {
            // Block light must be 0, 1 or 2.
            if (f_19853_.m_45517_(LightLayer.BLOCK, m_142538_()) < 3 && f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_() && f_19853_.m_8055_(check).m_60767_().m_76337_() && f_19853_.m_8055_(check) != ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                f_19853_.m_7731_(m_142538_(), Blocks.f_50081_.m_49966_(), 3);
        } else if (canAttack && !isObject()) {
            boolean canSaveFall = true;
            // True only when all six checked positions hold air or scaffolding; any other block
            // there makes it false.
            boolean alone = (f_19853_.m_8055_(m_142538_().m_142127_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142127_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142128_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142128_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142125_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142125_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142126_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142126_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_7495_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_7495_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_6625_(2)).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_6625_(2)).m_60713_(ModBlocks.MI_SCAFFOLDING.get()));
            if (isTargetThreat()) {
                if (!m_20159_() && !(this instanceof EntityCommando) && (MissionType == "Hunt" || MissionType == "Miners" || MissionType == "Guardian" || f_19853_.m_6042_().m_63946_())) {
                    double deltaX = Math.abs(m_142538_().m_123341_() - m_5448_().m_20185_());
                    double deltaY = Math.abs(m_142538_().m_123342_() - m_5448_().m_20186_());
                    boolean Ydir = (m_5448_().m_20186_() - m_142538_().m_123342_() > 0);
                    double deltaZ = Math.abs(m_142538_().m_123343_() - m_5448_().m_20189_());
                    double trueX = m_5448_().m_20185_() - m_142538_().m_123341_();
                    double trueZ = m_5448_().m_20189_() - m_142538_().m_123343_();
                    double Disxz = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaZ, 2));
                    if (BuildCooldown < 1) {
                        Direction Axisdir = Direction.NORTH;
                        // A tie between deltaX and deltaZ goes to the z branch. For example,
                        // deltaX 5, deltaZ 3 and trueX -5 give WEST.
                        if (deltaX > deltaZ) {
                            if (trueX > 0)
                                Axisdir = Direction.EAST;
                            else
                                Axisdir = Direction.WEST;
                        } else {
                            if (trueZ > 0)
                                Axisdir = Direction.SOUTH;
                            else
                                Axisdir = Direction.NORTH;
                        }
                        if (!m_142582_(m_5448_()) && Disxz < 8) {
                            BlockPos point = m_142538_().m_142300_(Axisdir);
                            boolean canmine = false;
                            if (f_19853_.m_8055_(point.m_7494_()).m_60767_().m_76333_()) canmine = true;
                            else if (f_19853_.m_8055_(m_142538_().m_7494_()).m_60767_().m_76333_()) canmine = true;
                            // Needs the mob griefing event to allow it and the block to pass
                            // canBeMined.
                            if (canmine && ForgeEventFactory.getMobGriefingEvent(f_19853_, this) && canBeMined(f_19853_.m_8055_(point))) {
                                f_19853_.m_46953_(point, true, this);
                            }
                        }
                        double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
                        // Cleared only while airborne with the target 3 to 5 blocks lower (deltaY
                        // over 2 and under 6).
                        if (!m_20096_() && deltaY > 2 && !Ydir && deltaY < 6)
                            canSaveFall = false;
                        // The Tactic fields are written only once TacticTimer has run out, so an
                        // active tactic is not overwritten.
                        if (m_20096_() && deltaY < 2 && alone && distance > 1) {
                            BuildCooldown = 2;
                            f_19853_.m_7731_(m_142538_().m_142300_(Axisdir).m_7495_(), ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                            if (TacticTimer < 1) {
                                Tactic = "Advance";
                                TacticPos = m_142538_().m_142300_(Axisdir);
                                TacticTimer = 15;
                            }
                        } else if (m_5448_().m_20096_() && m_20096_() && ((deltaY > 5 || (deltaY > 1 && !m_142582_(m_5448_()))) && distance < 6 || (deltaY > 1 && distance < 2) || (deltaY > 1 && alone))) {
                            BlockPos point = m_142538_().m_7494_();
                            if (!Ydir)
                                point = m_142538_().m_7495_();
                            else // Cursed check for a pillar that looks weird when it's already climbedn't.
                                if (BuildCooldown < 1 && (f_19853_.m_8055_(check2) == Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check2) == ModBlocks.MI_SCAFFOLDING.get().m_49966_()) && (f_19853_.m_8055_(check2.m_7494_()) == Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check2.m_7494_()) == ModBlocks.MI_SCAFFOLDING.get().m_49966_()) && f_19853_.m_8055_(m_142538_().m_7495_()).m_60767_().m_76333_()) {
                                    // Within this method, 20 is the only cooldown above 10, so
                                    // only this step opens the repair branch below. With the early
                                    // decrement, repair runs for 9 calls, while the cooldown reads
                                    // 19 down to 11.
                                    BuildCooldown = 20;
                                    m_20334_(0, 0.7D, 0);
                                    // Only scaffolding is broken here. The condition above already
                                    // required both positions to hold air or scaffolding.
                                    if (f_19853_.m_8055_(check2) == ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                                        f_19853_.m_46961_(check2, false);
                                    if (f_19853_.m_8055_(check2.m_7494_()) == ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                                        f_19853_.m_46961_(check2.m_7494_(), false);
                                }
                            if (Ydir && MiCon.GRIEFING_AGGRESSION.get()) {
                                // Visits three positions in a row, starting at point. canBeMined
                                // stops the core, the Blocks.f_50752_ block and the f_144284_ tag
                                // from being destroyed.
                                for (int rr = 0; rr < 3; rr++) {
                                    if (f_19853_.m_8055_(point).m_60767_().m_76337_() && canBeMined(f_19853_.m_8055_(point)))
                                        f_19853_.m_46953_(point, true, this);
                                    point = point.m_7494_();
                                }
                            }
                        } else if (ForgeEventFactory.getMobGriefingEvent(f_19853_, this) && distance < 8 && m_142538_().m_123342_() - m_5448_().m_20186_() > 3 && canBeMined(f_19853_.m_8055_(m_142538_().m_7495_())) && f_19853_.m_8055_(m_142538_().m_7495_()) != Blocks.f_50016_.m_49966_()) {
                            f_19853_.m_46961_(m_142538_().m_7495_(), false);
                            SoloBuild();
                            BuildCooldown = 10;
                        }
                    } else
                        // Repair scaffold!
                        if (BuildCooldown > 10 && f_19853_.m_8055_(check) == Blocks.f_50016_.m_49966_()) {
                            SoloBuild();
                            f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                        }
                }
            } else {
                if (alone) {
                    // The alone test already required this position to hold air or scaffolding, so
                    // nothing else is removed here.
                    f_19853_.m_46961_(check, false);
                } else if (BuildCooldown < 1 && canSaveFall && f_19853_.m_8055_(check) == Blocks.f_50016_.m_49966_() && f_19853_.m_8055_(check.m_7495_()) == Blocks.f_50016_.m_49966_() && f_19853_.m_8055_(check.m_6625_(2)) == Blocks.f_50016_.m_49966_() && (f_19853_.m_8055_(check.m_142082_(1, 0, 0)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(-1, 0, 0)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(0, 0, 1)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(0, 0, -1)) != Blocks.f_50016_.m_49966_())) {
                    f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                    BuildCooldown = 7;
                }
            }
        }
    }

    private void SoloBuild() {
        // The sound plays only when solo_scan is below 80. Setting it to 200 keeps repeated calls
        // silent until it falls below 80 again.
        if (solo_scan < 80)
            m_5496_(ModSounds.MI_CONSTRUCTING.get(), 3.0F, 1.0F / (m_21187_().nextFloat() * 0.2F + 0.9F));
        solo_scan = 200;
    }

    /**
     * Air and any block not listed return true, so callers that must skip air check it themselves.
     */
    private boolean canBeMined(BlockState state) {

        if (state.m_60713_(ModBlocks.MI_CORE.get()))
            return false;
        if (state.m_60713_(Blocks.f_50752_))
            return false;
        if (state.m_204336_(BlockTags.f_144284_))
            return false;
        return true;
    }

    /**
     * Decays the target squish toward zero.
     */
    protected void decreaseSquish() {
        // Each call keeps 60 percent: 1.0, then 0.6, then 0.36. A nonzero value gets smaller but
        // never reaches exactly zero.
        this.targetSquish *= 0.6F;
    }

    public float targetSquish;

    @Override
    public void m_5618_(float p_181013_1_) {
        // Guards standing still keep their body rotation.
        if (!m_20184_().equals(new Vec3(0.0D, 0.0D, 0.0D)) || Objective != "Guard") {
            f_19859_ = p_181013_1_;
            super.m_5618_(p_181013_1_);
        }
    }

    protected boolean isBuilder() {
        return true;
    }

    static class HideInStoneGoal extends RandomStrollGoal {
        private Direction selectedDirection;
        private boolean doMerge;

        public HideInStoneGoal(EntityMi mob) {
            super(mob, 1, 10);
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            if (f_25725_.m_5448_() == null && ((EntityMi) f_25725_).allowMove) {
                if (!f_25725_.m_21573_().m_26571_()) {
                    return false;
                } else {
                    Random random = f_25725_.m_21187_();
                    if (ForgeEventFactory.getMobGriefingEvent(f_25725_.f_19853_, f_25725_) && random.nextInt(10) == 0) {
                        this.selectedDirection = Direction.m_122404_(random);
                        BlockPos blockpos = new BlockPos(f_25725_.m_20185_(), f_25725_.m_20186_() + 0.5D, f_25725_.m_20189_()).m_142300_(this.selectedDirection);
                        f_25725_.f_19853_.m_8055_(blockpos);
                    }

                    this.doMerge = false;
                    return super.m_8036_();
                }
            } else {
                return false;
            }
        }

        public boolean m_8045_() {
            return this.doMerge ? false : super.m_8045_();
        }

        public void m_8056_() {
            if (this.doMerge) {
                Level iworld = f_25725_.f_19853_;
                BlockPos blockpos = (new BlockPos(f_25725_.m_20185_(), f_25725_.m_20186_() + 0.5D, f_25725_.m_20189_())).m_142300_(this.selectedDirection);
                iworld.m_8055_(blockpos);
            } else {
                super.m_8056_();
            }

        }
    }

    public boolean m_6040_() {
        return true;
    }

    @Override
    public boolean m_6779_(LivingEntity p_21171_) {
        // On peaceful, players are never valid targets. Otherwise THEY_KNOW makes every player
        // valid.
        if (p_21171_ instanceof Player) {
            if (f_19853_.m_46791_() == Difficulty.PEACEFUL)
                return false;
            if (MiCon.THEY_KNOW.get())
                return true;
        }
        return p_21171_.m_142066_();
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void m_6667_(DamageSource p_70645_1_) {
        if (homereactor == null && (MissionType == "Guardian" || MissionType == "Build" || Tactic == "DefiniteSurrender") && (p_70645_1_.m_7639_() instanceof Player || p_70645_1_.m_7639_() instanceof EntityMi || f_19853_.m_45930_(this, 25.0D) != null))
            addHonor(-25.0D / MiCon.MI_DIPLOMACY_LENIENCY.get());
        super.m_6667_(p_70645_1_);
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (specialLeaderID > 0 && specialLeaderID == 1)
            m_19998_(ModItems.HAMMIBAL_FERTILIZER.get());
        if (MiridiumArmor && f_19796_.nextInt(2) == 0)
            m_19998_(ModItems.MIRID_SCRAP.get());
        if (ForgottenArmor && f_19796_.nextInt(4) == 0)
            m_19998_(ModItems.RUNED_METAL.get());
        // Checked first, so a tonking mob drops only the staff and never ammo.
        if (isTonking()) {
            if (f_19796_.nextInt(2) == 0)
                m_19998_(ModItems.TONK_STAFF.get());
        } else if (Weapon == "Bow") {
            // Two independent rolls, 1/3 and 1/4. At least one arrow drops half the time (1 - 2/3
            // * 3/4), and both drop 1/12 of the time.
            if (f_19796_.nextInt(3) == 0)
                m_19998_(Items.f_42412_);
            if (f_19796_.nextInt(4) == 0)
                m_19998_(Items.f_42412_);
        } else if (Weapon == "Pistol" || Weapon == "Rifle") {
            // Same odds as the bow drops: half the time at least one bullet, 1/12 of the time two.
            if (f_19796_.nextInt(3) == 0)
                m_19998_(ModItems.MIRIDIUM_BULLET.get());
            if (f_19796_.nextInt(4) == 0)
                m_19998_(ModItems.MIRIDIUM_BULLET.get());
        }
    }

    static class GetTrained extends Goal {

        private final EntityMi mob;

        public GetTrained(EntityMi entity) {
            mob = entity;
        }

        @Override
        public boolean m_8036_() {
            if (mob.Weapon == "Train" && mob.m_5448_() != null) {
                // Refreshed on every check while a training target is held. The mob stops once the
                // target is no longer a player within 5.
                mob.solo_scan = 100;
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            if (mob.Weapon == "Train" && mob.m_5448_() != null) {
                mob.solo_scan = 100;
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            }
            return false;
        }

        @Override
        public void m_8056_() {
            mob.f_21344_.m_26573_();
            mob.Objective = null;
            // Clearing Weapon makes both checks fail afterwards, so the mob is tamed once. The
            // cast below holds because the goal only starts when the target is a player.
            mob.Weapon = "";
            mob.tame((Player) mob.m_5448_());
        }

        @Override
        public void m_8041_() {
            // Runs after start, so tame() still receives the target before it is cleared.
            mob.m_6710_(null);
        }
    }

    static class DeliverLetter extends Goal {

        private final EntityMi mob;

        public DeliverLetter(EntityMi entity) {
            mob = entity;
        }

        @Override
        public boolean m_8036_() {
            if (mob.MissionType == "Message" && mob.m_5448_() != null)
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            return false;
        }

        @Override
        public boolean m_8045_() {
            if (mob.MissionType == "Message" && mob.m_5448_() != null)
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            return false;
        }

        @Override
        public void m_8056_() {
            // Only the patrol leader drops the letter, but every deliverer is discarded.
            if (mob.isPatrolLeader()) {
                mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
                mob.f_19853_.m_7967_(new ItemEntity(mob.f_19853_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), ModItems.THREATENING_LETTER.get().m_7968_()));
            }
            mob.m_21373_();
            mob.m_142467_(Entity.RemovalReason.DISCARDED);
        }

        @Override
        public void m_8041_() {
            mob.m_6710_(null);
        }
    }

    public void Shield() {
        shield = 120;
        // Case 2 lengthens shield to 180; the other cases keep 120, longer than their 60 to 80
        // tick effects.
        switch (shieldType) {
            case 0 -> {
                // Amplifier 9 is effect level 10.
                m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 9));
                m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 1));
                m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 1));
            }
            case 1 -> {
                m_7292_(new MobEffectInstance(MobEffects.f_19609_, 80, 1, false, false));
                m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 0, false, false));
            }
            case 2 -> {
                m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 4));
                m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 1));
                shield = 180;
            }

        }
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM.get()));
        // Pitch is 1 / (0.8 to 1.2), about 0.83 to 1.25.
        m_5496_(SoundEvents.f_11767_, 1.0F, 1.0F / (m_21187_().nextFloat() * 0.4F + 0.8F));
    }

    public boolean isRanged() {
        return (this.Weapon == "Gem" || this.Weapon == "Bow" || this.Weapon == "RiderBow" || this.Weapon == "Mortimi");
    }

    /**
     * @param trt The target entity
     * @return If the target is sufficiently elevated for this entity to want to use its ranged weapon against them.
     */
    public boolean isTargetFlying(LivingEntity trt) {
        // Measured from the highest motion-blocking block at the target's column, ignoring leaves.
        // With that surface at 64, Y 69 counts and Y 68 does not.
        return trt.m_142538_().m_123342_() > f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, trt.m_142538_()).m_123342_() + 4 && (trt.m_20068_() || trt instanceof Player);
    }

}
