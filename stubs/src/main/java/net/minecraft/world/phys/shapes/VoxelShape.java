// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

// A box shape within a block (block units, 0 to 1).
public class VoxelShape {
    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    // host: the box, null for an empty shape
    public AABB bounds() {
        // The game throws instead.
        return this.bounds;
    }

    // empty
    public boolean m_83281_() {
        return this.bounds == null;
    }
}
