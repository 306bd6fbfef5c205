// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

// A height between bottom and top, uniform or triangular (most often in the middle).
public class HeightRangePlacement extends PlacementModifier {
    /**
     * Unlike Minecraft's, which keeps a height provider and picks heights, this only records the
     * anchors and shape.
     */
    public final VerticalAnchor bottom;
    public final VerticalAnchor top;
    public final boolean triangle;

    private HeightRangePlacement(VerticalAnchor bottom, VerticalAnchor top, boolean triangle) {
        this.bottom = bottom;
        this.top = top;
        this.triangle = triangle;
    }

    public static HeightRangePlacement m_191692_(VerticalAnchor bottom, VerticalAnchor top) {
        return new HeightRangePlacement(bottom, top, false);
    }

    public static HeightRangePlacement m_191680_(VerticalAnchor bottom, VerticalAnchor top) {
        return new HeightRangePlacement(bottom, top, true);
    }

    @Override
    public String toString() {
        return (this.triangle ? "triangle " : "uniform ") + this.bottom + " to " + this.top;
    }
}
