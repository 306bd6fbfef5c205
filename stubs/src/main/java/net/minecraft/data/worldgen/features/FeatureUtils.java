// Stand-in for Minecraft's net.minecraft.data.worldgen.features.FeatureUtils.
package net.minecraft.data.worldgen.features;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
    // host: the configured features registered, by name
    public static final Map<ResourceLocation, Holder<? extends ConfiguredFeature<?, ?>>> REGISTERED = new LinkedHashMap<>();

    // registers the configured feature under the name; a name can be registered once
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String name, F feature, FC config) {
        ResourceLocation id = new ResourceLocation(name);
        Holder<ConfiguredFeature<FC, ?>> holder = new Holder.Reference<>(id, new ConfiguredFeature<>(feature, config));
        if (REGISTERED.putIfAbsent(id, holder) != null) {
            throw new IllegalStateException("Duplicate configured feature " + id);
        }
        return holder;
    }
}
