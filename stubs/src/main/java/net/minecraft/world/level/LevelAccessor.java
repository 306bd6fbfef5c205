// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    // set block; flags: 1 updates neighbours, 2 would send to clients
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    // add fresh entity
    boolean m_7967_(Entity entity);
}
