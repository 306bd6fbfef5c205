/*
 * Defines a plain block whose boolean query above always returns true and whose direction-aware
 * query reports 15 for every state, side and position. On the client, its animation callback
 * spawns dust particles just outside each face whose neighbour fails the m_60804_ test.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMitopium_Controls extends Block {
    public BlockMitopium_Controls(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7899_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6378_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        // The result is constant: no state, level lookup or side changes it.
        return 15;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7100_(BlockState pState, Level pLevel, BlockPos pPos, Random pRandom) {
        BlockMitopium_Controls.spawnParticles(pLevel, pPos);
    }
    /**
     * Places particles on the faces the same way as the condenser's helper: the face's own axis
     * gets 0.5 + 0.5625 × step, which puts the particle 1/16 of a block outside the cube, and the
     * other two axes get a random value in 0..1.
     */
    private static void spawnParticles(Level pLever, BlockPos pPos) {
        Random random = pLever.f_46441_;
        Direction[] directions = Direction.values();
        int count = directions.length;

        for(int index = 0; index < count; ++index) {
            Direction direction = directions[index];
            BlockPos blockpos = pPos.m_142300_(direction);
            if (!pLever.m_8055_(blockpos).m_60804_(pLever, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.m_122429_() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.m_122430_() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.m_122431_() : (double)random.nextFloat();
                // Passes zero for all three velocity components, unlike the condenser's helper,
                // which scales them from the offsets.
                pLever.m_7106_(DustParticleOptions.f_123656_, (double)pPos.m_123341_() + d1, (double)pPos.m_123342_() + d2, (double)pPos.m_123343_() + d3, 0.0D, 0.0D, 0.0D);
            }
        }

    }
}
