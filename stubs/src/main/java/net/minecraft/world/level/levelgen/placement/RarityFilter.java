// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementFilter {
}
