/*
 * Block that hosts a TileEntityScaffolding: m_142194_ creates it when a piece is placed, and
 * m_142354_ gives the server a ticker that calls that entity's serverTick, where the removal check
 * runs.
 */
package block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Scaffolding the Mi build with; its block entity removes it once no Mi is near.
 */
public class BlockMi_Scaffolding extends BaseEntityBlock {

    public BlockMi_Scaffolding(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Every scaffolding piece gets its own block entity from this call.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityScaffolding(pPos, pState);
    }

    /**
     * m_152132_ returns the lambda only when the type asked for is SCAFFOLDING, which is what
     * keeps the cast valid; other types get null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Only the server side gets a ticker.
        return m_152132_(pBlockEntityType, ModTileEntities.SCAFFOLDING.get(),
                pLevel.f_46443_ ? null : (world, pos, state, be) -> TileEntityScaffolding.serverTick(world, pos, state, (TileEntityScaffolding) be));
    }

    /**
     * Without MODEL the inherited shape would leave the scaffolding invisible.
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }
}
