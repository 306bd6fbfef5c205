// Stand-in for Minecraft's net.minecraft.stats.Stats.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    // items used
    public static final StatType<Item> f_12982_ = new StatType<>("used");
}
