/*
 * A flying mob that patrols, strafes targets with arrow bursts, drops bombs and then flies back to
 * dock on an EntityCarrymi to rearm. Each tick it plays the engine sound, counts down its mission
 * time, detects being stuck, triggers one crash explosion at low health and reloads cargo while
 * tamed and riding. The registered goals share state through the plane's fields (flyTarget,
 * action, moveFirst, CargoGuns, CargoBombs, Arrows, MissionTime), so a field one goal clears
 * changes what the others see in the same tick. The bombing and damage flags are synced so that
 * aiStep can draw particles, and cargo counts plus the remembered base are saved to NBT.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import item.ItemMiridiumController;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntityPlane extends EntityMi {

    /**
     * Synced flag raised when a bomb is dropped; aiStep turns it into one particle burst and
     * lowers it again.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_BOMBING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);
    /**
     * Synced flag raised the first time health falls below 8; while it holds, aiStep emits damage
     * particles every tick.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_DAMAGE = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);

    /**
     * Bombs left. Each drop takes one, and spawn and reload both set it to 2.
     */
    public int CargoBombs = 0;
    /**
     * Gun bursts left. Each burst takes one, Strafe will not start at 0, and Return starts once it
     * is below 1.
     */
    public int CargoGuns = 0;
    int GoDeploy = 0;
    /**
     * Ticks until the next cruise sound plays; Strafe sets it to 80 so that its own loud sounds
     * push the cruise sound back.
     */
    int Noise = 0;
    /**
     * Shots left in the current burst. Strafe's arrow loop fires them, one every third tick.
     */
    int Arrows = 0;
    int ArrowCooldown = 0;
    /**
     * Flight ticks left before Return is triggered. It only counts down while Flying and is reset
     * to 7200 on reload.
     */
    int MissionTime = 7200;
    /**
     * Counts up while tamed and riding; reload happens once it passes 800.
     */
    int RestTime = 600;
    int voiceLine = 0;
    boolean NoiseUp = false;
    /**
     * Cruise sound pitch, stepped by 0.1 each time the sound plays. Starting at 1.0 going down, it
     * runs 0.9, 1.0, 1.1, 1.0, 0.9 and so on, because the direction flips once it passes 0.95 or
     * 1.05.
     */
    float NoiseDir = 1f;
    /**
     * Latch so the low-health explosion happens only once; it also activates the Crash goal.
     */
    boolean Damage = false;
    /**
     * Latch so the pilot ejection happens only once, even if the spawn fails.
     */
    boolean Escape = false;
    /**
     * While true, gravity is off and most steering goals may run; mounting and reload wake-up set
     * it back to true.
     */
    public boolean Flying = true;

    /**
     * Last carrier Return steered toward.
     */
    EntityCarrymi homeo = null;
    /**
     * Position stored at each reload and saved as RememberHome; Return heads here when no carrier
     * is in range and forgets it within 50 blocks horizontally.
     */
    protected BlockPos rememberBase = null;

    public EntityPlane(EntityType<? extends EntityPlane> type, Level level) {
        super(type, level);
    }

    /**
     * None of these goals declare control flags, so several can tick in the same game tick. Each
     * steering goal clears moveFirst after navigating, and tick sets it back to true each tick.
     * Crash sits at the top and the patrol at the bottom, and the target goal picks living
     * entities through TargetPredicate.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new Crash(this));
        this.f_21345_.m_25352_(2, new MikoRunGoal(this));
        this.f_21345_.m_25352_(2, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new Drive(this));
        this.f_21345_.m_25352_(4, new MiFlyerDescend(this));
        this.f_21345_.m_25352_(5, new Return(this));
        this.f_21345_.m_25352_(6, new Strafe(this));
        this.f_21345_.m_25352_(7, new MiFlyerFollowOrder(this));
        this.f_21345_.m_25352_(7, new MiFlyerGuardOrder(this));
        this.f_21345_.m_25352_(7, new Airstrike(this));
        this.f_21345_.m_25352_(8, new EntityPatrollus.PatrolGoal<>(this, 1.0, 0.85));
        this.f_21346_.m_25352_(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }

    @Override
    protected void m_8097_() {
        // Both synced flags start false, so a new plane shows no smoke or bomb burst.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_BOMBING, false);
        this.f_19804_.m_135372_(DATA_ID_DAMAGE, false);
    }

    public void setBombing(boolean bombing) {
        this.f_19804_.m_135381_(DATA_ID_BOMBING, bombing);
    }

    public boolean isBombing() {
        return this.f_19804_.m_135370_(DATA_ID_BOMBING);
    }

    public void setDamage(boolean bombing) {
        this.f_19804_.m_135381_(DATA_ID_DAMAGE, bombing);
    }

    public boolean isDamaged() {
        return this.f_19804_.m_135370_(DATA_ID_DAMAGE);
    }

    @Override
    protected boolean isBuilder() {
        return false;
    }

    /**
     * Explodes at its own position with strength 2 and no block damage before the parent death
     * handling runs.
     */
    @Override
    public void m_6667_(DamageSource source) {
        this.f_19853_.m_46518_((Entity)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, false, Explosion.BlockInteraction.NONE);
        super.m_6667_(source);
    }

    @Override
    public void m_8107_() {
        // Runs on both sides; the particles only show where the level renders them.
        if (isDamaged()) {
            //Damage particles at a random point on the body.
            this.f_19853_.m_7106_(ParticleTypes.f_123815_,
                    this.m_20208_(0.5D),
                    this.m_20187_(),
                    m_20262_(0.5D),
                    0.0D,
                    0.1D,
                    0.0D);

            this.f_19853_.m_7106_(ParticleTypes.f_123755_,
                    this.m_20208_(0.5D),
                    this.m_20187_(),
                    m_20262_(0.5D),
                    0.0D,
                    0.1D,
                    0.0D);
        }

        // The flag is lowered at the start of the burst, so each drop gives one burst of 14 smoke
        // and 14 fire particles on whichever side sees it raised.
        if (isBombing()) {
            setBombing(false);
            for (int i = 0; i < 14; i++) {
                // Spawns half a block below the body, drifting down with a small random sideways
                // spread that is shifted slightly negative by the minus 0.05.
                this.f_19853_.m_7106_(ParticleTypes.f_123744_,
                        this.m_20208_(0.1D),
                        m_20182_().m_7098_() - (0.5d),
                        m_20262_(0.1D),
                        (m_21187_().nextGaussian() * 0.1D) - 0.05D,
                        -0.08D,
                        (m_21187_().nextGaussian() * 0.1D) - 0.05D);

                this.f_19853_.m_7106_(ParticleTypes.f_123755_,
                        this.m_20208_(0.1D),
                        m_20182_().m_7098_() - (0.5d),
                        m_20262_(0.1D),
                        (m_21187_().nextGaussian() * 0.3D) - 0.15D,
                        -0.14D,
                        (m_21187_().nextGaussian() * 0.3D) - 0.15D);
            }


        }
        super.m_8107_();
    }

    /**
     * Stuck detection: the block position at the last check, the count of checks in a row that
     * found the same X and Z, and the ticks since the last check.
     */
    BlockPos stuckPos = null;
    int stuckTime = 0;
    int stuckCheck = 0;

    public void m_8119_() {
        // Re-armed every tick so the first goal that steers this tick is allowed to move.
        moveFirst = true;
        if (Flying) {
            // The post-decrement compares the old value. From 115 the sound fires on the tick
            // Noise reads 0, so it plays every 116 ticks unless Strafe resets Noise.
            if (Noise-- < 1) {
                Noise = 115;
                if (NoiseUp) {
                    NoiseDir += 0.1D;
                    if (NoiseDir > 1.05D) {
                        NoiseUp = false;
                    }
                } else {
                    NoiseDir -= 0.1D;
                    if (NoiseDir < 0.95D) {
                        NoiseUp = true;
                    }
                }
                //Start Plane Noise.
                this.m_5496_((SoundEvent) ModSounds.PLANE_CRUISE.get(), 6F, NoiseDir); //buzz
            }

            MissionTime--;

            //stuck pathfinding
            stuckCheck++;
            // A check happens every 21 ticks. Only X and Z are compared, so hovering straight up
            // or down still counts as stuck.
            if(stuckCheck > 20) {
                stuckCheck = 0;
                if(stuckPos != null) {
                    if (stuckPos.m_123341_() == m_142538_().m_123341_() && stuckPos.m_123343_() == m_142538_().m_123343_()) {
                        stuckTime++;
                        // On the fourth matching check in a row, flyTarget is dropped so
                        // navigation must pick a new one. The count only resets once the plane
                        // moves, so every later check clears it again.
                        if(stuckTime > 3) {
                            flyTarget = null;
                        }
                    } else {
                        stuckTime = 0;
                    }
                }

                stuckPos = m_142538_();
            }
        }

        // The first time health drops below 8, the plane catches fire for 10 seconds, makes a
        // small strength-1 explosion half a block up without breaking blocks, and raises the
        // synced damage flag.
        if (m_21223_() < 8.0F && !Damage) {
            Damage = true;
            this.m_20254_(10);
            Explosion.BlockInteraction mode = net.minecraft.world.level.Explosion.BlockInteraction.NONE;
            f_19853_.m_46511_(this, m_20185_(), m_20186_() + 0.5D, m_20189_(), 1.0F, mode);

            setDamage(true);

        } else if (!this.f_19853_.f_46443_ && m_21223_() < 6.0F && !Escape && this.f_19796_.nextInt(60) == 0 && !this.isTame()) { //Ejection.
            Escape();
        }

        // Reload loop while tamed and riding. After a wake-up RestTime is 0, so 801 ticks pass
        // before the next reload; after a reload it is 760, so the next one comes 41 ticks later.
        if (this.isTame() && m_20159_()) {
            RestTime++;
            if(RestTime > 800) {
                //Reload
                CargoBombs = 2;
                CargoGuns = 6;
                MissionTime = 7200;
                RestTime = 760;
                voiceLine = 4;
                rememberBase = m_142538_();

                // Only leaves the resting state when there is an objective, an action or a target;
                // otherwise it stays docked and keeps topping up every 41 ticks.
                if (Objective != null || action != null || m_5448_() != null) {
                    RestTime = 0;
                    Flying = true;
                    m_8127_(); //Wakeup
                }
            } else {
                // A plane that docked with guns still left jumps straight to 760, so it reloads
                // within about 41 ticks instead of 800.
                if(CargoGuns > 0 && RestTime < 760) {
                    RestTime = 760;
                }
            }
        }

        super.m_8119_();
    }

    protected void Escape() {
        // Tamed planes never eject. The latch is set before the spawn, so a failed spawn is not
        // retried.
        if (this.isTame()) {
            return;
        } else {
            Escape = true;
        }

        // The pilot appears one block above the plane, gets launched upward at 0.6, is set to a
        // Scout mission, and receives a 120-tick effect at amplifier 1. The alert pitch is 1
        // divided by a value from 0.9 to 1.1.
        EntityMi mi = spawnMiTarget(ModEntities.MI.get(), null, "", this.f_19853_, this.m_142538_().m_7494_(), false);

        if (mi != null) {
            Vec3 motion = new Vec3(0.0D, 0.6D, 0.0D);
            mi.MissionType = "Scout";
            mi.m_20334_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
            mi.m_5496_((SoundEvent) ModSounds.MI_ALERT.get(), 1F, 1 / (m_21187_().nextFloat() * 0.2f + 0.9f));
            mi.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 1));
        }
    }

    /**
     * The plane's own riding offset. The passenger placement below adds each passenger's value of
     * this same method to its height.
     */
    public double m_6049_() {
        return 0.4D;
    }

    public boolean isObject() {
        return true;
    }

    /**
     * Gravity is switched off exactly while Flying holds.
     */
    public boolean m_20068_() {
        return Flying; //returns true if entity is flying
    }

    public boolean isFlyer() {
        return Flying;
    }

    /**
     * A non-empty main hand goes to the parent handler. With an empty hand, a tamed plane with
     * fewer than two riders lets its owner, or anyone when aggroID is 1, climb aboard, and this
     * also wakes it. All other cases fall through to PASS.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!((ItemStack)player.m_21205_()).m_41619_()) {
            super.m_6071_(player, hand);
        } else if (this.m_20197_().size() < 2) {
            if (this.isTame()) {
                if (player == getOwner() || aggroID == 1) {
                    Flying = true;
                    m_8127_(); //Wakeup
                    player.m_20329_(this);
                    return InteractionResult.SUCCESS;

                }
            }
        }

        return InteractionResult.PASS;
    }

    /**
     * Fixed eye height for every pose.
     */
    protected float m_6431_(Pose p_21017_, EntityDimensions p_21018_) {
        return 0.35F;
    }

    /**
     * Base attributes layered on the monster defaults. The health thresholds of 18, 15, 8 and 6
     * used elsewhere are measured against this table.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 35D)
                .m_22268_(Attributes.f_22281_, 0D)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22277_, 96.0D)
                .m_22268_(Attributes.f_22279_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22278_, 0.0D);
    }

    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // RememberHome is written only when a base is known, so loading keeps the field null when
        // the key is absent.
        nbt.m_128405_("Bombs", this.CargoBombs);
        nbt.m_128405_("Guns", this.CargoGuns);
        if (rememberBase != null) {
            nbt.m_128365_("RememberHome", NbtUtils.m_129224_(rememberBase));
        }
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // A missing Bombs or Guns key reads as 0, which leaves a loaded plane with no cargo and
        // lets Return start.
        this.CargoBombs = nbt.m_128451_("Bombs");
        this.CargoGuns = nbt.m_128451_("Guns");
        if (nbt.m_128441_("RememberHome")) {
            rememberBase = NbtUtils.m_129239_(nbt.m_128469_("RememberHome"));
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource p_21239_) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11913_;
    }

    /**
     * Returning false means falls never deal damage.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor p_21434_, DifficultyInstance p_21435_, MobSpawnType p_21436_, @Nullable SpawnGroupData p_21437_, @Nullable CompoundTag p_21438_) {
        // Natural spawns start fully loaded, with plating in the head slot that has a drop chance
        // of 0.
        CargoBombs = 2;
        CargoGuns = 6;
        MiridiumArmor = true;
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack((ItemLike) ModBlocks.MIRIDIUM_PLATING.get()));
        this.m_21409_(EquipmentSlot.HEAD, 0.0F);
        return super.m_6518_(p_21434_, p_21435_, p_21436_, p_21437_, p_21438_);
    }

    public void m_5618_(float yaw) {
        // Heading only updates while the plane has any velocity, so a hovering plane keeps facing
        // its last direction.
        if (!m_20184_().equals(new Vec3(0, 0, 0))) {
            m_146922_(yaw);
            super.m_5618_(yaw);
        }
    }

    public boolean isSpecialMover() {
        return true;
    }

    @Nullable
    public Entity m_6688_() {
        // Only a player in the first seat can control the plane; any other first rider leaves it
        // uncontrolled.
        if (this.m_20197_().isEmpty()) {
            return null;
        } else if (this.m_20197_().get(0) instanceof Player) {
            return this.m_20197_().get(0);
        } else {
            return null;
        }
    }

    protected boolean m_7310_(Entity passenger) {
        // Seats two; Return's carrier search counts riders in the same way.
        return this.m_20197_().size() < 2;
    }

    public void m_7332_(Entity passenger) {
        if (this.m_20363_(passenger)) {
            float forward = 0.0F;
            float side = 0.0F;
            // Height is the plane's passenger offset, or 0.01 when m_146910_ holds, plus the
            // passenger's own riding offset.
            float heightOffset = (float) ((this.m_146910_() ? (double) 0.01F : this.m_6048_()) + passenger.m_6049_());
            if (this.m_20197_().size() > 0) {
                int index = this.m_20197_().indexOf(passenger);
                // The first rider sits 0.1 forward and the second 0.5 behind. The offset is
                // rotated by the current yaw so the seats follow the plane's heading.
                if (index == 0) {
                    forward = 0.1F;
                    side = 0.0F;
                } else {
                    forward = -0.5F;
                    side = 0.0F;
                }
            }

            Vec3 offset = (new Vec3((double) forward, 0.0D, (double) side)).m_82524_(-this.m_146908_() * ((float) Math.PI / 180F) - ((float) Math.PI / 2F));
            passenger.m_6034_(this.m_20185_() + offset.f_82479_, this.m_20186_() + (double) heightOffset, this.m_20189_() + offset.f_82481_);
        }

    }

    /**
     * Steers the damaged plane down to the top motion-blocking block beneath it at speed 1.6. It
     * needs Flying to start but keeps running for as long as the damage latch holds.
     */
    static class Crash extends Goal {

        private final EntityPlane mob;

        public Crash(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean m_8036_() {
            return this.mob.Damage && this.mob.Flying;
        }

        public boolean m_8045_() {
            return this.mob.Damage;
        }

        public void m_8056_() {
            this.mob.flyTarget = null;
        }

        public void m_8037_() {
            BlockPos crash = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.mob.m_142538_());
            this.mob.FlightNavigate(crash, 1.6D, "Crash");
        }

        public void m_8041_() {

        }
    }
    /**
     * Flies to the action position while there is no target. Arrival within 5 blocks horizontally
     * (squared distance under 25, for example 3 and 3 giving 18) clears action, which ends the
     * goal.
     */
    static class Airstrike extends Goal {

        private final EntityPlane mob;

        public Airstrike(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean m_8036_() {
            return this.mob.action != null && this.mob.Flying && this.mob.m_5448_() == null;
        }

        public boolean m_8045_() {
            return this.mob.action != null && this.mob.Flying && this.mob.m_5448_() == null;
        }

        public void m_8056_() {
            this.mob.flyTarget = null;
        }

        public void m_8037_() {
            // Return may have cleared action this tick; FlightNavigate needs moveFirst, so it runs first.
            if (this.mob.action != null) this.mob.FlightNavigate(this.mob.action, 1.6D, "Close");
            this.mob.moveFirst = false;
            if (this.mob.action != null) {
                double d1 = this.mob.action.m_123341_() - this.mob.m_20185_();
                double d2 = this.mob.action.m_123343_() - this.mob.m_20189_();
                if (d1 * d1 + d2 * d2 < 25D) {
                    this.mob.action = null;
                }
            }
        }

        public void m_8041_() {

        }
    }
    /**
     * Player-piloted flight and weapons. It runs while tamed, ridden, Flying and controlled by a
     * player in the first seat.
     */
    static class Drive extends Goal {

        private final EntityPlane mob;
        private LivingEntity trt;
        private int shotcoold;

        public Drive(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean m_8036_() {
            return this.mob.isTame() && this.mob.m_20160_() && this.mob.Flying && this.mob.m_6688_() != null;
        }

        public boolean m_8045_() {
            return this.m_8036_();
        }

        public void m_8056_() {
            this.mob.flyTarget = null;
            this.mob.Flying = true;
        }

        public void m_8037_() {
            // Cruise speed is 0.7, or 1.2 with the controller item in the pilot's main hand. The
            // move vector is the pilot's view direction scaled to that speed and halved when there
            // is no forward input, so an idle pilot drifts at 0.35 or 0.6.
            double spd = 0.7D;

            if (((LivingEntity) this.mob.m_6688_()).m_21205_().m_41720_() instanceof ItemMiridiumController) {
                spd = 1.2D;
            }

            for (Entity ent : this.mob.m_20197_()) {
                //Keep Passenger flying
                if (ent instanceof LivingEntity) {
                    ((LivingEntity) ent).m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0, false, false));
                }
            }

            //Follow player input
            Vec3 go = this.mob.m_6688_().m_20252_(1.0F).m_82541_().m_82542_(spd, spd, spd);
            if (((LivingEntity) this.mob.m_6688_()).f_20902_ <= 0.0F) {
                go = go.m_82542_(0.5D, 0.5D, 0.5D);
            }
            this.mob.m_20256_(go);

            Vec3 velocity = this.mob.m_20184_();
            // Yaw comes from the velocity heading in degrees. Setting body, previous and head yaw
            // to the same value stops the model from turning in a lagged way.
            this.mob.m_146922_(-((float) Math.atan2(velocity.f_82479_, velocity.f_82481_)) * 57.295776F);
            this.mob.f_20883_ = this.mob.m_146908_();
            this.mob.f_19859_ = this.mob.m_146908_();
            this.mob.f_20884_ = this.mob.m_146908_();
            this.mob.moveFirst = false;

            if (this.mob.m_5448_() != null) {
                trt = this.mob.m_5448_();

                //Bombs!!!
                if (this.shotcoold < 1 && this.mob.disto(trt) < 10D) {
                    boolean flag = ((LivingEntity) this.mob.m_6688_()).m_21205_().m_41720_() instanceof ItemMiridiumController;
                    // Bombs need the controller in hand and drop only within 5 blocks. Between 5
                    // and 10 blocks nothing fires and the cooldown is not reset.
                    if (this.mob.CargoBombs > 0 && flag) {

                        if (this.mob.disto(trt) < 5D) {
                            this.shotcoold = 40;
                            this.mob.setBombing(true);
                            this.mob.m_5496_((SoundEvent) ModSounds.MUSIC_MORTAR.get(), 3F, 1F);
                            EntityMi bomb = this.mob.spawnMiProjectile(ModEntities.BOMBIMI.get(), this.mob.f_19853_, this.mob.m_20182_(), this.mob);
                            bomb.m_20256_(this.mob.m_20184_().m_82520_(0, 0.25D, 0));
                            bomb.tame(this.mob.getOwnerUUID());
                            this.mob.CargoBombs--;
                            this.mob.m_5496_((SoundEvent) ModSounds.PLANE_STRAFE.get(), 6F, 0.8F + (this.mob.f_19796_.nextFloat() * 0.4F));
                        }
                        //Shoot!
                    } else if (this.mob.CargoGuns > 0) {
                        this.shotcoold = 40;
                        this.mob.ArrowCooldown = 0;
                        this.mob.Arrows = 5 + this.mob.f_19796_.nextInt(3);
                        this.mob.CargoGuns--;
                        //Strafe.
                        this.mob.m_5496_((SoundEvent) ModSounds.PLANE_STRAFE.get(), 6F, 0.8F + (this.mob.f_19796_.nextFloat() * 0.4F));
                    }
                } else {
                    this.shotcoold--;
                }
            }
        }

        /**
         * When the goal ends, flight is pointed at the plane's own block so it slows to a stop
         * instead of keeping the last heading.
         */
        public void m_8041_() {
            this.mob.flyTarget = null;
            this.mob.FlightNavigate(this.mob.m_142538_(), 1.0D, "Close");
        }
    }
    /**
     * Decides when to stop fighting and go dock. Once started it zeroes CargoGuns, so its own
     * low-ammo condition keeps it running and Strafe cannot start until a reload.
     */
    static class Return extends Goal {

        private final EntityPlane mob;
        private EntityCarrymi home;
        private int noTarget = 20;

        public Return(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean m_8036_() {
            // noTarget drops on each check without a target, and canContinueToUse calls this too.
            // After 20 such checks with no objective or a Colony objective, the plane heads home
            // unless an action is set more than 5 blocks away.
            if (this.mob.isTame()) {

                if (this.mob.m_5448_() != null) {
                    noTarget = 20;
                } else {
                    noTarget--;
                }

                if (!this.mob.Flying || this.mob.m_20160_()) {
                    return false;
                } else {
                    //If no more goes.
                    if (this.mob.Objective == null || "Colony".equals(this.mob.Objective)) {
                        if (noTarget < 1) {
                            //Discourage multiple flights for colony.
                            if (this.mob.action == null) {
                                return true;
                            } else {
                                if (this.mob.m_20275_(this.mob.action.m_123341_(), this.mob.m_142538_().m_123342_(), this.mob.action.m_123343_()) < 25D) {
                                    this.mob.action = null;
                                    return true;
                                }
                            }
                        }
                    }
                    //Low Ammo or Health or Time runs out.
                    return this.mob.Flying && !this.mob.m_20160_() && (this.mob.CargoGuns < 1 || this.mob.MissionTime < 1 || this.mob.m_21223_() < 18.0F);
                }
            } else {
                // Untamed planes ignore health and return only on empty guns or expired time.
                return (this.mob.CargoGuns < 1 || this.mob.MissionTime < 1) && this.mob.Flying;
            }
        }

        public boolean m_8045_() {
            return this.m_8036_();
        }

        public void m_8056_() {
            this.mob.flyTarget = null;
            this.mob.CargoGuns = 0;
            home = null;
        }

        public void m_8037_() {
            List<EntityCarrymi> Bases = findBase();

            // No carrier in range: head for the remembered base. Without one, land at the surface
            // if health is below 15, or else set the DemandLeave tactic for 1200 ticks and return
            // before moveFirst is cleared.
            if (Bases.isEmpty()) {

                //Go to remembered base.
                if (this.mob.rememberBase != null) {
                    this.mob.FlightNavigate(this.mob.rememberBase, 1.0D, "Close");
                    if (this.mob.m_20275_(this.mob.rememberBase.m_123341_(), this.mob.m_142538_().m_123342_(), this.mob.rememberBase.m_123343_()) < 2500D) {
                        this.mob.rememberBase = null;
                    }
                } else
                    if (this.mob.m_21223_() < 15.0F) {

                        //Land
                        BlockPos land = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.mob.m_142538_());
                        this.mob.FlightNavigate(land, 1.0D, "Land");
                    } else {
                        this.mob.Tactic = "DemandLeave";
                        this.mob.TacticTimer = 1200;
                        return;
                    }
            } else {

                //Finds dockable carrier.
                boolean Rec = false;
                // A new carrier is picked when there is none or the current one has more than two
                // riders. The nearest one within 99999 wins.
                if (home == null)
                    Rec = true;
                else if (home.m_20197_().size() > 2)
                    Rec = true;

                if (Rec) {
                    double bestDis = 99999;
                    for (EntityCarrymi bes : Bases) {
                        if (this.mob.m_20270_(bes) < bestDis) {
                            home = bes;
                            bestDis = this.mob.m_20270_(bes);
                        }
                    }
                }

                if (home == null)
                    return;

                EntityCarrymi Base = home;
                this.mob.homeo = Base;
                //Go to a base
                BlockPos baseo = Base.m_142538_();


                //Drop a flight target that is far from the base
                if (this.mob.flyTarget != null) {
                    // Squared distance, so a flight target more than about 12.6 blocks from the
                    // carrier is dropped and navigation is re-aimed at the dock.
                    if (baseo.m_123331_(new Vec3i(this.mob.flyTarget.m_123341_(), this.mob.flyTarget.m_123342_(), this.mob.flyTarget.m_123343_())) > 160)
                        this.mob.flyTarget = null;
                }
                this.mob.FlightNavigate(baseo, 1.0D, "Dock");
            }
            this.mob.moveFirst = false;
        }

        public void m_8041_() {
        }

        private List<EntityCarrymi> findBase() {

            // Search box reaches 2048 blocks horizontally and 196 vertically on each side of the
            // plane. Owners are compared by reference.
            return this.mob.f_19853_.m_6443_(EntityCarrymi.class, this.mob.m_142469_().m_82377_(2048.0D, 196.0D, 2048.0D), (base) -> {
                // Only acknowledge same owner/both untamed, and not full landing spots.
                return (base.getOwner() == this.mob.getOwner() || (!base.isTame() && !this.mob.isTame())) && base.m_20197_().size() < 3;
            });
        }
    }
    /**
     * Attack runs in two alternating phases: PrepareStrafe at speed 2.0, then Strafe at 2.5, which
     * arms one shot. The goal ends when the target is lost, or when a phase ends with no gun
     * bursts left.
     */
    static class Strafe extends Goal {
        private final EntityPlane mob;
        private LivingEntity trt = null;
        private boolean strafe;
        private boolean shot;
        private boolean endMission;
        private int Strafing;

        public Strafe(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean m_8036_() {
            return this.mob.m_5448_() != null && this.mob.CargoGuns > 0;
        }

        public boolean m_8045_() {
            return this.mob.m_5448_() != null && !this.endMission;
        }

        public void m_8056_() {
            this.mob.flyTarget = null;
            strafe = false;
            shot = false;
            endMission = false;
            Strafing = 0;
            doVoiceLine();
        }

        private void doVoiceLine() {
        }

        public void m_8037_() {
            trt = this.mob.m_5448_();
            BlockPos dest = trt.m_142538_();

            // The armed shot fires only within 10 blocks horizontally. If bombs are allowed but
            // the plane is 5 to 10 blocks away, shot stays armed and it waits to get closer.
            if (shot && this.mob.disto(trt) < 10D) {
                boolean flag = false;
                // Tamed planes bomb only with an action set. Untamed ones bomb players or targets
                // with more than 30 health.
                if (this.mob.isTame()) {
                    flag = this.mob.action != null;
                } else {
                    flag = trt instanceof Player || trt.m_21223_() > 30F;
                }

                //Bombs!!!
                if (this.mob.CargoBombs > 0 && flag) {

                    //Bomb when 5 blocks away.
                    if (this.mob.disto(trt) < 5D) {
                        shot = false;
                        this.mob.setBombing(true);
                        this.mob.m_5496_((SoundEvent) ModSounds.MUSIC_MORTAR.get(), 3F, 1F);
                        EntityMi bomb = this.mob.spawnMiProjectile(ModEntities.BOMBIMI.get(), this.mob.f_19853_, this.mob.m_20182_(), this.mob);
                        if (this.mob.isTame()) {
                            bomb.tame(this.mob.getOwnerUUID());
                        }
                        bomb.m_20256_(this.mob.m_20184_().m_82520_(0, 0.25D, 0));
                        this.mob.CargoBombs--;

                        // Dropping the last bomb clears action, which also ends an Airstrike.
                        if(this.mob.CargoBombs < 1) {
                            this.mob.action = null; //Bombs away!
                        }
                    }
                    //Shoot!
                } else {
                    shot = false;
                    this.mob.ArrowCooldown = 0;
                    this.mob.Arrows = 5 + this.mob.f_19796_.nextInt(3);
                    this.mob.CargoGuns--;
                }

                if(!shot) {
                    //Strafe.
                    this.mob.m_5496_((SoundEvent) ModSounds.PLANE_STRAFE.get(), 6F, 0.8F + (this.mob.f_19796_.nextFloat() * 0.4F));
                    this.mob.Noise = 80; //Signal the plane is loud
                }
            }

            // The post-increment fires on the tick the counter reads 2, so one arrow goes out
            // every third tick and a burst of 5 to 7 takes 15 to 21 ticks.
            if (this.mob.Arrows > 0 && this.mob.ArrowCooldown++ > 1) {
                this.mob.Arrows--;
                this.mob.ArrowCooldown = 0;
                this.mob.arrowStorm(trt, 1.0F);
            }

            //Follow airstrike goal.
            if (this.mob.flyTarget != null && (this.mob.m_20275_(this.mob.flyTarget.m_123341_(), this.mob.flyTarget.m_123342_(), this.mob.flyTarget.m_123343_()) < 16.0D || Strafing > 60)) {
                Strafing = 0;
                this.mob.flyTarget = null;
                if (strafe && !shot) {
                    strafe = false;
                    this.mob.FlightNavigate(dest, 2.0D, "PrepareStrafe");

                } else if (this.mob.CargoGuns < 1) {
                    endMission = true;
                } else {
                    strafe = true;
                    shot = true;
                    this.mob.FlightNavigate(dest, 2.5D, "Strafe");
                    //Approach.
                    this.mob.m_5496_((SoundEvent) ModSounds.PLANE_APPROACH.get(), 6F, 0.8F + (this.mob.f_19796_.nextFloat() * 0.4F));
                    this.mob.Noise = 80; //Signal the plane is loud

                    doVoiceLine();
                }
                // Returns before moveFirst is cleared, so other goals may still steer in this
                // tick.
                return;
            } else {
                Strafing++;

                if (strafe) {
                    this.mob.FlightNavigate(dest, 2.5D, "Strafe");
                } else {
                    this.mob.FlightNavigate(dest, 2.0D, "PrepareStrafe");
                }
            }
            this.mob.moveFirst = false;
        }

        public void m_8041_() {
        }

    }

    /**
     * Horizontal distance in block coordinates, measured at the plane's own Y so that height
     * difference is ignored.
     */
    private double disto(LivingEntity o) {
        return Math.sqrt(this.m_20275_(o.m_142538_().m_123341_(), m_142538_().m_123342_(), o.m_142538_().m_123343_()));
    }

    public void arrowStorm(LivingEntity target, float power) {
        if (target == null)
            return;

        Random random = this.f_19796_;
        // Higher accuracy means a lower hit chance, because a hit needs a random value above it.
        // For a visible target at squared distance 16, 0.65 minus 0.5/16 gives 0.619, so about 38
        // percent of shots hit. A target out of sight clamps to 0.9, so 10 percent hit.
        float accuracy = 0.65F;

        if (!this.m_142582_(target)) {
            accuracy += 1.0F;
        }

        this.m_5496_(SoundEvents.f_11892_, 3.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));

        accuracy = (float) ((double) accuracy - 0.5D / (double) ((float) target.m_20280_(this)));

        if (accuracy < 0.0F) {
            accuracy = 0.0F;
        }

        if (accuracy > 0.9F) {
            accuracy = 0.9F;
        }

        // Enchantment levels read from the plane's equipment. The first adds to damage and the
        // second, when positive, sets the target on fire for 6 seconds.
        int powerLevel = EnchantmentHelper.m_44836_(Enchantments.f_44988_, this);
        int flameLevel = EnchantmentHelper.m_44836_(Enchantments.f_44990_, this);

        if (random.nextFloat() > accuracy) {
            // Base damage rises as the plane gets closer: at squared distance 16 it is 3.5 plus
            // 0.125, which is 3.625, before the enchantment bonus is added.
            float dmg = 3.5F + (2F / (float) target.m_20280_(this));
            dmg += (float) powerLevel;
            target.m_6469_(DamageSource.m_19370_(this), dmg);

            if (flameLevel > 0) {
                target.m_20254_(6);
            }
        }
    }
}
