// Stand-in for Minecraft's net.minecraft.stats.Stats.
package net.minecraft.stats;

public class Stats {
}
