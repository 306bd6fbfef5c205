/*
 * Defines a hostile mob whose combat is a small state machine of numbered moves. MakeMovesGoal
 * picks a Move number and a MoveTimer budget whenever Move is 0. ExecuteMovesGoal then waits for
 * that move's trigger, plays its scripted steps and counts MoveTimer down; at zero it clears Move
 * so a new pick can happen. Shield, advance and pointing states live in synced integer countdowns
 * lowered in m_8119_, while soundTimer and inBattle are written across nearby relicoids to share
 * greetings and attack cries. Patrolling walks between nearby forgotten cores, or to a fixed home
 * for a guardian, and Death runs a scripted countdown before removal.
 */
package entities;

import block.ModBlocks;
import block.TileEntityForgottenCore;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityRelicoid extends EntityAbstractLegacy {
    /**
     * Three integer countdowns: a value above zero means the state is active, and m_8119_ lowers
     * each by one per call until it reaches zero.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_SHIELDING = SynchedEntityData.m_135353_(EntityRelicoid.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_ADVANCING = SynchedEntityData.m_135353_(EntityRelicoid.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_POINTING = SynchedEntityData.m_135353_(EntityRelicoid.class, EntityDataSerializers.f_135028_);
    /**
     * Two one-way flags: the setters below only ever write true, and m_8097_ gives both the
     * default false.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_DEATH = SynchedEntityData.m_135353_(EntityRelicoid.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_ID_DEATH2 = SynchedEntityData.m_135353_(EntityRelicoid.class, EntityDataSerializers.f_135035_);

    /**
     * Public references to goal instances created in addBehaviourGoals; they stay null until that
     * method runs.
     */
    public ExecuteMovesGoal leapGoal;
    public HurtGoal hurtGoal;

    //SOUND AND SIGHT
    private int soundTimer = 0;

    //COMBAT STATS
    private int MoveTimer = 0;
    /**
     * Current move number, with 0 meaning none is chosen; values 1 to 8 match the cases in both
     * move goals, and MoveTimer holds the remaining budget for the chosen move.
     */
    private int Move = 0;
    /**
     * Counts seal moves (5) picked in this fight; MakeMovesGoal forces a seal only while this is
     * under 2, and m_8119_ resets it to 0 on a greeting or when the battle ends.
     */
    private int CombatMoves = 0;

    //COMBAT HISTORY
    private boolean inBattle = false;
    /**
     * The first target greeted; whenever the target becomes null, m_8119_ sets this one as the
     * target again. Nothing in this class sets it back to null.
     */
    private LivingEntity doNotForget = null;

    //GUARDIANSHIP
    private boolean isGuardian = false;
    /**
     * Meaningful only while isGuardian is true; saving and loading touch it only in that case.
     */
    private BlockPos guardianHome;


    protected static final Logger LOGGER = LogManager.getLogger();

    //####################
    //## CONSTRUCTION ##
    //####################

    public EntityRelicoid(EntityType<? extends EntityRelicoid> type, Level world) {
        super(type, world);
        this.f_21364_ = 30;
    }

    //GOALS
    @Override
    protected void m_8099_() {
        this.addBehaviourGoals();
    }

    /**
     * Makes this mob a guardian of home: Patrolling then heads only there, MakeMovesGoal picks
     * only moves 1 and 2, TargetPredicate accepts only monsters and untamed EntityMi, and HurtGoal
     * ignores players.
     */
    public void setGuardian(BlockPos home) {
        guardianHome = home;
        isGuardian = true;
    }

    //DESPAWNING AND MOVEMENT HANDLING
    @Override
    public boolean m_6785_(double dis) {
        return false;
    }

    @Override
    public void m_7601_(BlockState state, Vec3 vector) {
        // Hands every block state to the superclass except Blocks.f_50033_, which is passed over
        // here.
        if (!state.m_60713_(Blocks.f_50033_)) {
            super.m_7601_(state, vector);
        }
    }

    /**
     * Numbers used when adding: Death 1, hurtGoal and FloatGoal 2, MakeMovesGoal 3,
     * ExecuteMovesGoal 4, melee 5, Patrolling 6 and the stroll 7; the target search is added to
     * f_21346_ rather than f_21345_.
     */
    protected void addBehaviourGoals() {
        this.leapGoal = new ExecuteMovesGoal(this);
        this.hurtGoal = new HurtGoal((this));

        // MakeMovesGoal, ExecuteMovesGoal and Patrolling all refuse to run while isDying is set,
        // so once Death starts they stop.
        this.f_21345_.m_25352_(1, new Death(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(6, new Patrolling(this));
        this.f_21345_.m_25352_(4, leapGoal);
        this.f_21345_.m_25352_(3, new MakeMovesGoal(this));
        this.f_21345_.m_25352_(2, hurtGoal);
        this.f_21345_.m_25352_(2, new FloatGoal(this));
        // Who counts as a valid target is decided by TargetPredicate, so it changes with
        // isGuardian.
        this.f_21346_.m_25352_(2, new MiSearchGoal<LivingEntity>(this, LivingEntity.class, 10, false, false, new TargetPredicate(this)));

        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.7D));
    }


    //###################################
    //## ATTRIBUTES AND SYNCED DATA ##
    //###################################
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22279_, 0.2d)
                .m_22268_(Attributes.f_22281_, 2d)
                .m_22268_(Attributes.f_22276_, 80d)
                .m_22268_(Attributes.f_22278_, 0.6d)
                .m_22268_(Attributes.f_22284_, 12d);
    }

    /**
     * Starts the shield countdown; while it is above zero m_6469_ refuses all damage.
     */
    public void setShield(int i) {
        this.f_19804_.m_135381_(DATA_ID_SHIELDING, i);
    }

    public boolean isShielding() {
        return this.f_19804_.m_135370_(DATA_ID_SHIELDING) > 0;
    }

    /**
     * Reads then writes the synced value, so it is only called while the value is positive;
     * m_8119_ guards each of these with its is-check, which keeps the counters from going below
     * zero.
     */
    private void shieldingDown() {
        this.f_19804_.m_135381_(DATA_ID_SHIELDING, this.f_19804_.m_135370_(DATA_ID_SHIELDING)-1);
    }

    public void setAdvancing(int i) {
        this.f_19804_.m_135381_(DATA_ID_ADVANCING, i);
    }

    public boolean isAdvancing() {
        return this.f_19804_.m_135370_(DATA_ID_ADVANCING) > 0;
    }

    private void advancingDown() {
        this.f_19804_.m_135381_(DATA_ID_ADVANCING, this.f_19804_.m_135370_(DATA_ID_ADVANCING)-1);
    }

    public void setPointing(int i) {
        this.f_19804_.m_135381_(DATA_ID_POINTING, i);
    }

    public boolean isPointing() {
        return this.f_19804_.m_135370_(DATA_ID_POINTING) > 0;
    }

    private void pointingDown() {
        this.f_19804_.m_135381_(DATA_ID_POINTING, this.f_19804_.m_135370_(DATA_ID_POINTING)-1);
    }

    /**
     * Set once by Death when it starts; besides blocking the move and patrol goals it also turns
     * on the particles in m_8107_.
     */
    public void setDying() {
        this.f_19804_.m_135381_(DATA_ID_DEATH, true);
    }

    public boolean isDying() {
        return this.f_19804_.m_135370_(DATA_ID_DEATH);
    }

    /**
     * Set by Death when its counter reaches 50.
     */
    public void setDying2() {
        this.f_19804_.m_135381_(DATA_ID_DEATH2, true);
    }

    public boolean isDying2() {
        return this.f_19804_.m_135370_(DATA_ID_DEATH2);
    }

    @Override
    public boolean m_142535_(float f, float g, DamageSource s) {return false;}

    @Override
    protected void m_8097_() {
        // Each accessor needs a default defined here before it can be read or written: all
        // countdowns start at 0 and both flags at false.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_SHIELDING, 0);
        this.f_19804_.m_135372_(DATA_ID_ADVANCING, 0);
        this.f_19804_.m_135372_(DATA_ID_POINTING, 0);
        this.f_19804_.m_135372_(DATA_ID_DEATH, false);
        this.f_19804_.m_135372_(DATA_ID_DEATH2, false);
    }

    @Override
    protected int m_6552_(Player player) {
        return super.m_6552_(player);
    }

    //NEARBY RELICOID
    private List<EntityRelicoid> scanRelicoid() {
        // Returns every EntityRelicoid in this mob's box grown by 64 on X and Z and 10 on Y; the
        // list can include this mob, which is why callers set their own soundTimer after looping.
        return this.f_19853_.m_6443_(EntityRelicoid.class, this.m_142469_().m_82377_(64.0D, 10.0D, 64.0D), entity -> true);
    }

    //FORGOTTEN CORES
    private List<TileEntityForgottenCore> scanCores() {
        // Walks the ticking block entities the level holds in f_151512_, so cores that do not tick
        // there are not found.
        List<TickingBlockEntity> all = this.f_19853_.f_151512_;
        List<TileEntityForgottenCore> cor = new ArrayList<>();

        for(TickingBlockEntity tickingBlock : all) {
            // Keeps entries whose m_142280_ equals the core id string and whose block Y lies
            // strictly within 6 of this mob's m_20186_.
            if(tickingBlock.m_142280_().equals("mimedex:forgotten_core") && tickingBlock.m_142689_().m_123342_() < this.m_20186_()+6 && tickingBlock.m_142689_().m_123342_() > this.m_20186_()-6) {
                // Then keeps only those whose m_20275_ to the block is below 200*200, that is
                // 40000.
                if(this.m_20275_(tickingBlock.m_142689_().m_123341_(), tickingBlock.m_142689_().m_123342_(), tickingBlock.m_142689_().m_123343_()) < 200*200) {
                    // Casts whatever block entity sits at that position, relying on the id check
                    // to mean it is a TileEntityForgottenCore.
                    cor.add((TileEntityForgottenCore)this.f_19853_.m_7702_(tickingBlock.m_142689_()));
                }
            }
        }

        if(!cor.isEmpty()) {
            return cor;
        }

        // Returns null rather than an empty list when nothing qualifies; every caller in this
        // class checks for null before use.
        return null;
    }

    //TICKS
    @Override
    public void m_8119_() {

        //SHIELD, ADVANCE AND POINTING TIMERS
        if(this.isShielding()) {
            // Each countdown drops by one per call while positive, so after setShield(80)
            // isShielding stays true until 80 calls have lowered it to 0.
            shieldingDown();
        }

        if(this.isAdvancing()) {
            advancingDown();
        }

        if(this.isPointing()) {
            pointingDown();
        }


        //SPEAKING
        if(this.soundTimer > 0) {
            // While soundTimer counts down, no greeting is tried and the battle-end check below is
            // skipped too.
            this.soundTimer--;
        } else if(!this.inBattle && this.m_5448_() != null) {
            // A new greeting attempt resets the seal counter even if the target turns out not to
            // start a battle.
            this.CombatMoves = 0;
            // Only EntityMi or Player targets start a battle; with any other target inBattle stays
            // false, so this branch is tried again on later calls.
            if(this.m_5448_() instanceof EntityMi || this.m_5448_() instanceof Player) {
                this.inBattle = true;
                this.m_5496_(ModSounds.RELICOID_GREETING.get(), 2.0F, 0.95f+this.f_19796_.nextFloat() * 0.1F);
                this.doNotForget = this.m_5448_();
                // Spreads the battle: each relicoid in range gets this target, inBattle true and
                // soundTimer 30, so none of them greets again; this mob may be among them, which
                // is why its own soundTimer of 120 is set after the loop.
                for(EntityRelicoid relicoid : scanRelicoid()) {
                    relicoid.soundTimer = 30;
                    relicoid.inBattle = true;
                    relicoid.m_6710_(this.m_5448_());
                }
                this.soundTimer = 120;
            }
        } else if(this.m_5448_() == null) {
            // With no target, a remembered doNotForget is targeted again; only when none is
            // remembered does the battle end and the seal counter reset.
            if(this.doNotForget == null) {
                this.inBattle = false;
                this.CombatMoves = 0;
            } else {
                this.m_6710_(doNotForget);
            }
        }

        // The superclass runs after the timers and targeting above have been updated.
        super.m_8119_();
    }

    @Override
    public void m_8107_() {

        //PARTICLES
        if(this.isPointing() || this.isDying()) {
            // Spawns one particle beside the mob on every call while it is pointing or dying.
            this.f_19853_.m_7106_(ParticleTypes.f_123809_, m_20208_(1.5D), this.m_20187_(), this.m_20262_(1.5D), 0.0D, 0.0D, 0.0D);
        }
        super.m_8107_();
    }


    //######################
    //## ATTACK BEHAVIOR ##
    //######################
    //TELEPORT
    protected boolean teleportOffense(Entity target) {
        // offset is the unit vector from the target towards this mob; subtracting 8 times it moves
        // the destination 8 blocks from this mob towards the target, plus jitter of up to 2 on X
        // and Z and -4 to 3 on Y. Example: mob at x=0 and target at x=4 on the same level give
        // targetX about 8, 4 past the target.
        Vec3 offset = new Vec3(this.m_20185_() - target.m_20185_(), this.m_20227_(0.5D) - target.m_20188_(), this.m_20189_() - target.m_20189_());
        offset = offset.m_82541_();
        double targetX = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D)*4D - offset.f_82479_*8.0D;
        double targetY = this.m_20186_() + (this.f_19796_.nextInt(8) - 4) - offset.f_82480_*8.0D;
        double targetZ = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D)*4D - offset.f_82481_*8.0D;
        return this.teleport(targetX, targetY, targetZ);
    }

    private boolean teleport(double x, double y, double z) {
        // Scans downward from the requested block until its material passes m_76334_ or Y reaches
        // 0.
        BlockPos checkPos = new BlockPos(x,y,z);
        while(checkPos.m_123342_() > 0 && !this.f_19853_.m_8055_(checkPos).m_60767_().m_76334_()) {
            checkPos = checkPos.m_7495_();
        }
        // Refuses when the block found fails m_76334_ or holds water, so a column with no such
        // block down to Y 0 returns false.
        BlockState state = this.f_19853_.m_8055_(checkPos);
        boolean solid = state.m_60767_().m_76334_();
        boolean hasWater = state.m_60819_().m_205070_(FluidTags.f_13131_);

        if (solid && !hasWater) {
            // The move goes to the requested x, y, z and not to the scanned block; m_20984_
            // decides whether it succeeded, and a sound follows only on success.
            boolean teleported = m_20984_(x, y, z, true);
            if(teleported && !this.m_20067_()) {
                this.f_19853_.m_6263_((Player)null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
            }
            return teleported;
        } else  {
            return false;
        }
    }

    //TARGETING STRUCTS
    static class TargetPredicate implements Predicate<LivingEntity> {
        /**
         * Holds the mob whose isGuardian flag decides each test.
         */
        private final EntityRelicoid re;

        public TargetPredicate(EntityRelicoid relicoid) {
            this.re = relicoid;
        }

        @Override
        public boolean test(@Nullable LivingEntity entity) {
            // Guardian: untamed EntityMi and any Monster qualify, nothing else. Otherwise
            // everything qualifies except EntityRelicoid and EntityLegacian.
            if(re.isGuardian) {
                if(entity instanceof EntityMi) {
                    return !((EntityMi)entity).isTame();
                }
                return entity instanceof Monster;
            } else if(entity instanceof EntityRelicoid || entity instanceof EntityLegacian)
                return false;
            return true;
        }
    }

    //DAMAGE HANDLING
    @Override
    public boolean m_6469_(DamageSource p_21016_, float p_21017_) {
        // While shielding, every hit is refused with a sound before the superclass sees it,
        // whatever the source or amount.
        if (this.isShielding()) {
            this.f_19853_.m_6263_((Player)null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11704_, this.m_5720_(), 1.0F, 1.0F);
            return false;
        } else if (!super.m_6469_(p_21016_, p_21017_)) {
            return false;
        } else {
            // Even after the superclass accepts the damage, the answer is true only on a
            // ServerLevel.
            if (!(this.f_19853_ instanceof ServerLevel)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // We disable the shield of the players
        if (target instanceof Player player) {
            // Checks the item in the stack m_21211_ returns; only a ShieldItem there triggers the
            // call below.
            if(player.m_21211_().m_41720_() instanceof ShieldItem) {
                player.m_36384_(false);
            }
        }

        boolean flag = super.m_7327_(target);

        // If the hit landed, we apply some effects
        if (flag) {
            ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19614_,50,0,true,false));
            ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19597_,20,1,true,false));
        }

        return flag;
    }


    //#############
    //## SOUNDS ##
    //#############
    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource p_34819_) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    /**
     * Split out so m_7355_ plays it at volume 0.45 and pitch 1.
     */
    protected SoundEvent getStepSound() {
        return SoundEvents.f_12010_;
    }

    @Override
    protected void m_7355_(BlockPos p_34827_, BlockState p_34828_) {
        this.m_5496_(this.getStepSound(), 0.45F, 1.0F);
    }


    //########################
    //## SPAWNING AND STUFF ##
    //########################
    @Override
    public void m_6851_(DifficultyInstance p_34485_) {
        super.m_6851_(p_34485_);
        // Always puts FORGOTTEN_BLADE in the main hand; Death later shrinks the stack m_21205_
        // returns by one.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.FORGOTTEN_BLADE.get()));
    }

    //SAVING AND LOADING
    @Override
    public void m_7380_(CompoundTag tag) {
        // isGuardian is always written and guardianHome only when it is true, matching the load
        // path so the home key is read only when it was saved.
        tag.m_128379_("isGuardian", this.isGuardian);
        if(this.isGuardian) {
            tag.m_128365_("guardianHome", NbtUtils.m_129224_(this.guardianHome));
        }
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Reading isGuardian first decides whether guardianHome is read; with false the home keeps
        // its current value.
        this.isGuardian = tag.m_128471_("isGuardian");
        if(this.isGuardian) {
            this.guardianHome = NbtUtils.m_129239_(tag.m_128469_("guardianHome"));
        }
        super.m_7378_(tag);
    }

    @Override
    public void m_5837_(ServerLevel p_218411_, LivingEntity p_218412_) {
        super.m_5837_(p_218411_, p_218412_);
    }

    protected float m_6431_(Pose p_34838_, EntityDimensions p_34839_) {
        // A fixed 1.74 for any pose or dimensions.
        return 1.74F;
    }

    @Override
    public boolean m_7252_(ItemStack p_34466_) {
        return super.m_7252_(p_34466_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_34475_, DifficultyInstance p_34476_, MobSpawnType p_34477_, @Nullable SpawnGroupData p_34478_, @Nullable CompoundTag p_34479_) {
        // The superclass runs first and its result is returned; the blade is equipped afterwards
        // through m_6851_, then m_6850_ runs with the same difficulty.
        p_34478_ = super.m_6518_(p_34475_, p_34476_, p_34477_, p_34478_, p_34479_);
        this.m_6851_(p_34476_);
        this.m_6850_(p_34476_);
        return p_34478_;
    }

    @Override
    public double m_6049_() {
        return -0.45D;
    }

    @Override
    protected void m_7472_(DamageSource s, int i, boolean b) {
        super.m_7472_(s, i, b);
    }


    //#################
    //## AI BEHAVIOR ##
    //#################
    static class ExecuteMovesGoal extends Goal {
        /**
         * Runs the move chosen into mob.Move in two phases: before Activated it waits for that
         * move's trigger, and afterwards it counts CurrentMoveTimer up and mob.MoveTimer down,
         * acting at fixed counts.
         */
        private final EntityRelicoid mob;

        /**
         * Copy of mob.Move taken at start; m_8045_ needs the two to match, so a new pick ends this
         * run.
         */
        private int CurrentMove;
        private int CurrentMoveTimer;
        /**
         * Calls spent waiting for a trigger; past 100 the move is dropped.
         */
        private int NoActivateTimer;
        private boolean Activated;
        /**
         * Leap velocity set at count 10 of the teleport strike, re-applied each call and shrunk by
         * breaks.
         */
        private Vec3 Charge;
        /**
         * Seal spot chosen during preparation; null means none was found.
         */
        private BlockPos sealTarget;

        public ExecuteMovesGoal(EntityRelicoid entity) {
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Runs whenever a move is chosen, a target exists and the mob is not dying.
            if(this.mob.Move > 0 && this.mob.m_5448_() != null && !this.mob.isDying())
                return true;
            return false;
        }

        @Override
        public boolean m_8045_() {
            return this.m_8036_() && this.CurrentMove == this.mob.Move && !this.mob.isDying();
        }

        @Override
        public void m_8056_() {
            // Every run starts unarmed with fresh counters, so a repeated pick of the same move
            // replays its trigger check.
            this.CurrentMove = this.mob.Move;
            this.CurrentMoveTimer = 0;
            this.NoActivateTimer = 0;
            this.Activated = false;
            this.sealTarget = null;
        }

        @Override
        public void m_8037_() {
            // The budget is spent only once triggered; waiting uses NoActivateTimer instead.
            // Example: with MoveTimer 40 the move ends on the 40th call after the one that
            // triggered it.
            if(this.Activated) {
                this.mob.MoveTimer--;
                this.CurrentMoveTimer++;
            } else {
                this.NoActivateTimer++;
            }

            // Clearing mob.Move makes both m_8036_ and m_8045_ false and lets MakeMovesGoal pick
            // again.
            if(this.mob.MoveTimer < 1) {
                this.mob.Move = 0;
                return;
            }
            // A move whose trigger never fires is dropped after 100 waiting calls; MoveTimer is
            // left as it is and is replaced at the next pick.
            if(this.NoActivateTimer > 100) {
                this.mob.Move = 0;
                return;
            }

            if(this.mob.m_5448_() == null) return;

            LivingEntity trt = this.mob.m_5448_();
            Random r = this.mob.f_19796_;
            Boolean startNow = false;

            //PREPARATION
            if(!Activated) {
                switch (CurrentMove) {

                    //SHIELD (GUARDIAN)
                    //If the enemy is close enough, we shield ourself
                    case 1: {
                        // Triggers only within distance 12 of the target; the shield lasts 80 plus
                        // nextInt(40), so 80 to 119 calls, and the effect gets the same length.
                        if(this.mob.m_20270_(trt) < 12.0f) {
                            startNow = true;
                            int shieldTime = 80+r.nextInt(40);
                            this.mob.setShield(shieldTime);
                            this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19619_,shieldTime,0,true,false));
                        }
                    } break; //end of case 1: SHIELD

                    //BLINK (GUARDIAN)
                    //We start advancing right away
                    case 2: {
                        // Needs no condition: the advancing countdown and a 120-long effect at
                        // level 2 start together.
                        startNow = true;
                        this.mob.setAdvancing(120);
                        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_,120,2,true,false));
                    } break; //end of case 2: BLINK

                    //TELEPORT STRIKE
                    //If the target is in sight, we charge at it
                    case 3: {
                        // Triggers once m_142582_ holds for the target; the actual leap happens in
                        // the execution phase.
                        if(this.mob.m_142582_(trt)) {
                            startNow = true;
                        }
                    } break; //end of case 3: TELEPORT STRIKE

                    //TREE COMINATION
                    //If the target is in mid distance, we punish it with a tree
                    case 4: {
                        // Needs distance strictly between 5 and 12; pointing is set for 100 calls
                        // only when that holds.
                        if((this.mob.m_20270_(trt) > 5.0f) && (this.mob.m_20270_(trt) < 12.0f)) {
                            this.mob.setPointing(100);
                            startNow = true;
                        }
                    } break; //end of case 4: TREES

                    //SEAL
                    //We put a seal on the target's way, next to the core closest to it
                    case 5: {
                        // Pointing starts before any core check, so it shows even if the seal is
                        // given up below.
                        this.mob.setPointing(50);
                        //We rate the available cores
                        List<TileEntityForgottenCore> co = this.mob.scanCores();
                        // No core nearby: both CurrentMove and mob.Move are cleared, so the goal
                        // stops at its next m_8045_ check.
                        if (co == null) {
                            this.CurrentMove = 0;
                            this.mob.Move = 0;
                            break;
                        }
                        // Keeps the core with the smallest m_20275_ to the target; a core at 9999
                        // or more is never chosen, which leaves corePos null.
                        double closest = 9999;
                        BlockPos corePos = null;
                        for (TileEntityForgottenCore core : co) {
                            if (this.mob.m_5448_().m_20275_(core.m_58899_().m_123341_(), core.m_58899_().m_123342_(), core.m_58899_().m_123343_()) < closest) {
                                closest = this.mob.m_5448_().m_20275_(core.m_58899_().m_123341_(), core.m_58899_().m_123342_(), core.m_58899_().m_123343_());
                                corePos = core.m_58899_();
                            }
                        }
                        if (corePos == null) {
                            this.CurrentMove = 0;
                            this.mob.Move = 0;
                            break;
                        }
                        //We rate the available spots for the seal
                        BlockPos sealPos = null;
                        BlockPos checkPos = null;
                        int attempt = 0;
                        int side = 0;
                        // Random tries over four sides: each puts the seal 10 blocks out and 2 up
                        // from the core and requires another FORGOTTEN_CORE 20 blocks out on the
                        // same axis.
                        while (attempt < 10) {
                            attempt++;
                            side = r.nextInt(4);
                            if(side == 0) {
                                sealPos = corePos.m_142082_(10,2,0);
                                checkPos = corePos.m_142082_(20,0,0);
                            }
                            if(side == 1) {
                                sealPos = corePos.m_142082_(-10,2,0);
                                checkPos = corePos.m_142082_(-20,0,0);
                            }
                            if(side == 2) {
                                sealPos = corePos.m_142082_(0,2,10);
                                checkPos = corePos.m_142082_(0,0,20);
                            }
                            if(side == 3) {
                                sealPos = corePos.m_142082_(0,2,-10);
                                checkPos = corePos.m_142082_(0,0,-20);
                            }
                            if (this.mob.f_19853_.m_8055_(checkPos).m_60713_(ModBlocks.FORGOTTEN_CORE.get())) {
                                // Sides 0 and 1 lie on X, 2 and 3 on Z. A try succeeds when the
                                // target and this mob lie on the same side of the seal on that
                                // axis, and success sets attempt to 10 to leave the loop. Example:
                                // seal x 110, target x 100, mob x 105 are both below, so it is
                                // accepted.
                                if (side < 2) {
                                    if (trt.m_20185_() - sealPos.m_123341_() < 0.0D && this.mob.m_20185_() - sealPos.m_123341_() < 0.0D) {
                                        attempt = 10;
                                    }
                                    else if (trt.m_20185_() - sealPos.m_123341_() > 0.0D && this.mob.m_20185_() - sealPos.m_123341_() > 0.0D) {
                                        attempt = 10;
                                    }
                                }
                                else if (trt.m_20189_() - sealPos.m_123343_() < 0.0D && this.mob.m_20189_() - sealPos.m_123343_() < 0.0D) {
                                    attempt = 10;
                                }
                                else if (trt.m_20189_() - sealPos.m_123343_() > 0.0D && this.mob.m_20189_() - sealPos.m_123343_() > 0.0D) {
                                    attempt = 10;
                                }
                            }

                            // A failed ninth try sets attempt to 25, which ends the loop and marks
                            // failure, so at most nine sides are tried.
                            if(attempt == 9) {
                                attempt = 25;
                            }
                        }
                        // Failure clears Move and MoveTimer both, so nothing triggers and the next
                        // call ends the run.
                        if(attempt == 25) {
                            this.CurrentMove = 0;
                            this.mob.Move = 0;
                            this.mob.MoveTimer = 0;
                            break;
                        }
                        this.sealTarget = sealPos;
                        startNow = true;
                    } break; //end of case 5: SEAL

                    //SHOCKWAVE
                    //If the target is close we hit the ground and create a shockwave
                    case 6: {
                        // Triggers only within distance 9; pointing lasts 50 calls.
                        if(this.mob.m_20270_(trt) < 9.0f) {
                            this.mob.setPointing(50);
                            startNow = true;
                        }
                    } break; //end of case 6: SHOCKWAVE

                    //TELEPORT CAST
                    //We teleport close to a core
                    case 7: {
                        // The teleport cast triggers at once; its work happens at count 20 of
                        // execution.
                        this.mob.setPointing(50);
                        startNow = true;
                    } break; //end of case 7: TELEPORT CAST

                    //RUN AWAY CAST
                    //We try to run away and cast a recovery spell
                    case 8: {
                        // Triggers at once with two effects, 100 and 200 long at level 2; no
                        // execution case follows for this move.
                        startNow = true;
                        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19620_,100,2,true,false));
                        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19591_,200,2,true,false));
                    } break; //end of case 8: RUN AWAY CAST

                    default:
                        break;
                }

                // Execution starts on the next call; this call only prepares.
                if(startNow) {
                    this.NoActivateTimer = 0;
                    this.Activated = true;
                    // The attack cry plays only when soundTimer has run out and the move is below
                    // 6 or is 7, so shockwave and move 8 stay silent. Every relicoid in range, and
                    // this mob, is then muted for 60 calls, or 180 when this mob is a guardian.
                    if(this.mob.soundTimer < 1 && (this.mob.Move < 6 || this.mob.Move == 7)) {
                        this.mob.m_5496_(ModSounds.RELICOID_ATTACK.get(), 2.0F, 0.95f+this.mob.f_19796_.nextFloat() * 0.1F);
                        int timer = 60;
                        if(this.mob.isGuardian)
                            timer = 180;
                        for(EntityRelicoid relicoid : this.mob.scanRelicoid()) {
                            relicoid.soundTimer = timer;
                        }
                        this.mob.soundTimer = timer;
                    }
                    // Within distance 15, blocks are broken before acting: dirX and dirZ are -1, 0
                    // or 1, with 0 when the gap on that axis is under 3. Example: mob x 0 and
                    // target x 5 give dirX 1.
                    if(this.mob.m_20270_(trt) < 15.0f) {
                        int dirX = 0;
                        int dirZ = 0;
                        if(Math.abs(this.mob.m_20185_()-trt.m_20185_()) < 3.0d) dirX = 0;
                        else if(this.mob.m_20185_() < trt.m_20185_()) dirX = 1;
                        else dirX = -1;

                        if(Math.abs(this.mob.m_20189_()-trt.m_20189_()) < 3.0d) dirZ = 0;
                        else if(this.mob.m_20189_() < trt.m_20189_()) dirZ = 1;
                        else dirZ = -1;

                        boolean hit = false;

                        // Three rows y 0 to 2. When this mob stands more than 1 above the target,
                        // the blocks under the target at offsets -2, -1 and 0 are broken instead;
                        // otherwise the blocks beside the mob in the dirX, dirZ direction are.
                        for(int y = 0; y < 3; y++) {
                            BlockPos hitPos = this.mob.m_142538_().m_142082_(dirX, y, dirZ);
                            if(this.mob.m_20186_()-trt.m_20186_() > 1) {
                                hitPos = trt.m_142538_().m_142082_(0,y-2,0);
                                // A block is broken only when it is neither f_50752_ nor f_50016_
                                // and its fluid state passes m_76178_.
                                if(!this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50752_) && !this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50016_) && this.mob.f_19853_.m_6425_(hitPos).m_76178_()) {
                                    this.mob.f_19853_.m_46961_(hitPos, true);
                                    hit = true;
                                }
                            } else if(this.mob.m_20186_()-trt.m_20186_() < 2 || y == 1) {
                                if(!this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50752_) && !this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50016_) && this.mob.f_19853_.m_6425_(hitPos).m_76178_()) {
                                    this.mob.f_19853_.m_46961_(hitPos, true);
                                    hit = true;
                                }
                            }
                        }
                        // One break sound per call, however many blocks went.
                        if(hit)
                            this.mob.m_5496_(SoundEvents.f_12601_, 1.0f, 0.9f + this.mob.f_19796_.nextFloat() * 0.2f);
                    }
                }

            } else {
                //MOVES ITSELF - EXECUTION
                switch (CurrentMove) {

                    //TELEPORT STRIKE
                    case 3: {
                        //WINDUP
                        if(this.CurrentMoveTimer == 10) {
                            // The charge is the unit direction to the target scaled by 0.8 on X
                            // and Z and 0 on Y, so the leap stays level; height in the direction
                            // shrinks the horizontal part. Example: target 3 east and 4 south on
                            // the same level gives (0.48, 0, 0.64).
                            this.Charge = new Vec3(trt.m_20185_()-this.mob.m_20185_(), trt.m_20186_()-this.mob.m_20186_(), trt.m_20189_()-this.mob.m_20189_()).m_82541_().m_82542_(0.8d, 0.0d, 0.8d);
                            this.mob.m_20256_(this.Charge);
                        }
                        //LEAP ALONG THE GROUND
                        if(this.CurrentMoveTimer > 10 && this.CurrentMoveTimer < 30) {
                            this.mob.m_20256_(this.Charge);
                            boolean hit = false;
                            for(int X = -1; X < 2; X++) {
                                for(int Y = 0; Y < 3; Y++) {
                                    for(int Z = -1; Z < 2; Z++) {
                                        BlockPos hitPos = this.mob.m_142538_().m_142082_(X, Y, Z);
                                        if(!this.mob.f_19853_.m_8055_(hitPos).m_60713_(ModBlocks.FORGOTTEN_BRICKS.get()) && !this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50016_) && this.mob.f_19853_.m_6425_(hitPos).m_76178_()) {
                                            this.mob.f_19853_.m_46961_(hitPos,true);
                                            hit = true;
                                        }
                                    }
                                }
                            }
                            // Each call that broke something slows the charge by 0.8 on all axes,
                            // so three such calls leave 0.512 of it.
                            if(hit) {
                                this.Charge = this.Charge.m_82542_(0.8d,0.8d,0.8d);
                                this.mob.m_5496_(SoundEvents.f_12601_, 1.0f, 0.9f + this.mob.f_19796_.nextFloat() * 0.2f);
                            }
                        }
                    } break; //end of case 3: TELEPORT STRIKE

                    //TREE COMINATION
                    case 4: {
                        // Counts 21 to 29: each call the target gets a 10-long effect at level 5
                        // and a gate spot is chosen one block off the target on X or Z, where a
                        // zero offset lands on the target's own block and is skipped.
                        if ((this.CurrentMoveTimer > 20) && (this.CurrentMoveTimer < 30)) {
                            trt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 5, true, false));
                            BlockPos gatePos = r.nextBoolean() ? trt.m_142538_().m_142082_(0, 0, -1 + r.nextInt(3)) : trt.m_142538_().m_142082_(-1 + r.nextInt(3), 0, 0);
                            if (!gatePos.equals(trt.m_142538_()) && !gatePos.equals(trt.m_142538_()) && !this.mob.f_19853_.m_8055_(gatePos).m_60767_().m_76337_()) {
                                // Climbs past gates already placed, so repeated picks of one spot
                                // build a column; this runs only when the starting block fails
                                // m_76337_.
                                while (this.mob.f_19853_.m_8055_(gatePos).m_60713_(ModBlocks.FAMILIAR_LEAVES_GATE.get())) {
                                    gatePos = gatePos.m_7494_();
                                }
                                this.mob.f_19853_.m_7731_(gatePos, ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_(), 3);
                            }
                        }
                        // Keeps calling m_26573_ on f_21344_ until count 45; seal, shockwave and
                        // teleport cast do the same until 35, 25 and 25.
                        if (this.CurrentMoveTimer < 45) {
                            this.mob.f_21344_.m_26573_();
                        }
                    } break; //end of case 4: TREE COMINATION

                    //SEAL
                    case 5: {
                        if ((this.CurrentMoveTimer > 10) && (this.CurrentMoveTimer < 25)) {
                            // This break leaves the whole switch, so that call also skips the
                            // m_26573_ call below.
                            if(this.sealTarget == null)
                                break;
                            // Counts 11 to 24: a random spot in the 3x3 one below sealTarget,
                            // raised at most twice past blocks passing m_76337_, is filled with
                            // FORGOTTEN_ROCK unless it is the target's block or the one above it.
                            BlockPos rockPos = this.sealTarget.m_142082_(-1 + r.nextInt(3), -1, -1 + r.nextInt(3));
                            if (this.mob.f_19853_.m_8055_(rockPos).m_60767_().m_76337_()) {
                                rockPos = rockPos.m_7494_();
                            }
                            if (this.mob.f_19853_.m_8055_(rockPos).m_60767_().m_76337_()) {
                                rockPos = rockPos.m_7494_();
                            }
                            if (!rockPos.equals(trt.m_142538_()) && !rockPos.equals(trt.m_142538_().m_7494_()) && !this.mob.f_19853_.m_8055_(rockPos).m_60767_().m_76337_()) {
                                this.mob.f_19853_.m_7731_(rockPos, ModBlocks.FORGOTTEN_ROCK.get().m_49966_(), 3);
                            }
                        }
                        if (this.CurrentMoveTimer < 35) {
                            this.mob.f_21344_.m_26573_();
                        }
                    } break; //end of case 5: SEAL

                    //SHOCKWAVE
                    case 6: {
                        // Only at count 20: the 3x3 layer just under the target's block is broken,
                        // with the same exclusions as in preparation.
                        if(this.CurrentMoveTimer == 20) {
                            boolean hit = false;
                            int Y = -1;
                            for(int X = -1; X < 2; X++) {
                                for(int Z = -1; Z < 2; Z++) {
                                    BlockPos hitPos = trt.m_142538_().m_142082_(X, Y, Z);
                                    if(!this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50752_) && !this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50752_) && !this.mob.f_19853_.m_8055_(hitPos).m_60713_(Blocks.f_50016_) && this.mob.f_19853_.m_6425_(hitPos).m_76178_()) {
                                        this.mob.f_19853_.m_46961_(hitPos, true);
                                        hit = true;
                                    }
                                }
                            }
                            if(hit)
                                this.mob.m_5496_(SoundEvents.f_12601_, 1.0f, 0.9f + this.mob.f_19796_.nextFloat() * 0.2f);
                        }
                        if (this.CurrentMoveTimer < 25) {
                            this.mob.f_21344_.m_26573_();
                        }
                    } break; //end of case 6: SHOCKWAVE

                    //TELEPORT CAST
                    case 7: {
                        // At count 20 it teleports one block above a random nearby core and calls
                        // m_5634_ with 10 to 14, even when the teleport fails; with no core it
                        // zeroes MoveTimer, which ends the move next call.
                        if(this.CurrentMoveTimer == 20) {
                            List<TileEntityForgottenCore> co = this.mob.scanCores();
                            if(co == null) {
                                this.mob.MoveTimer = 0;
                                break;
                            }
                            BlockPos p = co.get(r.nextInt(co.size())).m_58899_();
                            this.mob.teleport(p.m_123341_(), p.m_123342_()+1, p.m_123343_());
                            this.mob.m_5634_(10+r.nextInt(5));
                        }
                        if (this.CurrentMoveTimer < 25) {
                            this.mob.f_21344_.m_26573_();
                        }
                    } break; //end of case 7

                    default:
                        break;
                }
            }
        }
    }
    //RELICOID MOVES
    static class MakeMovesGoal extends Goal {
        /**
         * Picks mob.Move and its MoveTimer in m_8056_; m_8037_ is empty, so each start makes one
         * pick.
         */
        private final EntityRelicoid mob;

        public MakeMovesGoal(EntityRelicoid entity) {
            this.mob = entity;
        }

        /**
         * Starts only when no move is chosen, a target exists and the mob is not dying.
         */
        public boolean m_8036_() {
            if(this.mob.Move == 0 && this.mob.m_5448_() != null && !this.mob.isDying())
                return true;
            return false;
        }

        @Override
        public boolean m_8045_() {
            // With a target, m_8056_ always sets MoveTimer above 0, so this goal stops right after
            // the pick.
            return this.mob.MoveTimer < 1 && !this.mob.isDying();
        }

        @Override
        public void m_8056_() {
            Random r = this.mob.f_19796_;
            LivingEntity trt = this.mob.m_5448_();
            // A null target leaves Move at 0 and MoveTimer untouched.
            if(trt == null) return;

            //CHOOSE A MOVE
            if(this.mob.isGuardian) {
                //GuArDiAn
                this.mob.Move = 1+r.nextInt(2);
            } else {
                //OtHeRs
                this.mob.Move = 1+r.nextInt(5);
                // Teleport cast odds rise as m_21223_ falls: nextInt(ceil(value/6)) is 0 once in
                // that bound. Example: 80 gives 14, so 1 in 14; 5 gives 1, so always.
                if(this.mob.scanCores() != null && r.nextInt((int)Math.ceil(this.mob.m_21223_()/6.0f)) == 0) {
                    this.mob.Move = 7;
                } else if(this.mob.CombatMoves < 2 && this.mob.m_20270_(trt) > 5.0f && (r.nextInt(3) == 0 || this.mob.m_20270_(trt) > 12.0f)) {
                    this.mob.Move = 5;
                } else if(trt.m_20186_()-this.mob.m_20186_() > 8.0D) {
                    this.mob.Move = 7;
                } else if(trt.m_20186_()-this.mob.m_20186_() > 3.0D) {
                    this.mob.Move = 6;
                } else if(this.mob.m_20270_(trt) > 14.0f){
                    this.mob.Move = 3;
                }
            }

            // Budget per move in ExecuteMovesGoal calls: for example seal gets 40 to 49 and raises
            // CombatMoves, teleport cast a fixed 100.
            switch (this.mob.Move) {
                case 1: this.mob.MoveTimer = 35+r.nextInt(20); break; //SHIELD
                case 2: this.mob.MoveTimer = 60+r.nextInt(10); break; //ADVANCE
                case 3: this.mob.MoveTimer = 50+r.nextInt(20); break; //TELEPORT STRIKE
                case 4: this.mob.MoveTimer = 80+r.nextInt(20); break; //TREE COMINATION
                case 5: this.mob.MoveTimer = 40+r.nextInt(10); this.mob.CombatMoves++; break; //SEAL
                case 6: this.mob.MoveTimer = 30+r.nextInt(20); break; //SHOCKWAVE
                case 7: this.mob.MoveTimer = 100; break; //TELEPORT CAST
                case 8: this.mob.MoveTimer = 30+r.nextInt(20); break; //GO AWAY + HEAL CAST
                default:
                    break;
            }
        }

        @Override
        public void m_8037_() {
        }
    }
    //PATROLLING
    static class Patrolling extends Goal {
        /**
         * Runs only with no target; each cycle it heals, chooses or keeps a destination, re-paths
         * and teleports when stuck.
         */
        private final EntityRelicoid mob;
        private int Reco;
        /**
         * Destination, null until chosen and cleared within 4 blocks of it.
         */
        private BlockPos go;
        private Path path;
        /**
         * Block position from the last cycle; stuckCoins counts cycles in a row that ended on it.
         */
        private BlockPos stuck;
        private int stuckCoins;

        public Patrolling(EntityRelicoid entity) {
            this.mob = entity;
            this.Reco = 0;
            // Declares the MOVE flag for this goal.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            this.go = null;
            this.path = null;
            this.stuck = null;
            this.stuckCoins = 0;
        }

        public boolean m_8036_() {
            if(this.mob.m_5448_() == null && !this.mob.isDying())
                return true;
            return false;
        }

        @Override
        public boolean m_8045_() {
            return this.m_8036_();
        }

        @Override
        public void m_8056_() {
            this.Reco = 0;
            this.go = null;
            this.stuck = null;
            this.stuckCoins = 0;
        }

        @Override
        public void m_8037_() {
            // Reco is compared before it is raised, so a cycle fires on every 22nd call: values 0
            // to 20 pass, then 21 triggers and resets to 0.
            if(this.Reco++ > 20) {
                // Heals 1 only while m_21223_ is below m_21233_.
                if(this.mob.m_21223_() < this.mob.m_21233_())
                    this.mob.m_5634_(1.0F);
                this.Reco = 0;
                Random r = this.mob.f_19796_;
                //SELECT A DESTINATION NEAR A FORGOTTEN CORE (OR THE GUARDIAN HOME)
                if(go == null) {
                    if(this.mob.isGuardian) {
                        // A guardian aims one block above its home, which must be set, and its
                        // next cycle waits 42 calls because Reco restarts at -20.
                        this.go = this.mob.guardianHome.m_142082_(0, 1, 0);
                        this.Reco = -20;
                    } else {
                        List<TileEntityForgottenCore> co = this.mob.scanCores();
                        // No core nearby and no guardian home: this cycle does nothing more.
                        if(co == null)
                            return;
                        // Picks a random core, offset -3 to 3 on X and Z and one block up.
                        this.go = co.get(r.nextInt(co.size())).m_58899_().m_142082_(r.nextInt(7)-3, 1, r.nextInt(7)-3);
                    }
                }

                // The path is rebuilt every cycle, even with the same destination.
                this.path = this.mob.m_21573_().m_7864_(go, 0);
                this.mob.f_21344_.m_26536_(this.path, 1.0D);

                // Ending a cycle on the same block counts as stuck; from the second repeat, if
                // m_20275_ to go is over 2, it tries go itself and then up to 10 random spots
                // within 4 blocks, stopping at the first success.
                if(this.mob.m_142538_().equals(this.stuck)) {
                    this.stuckCoins++;
                    if((this.stuckCoins > 1) && this.mob.m_20275_(this.go.m_123341_(), this.go.m_123342_(), this.go.m_123343_()) > 2.0D) {
                        BlockPos teleportPos = this.go;
                        for(int i = 0; !this.mob.teleport(teleportPos.m_123341_(),teleportPos.m_123342_(),teleportPos.m_123343_()) && i < 10; i++, teleportPos = this.go.m_142082_(r.nextInt(9)-4, 0, r.nextInt(9)-4)) {
                        }
                    }
                } else {
                    this.stuck = this.mob.m_142538_();
                    this.stuckCoins = 0;
                }

                // Within 4 blocks, m_20275_ under 16, the destination is dropped so the next cycle
                // chooses anew.
                if(this.mob.m_20275_(this.go.m_123341_(), this.go.m_123342_(), this.go.m_123343_()) < 4.0d*4.0d) {
                    this.go = null;
                }
            }
        }
    }
    //THE DYING
    static class Death extends Goal {
        /**
         * Scripted death: once started it runs until m_21224_ holds, raising Reco by 2 per call,
         * so its steps at 20, 50, 60, 88, 98, 108 and 110 fall on calls 10, 25, 30, 44, 49, 54 and
         * 55.
         */
        private final EntityRelicoid mob;
        private int Reco;

        public Death(EntityRelicoid entity) {
            this.mob = entity;
            this.Reco = 0;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // Starts once m_21223_ drops below 10.
            return this.mob.m_21223_() < 10.0f && !this.mob.m_21224_();
        }

        @Override
        public boolean m_8045_() {
            return !this.mob.m_21224_();
        }

        @Override
        public void m_8056_() {
            this.Reco = 0;
            // m_20331_ is set true for the whole sequence and back to false just before the final
            // kill.
            this.mob.m_20331_(true);
            this.mob.setDying();
        }

        @Override
        public void m_8037_() {
            Random r = this.mob.f_19796_;
            this.Reco+=2;

            if(this.Reco == 20)
                this.mob.m_5496_(ModSounds.RELICOID_DEATH.get(), 0.5F, 0.95f+this.mob.f_19796_.nextFloat() * 0.1F);

            if(this.Reco == 50) {
                this.mob.setDying2();
            }

            if(this.Reco == 60) {
                // Shrinks the stack m_21205_ returns by one, the blade equipped at spawn.
                this.mob.m_21205_().m_41774_(1);
            }

            if(this.Reco == 88 || this.Reco == 98 || this.Reco == 108) {
                // Three small explosions, power 0.5, at random points within half a block on X and
                // Z and up to two blocks up, with BlockInteraction.NONE.
                this.mob.f_19853_.m_46511_(this.mob, this.mob.m_20185_()+r.nextFloat()-0.5d, this.mob.m_20186_()+r.nextFloat()*2.0f, this.mob.m_20189_()+r.nextFloat()-0.5d, 0.5f, Explosion.BlockInteraction.NONE);
            }

            if(this.Reco == 110) {
                this.mob.m_20331_(false);
                if(this.mob.isGuardian) {
                    // Guardians leave an OVERGROWN_METAL block at their position.
                    this.mob.f_19853_.m_7731_(this.mob.m_142538_(), ModBlocks.OVERGROWN_METAL.get().m_49966_(), 3);
                }
                // m_6667_ with DamageSource.f_19319_ runs before removal with KILLED, in that
                // order.
                this.mob.m_6667_(DamageSource.f_19319_);
                this.mob.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }
    //RETALIATION AGAINST ATTACKERS
    public class HurtGoal extends TargetGoal {
        /**
         * Built once per goal and used only in the m_26150_ check.
         */
        private final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
        /**
         * The last m_21213_ value acted on; an unchanged value means no new hit, so the same hit
         * cannot restart the goal.
         */
        private int timestamp;
        private final Class<?>[] toIgnoreDamage;

        /**
         * ignoredTypes may be empty, as addBehaviourGoals passes none, and then nothing is
         * skipped.
         */
        public HurtGoal(EntityRelicoid entity, Class<?>... ignoredTypes) {
            super(entity, true);
            this.toIgnoreDamage = ignoredTypes;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            int i = this.f_26135_.m_21213_();
            LivingEntity livingentity = this.f_26135_.m_142581_();
            if (i == this.timestamp || livingentity == null) {
                return false;
            } else {
                // An attacker whose class is the same as or a subclass of any ignored type is
                // skipped.
                for(Class<?> olcass : this.toIgnoreDamage) {
                    if (olcass.isAssignableFrom(livingentity.getClass())) {
                        return false;
                    }
                }

                // Guardians never retaliate against players and against EntityMi only when
                // untamed; other attackers go on to the normal check.
                if(((EntityRelicoid) this.f_26135_).isGuardian) {
                    if(livingentity instanceof Player) {
                        return false;
                    } else if(livingentity instanceof EntityMi) {
                        return !((EntityMi) livingentity).isTame();
                    }
                }

                return this.m_26150_(livingentity, this.HURT_BY_TARGETING);
            }
        }

        @Override
        public void m_8056_() {
            this.f_26135_.m_6710_(this.f_26135_.m_142581_());
            this.f_26137_ = this.f_26135_.m_5448_();
            // Recording the timestamp here is what makes m_8036_ refuse the same hit later.
            this.timestamp = this.f_26135_.m_21213_();
            this.f_26138_ = 300;
            super.m_8056_();
        }
    }
}
