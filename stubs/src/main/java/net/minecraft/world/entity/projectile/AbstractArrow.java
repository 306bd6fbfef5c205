// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner) {
        super(type, level, owner);
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    @Override
    protected double getGravity() {
        return 0.05D;
    }

    // Damage grows with speed: base damage times the arrow's speed, rounded up.
    @Override
    protected void onHitEntity(LivingEntity target) {
        // No critical-hit bonus is added here; Minecraft adds a random extra to a critical arrow's
        // damage.
        int damage = (int) Math.ceil(Math.max(this.m_20184_().m_82553_() * baseDamage, 0.0D));
        DamageSource source = this.getOwner() instanceof LivingEntity owner ? DamageSource.m_19370_(owner) : DamageSource.f_19318_;
        target.m_6469_(source, damage);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128347_("damage", baseDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        baseDamage = tag.m_128459_("damage");
    }
}
