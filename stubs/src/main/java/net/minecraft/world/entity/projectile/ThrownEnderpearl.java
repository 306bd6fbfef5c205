// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownEnderpearl.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Where it lands, its owner is teleported.
public class ThrownEnderpearl extends Projectile {
    private static final EntityType<ThrownEnderpearl> TYPE = EntityType.Builder.<ThrownEnderpearl>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("ender_pearl");
    private ItemStack item = ItemStack.f_41583_;

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(TYPE, level, owner);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack;
    }

    @Override
    protected void onHitEntity(LivingEntity target) {
        this.teleportOwner();
    }

    @Override
    protected void onHitBlock() {
        this.teleportOwner();
    }

    /**
     * Minecraft also deals 5 fall damage to the owner and may spawn an endermite; this stub only
     * moves the owner.
     */
    private void teleportOwner() {
        if (this.getOwner() != null && this.getOwner().m_6084_()) {
            this.getOwner().m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        }
    }
}
