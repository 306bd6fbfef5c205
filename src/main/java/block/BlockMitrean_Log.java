/*
 * Defines a rotatable log block that, in its Random-taking server callback, samples eight random
 * nearby positions and converts each matched vanilla block into its Mistrum or Mitrean
 * counterpart.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMitrean_Log extends RotatedPillarBlock {
    public BlockMitrean_Log(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public void m_7455_(BlockState pState, ServerLevel pLevel, BlockPos pPos, Random pRandom) {
        BlockPos myPos;
        for (int Z = 0; Z < 8; Z++) {
            // Offsets are -4..4 on x and z and -2..2 on y, so each try lands in a 9 × 5 × 9 box
            // around the log, and the log itself is hit when all three offsets are zero.
            myPos = pPos.m_142082_(pRandom.nextInt(9) - 4,pRandom.nextInt(5) - 2,pRandom.nextInt(9) - 4);
            // Tests run in order and the first match wins. The two ground conversions to grass and
            // soil also need air directly above, while the rock, brick, log and plank conversions
            // below do not.
            if (pLevel.m_8055_(myPos).m_60713_(Blocks.f_50440_) && pLevel.m_8055_(myPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
                pLevel.m_7731_(myPos, ModBlocks.MISTRUM_GRASS.get().m_49966_(), 3);
            }
            else if (pLevel.m_8055_(myPos).m_204336_(BlockTags.f_144274_) && pLevel.m_8055_(myPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
                pLevel.m_7731_(myPos, ModBlocks.MISTRUM_SOIL.get().m_49966_(), 3);
            }
            else if (pLevel.m_8055_(myPos).m_60713_(Blocks.f_50069_)) {
                pLevel.m_7731_(myPos, ModBlocks.MISTRUM_ROCK.get().m_49966_(), 3);
            }
            else if (pLevel.m_8055_(myPos).m_60713_(Blocks.f_50222_)) {
                pLevel.m_7731_(myPos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
            }
            else if (pLevel.m_8055_(myPos).m_60713_(Blocks.f_49999_)) {
                pLevel.m_7731_(myPos, ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
            }
            else if (pLevel.m_8055_(myPos).m_60713_(Blocks.f_50705_)) {
                pLevel.m_7731_(myPos, ModBlocks.MITREAN_PLANKS.get().m_49966_(), 3);
            }
        }
    }
}
