// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementFilter.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementFilter extends PlacementModifier {
}
