// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.DarkOakFoliagePlacer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

/**
 * Places no leaves, unlike Minecraft's.
 */
public class DarkOakFoliagePlacer extends FoliagePlacer {
    public DarkOakFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }
}
