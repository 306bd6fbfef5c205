// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementFilter {
}
