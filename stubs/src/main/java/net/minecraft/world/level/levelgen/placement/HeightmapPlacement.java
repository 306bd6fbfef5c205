// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightmapPlacement.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

// At the height of the heightmap.
public class HeightmapPlacement extends PlacementModifier {
    public final Heightmap.Types heightmap;

    public HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    @Override
    public String toString() {
        return "heightmap " + this.heightmap;
    }
}
