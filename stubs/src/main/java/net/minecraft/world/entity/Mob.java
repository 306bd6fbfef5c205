// Stand-in for Minecraft's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    protected LookControl f_21365_;
    protected JumpControl f_21343_;
    protected int f_21364_;
    private final Sensing sensing;
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22282_, 0.0D);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public JumpControl m_21569_() {
        return f_21343_;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    // Goals, navigation and controls, in the game's order, before the body moves.
    @Override
    protected void serverAiStep() {
        // Minecraft's server step also ticks sensing and a move control, and its despawn check is
        // run by the server level rather than from here.
        f_20891_++;
        this.m_6043_();
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21365_.tick();
        f_21343_.tick();
    }

    // Looks straight at the entity, turning at most by the given angles.
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        // Eye height is used for any target, while Minecraft aims at the middle of a non-living
        // target's bounding box.
        double dy = entity.m_20188_() - this.m_20188_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        this.m_146926_(rotlerp(this.m_146909_(), pitch, maxXRot));
        this.m_146922_(rotlerp(this.m_146908_(), yaw, maxYRot));
    }

    private static float rotlerp(float from, float to, float max) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, diff));
    }

    // No home restriction is ever set, so every position is within it.
    public boolean m_21444_(BlockPos pos) {
        return true;
    }

    public void m_21373_() {
    }

    public boolean m_21523_() {
        return false;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }

    public boolean m_8023_() {
        return false;
    }

    public boolean m_6785_(double distanceSqr) {
        return true;
    }

    // Far from every player (over 128 blocks) a mob that allows it is removed.
    public void m_6043_() {
        // There is no Peaceful-difficulty removal or random despawn of idle mobs past 32 blocks
        // here, and the 128-block limit is fixed instead of read from the mob category.
        if (this.m_21532_() || this.m_8023_()) {
            return;
        }
        Player player = f_19853_.m_45930_(this, -1.0D);
        if (player != null) {
            double d = player.m_20280_(this);
            if (d > 16384.0D && this.m_6785_(d)) {
                this.m_146870_();
            }
        }
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    protected void m_6851_(DifficultyInstance difficulty) {
    }

    protected void m_6850_(DifficultyInstance difficulty) {
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        float knockback = (float) this.m_21133_(Attributes.f_22282_);
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                // Minecraft also adds enchantment damage and fire aspect, and slows the attacker
                // horizontally to 0.6 after the knockback.
                living.m_147240_(knockback * 0.5F, Math.sin(Math.toRadians(this.m_146908_())), -Math.cos(Math.toRadians(this.m_146908_())));
            }
            this.m_21335_(target);
        }
        return hurt;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    // Equipment drops by its slot's chance (8.5% unless set), when a killer hit it or the chance is over 1.
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            float chance = dropChances.getOrDefault(slot, 0.085F);
            // Looting, Curse of Vanishing and the random wear Minecraft gives a drop whose chance
            // is 1 or less are all ignored here.
            if (!stack.m_41619_() && (recentlyHit || chance > 1.0F) && f_19796_.nextFloat() < chance) {
                this.m_19983_(stack);
                this.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return false;
    }

    public boolean m_7252_(ItemStack stack) {
        return false;
    }

    protected int m_6552_(Player player) {
        return f_21364_;
    }

    public int m_8100_() {
        return 80;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
