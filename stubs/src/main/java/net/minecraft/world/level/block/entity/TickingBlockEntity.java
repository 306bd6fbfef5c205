// Stand-in for Minecraft's net.minecraft.world.level.block.entity.TickingBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public interface TickingBlockEntity {
    // host: run the ticker once
    void tick();

    // host: whether its block entity is gone
    boolean isRemoved();

    // position
    BlockPos m_142689_();

    // the block entity type's registry name, e.g. "mimedex:core"
    String m_142280_();
}
