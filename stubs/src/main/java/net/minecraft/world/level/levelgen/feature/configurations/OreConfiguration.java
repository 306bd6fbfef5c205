// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class OreConfiguration implements FeatureConfiguration {
    public static class TargetBlockState {
    }
}
