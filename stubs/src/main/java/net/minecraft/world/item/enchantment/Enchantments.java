// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;

/**
 * Only three enchantments here; Minecraft has many more.
 */
public class Enchantments {
    public static final Enchantment f_44988_ = new Enchantment("power", 5, item -> item instanceof BowItem);
    public static final Enchantment f_44990_ = new Enchantment("flame", 1, item -> item instanceof BowItem);
    // Read by EnchantmentHelper.m_44926_.
    public static final Enchantment EFFICIENCY = new Enchantment("efficiency", 5, item -> item instanceof DiggerItem);

    static final List<Enchantment> ALL = List.of(f_44988_, f_44990_, EFFICIENCY);
}
