// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class ThreeLayersFeatureSize extends FeatureSize {
}
