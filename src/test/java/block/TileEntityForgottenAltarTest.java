/*
 * Checks forgotten cores and altars in fresh levels. A core given Floor 3 must yield exactly one
 * Relicoid after 101 ticks. A lit altar used by a player must turn ACT and bring Mi and Legacians.
 * Once every non-player entity is removed, a messenger Legacian must appear with mission 2 and
 * giveItem 3. The second test shares one level across three cases: a core left at its default
 * state spawns nothing and an unlit altar stays off; a Floor 0 altar with a core in romos brings
 * an Expedition Mi; a Floor 0 altar below y zero brings a Hunt leader aimed at the player.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityRelicoid;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J26: forgotten cores spawn Relicoids; the altar's encounter runs its wave and ends with the messenger's reward. */
class TileEntityForgottenAltarTest {
    /**
     * Uses isInstance, so subclasses of the given type are counted as well.
     */
    static long count(ServerLevel level, Class<?> type) {
        return level.entities().stream().filter(type::isInstance).count();
    }

    /**
     * Places the altar with LIT set to true, reads its block entity back and sets Floor. The cast
     * fails if the block at pos does not carry a TileEntityForgottenAltar.
     */
    static TileEntityForgottenAltar altar(ServerLevel level, BlockPos pos, int floor) {
        level.m_7731_(pos, ModBlocks.FORGOTTEN_ALTAR.get().m_49966_().m_61124_(BlockForgotten_Altar.LIT, true), 3);
        TileEntityForgottenAltar altar = (TileEntityForgottenAltar) level.m_7702_(pos);
        altar.Floor = floor;
        return altar;
    }

    static void use(ServerLevel level, BlockPos pos, Player player) {
        // Calls the block's m_6227_ as a main-hand use by the player, with a hit result on the up
        // face at pos. The state is read again for each argument.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos));
    }

    @Test
    void coreSpawnsRelicoidsAndAltarRunsItsEncounter() {
        ServerLevel level = TestHost.level();
        BlockPos core = new BlockPos(0, 64, 0);
        level.m_7731_(core, ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);
        ((TileEntityForgottenCore) level.m_7702_(core)).Floor = 3;
        // After 101 ticks the core at Floor 3 must have produced exactly one Relicoid.
        TestHost.tick(level, 101);
        assertEquals(1, count(level, EntityRelicoid.class));

        // A new level keeps the Relicoid and the core out of the altar's entity counts.
        level = TestHost.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        altar(level, pos, 1);
        Player player = TestHost.player(level, 2.5D, 0.5D);
        use(level, pos, player);
        assertTrue(level.m_8055_(pos).m_61143_(BlockForgotten_Altar.ACT));
        // After 61 ticks there must be more than five Mi and at least five Legacians.
        TestHost.tick(level, 61);
        assertTrue(count(level, EntityMi.class) > 5);
        assertTrue(count(level, EntityLegacian.class) >= 5);
        // Removes every entity except the player with m_146870_. The Legacian found after the next
        // 82 ticks must therefore have appeared after this clearing.
        level.entities().forEach(e -> { if (!(e instanceof Player)) e.m_146870_(); });
        TestHost.tick(level, 82);
        // Takes the first Legacian in the level. orElseThrow fails the test when there is none.
        EntityLegacian messenger = (EntityLegacian) level.entities().stream().filter(e -> e instanceof EntityLegacian).findFirst().orElseThrow();
        assertEquals(2, messenger.mission);
        assertEquals(3, messenger.giveItem);
    }

    @Test
    void inertCoreUnlitAltarFloorZeroExpeditionAndOneBelowYZero() {
        ServerLevel level = TestHost.level();
        // This core keeps its default state with no Floor set, and after 101 ticks it must produce
        // no Relicoid.
        level.m_7731_(new BlockPos(0, 64, 0), ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);
        BlockPos unlit = new BlockPos(5, 64, 0);
        level.m_7731_(unlit, ModBlocks.FORGOTTEN_ALTAR.get().m_49966_(), 3);
        Player player = TestHost.player(level, 2.5D, 0.5D);
        // Using the altar placed without LIT must leave ACT false.
        use(level, unlit, player);
        TestHost.tick(level, 101);
        assertEquals(0, count(level, EntityRelicoid.class));
        assertFalse(level.m_8055_(unlit).m_61143_(BlockForgotten_Altar.ACT));

        BlockPos pos = new BlockPos(0, 64, 20);
        TileEntityForgottenAltar altar = altar(level, pos, 0);
        BlockPos core = new BlockPos(0, 99, 20);
        level.m_7731_(core, ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);
        // Registers a core placed 35 blocks above in romos and points entros at the altar itself.
        // The check right after use, with no ticks between, needs an Expedition Mi whose
        // expeditionTarget equals the altar position.
        altar.romos.add(core);
        altar.entros = pos;
        use(level, pos, player);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityMi mi && "Expedition".equals(mi.MissionType) && pos.equals(mi.expeditionTarget)));
        // Within 61 ticks some Legacian must carry giveItem 4. The earlier scenarios share this
        // level, so the check uses anyMatch.
        TestHost.tick(level, 61);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityLegacian messenger && messenger.giveItem == 4));

        // The altar stands at y -50 and its core at y -15, both below y zero.
        BlockPos deep = new BlockPos(0, -50, 60);
        altar(level, deep, 0).entros = deep;
        BlockPos deepCore = new BlockPos(0, -15, 60);
        // Fills a 17 by 17 by 4 block volume from the core level upward (1156 positions) with
        // Blocks.f_50016_ before the core is placed at its base.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                for (int dy = 0; dy < 4; dy++) {
                    level.m_7731_(deepCore.m_142082_(dx, dy, dz), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        level.m_7731_(deepCore, ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);
        ((TileEntityForgottenAltar) level.m_7702_(deep)).romos.add(deepCore);
        // The player is moved next to the deep altar before using it. After 61 ticks a Hunt patrol
        // leader's target must equal player.m_142538_().
        player.m_6021_(2.5D, -49.0D, 60.5D);
        use(level, deep, player);
        TestHost.tick(level, 61);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityMi mi && mi.isPatrolLeader() && "Hunt".equals(mi.MissionType) && player.m_142538_().equals(mi.getPatrolTarget())));
    }
}
