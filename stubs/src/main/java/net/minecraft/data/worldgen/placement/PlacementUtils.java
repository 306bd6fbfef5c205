// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils.
package net.minecraft.data.worldgen.placement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    // at the surface
    public static final PlacementModifier f_195352_ = new HeightmapPlacement(Heightmap.Types.MOTION_BLOCKING);
    // host: the placed features registered, by name
    public static final Map<ResourceLocation, Holder<PlacedFeature>> REGISTERED = new LinkedHashMap<>();

    // registers the placed feature under the name; a name can be registered once
    public static Holder<PlacedFeature> m_206509_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> modifiers) {
        ResourceLocation id = new ResourceLocation(name);
        Holder<PlacedFeature> holder = new Holder.Reference<>(id, new PlacedFeature(feature, modifiers));
        if (REGISTERED.putIfAbsent(id, holder) != null) {
            throw new IllegalStateException("Duplicate placed feature " + id);
        }
        return holder;
    }

    public static Holder<PlacedFeature> m_206513_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
        return m_206509_(name, feature, List.of(modifiers));
    }

    // an unnamed placed feature with no modifiers
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> m_206495_(F feature, FC config) {
        return new Holder.Reference<>(null, new PlacedFeature(new Holder.Reference<>(null, new ConfiguredFeature<>(feature, config)), List.of()));
    }

    // only where the block could survive
    public static PlacementModifier m_206493_(Block block) {
        return new BlockPredicateFilter(block);
    }

    // count, plus extra with the chance
    public static PlacementModifier m_195364_(int count, float extraChance, int extra) {
        // Takes any chance; Minecraft's version throws unless 1 divided by the chance is a whole
        // number, since it turns the chance into list weights.
        return new CountPlacement(count, extraChance, extra);
    }
}
