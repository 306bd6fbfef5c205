// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    // the decoration steps a biome's placed features are listed under, in the order they run
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION;
    }
}
