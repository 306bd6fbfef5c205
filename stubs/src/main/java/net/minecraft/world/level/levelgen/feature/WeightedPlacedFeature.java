// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature.
package net.minecraft.world.level.levelgen.feature;

public class WeightedPlacedFeature {
}
