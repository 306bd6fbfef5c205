// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

/**
 * Unlike Minecraft's, it computes no size at any height.
 */
public abstract class FeatureSize {
    public final OptionalInt minClippedHeight;

    protected FeatureSize(OptionalInt minClippedHeight) {
        this.minClippedHeight = minClippedHeight;
    }
}
