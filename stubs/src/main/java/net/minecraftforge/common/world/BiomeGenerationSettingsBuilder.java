// Stand-in for Forge's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

// A biome's placed features, listed per decoration step.
public class BiomeGenerationSettingsBuilder {
    private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

    // the list for the step; what is added to it stays in the biome
    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
        return this.features.computeIfAbsent(step, s -> new ArrayList<>());
    }
}
