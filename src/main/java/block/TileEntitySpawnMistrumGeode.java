/*
 * Turns the block into either a lined hollow or a single Blocks.f_50069_ block. In the hollow
 * branch serverTick clears a rough ball to Blocks.f_50016_ around the block, the block itself
 * included, then scans a wider cube. For each f_50016_ cell it puts MISTRUM_CONDENSED on the first
 * neighbour that is not f_50016_, checking above, below and then the four sides in turn, and it
 * may drop a MISTRUM_CRYSTAL into a cell whose lower neighbour gets the lining.
 */
package block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySpawnMistrumGeode extends BlockEntity {

    public TileEntitySpawnMistrumGeode(BlockPos pos, BlockState state) {
        super(ModTileEntities.GEODE.get(), pos, state);
    }

    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntitySpawnMistrumGeode dis) {

        if (!lev.m_46749_(pos)) {
            return;
        }

        // The hollow branch needs a one-in-four roll and a y from 12 to 50; at y = 51, or on the
        // other three rolls, the block becomes f_50069_ instead.
        if (lev.f_46441_.nextInt(4) == 0 && dis.m_58899_().m_123342_() < 51 && dis.m_58899_().m_123342_() > 11) {

            BlockPos here = dis.m_58899_();
            int ix = 0;
            int iy = 0;
            int iz = 0;

            for (ix = -2; ix < 3; ix++) {
                for (iy = -2; iy < 3; iy++) {
                    for (iz = -2; iz < 3; iz++) {
                        BlockPos place = here.m_142082_(ix, iy, iz);
                        // Cells whose offsets sum under 3 in absolute value are always cleared, so
                        // (1, 1, 0) and (2, 0, 0) always go while (2, 1, 0) goes only on a
                        // one-in-three roll.
                        if (Math.abs(ix) + Math.abs(iy) + Math.abs(iz) < 3 || lev.f_46441_.nextInt(3) == 0) {
                            lev.m_7731_(place, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }

            for (ix = -4; ix < 5; ix++) {
                for (iy = -4; iy < 5; iy++) {
                    for (iz = -4; iz < 5; iz++) {
                        BlockPos place = here.m_142082_(ix, iy, iz);
                        if (lev.m_8055_(place).m_60713_(Blocks.f_50016_)) {
                            if (!lev.m_8055_(place.m_7494_()).m_60713_(Blocks.f_50016_)) {
                                lev.m_7731_(place.m_7494_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            } else if (!lev.m_8055_(place.m_7495_()).m_60713_(Blocks.f_50016_)
                                    && !lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.MISTRUM_CRYSTAL.get())) {
                                // The crystal check on the cell below keeps a crystal placed here
                                // from being overwritten by MISTRUM_CONDENSED when the cell above
                                // it is scanned on a later y step.
                                if (lev.f_46441_.nextBoolean()) {
                                    lev.m_7731_(place, ModBlocks.MISTRUM_CRYSTAL.get().m_49966_(), 3);
                                }
                                lev.m_7731_(place.m_7495_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            } else if (!lev.m_8055_(place.m_142127_()).m_60713_(Blocks.f_50016_)) {
                                lev.m_7731_(place.m_142127_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            } else if (!lev.m_8055_(place.m_142128_()).m_60713_(Blocks.f_50016_)) {
                                lev.m_7731_(place.m_142128_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            } else if (!lev.m_8055_(place.m_142125_()).m_60713_(Blocks.f_50016_)) {
                                lev.m_7731_(place.m_142125_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            } else if (!lev.m_8055_(place.m_142126_()).m_60713_(Blocks.f_50016_)) {
                                lev.m_7731_(place.m_142126_(), ModBlocks.MISTRUM_CONDENSED.get().m_49966_(), 3);
                            }
                        }
                    }
                }
            }

        } else {
            lev.m_7731_(dis.m_58899_(), Blocks.f_50069_.m_49966_(), 3);
        }
    }
}
