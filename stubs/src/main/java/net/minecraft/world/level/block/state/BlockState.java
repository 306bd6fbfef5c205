// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    private static final VoxelShape EMPTY = new VoxelShape(null);

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        super(owner, values, definition);
    }

    public Block m_60734_() {
        return this.owner;
    }

    public boolean m_60713_(Block block) {
        return this.owner == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(this.owner);
    }

    public Material m_60767_() {
        return this.owner.material();
    }

    public FluidState m_60819_() {
        return this.owner.fluidState();
    }

    // can survive
    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return this.owner.m_7898_(this, level, pos);
    }

    // collision shape
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return this.owner.hasCollision() ? this.owner.m_5940_(this, level, pos, CollisionContext.empty()) : EMPTY;
    }

    // solid render: a solid block that hides its neighbours' faces
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        // This stub decides by material solidity and canOcclude alone, while Minecraft tests
        // whether the occlusion shape fills the block.
        return this.owner.material().m_76337_() && this.owner.canOcclude();
    }

    public BlockState m_60717_(Rotation rotation) {
        return this.owner.m_6843_(this, rotation);
    }
}
