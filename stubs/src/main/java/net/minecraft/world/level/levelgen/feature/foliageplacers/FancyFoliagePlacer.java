// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

/**
 * Places no leaves, unlike Minecraft's.
 */
public class FancyFoliagePlacer extends BlobFoliagePlacer {
    public FancyFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset, height);
    }
}
