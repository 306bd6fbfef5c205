// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

public final class Biome {
    public enum BiomeCategory {
        NONE, FOREST, EXTREME_HILLS, ICY, MOUNTAIN, OCEAN, RIVER;
    }
}
