// Stand-in for Minecraft's net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        m_49959_(this.f_49792_.m_61090_());
    }

    // create block state definition
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    // register default state
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    // default block state
    public final BlockState m_49966_() {
        return this.defaultState;
    }

    @Override
    public Item m_5456_() {
        return BlockItem.byBlock(this);
    }

    // box in sixteenths of a block
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D));
    }

    // can support a rigid block: solid ground there
    public static boolean m_49936_(BlockGetter level, BlockPos pos) {
        // Only asks whether the block's material is solid, unlike the game, which tests whether
        // the upward face is sturdy enough for rigid support.
        return level.m_8055_(pos).m_60767_().m_76337_();
    }

    // can support center on that face
    public static boolean m_49863_(BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored here, while the game tests whether that face of the block is
        // sturdy enough to hold a centred one.
        return level.m_8055_(pos).m_60767_().m_76337_();
    }

    // state for placement
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    // player will destroy
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    // step on
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    // animate tick: client effects
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
    }

    @Override
    public String toString() {
        return "Block{" + net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
