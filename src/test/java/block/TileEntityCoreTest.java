/*
 * Exercises the colony core by placing MI_CORE blocks, setting TileEntityCore fields such as Type,
 * Tier and Done by hand, and ticking the level in rounds of 101. The units helper spawns Mi with
 * the Colony and Build mission that the first test expects on the core's own units, so each test
 * can watch how the core assigns them.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import entities.EntityMi;
import entities.ModEntities;
import java.time.Duration;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J10: a colony core grows its resources, builds, makes units, sends idle units on jobs and adds cores. */
class TileEntityCoreTest {
    /**
     * A box 120 wide and deep and 60 high around the origin, which holds every core these tests
     * place, including the farthest at x 40.
     */
    private static final AABB AREA = new AABB(-60, 40, -60, 60, 100, 60);

    private static TileEntityCore core(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, ModBlocks.MI_CORE.get().m_49966_(), 3);
        return (TileEntityCore) level.m_7702_(pos);
    }

    private static void units(ServerLevel level, BlockPos home, int count) {
        for (int i = 0; i < count; i++) {
            EntityMi mi = ModEntities.MI.get().m_20615_(level);
            // Units line up along x starting two blocks east of home and four south of it, at y
            // 64.
            mi.m_6034_(home.m_123341_() + 2 + i, 64, home.m_123343_() + 4);
            mi.Objective = "Colony";
            mi.ObjectiveTarget = home;
            mi.MissionType = "Build";
            level.m_7967_(mi);
        }
    }

    @Test
    void centreCoreWithResourcesGrowsBuildsAndMakesUnits() {
        ServerLevel level = TestHost.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntityCore core = core(level, pos);
        core.setCore(0, 0);
        core.ResourceGain = 2;
        // A fresh core starts with 100 resources; after 101 ticks with ResourceGain 2 it must hold
        // 105.
        assertEquals(100, core.Resources);
        TestHost.tick(level, 101);
        assertEquals(105, core.Resources);
        TestHost.tick(level, 101);
        List<EntityMi> made = level.m_45976_(EntityMi.class, AREA);
        // After a second round there must be at least two units, all sent to build at this core.
        // Resources must have fallen below 105, and a mistrum brick must stand at -3, 0, -3 from
        // the core.
        assertTrue(made.size() >= 2);
        assertTrue(made.stream().allMatch(mi -> mi.Objective == "Colony" && mi.MissionType == "Build" && pos.equals(mi.ObjectiveTarget)));
        assertTrue(core.Resources < 105);
        assertSame(ModBlocks.MISTRUM_BRICK.get(), level.m_8055_(pos.m_142082_(-3, 0, -3)).m_60734_());
    }

    @Test
    void levelTwoCentreAddsCoresAndSendsIdleUnitsOnJobs() {
        ServerLevel level = TestHost.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        core(level, pos).setCore(2, 2);
        units(level, pos, 6);
        // At most 20 rounds, 2020 ticks, stopping as soon as any unit shows objective progress.
        for (int i = 0; i < 20 && level.m_45976_(EntityMi.class, AREA).stream().allMatch(mi -> mi.ObjectiveProgress <= 0); i++) {
            TestHost.tick(level, 101);
        }
        assertTrue(level.m_45976_(EntityMi.class, AREA).stream().anyMatch(mi -> mi.ObjectiveProgress > 0 && mi.ObjectiveTarget2 != null));
        // More than one block entity with the id mimedex:core means the centre has placed another
        // core.
        assertTrue(level.f_151512_.stream().filter(t -> t.m_142280_().equals("mimedex:core")).count() > 1);
    }

    @Test
    void plainCoresAroundATypedCentreGetATechCoreWithBuildersSentToIt() {
        ServerLevel level = TestHost.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntityCore centre = core(level, pos);
        centre.setCore(2, 2);
        centre.Type = 2;
        BlockPos first = new BlockPos(8, 64, 0);
        TileEntityCore plain = core(level, first);
        core(level, new BlockPos(-8, 64, 0));
        core(level, new BlockPos(0, 64, 8));
        units(level, pos, 6);
        // Two rounds of 101 ticks must give the core at x 8 a type and send at least one unit to
        // it, and no unit may be left without a target.
        TestHost.tick(level, 202);
        assertTrue(plain.Type > 0);
        List<EntityMi> mis = level.m_45976_(EntityMi.class, AREA);
        assertTrue(mis.stream().allMatch(mi -> mi.ObjectiveTarget != null));
        assertTrue(mis.stream().anyMatch(mi -> first.equals(mi.ObjectiveTarget)));
    }

    @Test
    void mortarCoreWhoseNinePillarsAllStandStillRefillsItsMortars() {
        ServerLevel level = TestHost.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        core(level, pos).setCore(2, 2);
        units(level, pos, 1);
        TestHost.tick(level, 101);
        BlockPos at = new BlockPos(40, 64, 0);
        TileEntityCore mortar = core(level, at);
        mortar.Type = 9;
        mortar.Done = true;
        mortar.Tier = 1;
        // Nine pillars stand in a 3 by 3 square five blocks above the mortar core, at y 69.
        for (int dx = -1; dx < 2; dx++) {
            for (int dz = -1; dz < 2; dz++) {
                level.m_7731_(at.m_142082_(dx, 5, dz), ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
            }
        }
        AABB mortars = new AABB(36, 64, -4, 44, 75, 4);
        // construction is called directly, up to 500 times within 20 seconds, until a Mi appears
        // in the box around the mortar core; one of them must carry the Mortimi weapon.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
            for (int i = 0; i < 500 && level.m_45976_(EntityMi.class, mortars).isEmpty(); i++) {
                mortar.construction();
            }
        });
        assertTrue(level.m_45976_(EntityMi.class, mortars).stream().anyMatch(mi -> mi.Weapon == "Mortimi"));
    }
}
