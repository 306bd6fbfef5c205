// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement.
package net.minecraft.world.level.levelgen.placement;

public class HeightRangePlacement extends PlacementModifier {
}
