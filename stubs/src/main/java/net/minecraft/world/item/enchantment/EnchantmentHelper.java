// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    // The highest level of the enchantment on anything the entity holds or wears.
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        // Reads every slot here; Minecraft reads only the slots the enchantment applies to.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            level = Math.max(level, entity.m_6844_(slot).getEnchantmentLevel(enchantment));
        }
        return level;
    }

    // The efficiency level of the main-hand item.
    public static int m_44926_(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.MAINHAND).getEnchantmentLevel(Enchantments.EFFICIENCY);
    }

    // Enchants the stack with one enchantment that fits its item, its level rising with the given power.
    public static ItemStack m_44877_(Random random, ItemStack stack, int power, boolean treasure) {
        List<Enchantment> fitting = Enchantments.ALL.stream().filter(e -> e.canEnchant(stack.m_41720_())).toList();
        if (!fitting.isEmpty()) {
            Enchantment enchantment = fitting.get(random.nextInt(fitting.size()));
            stack.enchant(enchantment, Math.max(1, Math.min(enchantment.getMaxLevel(), power / 6)));
        }
        return stack;
    }
}
