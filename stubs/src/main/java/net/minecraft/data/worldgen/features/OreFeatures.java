// Stand-in for Minecraft's net.minecraft.data.worldgen.features.OreFeatures.
package net.minecraft.data.worldgen.features;

public class OreFeatures {
}
