package block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Sapling of the mitrean and familiar trees; the grower decides which tree comes out. Besides the
 * usual ground it takes root on the mistrum grass and soil that mitrean logs spread, which is also
 * what the world-gen sapling filter asks of a tree's spot.
 */
public class BlockMysticalSapling extends SaplingBlock {

    public BlockMysticalSapling(AbstractTreeGrower tree, Properties properties) {
        super(tree, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Mistrum grass and soil are tested first; any other block falls back to the ground a
        // plain sapling accepts.
        return state.m_60713_(ModBlocks.MISTRUM_GRASS.get()) || state.m_60713_(ModBlocks.MISTRUM_SOIL.get()) || super.m_6266_(state, level, pos);
    }
}
