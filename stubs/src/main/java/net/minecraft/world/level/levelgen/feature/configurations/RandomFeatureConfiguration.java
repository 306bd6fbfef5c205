// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class RandomFeatureConfiguration implements FeatureConfiguration {
}
