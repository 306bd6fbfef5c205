/*
 * Checks the self-changing mistrum, mitrean, familiar and Mi blocks by calling random ticks
 * through randomTicks and counting the results with around. Each layout sits 20 blocks along x
 * from the one before. The first test covers growth and conversion. The second covers covered
 * grass, the familiar sapling and a condenser whose first cell is blocked.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** J28: on random ticks mistrum grass spreads, mitrean logs convert, saplings grow their trees, the Mi plant grows, the condenser converts and the planter speeds crops. */
class BlockMistrum_GrassTest {
    static void set(ServerLevel level, int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    static Block block(ServerLevel level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /** Random ticks at pos, as the level gives them, while the block there still takes them. */
    static void randomTicks(ServerLevel level, BlockPos pos, int n) {
        // The state is read again each round because a tick may replace the block, and a round is
        // skipped when m_6724_ is false for the current state.
        for (int i = 0; i < n; i++) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_().m_6724_(state)) {
                state.m_60734_().m_7455_(state, level, pos, level.f_46441_);
            }
        }
    }

    /**
     * Counts matches in the 9 by 9 by 9 cube, 729 cells, centred on x, y, z.
     */
    static long around(ServerLevel level, int x, int y, int z, Block block) {
        long n = 0;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -4; dz <= 4; dz++) {
                    n += block(level, x + dx, y + dy, z + dz) == block ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    void livingBlocksGrowAndConvert() {
        ServerLevel level = TestHost.level();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                set(level, x, 63, z, ModBlocks.MISTRUM_SOIL.get());
            }
        }
        set(level, 0, 63, 0, ModBlocks.MISTRUM_GRASS.get());
        // Ten ticks on the centre grass of the 5 by 5 soil must leave more than one grass block,
        // so at least one must have spread.
        randomTicks(level, new BlockPos(0, 63, 0), 10);
        assertTrue(around(level, 0, 63, 0, ModBlocks.MISTRUM_GRASS.get()) > 1);

        for (int x = 16; x <= 20; x++) {
            for (int z = -4; z <= 4; z++) {
                set(level, x, 64, z, Blocks.f_50493_);
            }
        }
        set(level, 20, 63, 0, ModBlocks.MITREAN_LOG_PURE.get());
        // The log sits one below the east edge of a 5 by 9 layer of Blocks.f_50493_. Five ticks
        // must produce both grass and soil within four blocks of it.
        randomTicks(level, new BlockPos(20, 63, 0), 5);
        assertTrue(around(level, 20, 63, 0, ModBlocks.MISTRUM_GRASS.get()) > 0);
        assertTrue(around(level, 20, 63, 0, ModBlocks.MISTRUM_SOIL.get()) > 0);

        BlockPos sapling = new BlockPos(40, 64, 0);
        level.m_7731_(sapling, ModBlocks.MITREAN_SAPLING.get().m_49966_(), 3);
        randomTicks(level, sapling, 100);
        // The sapling's own cell becomes the trunk, and leaves are looked for around y 68, four
        // blocks above it.
        assertEquals(ModBlocks.MITREAN_LOG_PURE.get(), block(level, 40, 64, 0));
        assertTrue(around(level, 40, 68, 0, ModBlocks.MITREAN_LEAVES.get()) > 0);

        BlockPos plant = new BlockPos(60, 64, 0);
        set(level, 60, 64, 0, ModBlocks.MIPLANT.get());
        randomTicks(level, plant, 20);
        assertTrue(level.m_8055_(plant).m_61143_(CropBlock.AGE) > 0);

        level.m_7731_(new BlockPos(80, 64, 0), ModBlocks.MITOPIUM_CONDENSER.get().m_49966_().m_61124_(BlockMitopium_Condenser.FACING, Direction.EAST), 3);
        set(level, 82, 64, 0, Blocks.f_50652_);
        // One tick on a condenser facing east must turn Blocks.f_50652_, two cells east of it,
        // into Blocks.f_50069_.
        randomTicks(level, new BlockPos(80, 64, 0), 1);
        assertEquals(Blocks.f_50069_, block(level, 82, 64, 0));

        set(level, 100, 62, 0, ModBlocks.FAMILIAR_PLANTER.get());
        set(level, 100, 64, 0, ModBlocks.MIPLANT.get());
        // The ticks go to the planter two blocks below the plant, not to the plant, yet the plant
        // must age.
        randomTicks(level, new BlockPos(100, 62, 0), 6);
        assertTrue(level.m_8055_(new BlockPos(100, 64, 0)).m_61143_(CropBlock.AGE) > 0);
    }

    @Test
    void coveredGrassDiesFamiliarSaplingGrowsCondenserStopsAtFirst() {
        ServerLevel level = TestHost.level();
        set(level, 0, 63, 0, ModBlocks.MISTRUM_GRASS.get());
        set(level, 0, 64, 0, Blocks.f_50069_);
        // With Blocks.f_50069_ directly on top, one tick must turn the grass back into soil.
        randomTicks(level, new BlockPos(0, 63, 0), 1);
        assertEquals(ModBlocks.MISTRUM_SOIL.get(), block(level, 0, 63, 0));

        set(level, 20, 64, 0, ModBlocks.FAMILIAR_SAPLING.get());
        randomTicks(level, new BlockPos(20, 64, 0), 100);
        assertEquals(ModBlocks.FAMILIAR_LOG.get(), block(level, 20, 64, 0));

        level.m_7731_(new BlockPos(40, 64, 0), ModBlocks.MITOPIUM_CONDENSER.get().m_49966_().m_61124_(BlockMitopium_Condenser.FACING, Direction.EAST), 3);
        set(level, 41, 64, 0, Blocks.f_50069_);
        set(level, 42, 64, 0, Blocks.f_50652_);
        // Blocks.f_50069_ in the first cell east stops the condenser, so the Blocks.f_50652_ in
        // the second cell stays.
        randomTicks(level, new BlockPos(40, 64, 0), 1);
        assertEquals(Blocks.f_50652_, block(level, 42, 64, 0));
    }
}
