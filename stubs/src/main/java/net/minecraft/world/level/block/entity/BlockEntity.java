// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        // The state argument is not kept here, where the game stores it as the block entity's
        // block state.
        this.f_58858_ = pos;
    }

    // block pos
    public BlockPos m_58899_() {
        return this.f_58858_;
    }

    // load
    public void m_142466_(CompoundTag tag) {
    }

    // save additional
    protected void m_183515_(CompoundTag tag) {
    }

    // save without metadata
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // update tag
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    // update packet: none, nothing is sent
    @Nullable
    public Packet<ClientGamePacketListener> m_183216_() {
        return null;
    }

    // set changed: nothing to mark
    public void m_6596_() {
    }

    // host: the type, level and removal
    public BlockEntityType<?> getType() {
        return this.type;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void setRemoved() {
        this.removed = true;
    }
}
