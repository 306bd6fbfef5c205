/*
 * Defines the dormant beacon block, which creates a TileEntityBeaconInactive and, in its
 * Random-taking server callback, fills the air below with a MISTRUM_PILLAR column and then swaps
 * itself for the MI_BEACON block. The tech value is carried from the old block entity to the new
 * TileEntityBeacon across that swap. Its ServerLevel/ItemStack callback clears a pillar column
 * below in the same way the active beacon does.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMi_Beacon_Inactive extends RotatedPillarEntity {

    /**
     * Scratch position for the downward walk; it is reset at the start of every call and ends
     * equal to pPos, the same reference the loop condition compares against.
     */
    public BlockPos Deploy = null;
    public BlockMi_Beacon_Inactive(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityBeaconInactive(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_7455_(BlockState pState, ServerLevel pLevel, BlockPos pPos, Random pRandom) {
        Deploy = null;

        // Fill the air below with pillar blocks, then activate the beacon
        while (Deploy != pPos) {
            if (Deploy == null) {
                Deploy = pPos.m_7495_();
            }
            // Only the exact default air state counts, and the first other state stops the fill;
            // e.g. air at y-1 and y-2 over a different block at y-3 places two pillar blocks.
            if (pLevel.m_8055_(Deploy) == Blocks.f_50016_.m_49966_()) {
                pLevel.m_7731_(Deploy, ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
                Deploy = Deploy.m_7495_();
                continue;
            }
            Deploy = pPos;
        }

        int myTech = 0;
        // Read before the replacement below, because afterwards this position holds the beacon's
        // block entity instead.
        TileEntityBeaconInactive mTE = (TileEntityBeaconInactive) pLevel.m_7702_(pPos);
        if (mTE != null) {
            myTech = mTE.getTech();
        }

        pLevel.m_7731_(pPos, ModBlocks.MI_BEACON.get().m_49966_(), 3);

        TileEntityBeacon NTE = (TileEntityBeacon) pLevel.m_7702_(pPos);
        if (NTE != null) {
            NTE.Tech = myTech;
        }
    }

    @Override
    public void m_8101_(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack) {
        super.m_8101_(pState, pLevel, pPos, pStack);
        BlockPos CheckPillar = pPos;
        while (CheckPillar != null) {
            CheckPillar = CheckPillar.m_7495_();
            if (pLevel.m_8055_(CheckPillar) != ModBlocks.MISTRUM_PILLAR.get().m_49966_()) {
                CheckPillar = null;
            }
            else {
                pLevel.m_46961_(CheckPillar, false);
            }
        }
    }
}
