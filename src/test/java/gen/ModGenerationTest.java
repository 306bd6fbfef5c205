/*
 * Builds BiomeLoadingEvents by hand and posts them on MinecraftForge.EVENT_BUS, so the registered
 * handlers fill in each event's generation settings. A forest must receive the mod's ore, tree,
 * flower and ruins features in their decoration steps. An ocean must receive exactly 10 ore
 * features and no vegetal ones.
 */
package gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import org.junit.jupiter.api.Test;

/** J4: a loading biome gets the mod's placed features through ModWorldEvents and ModGeneration. */
class ModGenerationTest {
    private static BiomeLoadingEvent load(String name, Biome.BiomeCategory category) {
        BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(name), category);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void landBiomeGetsOresTreesFlowersAndMarkersOceanOnlyOres() {
        // The returned level is unused. The call only runs TestHost's setup before any event is
        // posted.
        TestHost.level();
        BiomeLoadingEvent forest = load("minecraft:forest", Biome.BiomeCategory.FOREST);
        assertTrue(forest.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).contains(ModPlacedFeatures.MISTRUM_ORE_PLACED));
        assertTrue(forest.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).contains(ModPlacedFeatures.MITREAN_LONE));
        assertTrue(forest.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).contains(ModPlacedFeatures.FAMILIAR_BLOOM_PLACED));
        assertTrue(forest.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).contains(ModPlacedFeatures.SPAWN_RUINS_PLACED));
        BiomeLoadingEvent ocean = load("minecraft:ocean", Biome.BiomeCategory.OCEAN);
        // The size counts every UNDERGROUND_ORES entry in the ocean event, not only the mod's own.
        assertEquals(10, ocean.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).size());
        assertTrue(ocean.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
    }
}
