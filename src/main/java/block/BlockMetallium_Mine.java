/*
 * Thin plate that acts as a mine. It needs support from the block below, and it explodes when a
 * neighbour update leaves it unsupported or when a living entity other than an EntityMi touches
 * it. Both explosions have power 1.5, can start fires and break no blocks, so the damage falls on
 * entities.
 */
package block;

import entities.EntityMi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockMetallium_Mine extends Block {
    /**
     * Measured in sixteenths, the shape is 14 wide, 14 deep and 2 tall, inset one unit from each
     * side.
     */
    protected static final VoxelShape AABB = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 2.0D, 15.0D);

    public BlockMetallium_Mine(Properties builder) {
        super(builder);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext ctx) {
        return AABB;
    }


    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {


        // The cast assumes the accessor is a full Level.
        if (!pState.m_60710_(pLevel, pCurrentPos))
            ((Level) pLevel).m_46518_(null, pCurrentPos.m_123341_(), pCurrentPos.m_123342_(), pCurrentPos.m_123343_(), 1.5F, true, Explosion.BlockInteraction.NONE);

        // Returning air removes the mine after the explosion above. A mine that still has support
        // keeps the normal update result.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // Support comes only from the block below, and passing either of the two checks is enough.
        return m_49936_(worldIn, blockpos) || m_49863_(worldIn, blockpos, Direction.UP);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return state.m_60767_().m_76333_();
    }

    @Override
    public void m_7892_(BlockState blockState, Level world, BlockPos blockPos, Entity entity) {
        // The check runs only on the server, and roughly one contact in ten sets the mine off. Mi
        // entities never trigger it.
        if (!world.m_5776_())
            if (entity instanceof LivingEntity && !(entity instanceof EntityMi))
                if (world.m_5822_().nextInt(10) == 0) {
                    // The mine is cleared first, then the explosion is placed at the block's
                    // corner coordinates, not its centre.
                    world.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                    world.m_46518_(null, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 1.5F, true, Explosion.BlockInteraction.NONE);
                }
    }
}
