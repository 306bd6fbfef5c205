/*
 * Block that takes random ticks and, on one tick in three, advances the crop standing two blocks
 * above it by one growth step.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BlockFamiliar_Planter extends Block {
    public BlockFamiliar_Planter(Properties builder) {
        super(builder);
    }

    /**
     * Returning true turns on random ticks for every state, and those ticks drive the method
     * below.
     */
    public boolean m_6724_(BlockState state) {
        return true;
    }

    public void m_7455_(BlockState state, ServerLevel worldIn, BlockPos pos, Random random) {

        // Two blocks up skips the block of soil that sits directly on the planter.
        BlockPos dep = pos.m_6630_(2);
        if (random.nextInt(3) == 0 && worldIn.m_8055_(dep).m_60734_() instanceof CropBlock) {
            ((CropBlock) (worldIn.m_8055_(dep).m_60734_())).m_7719_(worldIn, random, dep, worldIn.m_8055_(dep));
        }

    }

}
