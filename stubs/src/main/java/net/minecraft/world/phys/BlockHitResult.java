// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;

    /**
     * Unlike Minecraft's, has no inside flag and no miss.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos) {
        super(location);
        this.direction = direction;
        this.pos = pos;
    }

    // host: the face and the block hit
    public Direction getDirection() {
        return this.direction;
    }

    public BlockPos getBlockPos() {
        return this.pos;
    }
}
