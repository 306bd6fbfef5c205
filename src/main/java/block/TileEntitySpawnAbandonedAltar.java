/*
 * Builds an altar site in a single serverTick call and ends by setting the block's own position to
 * MITOPIUM_ALTAR. It scatters MISTRUM_DARKBRICK patches and short MISTRUM_DARKCHISELED columns
 * inside a 9 by 9 square, does the same on a ring five blocks out, opens a two-block gap in that
 * ring, and fills a MISTRUM_DARKCHISELED support under the block. Each scattered placement first
 * settles on the surface: it climbs while the state passes m_60767_().m_76337_() and then drops
 * while the block beneath fails it. All randomness comes from the level's f_46441_.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySpawnAbandonedAltar extends BlockEntity {

    public TileEntitySpawnAbandonedAltar(BlockPos pos, BlockState state) {
        super(ModTileEntities.SPAWN_ABANDONED_ALTAR.get(), pos, state);
    }


    public static void serverTick(Level lev, BlockPos p, BlockState state, TileEntitySpawnAbandonedAltar dis) {

        Random rd = lev.f_46441_;
        BlockPos here = dis.m_58899_();

        for (int rr = 0; rr < 60; rr++) {
            // Offsets run from -4 to 4; the test below skips any try where either offset is zero,
            // so the row and column through the block are never chosen.
            int ox = rd.nextInt(9) - 4;
            int oz = rd.nextInt(9) - 4;
            int chance = rd.nextInt(2);
            BlockPos place = here.m_142082_(ox, 0, oz);
            if (ox != 0 && oz != 0) {
                // Half the tries pass outright; the other half pass only at the four corners where
                // both offsets are 4 in size, such as (4, -4).
                if (chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3)) {
                    while (lev.m_8055_(place).m_60767_().m_76337_()) {
                        place = place.m_7494_();
                    }
                    while (!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_()) {
                        place = place.m_7495_();
                    }
                    if (!lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.MISTRUM_DARKCHISELED.get())) {
                        if (rd.nextInt(3) == 0) {
                            lev.m_7731_(place.m_7495_(), ModBlocks.MISTRUM_DARKBRICK.get().m_49966_(), 3);
                        } else {
                            lev.m_7731_(place.m_7495_(), ModBlocks.MISTRUM_DARKBRICK.get().m_49966_(), 3);
                        }
                    }
                    chance = rd.nextInt(3);
                    if (chance == 0) {
                        // A one-in-three roll stacks 1 to 4 MISTRUM_DARKCHISELED blocks upward
                        // from the settled spot.
                        int go = rd.nextInt(4) + 1;
                        for (int rr2 = 0; rr2 < go; rr2++) {
                            lev.m_7731_(place, ModBlocks.MISTRUM_DARKCHISELED.get().m_49966_(), 3);
                            place = place.m_7494_();
                        }
                    }
                }
            }
        }

        for (int rr = 0; rr < 80; rr++) {
            int ox = 0;
            int oz = 0;
            if (rd.nextBoolean()) {
                // 5 - nextInt(2) * 10 gives 5 or -5, putting one coordinate on the ring while the
                // other runs from -4 to 4; the zero-offset skip below also leaves out the four
                // ring points on the axes.
                ox = 5 - rd.nextInt(2) * 10;
                oz = rd.nextInt(9) - 4;
            } else {
                oz = 5 - rd.nextInt(2) * 10;
                ox = rd.nextInt(9) - 4;
            }
            int chance = rd.nextInt(2);
            BlockPos place = here.m_142082_(ox, 0, oz);
            if (ox != 0 && oz != 0) {
                // On the ring one offset is already 5 in size, so the second half passes only when
                // the other is 4 in size, such as (5, -4).
                if (chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3)) {
                    while (lev.m_8055_(place).m_60767_().m_76337_()) {
                        place = place.m_7494_();
                    }
                    while (!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_()) {
                        place = place.m_7495_();
                    }
                    if (!lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.MISTRUM_DARKCHISELED.get())) {
                        if (rd.nextInt(3) == 0) {
                            lev.m_7731_(place.m_7495_(), ModBlocks.MISTRUM_DARKBRICK.get().m_49966_(), 3);
                        } else {
                            lev.m_7731_(place.m_7495_(), ModBlocks.MISTRUM_DARKBRICK.get().m_49966_(), 3);
                        }
                    }
                    chance = rd.nextInt(3);
                    if (chance == 0) {
                        int go = rd.nextInt(4) + 1;
                        for (int rr2 = 0; rr2 < go; rr2++) {
                            lev.m_7731_(place, ModBlocks.MISTRUM_DARKCHISELED.get().m_49966_(), 3);
                            place = place.m_7494_();
                        }
                    }
                }
            }
        }

        BlockPos no = here;
        if (rd.nextBoolean()) {
            if (rd.nextBoolean()) {
                no = here.m_142082_(5, 0, 0);
            } else {
                no = here.m_142082_(-5, 0, 0);
            }
        } else {
            if (rd.nextBoolean()) {
                no = here.m_142082_(0, 0, 5);
            } else {
                no = here.m_142082_(0, 0, -5);
            }
        }
        // The four candidate points each have a zero offset, so the ring loop never targets them;
        // this call and the next set the chosen point and the block above it.
        lev.m_7731_(no, Blocks.f_50016_.m_49966_(), 3);
        lev.m_7731_(no.m_7494_(), Blocks.f_50016_.m_49966_(), 3);

        BlockPos place = here.m_7495_();
        while (!lev.m_8055_(place).m_60767_().m_76337_()) {
            lev.m_7731_(place, ModBlocks.MISTRUM_DARKCHISELED.get().m_49966_(), 3);
            place = place.m_7495_();
        }
        lev.m_7731_(here, ModBlocks.MITOPIUM_ALTAR.get().m_49966_(), 3);

    }
}
