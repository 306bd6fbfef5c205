package gen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * Adds the placed features of ModPlacedFeatures to a biome as it loads. Infermium veins, which
 * replace nether stone, go into Nether biomes; the rest into overworld biomes, where the surface
 * features (trees, blooms and structure markers) stay out of oceans and rivers.
 */
public class ModGeneration {

    /**
     * Each call adds the holders again, so running it twice for one biome would place every
     * feature twice.
     */
    public static void generateOres(final BiomeLoadingEvent event) {
        List<Holder<PlacedFeature>> base = event.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
        // The Nether is checked first, and End biomes match neither branch, so they get no ores at
        // all.
        if (event.getCategory() == Biome.BiomeCategory.NETHER) {
            base.add(ModPlacedFeatures.INFERMIUM_ORE_PLACED);
        } else if (isOverworld(event)) {
            // Each ore's second and third placements are separate entries, each with its own count
            // and height.
            base.add(ModPlacedFeatures.MISTRUM_ORE_PLACED);
            base.add(ModPlacedFeatures.MISTRUM_ORE_PLACED2);
            base.add(ModPlacedFeatures.METALLIUM_ORE_PLACED);
            base.add(ModPlacedFeatures.METALLIUM_ORE_PLACED2);
            base.add(ModPlacedFeatures.METALLIUM_ORE_PLACED3);
            base.add(ModPlacedFeatures.FORGOTTEN_ORE_PLACED);
            // The rock, soil and geode marker blobs are placed the same way as the ores.
            base.add(ModPlacedFeatures.MISTRUM_GEODE_PLACED);
            base.add(ModPlacedFeatures.MISTRUM_ROCK_PLACED);
            base.add(ModPlacedFeatures.MISTRUM_SOIL_PLACED);
            base.add(ModPlacedFeatures.FORGOTTEN_ROCK_PLACED);
        }
    }

    /**
     * Lone familiar and mitrean trees; their sapling filter keeps them to ground the sapling takes.
     */
    public static void generateTrees(final BiomeLoadingEvent event) {
        if (isLand(event)) {
            List<Holder<PlacedFeature>> base = event.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION);
            base.add(ModPlacedFeatures.FAMILIAR_LONE);
            base.add(ModPlacedFeatures.MITREAN_LONE);
        }
    }

    /**
     * Familiar blooms, and with them the structure markers, which are rare single surface
     * placements of the same kind.
     */
    public static void generateFlowers(final BiomeLoadingEvent event) {
        if (isLand(event)) {
            event.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).add(ModPlacedFeatures.FAMILIAR_BLOOM_PLACED);
            // The markers go in the SURFACE_STRUCTURES step, which runs before VEGETAL_DECORATION,
            // so in each chunk they are placed before the trees and blooms.
            List<Holder<PlacedFeature>> markers = event.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
            markers.add(ModPlacedFeatures.SPAWN_REDOUBT_PLACED);
            markers.add(ModPlacedFeatures.SPAWN_RUINS_PLACED);
            markers.add(ModPlacedFeatures.SPAWN_ALTAR_PLACED);
        }
    }

    private static boolean isOverworld(BiomeLoadingEvent event) {
        // Any category but Nether and End counts, oceans and rivers included, so ores still form
        // under water.
        return event.getCategory() != Biome.BiomeCategory.NETHER && event.getCategory() != Biome.BiomeCategory.THEEND;
    }

    private static boolean isLand(BiomeLoadingEvent event) {
        // Only oceans and rivers are left out; beaches, swamps and every other overworld category
        // count as land.
        return isOverworld(event) && event.getCategory() != Biome.BiomeCategory.OCEAN && event.getCategory() != Biome.BiomeCategory.RIVER;
    }
}
