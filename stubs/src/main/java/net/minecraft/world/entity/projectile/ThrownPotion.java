// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownPotion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Breaks on what it meets; the stand-in applies no potion cloud.
public class ThrownPotion extends Projectile {
    private static final EntityType<ThrownPotion> TYPE = EntityType.Builder.<ThrownPotion>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("potion");
    private ItemStack item = ItemStack.f_41583_;

    public ThrownPotion(Level level, LivingEntity owner) {
        super(TYPE, level, owner);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack;
    }
}
