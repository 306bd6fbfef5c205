/*
 * Builds a ruin around the block in a single serverTick call: scattered TUBIAN_SCARSTONE and
 * FORGOTTEN_ROCK patches with short FORGOTTEN_PILLAR stacks, FAMILIAR_LEAVES_GATE blocks, a
 * FORGOTTEN_PILLAR support below the block, twelve SPAWN_RUINS_SECONDARY blocks farther out, and a
 * three-high TUBIAN_OBELISK on a 3 by 3 TUBIAN_WARDROCK base. Scattered placements settle on the
 * surface by climbing while the state passes m_60767_().m_76337_() and dropping while the block
 * beneath fails it.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySpawnRuins extends BlockEntity {

    public TileEntitySpawnRuins(BlockPos pos, BlockState state) {
        super(ModTileEntities.SPAWN_RUINS.get(), pos, state);
    }


    public static void serverTick(Level lev, BlockPos p, BlockState state, TileEntitySpawnRuins dis) {

        Random rd = lev.f_46441_;
        BlockPos here = dis.m_58899_();
        BlockPos org = here;

        for (int rr = 0; rr < 60; rr++) {
            // nextInt(14) - 7 gives -7 to 6; tries with a zero offset are skipped, and when chance
            // is 1 both offsets must exceed 3 in size, so (-5, 6) passes and (2, 6) does not.
            int ox = rd.nextInt(14) - 7;
            int oz = rd.nextInt(14) - 7;
            int chance = rd.nextInt(2);
            BlockPos place = here.m_142082_(ox, 0, oz);
            if (ox != 0 && oz != 0) {
                if (chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3)) {
                    while (lev.m_8055_(place).m_60767_().m_76337_()) {
                        place = place.m_7494_();
                    }
                    while (!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_()) {
                        place = place.m_7495_();
                    }
                    if (!lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.FORGOTTEN_PILLAR.get())) {
                        // One in three patches becomes TUBIAN_SCARSTONE and the rest
                        // FORGOTTEN_ROCK; a FORGOTTEN_PILLAR already beneath is left in place.
                        if (rd.nextInt(3) == 0) {
                            lev.m_7731_(place.m_7495_(), ModBlocks.TUBIAN_SCARSTONE.get().m_49966_(), 3);
                        } else {
                            lev.m_7731_(place.m_7495_(), ModBlocks.FORGOTTEN_ROCK.get().m_49966_(), 3);
                        }
                    }
                    chance = rd.nextInt(3);
                    if (chance == 0) {
                        int go = rd.nextInt(4) + 1;
                        for (int rr2 = 0; rr2 < go; rr2++) {
                            lev.m_7731_(place, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                            place = place.m_7494_();
                        }
                    }
                }
            }
        }

        for (int rr = 0; rr < 40; rr++) {
            // Offsets run from -5 to 4 with no zero skip, so these blocks may land in the block's
            // own column.
            int ox = rd.nextInt(10) - 5;
            int oz = rd.nextInt(10) - 5;
            BlockPos place = here.m_142082_(ox, 0, oz);
            while (lev.m_8055_(place).m_60767_().m_76337_()) {
                place = place.m_7494_();
            }
            while (!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_()) {
                place = place.m_7495_();
            }
            lev.m_7731_(place, ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_(), 3);
        }

        BlockPos place = null;
        place = here.m_7495_();
        while (!lev.m_8055_(place).m_60767_().m_76337_()) {
            lev.m_7731_(place, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
            place = place.m_7495_();
        }

        for (int rr = 0; rr < 12; rr++) {
            // Offsets from -20 to 19 reach farther out than any other loop here.
            int ox = rd.nextInt(40) - 20;
            int oz = rd.nextInt(40) - 20;
            place = here.m_142082_(ox, 0, oz);
            while (lev.m_8055_(place).m_60767_().m_76337_()) {
                place = place.m_7494_();
            }
            while (!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_()) {
                place = place.m_7495_();
            }
            lev.m_7731_(place, ModBlocks.SPAWN_RUINS_SECONDARY.get().m_49966_(), 3);
        }

        // here itself moves down until the block beneath passes the test, so the base and obelisk
        // sit on the surface and may end up below the original position.
        while (!lev.m_8055_(here.m_7495_()).m_60767_().m_76337_()) {
            here = here.m_7495_();
        }
        // These nine calls lay a 3 by 3 TUBIAN_WARDROCK square one level below the obelisk's
        // lowest block.
        lev.m_7731_(here.m_142082_(1, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(0, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(-1, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(1, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(0, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(-1, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(1, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(0, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
        lev.m_7731_(here.m_142082_(-1, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);

        lev.m_7731_(here.m_6630_(2), ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);
        lev.m_7731_(here.m_7494_(), ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);
        lev.m_7731_(here, ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);

        // If here dropped by 0 to 2, the obelisk already covers org and this test fails; after a
        // drop of 3 or more, a SPAWN_RUINS block left at org is replaced with Blocks.f_50016_.
        if (lev.m_8055_(org).m_60713_(ModBlocks.SPAWN_RUINS.get())) {
            lev.m_7731_(org, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
