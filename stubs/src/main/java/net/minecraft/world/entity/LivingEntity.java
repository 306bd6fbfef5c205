// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20887_ = 0.02F;
    public float f_20902_;
    public int f_20916_;
    protected int f_20891_;

    private final Map<Attribute, AttributeInstance> attributes;
    private float health;
    private float speed;
    private int invulnerableTime;
    private float lastHurt;
    private boolean dead;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<MobEffect, Integer> effectEnds = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private DamageSource lastDamageSource;
    private int lastDamageStamp;
    private final CombatTracker combatTracker = new CombatTracker();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = EntityAttributeCreationEvent.getSupplier(type);
        this.attributes = supplier == null ? new HashMap<>() : supplier.createInstances();
        this.health = this.m_21233_();
        this.f_20883_ = this.f_20885_ = this.m_146908_();
    }

    // Attributes and health.

    public AttributeInstance m_21051_(Attribute attribute) {
        // Here an absent attribute is added at its default value, while Minecraft's lookup gives
        // null for an attribute the entity was not given.
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.getDefaultValue()));
    }

    public double m_21133_(Attribute attribute) {
        return this.m_21051_(attribute).getValue();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            this.m_21153_(health + amount);
        }
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public Random m_21187_() {
        return f_19796_;
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public float m_6100_() {
        return (f_19796_.nextFloat() - f_19796_.nextFloat()) * 0.2F + 1.0F;
    }

    public boolean m_142066_() {
        return !this.m_20147_() && this.m_6084_();
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_142066_();
    }

    public boolean m_6040_() {
        return false;
    }

    // Damage and death.

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || f_19853_.f_46443_ || this.m_21224_() || this.m_146910_()) {
            return false;
        }
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            this.actuallyHurt(source, amount - lastHurt);
        } else {
            invulnerableTime = 20;
            f_20916_ = 10;
            this.actuallyHurt(source, amount);
        }
        lastHurt = Math.max(lastHurt, amount);
        lastDamageSource = source;
        lastDamageStamp = f_19797_;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6703_(attacker);
        }
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        return true;
    }

    /**
     * The raw amount is applied here, while Minecraft first cuts it by armour, resistance and
     * absorption, and its hurt also knocks back and plays a sound.
     */
    private void actuallyHurt(DamageSource source, float amount) {
        combatTracker.record(source);
        this.m_21153_(health - amount);
    }

    public DamageSource m_21225_() {
        return f_19797_ - lastDamageStamp > 40 ? null : lastDamageSource;
    }

    public void m_6667_(DamageSource source) {
        if (dead || this.m_146910_()) {
            return;
        }
        dead = true;
        if (health > 0.0F) {
            health = 0.0F;
        }
        if (source.m_7639_() != null && f_19853_ instanceof ServerLevel serverLevel) {
            source.m_7639_().m_5837_(serverLevel, this);
        }
        if (!f_19853_.f_46443_) {
            // Looting is fixed at 0 and no loot table or experience drops, unlike Minecraft.
            this.m_7472_(source, 0, lastHurtByMob != null);
            this.m_5907_();
        }
        // Removal is immediate here, while Minecraft keeps a dead living entity for a 20-tick
        // death animation.
        this.removeAfterDeath();
    }

    protected void removeAfterDeath() {
        this.m_142687_(RemovalReason.KILLED);
    }

    protected int m_5639_(float fallDistance, float multiplier) {
        // Jump Boost is not subtracted here, as Minecraft subtracts the amplifier plus one.
        return (int) Math.ceil((fallDistance - 3.0F) * multiplier);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected void m_5907_() {
    }

    @Override
    public void m_6074_() {
        this.m_6469_(DamageSource.f_19319_, Float.MAX_VALUE);
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0D) {
            f_19812_ = true;
            Vec3 motion = this.m_20184_();
            double len = Math.sqrt(x * x + z * z);
            Vec3 push = len < 1.0E-4D ? Vec3.f_82478_ : new Vec3(x / len * strength, 0.0D, z / len * strength);
            this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, this.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
        }
    }

    // Who hurt whom.

    public LivingEntity m_142581_() {
        return lastHurtByMob;
    }

    public void m_6703_(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    public void m_21335_(Entity target) {
        if (target instanceof LivingEntity living) {
            lastHurtMob = living;
        }
        lastHurtMobTimestamp = f_19797_;
    }

    // Effects.

    public boolean m_7292_(MobEffectInstance effect) {
        // This replaces any effect of the same type and returns true, while Minecraft merges with
        // an existing one, can refuse it and reports whether anything changed.
        activeEffects.put(effect.m_19544_(), effect);
        effectEnds.put(effect.m_19544_(), f_19797_ + effect.m_19557_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    private void tickEffects() {
        // Effects are only dropped at their end tick, while Minecraft also applies each one every
        // tick.
        Iterator<Map.Entry<MobEffect, Integer>> it = effectEnds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<MobEffect, Integer> entry = it.next();
            if (f_19797_ >= entry.getValue()) {
                activeEffects.remove(entry.getKey());
                it.remove();
            }
        }
    }

    // Equipment.

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean m_21033_(EquipmentSlot slot) {
        return !this.m_6844_(slot).m_41619_();
    }

    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public boolean m_21093_(Predicate<ItemStack> test) {
        return test.test(this.m_6844_(EquipmentSlot.MAINHAND)) || test.test(this.m_6844_(EquipmentSlot.OFFHAND));
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    public ItemStack m_6298_(ItemStack weapon) {
        return ItemStack.f_41583_;
    }

    // The stand-in's entities never hold an item in use.
    public boolean m_6117_() {
        return false;
    }

    public ItemStack m_21211_() {
        return ItemStack.f_41583_;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    public int m_21252_() {
        return 0;
    }

    public void m_5810_() {
    }

    // Line of sight: no solid block on the straight line between the eyes.
    public boolean m_142582_(Entity other) {
        // Minecraft ray-clips against block collision shapes and fails past 128 blocks or across
        // levels, while this samples points about half a block apart.
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dist = Math.sqrt(this.m_20275_(to.f_82479_, to.f_82480_, to.f_82481_));
        int steps = (int) Math.ceil(dist * 2.0D);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos((int) Math.floor(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t),
                    (int) Math.floor(from.f_82480_ + (to.f_82480_ - from.f_82480_) * t), (int) Math.floor(from.f_82481_ + (to.f_82481_ - from.f_82481_) * t));
            if (this.isSolid(pos)) {
                return false;
            }
        }
        return true;
    }

    // Moves to the spot if it has ground below within the level; returns whether it moved.
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        // The particles flag is ignored and the downward search stops after 64 blocks, while
        // Minecraft searches to the level's bottom and refuses spots with collisions or liquid.
        BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (int i = 0; i < 64 && !this.isSolid(pos.m_7495_()); i++) {
            pos = pos.m_7495_();
        }
        if (!this.isSolid(pos.m_7495_()) || this.isSolid(pos)) {
            return false;
        }
        this.m_6021_(x, pos.m_123342_(), z);
        return true;
    }

    // Movement.

    // Limb animation is drawing only.
    public void m_21043_(LivingEntity entity, boolean includeHeight) {
    }

    public void m_5618_(float yBodyRot) {
        this.f_20883_ = yBodyRot;
    }

    protected float m_6108_() {
        return 0.8F;
    }

    protected void m_21203_() {
    }

    public void m_7023_(Vec3 input) {
        boolean water = this.m_20069_();
        float inputSpeed = this.m_20096_() ? this.m_6113_() : f_20887_;
        double len = input.m_82553_();
        Vec3 motion = this.m_20184_();
        if (len > 1.0E-7D) {
            Vec3 in = (len > 1.0D ? input.m_82541_() : input).m_82490_(inputSpeed);
            double sin = Math.sin(Math.toRadians(this.m_146908_()));
            double cos = Math.cos(Math.toRadians(this.m_146908_()));
            motion = motion.m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin);
        }
        this.m_20256_(motion);
        this.move(motion);
        // Ground drag assumes friction 0.6 (0.6 × 0.91 = 0.546), while Minecraft uses the friction
        // of the block underfoot, so on ice it would slide further.
        double drag = water ? this.m_6108_() : this.m_20096_() ? 0.546D : 0.91D;
        double dy = this.m_20184_().f_82480_;
        if (!this.m_20068_()) {
            dy -= water ? 0.02D : 0.08D;
        }
        this.m_20334_(motion.f_82479_ * drag, dy * 0.98D, motion.f_82481_ * drag);
    }

    public void m_8107_() {
        if (!f_19853_.f_46443_) {
            this.serverAiStep();
        }
        this.m_7023_(new Vec3(0.0D, 0.0D, f_20902_));
    }

    protected void serverAiStep() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_146910_()) {
            return;
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (invulnerableTime <= 10) {
            lastHurt = 0.0F;
        }
        if (f_20916_ > 0) {
            f_20916_--;
        }
        this.tickEffects();
        this.m_8107_();
        f_20884_ = f_20883_;
        if (this.m_21224_() && !dead) {
            this.m_6667_(lastDamageSource != null ? lastDamageSource : DamageSource.f_19318_);
        }
    }

    // Saving.

    @Override
    public void m_7380_(CompoundTag tag) {
        // Minecraft keeps max health in its Attributes list, not under a MaxHealth key, and also
        // saves effects, hurt timers and absorption.
        tag.m_128350_("Health", health);
        tag.m_128350_("MaxHealth", this.m_21233_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("MaxHealth")) {
            this.m_21051_(Attributes.f_22276_).m_22100_(tag.m_128457_("MaxHealth"));
        }
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
    }
}
