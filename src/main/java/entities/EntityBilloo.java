/*
 * A flying transport mob built on EntityMi that carries up to six riders, a bomb cargo count and a
 * pickup quest position. Spawn setup either marks an "Empty" spawn with a pickup quest at its own
 * position, loads 5 to 7 bombs, or spawns four riding Mi. From then on the registered goals act on
 * that shared state: Pickup waits on PickupQuest and unloads riders over high ground, Drive lets
 * an allowed player rider steer, and the order and patrol goals cover the rest. Cargo, transport
 * flag and quest persist through NBT, and a synced bombing flag drives a one-shot particle burst.
 */
package entities;

import block.ModBlocks;

import item.ItemBombimi;
import item.ItemMiridiumController;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntityBilloo extends EntityMi {
    /**
     * Synced boolean, registered against EntityMi.class as owner; m_8097_ sets its default to
     * false and m_8107_ reads it on each side to show the bombing burst.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_BOMBING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);

    int CargoMis = 0;                                                                 // Number of Mi to deploy
    int CargoBombs = 0;                                                               // Number of explosives to deploy
    int GoDeploy = 0;
    protected BlockPos PickupQuest = null;                                            // Quest to pickup; will also be set when spawned empty
    protected boolean TransportQuest = false;                                         // Quest to transport

    public EntityBilloo(EntityType<? extends EntityBilloo> p_i48575_1_, Level p_i48575_2_) {
        super(p_i48575_1_, p_i48575_2_);
        this.f_21364_ = 50;
    }

    /**
     * Registers the behaviour goals with priorities, where a lower number wins: Run 1, Pickup 2,
     * Drive 3, Descend 4, attack 5, the three order goals all at 6 and Patrol 7.
     */
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new BillooRunGoal(this));                                         // Run
        this.f_21345_.m_25352_(3, new Drive(this));                                                 // Drive
        this.f_21345_.m_25352_(5, new BillooAttackGoal(this,1,false));              // AttackBillooGoal
        this.f_21345_.m_25352_(2, new Pickup(this));                                                // Pickup
        this.f_21345_.m_25352_(7, new EntityPatrollus.PatrolGoal(this,1,0.85));       // Patrol
        this.f_21345_.m_25352_(4, new MiFlyerDescend(this));                                       // Descend
        this.f_21345_.m_25352_(6, new MiFlyerFollowOrder(this));                                    // Follow
        this.f_21345_.m_25352_(6, new MiFlyerGuardOrder(this));                                     // Guard
        this.f_21345_.m_25352_(6, new MiFlyerColonyOrder(this));                                    // Colony
        // Target selection uses a separate selector: living entities within range 10, filtered by
        // TargetPredicate.
        this.f_21346_.m_25352_(2, new MiSearchGoal(this, LivingEntity.class, 10, true, false, new TargetPredicate(this)));

    }

    protected void m_8097_() {
        // The parent registers its synced entries first, so the bombing flag is added after them.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_BOMBING, false);
    }

    /**
     * The parameter is named dying but only writes the bombing flag, which is then synced to
     * clients.
     */
    public void setBombing(boolean dying) {
        this.f_19804_.m_135381_(DATA_ID_BOMBING, dying);
    }

    public boolean isBombing() {
        return this.f_19804_.m_135370_(DATA_ID_BOMBING);
    }

    /**
     * Starts a pickup run: the quest position is set, the transport flag raised, both cargo counts
     * cleared and attacking turned off; the Pickup goal acts on it only after its own 40-check
     * delay.
     */
    public void setPickup(BlockPos pos) {
        this.PickupQuest = pos;
        this.TransportQuest = true;
        this.CargoBombs = 0;
        this.CargoMis = 0;
        this.canAttack = false;
    }

    /**
     * Fires one arrow at pTarget, built from the projectile the mob would use for its held bow and
     * passed through BowItem.customArrow when the main hand holds a bow.
     */
    public void m_6504_(LivingEntity pTarget, float pVelocity) {

        ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, (p_32166_) -> (Object)p_32166_ instanceof BowItem)));
        AbstractArrow abstractarrow = getArrow(itemstack, pVelocity);
        if ((Object)this.m_21205_().m_41720_() instanceof BowItem)
            abstractarrow = ((BowItem)(Object)this.m_21205_().m_41720_()).customArrow(abstractarrow);

        // d0 and d2 are the horizontal gaps to the target and d3 their length; d1 aims at one
        // third of the target's height.
        double d0 = pTarget.m_20185_() - this.m_20185_();
        double d1 = pTarget.m_20227_(0.3333333333333333D) - abstractarrow.m_20186_();
        double d2 = pTarget.m_20189_() - this.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        // Arc factor from the distance to the current target m_5448_ divided by 80, so a target 40
        // blocks away gives 0.5 and a larger upward lift.
        double d4 = this.m_20270_(this.m_5448_())/80;
        double height = 1+(pTarget.m_20186_() - this.m_20186_())*0.05D;
        float spd = 2.4F;
        // When the mob is more than one block above its target, the arrow start is moved up to 2
        // blocks either way on x and z and 0.5 down, scattering shots fired from above.
        if (this.m_20186_()-1 > this.m_5448_().m_20186_())
            abstractarrow.m_6027_(abstractarrow.m_20185_()-2+this.f_19796_.nextFloat()*4,abstractarrow.m_20186_()-0.5,abstractarrow.m_20189_()-2+this.f_19796_.nextFloat()*4);
        // Height correction on the lift term: a target 10 blocks below gives 1 + (-10)*0.02 = 0.8,
        // so less upward aim.
        height = 1+(pTarget.m_20186_() - this.m_20186_())*0.02D;
        // Shoots with speed 2.4 and inaccuracy 12, adding d3*d4*height plus 0.1 to the vertical
        // aim.
        abstractarrow.m_6686_(d0, d1 + d3 * d4 * height + (double)0.1, d2, spd, (float)12);
        abstractarrow.m_36781_(3.0D);
        this.m_5496_(SoundEvents.f_11798_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.f_19853_.m_7967_(abstractarrow);
    }

    /**
     * The flag is cleared before spawning, so each setBombing(true) yields exactly one burst of 14
     * particle pairs, released just below the body with downward speeds of -0.08 and -0.14 and a
     * Gaussian sideways spread.
     */
    public void m_8107_() {
        if (this.isBombing()) {
            this.setBombing(false);
            for (int i = 0; i < 14; i++) {
                this.f_19853_.m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.1D), this.m_20182_().m_7098_() - 0.5D, this.m_20262_(0.1D), this.m_21187_().nextGaussian() * 0.1D - 0.05D, -0.08D, this.m_21187_().nextGaussian() * 0.1D - 0.05D);
                this.f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.1D), this.m_20182_().m_7098_() - 0.5D, this.m_20262_(0.1D), this.m_21187_().nextGaussian() * 0.3D - 0.15D, -0.14D, this.m_21187_().nextGaussian() * 0.3D - 0.15D);

            }
        }
        super.m_8107_();
    }

    public double m_6049_()
    {
        return 0.5D;
    }

    /**
     * Returns -1.3; m_7332_ adds this to each passenger's own offset, so riders sit inside the
     * hull instead of on top.
     */
    public double m_6048_()
    {
        return -1.3D;
    }

    public boolean m_20068_()
    {
        return true;
    }
    public boolean isObject()
    {
        return true;
    }

    public boolean isFlyer()
    {
        return true;
    }

    public void m_8119_() {
        // Raised before the parent tick each time; Drive.m_8037_ sets it back to false while a
        // player steers.
        this.moveFirst = true;
        super.m_8119_();
    }

    /**
     * Attribute set built on the Monster defaults with six fixed values, including 60 for the
     * first.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22283_, 1.0D).m_22268_(Attributes.f_22277_, 96.0D).m_22268_(Attributes.f_22279_, 0.00D).m_22268_(Attributes.f_22278_, 0.50D);
    }

    // NBT
    public void m_7380_(CompoundTag p_213281_1_) {                                      // SAVE
        // Parent data is written first; the cargo fields are added to the same tag.
        super.m_7380_(p_213281_1_);

        p_213281_1_.m_128405_("Mis",this.CargoMis);
        p_213281_1_.m_128405_("Bombs",this.CargoBombs);
        p_213281_1_.m_128379_("Transport",this.TransportQuest);

        if (this.PickupQuest != null)                                                           //   Save Pickup quest
            p_213281_1_.m_128365_("Pickup", NbtUtils.m_129224_(this.PickupQuest));

    }

    public void m_7378_(CompoundTag p_70037_1_) {                                      // READ
        super.m_7378_(p_70037_1_);

        // Absent keys read back as 0 or false, so older saves load with an empty cargo.
        this.CargoMis = p_70037_1_.m_128451_("Mis");
        this.CargoBombs = p_70037_1_.m_128451_("Bombs");
        this.TransportQuest = p_70037_1_.m_128471_("Transport");

        // PickupQuest is only overwritten when a stored position exists, otherwise it keeps its
        // current value.
        if (p_70037_1_.m_128441_("Pickup")) {                                                   //   Load Pickup quest
            this.PickupQuest = NbtUtils.m_129239_(p_70037_1_.m_128469_("Pickup"));
        }

    }

    public boolean m_142535_(float pFallDistance, float pDamageMultiplier, DamageSource pSource) {

        return false;
    }

    protected SoundEvent m_7515_() {
        return null;
    }
    protected SoundEvent m_7975_(DamageSource p_184601_1_) {
        return null;
    }
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11913_;
    }


    /**
     * Runs at spawn; the random cargo setup comes before the parent spawn logic.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor p_213386_1_, DifficultyInstance p_213386_2_, MobSpawnType p_213386_3_, @Nullable SpawnGroupData p_213386_4_, @Nullable CompoundTag p_213386_5_) {

        // Conversion spawns and tame mobs skip all cargo setup; this unbraced if governs the whole
        // if/else chain below.
        if (p_213386_3_ != MobSpawnType.CONVERSION && !this.isTame())
            if (this.Weapon == "Empty") {
                this.PickupQuest = this.m_142538_();
                this.TransportQuest = true;
                this.Weapon = "";
            } else
                if (this.f_19796_.nextBoolean()) {
                    // Half of all remaining spawns get 5 to 7 bombs, since nextInt(3) yields 0 to
                    // 2.
                    this.CargoBombs = 5+this.f_19796_.nextInt(3);                                        // Add bombs cargo
                } else {
                    if (this.PickupQuest == null) {
                        // Four Mi spawn one block above and mount at once; weapons come out as Bow
                        // half the time, Sword a quarter and Spear a quarter.
                        for (int i = 0; i < 4; i++) {                                             // Spawn Mis
                            String weapon = "Spear";
                            if (this.m_21187_().nextBoolean())
                                weapon = "Bow";
                            else if (this.m_21187_().nextBoolean())
                                weapon = "Sword";
                            EntityMi mi = spawnMiTarget(ModEntities.MI.get(), null, weapon, this.f_19853_, this.m_142538_().m_7494_(), false);
                            // Four riders stay within the six-rider limit of m_7310_.
                            mi.m_20329_(this);
                            if (this.PowerLevel > 3)
                                mi.equipMiridium();
                        }
                    }
                }

        // The head slot always gets Mitrean glass, and a drop chance of 0 keeps it from dropping.
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModBlocks.MITREAN_GLASS.get()));
        this.m_21409_(EquipmentSlot.HEAD, 0.0F);

        return super.m_6518_(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);           // Spawn

    }

    public void m_5618_(float f1) {
        if (this.m_20184_() != new Vec3(0,0,0)) {
            this.m_146922_(f1);
            super.m_5618_(f1);
        }
    }

    @Nullable
    public Entity m_6688_() {
        // Only the first passenger can control the mob, and only when it is a Player who is the
        // owner or when aggroID is 1; Mi riders return null, so Drive does not start for them.
        if (this.m_20197_().isEmpty()) {
            return null;
        }
        if (this.m_20197_().get(0) instanceof Player && (this.m_20197_().get(0) == this.getOwner() || this.aggroID == 1))
            return this.m_20197_().get(0);
        else
            return null;
    }

    protected boolean m_7310_(Entity p_184228_) {
        // Caps riders at six, one for each seat slot in m_7332_.
        return this.m_20197_().size() < 6;
    }
    public boolean isSpecialMover() {
        return true;
    }

    @SuppressWarnings("deprecation")
    public InteractionResult m_6071_(Player p_230254_1_, InteractionHand p_230254_2_) {
        if (!p_230254_1_.m_21205_().m_41619_()) {
            if (p_230254_1_.m_21205_().m_41720_() instanceof ItemBombimi)                                            // Add bombs
                if (this.CargoBombs < 9) {
                    this.CargoBombs++;
                    p_230254_1_.m_21205_().m_41774_(1);
                }
            super.m_6071_(p_230254_1_, p_230254_2_);

        } else {
            // With an empty hand, the owner (or anyone when aggroID is 1) mounts a tame mob if a
            // seat is free.
            if (this.m_20197_().size() < 6 && this.isTame() && (p_230254_1_ == this.getOwner() || this.aggroID == 1)) {
                p_230254_1_.m_20329_(this);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Places each rider on a fixed seat chosen by its index in the passenger list: 0 at the front,
     * 1 at the back, 2 to 5 as left and right pairs at 0.4 forward and 0.4 back.
     */
    public void m_7332_(Entity passenger) {
        if (this.m_20363_(passenger)) {

            float forward = 0;
            float side = 0;
            // The -1.3 riding offset applies unless m_146910_ is true, in which case 0.01 is used.
            float verticalOffset = (float) ((this.m_146910_() ? 0.01F : this.m_6048_()) + passenger.m_6049_());
            if (this.m_20197_().size() > 0) {
                int i = this.m_20197_().indexOf(passenger);
                switch (i) {
                    case 0:
                        forward = 1.2F;
                        side = 0;
                        break;
                    case 1:
                        forward = -1.2F;
                        side = 0;
                        break;
                    case 2:
                        forward = 0.4F;
                        side = 1;
                        break;
                    case 3:
                        forward = 0.4F;
                        side = -1;
                        break;
                    case 4:
                        forward = -0.4F;
                        side = 1;
                        break;
                    case 5:
                        forward = -0.4F;
                        side = -1;
                        break;
                }
            }

            // Rotates the seat offset from local to world axes; at yaw 0 the angle is -π/2, so
            // seat 0 (1.2, 0, 0) maps to x 0, z 1.2, which is 1.2 blocks along +z.
            Vec3 offset = new Vec3( forward, 0, side).m_82524_(-this.m_146908_() * ((float) Math.PI / 180.0F) - ((float) Math.PI / 2.0F));
            passenger.m_6034_(this.m_20185_() + offset.f_82479_, this.m_20186_() + (double) verticalOffset, this.m_20189_() + offset.f_82481_);

        }
    }

    /**
     * Steering while a permitted player rides a tame mob.
     */
    static class Drive extends Goal {
        private final EntityBilloo mob;

        public Drive(EntityBilloo mob) {
            this.mob = mob;
        }

        public boolean m_8036_() {
            return this.mob.isTame() && this.mob.m_20160_() && this.mob.m_6688_() != null;
        }

        public boolean m_8045_() { return this.m_8036_(); }

        /**
         * Clearing flyTarget stops autonomous flight so it does not fight the player's steering.
         */
        public void m_8056_() { this.mob.flyTarget = null; }

        public void m_8037_() {
            // Base speed 0.4, raised to 0.7 when the steering rider holds an
            // ItemMiridiumController.
            double spd = 0.4D;
            if (((LivingEntity)this.mob.m_6688_()).m_21205_().m_41720_() instanceof ItemMiridiumController)
                spd = 0.7D;

            // Every tick refreshes a 200-tick effect with no particles on each living rider, so it
            // lasts while driving goes on.
            for (Entity ent : this.mob.m_20197_()) {
                if (ent instanceof LivingEntity) {
                    ((LivingEntity) ent).m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0, false, false));
                }
            }

            // Moves only while the rider's f_20902_ is positive; the velocity is replaced outright
            // by the rider's m_20252_ direction scaled to spd, so the rider's pitch also sets
            // climb or descent.
            if (((LivingEntity) this.mob.m_6688_()).f_20902_>0) {
                Vec3 motion = this.mob.m_6688_().m_20252_(1).m_82541_().m_82542_(spd,spd,spd);
                this.mob.m_20256_(motion);
                Vec3 vector3d = this.mob.m_20184_();
                // Yaw comes from atan2 of the motion's x and z in degrees, negated, and is copied
                // into the other rotation fields so body and head turn without lag.
                this.mob.m_146922_(-((float) Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_)) * (180F / (float) Math.PI));
                this.mob.f_20883_ = this.mob.m_146908_();
                this.mob.f_19859_ = this.mob.m_146908_();
                this.mob.f_20884_ = this.mob.m_146908_();
            }
            this.mob.moveFirst = false;
        }

        /**
         * On stop, the mob is sent to navigate to its own position with "Close", so it stays in
         * place instead of drifting.
         */
        public void m_8041_() {
            this.mob.flyTarget = null;
            this.mob.FlightNavigate(this.mob.m_142538_(),1.0,"Close");
        }
    }
    
    static class Pickup extends Goal {
        private final EntityBilloo mob;
        /**
         * Counts start checks while a quest exists; the goal starts only on the 40th check.
         */
        int testo = 0;

        public Pickup(EntityBilloo billoo) {
            this.mob = billoo;
        }

        public boolean m_8036_() {
            if (this.mob.PickupQuest == null)
                return false;
            testo++;
            return testo > 39;
        }

        public boolean m_8045_() { return this.mob.PickupQuest != null; }

        public void m_8056_() { this.mob.flyTarget = null; }

        public void m_8037_() {
            // Resetting the counter means that, after this goal ends, a new quest again waits 40
            // checks.
            this.testo = 0;

            // Unloads only where the terrain height at the mob is above 10 and the heights 5
            // blocks away in all four directions are at least 10; any lower neighbour makes it
            // retry next tick.
            if (this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_()).m_123342_() > 10) {
                if (this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_().m_142390_(5)).m_123342_() < 10)
                    return;
                if (this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_().m_142383_(5)).m_123342_() < 10)
                    return;
                if (this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_().m_142386_(5)).m_123342_() < 10)
                    return;
                if (this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_().m_142385_(5)).m_123342_() < 10)
                    return;
                // Clearing the quest ends the goal at its next continue check; each living rider
                // gets the 200-tick effect before all riders are dismounted.
                this.mob.PickupQuest = null;
                for (Entity ent : this.mob.m_20197_()) {
                    if (ent instanceof LivingEntity) {
                        ((LivingEntity) ent).m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0, false, false));
                    }
                    ent.m_8127_();
                }
            }
        }

        public void m_8041_() {
        }
    }

}
