// Stand-in for Forge's net.minecraftforge.event.world.BiomeLoadingEvent.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;

// Posted by the host for each biome it has; listeners add placed features to getGeneration().
public class BiomeLoadingEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * Unlike Forge's, it carries no spawns, climate or effects.
     */
    private final ResourceLocation name;
    private final Biome.BiomeCategory category;
    private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();

    public BiomeLoadingEvent(ResourceLocation name, Biome.BiomeCategory category) {
        this.name = name;
        this.category = category;
    }

    public ResourceLocation getName() {
        return this.name;
    }

    public Biome.BiomeCategory getCategory() {
        return this.category;
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return this.generation;
    }
}
