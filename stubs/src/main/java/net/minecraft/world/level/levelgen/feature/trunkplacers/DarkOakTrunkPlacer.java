// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class DarkOakTrunkPlacer extends TrunkPlacer {
}
