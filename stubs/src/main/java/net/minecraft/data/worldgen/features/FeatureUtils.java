// Stand-in for Minecraft's net.minecraft.data.worldgen.features.FeatureUtils.
package net.minecraft.data.worldgen.features;

public class FeatureUtils {
}
