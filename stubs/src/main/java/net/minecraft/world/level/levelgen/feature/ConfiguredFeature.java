// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

// A feature with its configuration.
public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
    /**
     * There is no place method here, unlike Minecraft's configured feature.
     */
    private final F feature;
    private final FC config;

    public ConfiguredFeature(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    public F feature() {
        return this.feature;
    }

    public FC config() {
        return this.config;
    }

    @Override
    public String toString() {
        return this.feature + " " + this.config;
    }
}
