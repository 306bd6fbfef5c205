// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.DarkOakFoliagePlacer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public class DarkOakFoliagePlacer extends FoliagePlacer {
}
