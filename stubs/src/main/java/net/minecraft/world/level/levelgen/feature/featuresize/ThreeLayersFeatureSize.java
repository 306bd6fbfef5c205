// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

/**
 * Only stores these values; unlike Minecraft's, gives no size per height.
 */
public class ThreeLayersFeatureSize extends FeatureSize {
    public final int limit;
    public final int upperLimit;
    public final int lowerSize;
    public final int middleSize;
    public final int upperSize;

    public ThreeLayersFeatureSize(int limit, int upperLimit, int lowerSize, int middleSize, int upperSize, OptionalInt minClippedHeight) {
        super(minClippedHeight);
        this.limit = limit;
        this.upperLimit = upperLimit;
        this.lowerSize = lowerSize;
        this.middleSize = middleSize;
        this.upperSize = upperSize;
    }
}
