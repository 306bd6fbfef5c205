// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class Biome {
    private final ResourceLocation name;
    private final BiomeCategory category;

    public Biome(ResourceLocation name, BiomeCategory category) {
        this.name = name;
        this.category = category;
    }

    // host: the biome's name
    public ResourceLocation getName() {
        return this.name;
    }

    // the category of the biome held
    public static BiomeCategory m_204183_(Holder<Biome> biome) {
        return biome.m_203334_().category;
    }

    @Override
    public String toString() {
        return this.name + " (" + this.category + ")";
    }

    /**
     * Only nine categories; the game also has others, such as PLAINS, DESERT and JUNGLE.
     */
    public enum BiomeCategory {
        NONE, FOREST, EXTREME_HILLS, ICY, MOUNTAIN, OCEAN, RIVER, NETHER, THEEND;
    }
}
