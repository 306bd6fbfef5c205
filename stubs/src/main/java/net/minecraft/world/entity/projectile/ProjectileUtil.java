// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    public static InteractionHand getWeaponHoldingHand(LivingEntity shooter, Predicate<Item> isWeapon) {
        return isWeapon.test(shooter.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    // An arrow from the shooter whose base damage grows with the draw.
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float velocity) {
        Arrow arrow = new Arrow(shooter.f_19853_, shooter);
        // Minecraft also adds a difficulty bonus and enchantment effects; the arrow stack is
        // ignored here.
        arrow.m_36781_(velocity * 2.0F + shooter.m_21187_().nextGaussian() * 0.25D);
        return arrow;
    }
}
