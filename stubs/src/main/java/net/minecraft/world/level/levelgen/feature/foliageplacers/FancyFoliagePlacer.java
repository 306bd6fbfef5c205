// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public class FancyFoliagePlacer extends BlobFoliagePlacer {
}
