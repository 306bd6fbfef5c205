// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/**
 * Only three lookups here; Minecraft's BlockGetter also has ray clipping.
 */
public interface BlockGetter {
    // block state
    BlockState m_8055_(BlockPos pos);

    // fluid state
    FluidState m_6425_(BlockPos pos);

    // block entity
    @Nullable
    BlockEntity m_7702_(BlockPos pos);
}
