// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    private static int nextId = 1;

    public Level f_19853_;
    protected final Random f_19796_;
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19859_;
    public float f_19860_;
    public float f_19793_ = 0.6F;
    public boolean f_19812_;

    private final EntityType<?> type;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private final EntityDimensions dimensions;
    private final float eyeHeight;
    protected boolean f_19861_;
    private RemovalReason removalReason;
    private List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private int remainingFireTicks;
    private boolean invulnerable;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        // Minecraft gives each entity an unseeded Random instead.
        this.f_19796_ = new Random(level.f_46441_.nextLong()); // drawn from the level's seeded random, so a run repeats
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.eyeHeight = this.m_6431_(Pose.STANDING, this.dimensions);
    }

    protected void m_8097_() {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_142049_() {
        return id;
    }

    public UUID m_142081_() {
        return uuid;
    }

    // Position and rotation.

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + dimensions.f_20378_ * scale;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public double m_20187_() {
        return this.m_20227_(f_19796_.nextDouble());
    }

    public double m_20208_(double scale) {
        return x + dimensions.f_20377_ * (2.0D * f_19796_.nextDouble() - 1.0D) * scale;
    }

    public double m_20262_(double scale) {
        return z + dimensions.f_20377_ * (2.0D * f_19796_.nextDouble() - 1.0D) * scale;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_142538_() {
        return new BlockPos(this.m_146903_(), (int) Math.floor(y), this.m_146907_());
    }

    public int m_146903_() {
        return (int) Math.floor(x);
    }

    public int m_146907_() {
        return (int) Math.floor(z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = dimensions.f_20377_ / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
        for (Entity passenger : passengers) {
            this.m_7332_(passenger);
        }
    }

    public void m_6027_(double x, double y, double z) {
        this.m_6034_(x, y, z);
    }

    public void m_20219_(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20252_(float partialTicks) {
        // The partialTicks argument is ignored and the current rotation used; Minecraft lerps from
        // the previous tick's rotation when it is below 1.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double h = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * h, -Math.sin(pitch), Math.cos(yaw) * h);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    public AABB m_142469_() {
        return bb;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return this.m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    // Moves by the given offset; lands on the first solid block below. A passenger is placed by its vehicle.
    protected void move(Vec3 offset) {
        if (vehicle != null) {
            return;
        }
        // Only a landing below is checked: walls and ceilings never stop the move, unlike
        // Minecraft, which collides on every axis.
        double nx = x + offset.f_82479_;
        double ny = y + offset.f_82480_;
        double nz = z + offset.f_82481_;
        f_19861_ = false;
        if (offset.f_82480_ <= 0.0D) {
            BlockPos below = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny - 1.0E-4D), (int) Math.floor(nz));
            if (isSolid(below) && y >= below.m_123342_() + 1 - f_19793_) {
                ny = below.m_123342_() + 1;
                f_19861_ = true;
                deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
            }
        }
        this.m_6034_(nx, ny, nz);
    }

    protected boolean isSolid(BlockPos pos) {
        BlockState state = f_19853_.m_8055_(pos);
        return state != null && state.m_60767_().m_76333_();
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    /**
     * Always false here; Minecraft reads a synced no-gravity flag.
     */
    public boolean m_20068_() {
        return false;
    }

    public boolean m_20069_() {
        // Tests only the fluid in the entity's own block at each call; Minecraft keeps a flag set
        // each tick from fluid anywhere in its box.
        return f_19853_.m_6425_(this.m_142538_()).m_205070_(FluidTags.f_13131_);
    }

    public boolean m_20077_() {
        return f_19853_.m_6425_(this.m_142538_()).m_205070_(FluidTags.f_13132_);
    }

    public void m_7601_(BlockState state, Vec3 motionMultiplier) {
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // Ticking.

    public void m_8119_() {
        this.m_6075_();
    }

    public void m_6075_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (remainingFireTicks > 0) {
            if (this.m_5825_() || this.m_20069_()) {
                // A fire-immune entity loses all its fire at once here; Minecraft takes 4 ticks
                // off each tick instead.
                remainingFireTicks = 0;
            } else {
                if (remainingFireTicks % 20 == 0) {
                    // The hit uses the source whose id is inFire, while Minecraft burns with its
                    // onFire source and skips the hit while in lava.
                    this.m_6469_(DamageSource.f_19307_, 1.0F);
                }
                remainingFireTicks--;
            }
        }
        // Lava only sets 15 seconds of fire here; Minecraft also deals 4 lava damage each tick.
        if (this.m_20077_() && !this.m_5825_()) {
            this.m_20254_(15);
        }
    }

    // Removal.

    public boolean m_6084_() {
        return removalReason == null;
    }

    public boolean m_146910_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        this.m_142467_(reason);
    }

    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
        this.m_8127_();
    }

    public void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    // Riding.

    public List<Entity> m_20197_() {
        return passengers;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20363_(Entity entity) {
        for (Entity passenger : passengers) {
            if (passenger == entity || passenger.m_20363_(entity)) {
                return true;
            }
        }
        return false;
    }

    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || vehicle == this.vehicle || vehicle.m_20363_(this) || !this.m_7341_(vehicle) || !vehicle.m_7310_(this)) {
            return false;
        }
        this.m_8127_();
        this.vehicle = vehicle;
        // A player boards in front unless a player already steers; the list is replaced, so iterating callers keep the old one.
        List<Entity> boarded = new ArrayList<>(vehicle.passengers);
        boarded.add(this instanceof Player && !(vehicle.m_6688_() instanceof Player) ? 0 : boarded.size(), this);
        vehicle.passengers = boarded;
        vehicle.m_7332_(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            List<Entity> left = new ArrayList<>(vehicle.passengers);
            left.remove(this);
            vehicle.passengers = left;
            vehicle = null;
        }
    }

    protected boolean m_7341_(Entity vehicle) {
        return !this.m_146910_() && !vehicle.m_146910_();
    }

    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    public Entity m_6688_() {
        return null;
    }

    public void m_7332_(Entity passenger) {
        passenger.m_6034_(x, y + this.m_6048_() + passenger.m_6049_(), z);
    }

    public double m_6048_() {
        return dimensions.f_20378_ * 0.75D;
    }

    public double m_6049_() {
        return 0.0D;
    }

    public boolean m_6146_() {
        return false;
    }

    public boolean m_5807_() {
        return false;
    }

    public boolean m_6109_() {
        return !f_19853_.f_46443_;
    }

    // Fire, damage and the rest.

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean m_5825_() {
        return type.m_20672_();
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_6673_(DamageSource source) {
        // Unlike Minecraft, a removed entity is not immune, and a creative player's hit does not
        // get past invulnerability.
        return invulnerable && source != DamageSource.f_19319_;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_5837_(ServerLevel level, LivingEntity killed) {
    }

    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20067_() {
        return false;
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_7822_(byte id) {
    }

    public void m_6352_(Component message, UUID sender) {
    }

    public Team m_5647_() {
        // Always null here, so no entity is ever allied; Minecraft looks up its scoreboard team.
        return null;
    }

    public boolean m_7307_(Entity other) {
        Team team = this.m_5647_();
        return team != null && team == other.m_5647_();
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public MinecraftServer m_20194_() {
        // Always null here; Minecraft returns the level's server.
        return null;
    }

    public ItemEntity m_19998_(ItemLike item) {
        return this.m_19983_(new ItemStack(item));
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_.f_46443_) {
            return null;
        }
        // No pickup delay is set, unlike Minecraft, which gives each drop the default delay before
        // it can be collected.
        ItemEntity drop = new ItemEntity(f_19853_, x, y, z, stack);
        f_19853_.m_7967_(drop);
        return drop;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // Saving.

    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion and rotation go in separate keys here, and Fire as an int; Minecraft
        // writes Pos, Motion and Rotation lists and Fire as a short.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        this.m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        remainingFireTicks = tag.m_128451_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            uuid = tag.m_128342_("UUID");
        }
        this.m_7378_(tag);
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + id + " " + String.format("%.1f, %.1f, %.1f", x, y, z) + "]";
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION;
    }
}
