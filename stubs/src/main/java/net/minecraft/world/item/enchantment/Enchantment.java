// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

// A named enchantment, its highest level, and which items can take it.
public class Enchantment {
    private final String name;
    private final int maxLevel;
    private final Predicate<Item> fits;

    public Enchantment(String name, int maxLevel, Predicate<Item> fits) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.fits = fits;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public boolean canEnchant(Item item) {
        return this.fits.test(item);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
