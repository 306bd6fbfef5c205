/*
 * Defines a grass block that, in its Random-taking server callback, turns itself into MISTRUM_SOIL
 * when the block above passes the m_76337_ test, and otherwise tries to convert nearby soil into
 * more of itself.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMistrum_Grass extends Block {
    public BlockMistrum_Grass(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public void m_7455_(BlockState pState, ServerLevel pLevel, BlockPos pPos, Random pRandom) {
        BlockPos myPos = pPos;
        BlockState myBlock;
        if (pLevel.m_8055_(pPos.m_7494_()).m_60767_().m_76337_()) {
            pLevel.m_7731_(pPos, ModBlocks.MISTRUM_SOIL.get().m_49966_(), 3);
        }
        else {
            for (int Z = 0; Z < 3; Z++) {
                // Three tries at offsets of -2..2 on x and z and -1..1 on y; a try converts only
                // soil in its default state whose own upper neighbour fails the m_76337_ test, and
                // picking one spot twice does no harm.
                myPos = pPos.m_142082_(pRandom.nextInt(5) - 2,pRandom.nextInt(3) - 1,pRandom.nextInt(5) - 2);
                myBlock = pLevel.m_8055_(myPos);
                if (myBlock == ModBlocks.MISTRUM_SOIL.get().m_49966_() && !pLevel.m_8055_(myPos.m_7494_()).m_60767_().m_76337_()) {
                    pLevel.m_7731_(myPos, ModBlocks.MISTRUM_GRASS.get().m_49966_(), 3);
                }
            }
        }
    }
}
