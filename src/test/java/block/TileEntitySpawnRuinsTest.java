/*
 * Places spawn-marker blocks and checks what the level holds after one or two server ticks. In the
 * first test, ruins, an abandoned altar, a redoubt and eight geodes at y 30 must leave 12
 * secondary ruin markers after one tick. After a second tick no block entity of the five marker
 * types may remain. The test then checks the built obelisks, wardrock, pillars, altar, crystals
 * and forgotten cores. In the second test, a redoubt with a forgotten core 700 blocks off and a
 * geode at y 62 build nothing.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** J5: structure markers build their structures on their first server ticks. */
class TileEntitySpawnRuinsTest {
    /**
     * Counts matching positions in a cube of side 2r+1 centred on at. r 1 covers 27 positions and
     * r 20 covers 41 cubed, 68921.
     */
    private static long count(ServerLevel level, Block block, BlockPos at, int r) {
        long n = 0;
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            n += level.m_8055_(at.m_142082_(x, y, z)).m_60713_(block) ? 1 : 0;
        }
        return n;
    }

    @Test
    void markersBuildRuinsAltarGeodesAndRedoubt() {
        ServerLevel level = TestHost.level();
        BlockPos ruins = new BlockPos(400, 64, 0), altar = new BlockPos(-400, 64, 0), redoubt = new BlockPos(0, 64, 0);
        level.m_7731_(ruins, ModBlocks.SPAWN_RUINS.get().m_49966_(), 3);
        level.m_7731_(altar, ModBlocks.SPAWN_ABANDONED_ALTAR.get().m_49966_(), 3);
        level.m_7731_(redoubt, ModBlocks.SPAWN_REDOUBT.get().m_49966_(), 3);
        // The geodes sit 20 blocks apart along x at z 400 and y 30.
        for (int i = 0; i < 8; i++) {
            level.m_7731_(new BlockPos(i * 20, 30, 400), ModBlocks.SPAWN_MISTRUM_GEODE.get().m_49966_(), 3);
        }
        TestHost.tick(level, 1);
        // After one tick exactly 12 secondary ruin markers must exist within 20 blocks of the
        // ruins marker.
        assertEquals(12, count(level, ModBlocks.SPAWN_RUINS_SECONDARY.get(), ruins, 20));
        // The second tick must also clear the secondary markers placed on the first tick.
        TestHost.tick(level, 1);

        assertTrue(level.blockEntities().values().stream().noneMatch(b -> b instanceof TileEntitySpawnRuins || b instanceof TileEntitySpawnRuinsSecondary
                || b instanceof TileEntitySpawnAbandonedAltar || b instanceof TileEntitySpawnMistrumGeode || b instanceof TileEntitySpawnForgottenRedoubt));
        for (int y = 0; y < 3; y++) {
            assertTrue(level.m_8055_(ruins.m_6630_(y)).m_60713_(ModBlocks.TUBIAN_OBELISK.get()));
        }
        // All 9 positions of the 3 by 3 by 3 cube around the ruins marker must be wardrock.
        assertEquals(9, count(level, ModBlocks.TUBIAN_WARDROCK.get(), ruins, 1));
        assertTrue(count(level, ModBlocks.FORGOTTEN_PILLAR.get(), ruins, 26) > 100);
        assertTrue(level.m_8055_(altar).m_60713_(ModBlocks.MITOPIUM_ALTAR.get()));
        long crystals = 0;
        for (int i = 0; i < 8; i++) {
            BlockPos geode = new BlockPos(i * 20, 30, 400);
            // Each geode centre must end as Blocks.f_50016_ or Blocks.f_50069_. Crystal and
            // condensed blocks are summed over all eight geodes, so only one geode needs to have
            // any.
            assertTrue(level.m_8055_(geode).m_60713_(Blocks.f_50016_) || level.m_8055_(geode).m_60713_(Blocks.f_50069_));
            crystals += count(level, ModBlocks.MISTRUM_CRYSTAL.get(), geode, 4) + count(level, ModBlocks.MISTRUM_CONDENSED.get(), geode, 4);
        }
        assertTrue(crystals > 0);
        // These counts cover every block entity in the level, whichever marker placed it.
        assertTrue(level.blockEntities().values().stream().filter(b -> b instanceof TileEntityForgottenCore).count() > 3);
        assertTrue(level.blockEntities().values().stream().anyMatch(b -> b instanceof TileEntityForgottenAltar));
    }

    @Test
    void redoubtNearAForgottenCoreAndGeodeAboveDepthBuildNothing() {
        ServerLevel level = TestHost.level();
        BlockPos redoubt = new BlockPos(0, 64, 0), geode = new BlockPos(0, 62, 300);
        // The forgotten core is placed 700 blocks east of the redoubt before either marker ticks.
        level.m_7731_(new BlockPos(700, 40, 0), ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);
        level.m_7731_(redoubt, ModBlocks.SPAWN_REDOUBT.get().m_49966_(), 3);
        level.m_7731_(geode, ModBlocks.SPAWN_MISTRUM_GEODE.get().m_49966_(), 3);
        TestHost.tick(level, 1);
        assertTrue(level.m_8055_(redoubt).m_60713_(Blocks.f_50016_));
        // Exactly one block entity may remain in the whole level after the tick.
        assertEquals(1, level.blockEntities().size());
        // The geode at y 62 must become Blocks.f_50069_, with no condensed mistrum within radius
        // 4.
        assertTrue(level.m_8055_(geode).m_60713_(Blocks.f_50069_));
        assertEquals(0, count(level, ModBlocks.MISTRUM_CONDENSED.get(), geode, 4));
    }
}
