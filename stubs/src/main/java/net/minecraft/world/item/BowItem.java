// Stand-in for Minecraft's net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    // The power of a shot drawn for the given ticks: rises to 1 at 20 ticks.
    public static float m_40661_(int ticks) {
        float f = ticks / 20.0F;
        return Math.min(1.0F, (f * f + f * 2.0F) / 3.0F);
    }

    // Forge: lets a bow change the arrow it shoots; a plain bow keeps it.
    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }
}
