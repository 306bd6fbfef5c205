package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;
import block.ModBlocks;
import block.TileEntityCore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** J11: a colony unit sent on a job does it and pays its core on return; a miner digs its tunnel. */
class ColonyOrderTest {
    static final BlockPos CORE = new BlockPos(0, 64, 0);

    /** A unit of the core at CORE, standing at x, z, given job at target once its ColonyOrder runs. */
    static EntityMi worker(ServerLevel level, int job, double x, double z, BlockPos target) {
        // Places the core on every call. The unit's ObjectiveTarget ties it to that core.
        level.m_7731_(CORE, ModBlocks.MI_CORE.get().m_49966_(), 3);
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.m_6034_(x, 64, z);
        mi.Objective = "Colony";
        mi.MissionType = "Build";
        mi.ObjectiveTarget = CORE;
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.STRUCTURE, null, null);
        level.m_7967_(mi);
        // One tick lets the unit's first run settle. It is then put back at x, z before the job is
        // set.
        TestHost.tick(level, 1);
        mi.m_6034_(x, 64, z);
        mi.m_21573_().m_26573_();
        // The job number is held in ObjectiveProgress. runJob treats the job as running while that
        // is above 0.
        mi.ObjectiveProgress = job;
        mi.ObjectiveTarget2 = target;
        return mi;
    }

    /**
     * Ticks until progress is back to 0 or the cap is spent. Returns the core's Resources, which
     * should be 5 after one paid job.
     */
    static int runJob(ServerLevel level, EntityMi mi, int ticks) {
        int i = 0;
        while (mi.ObjectiveProgress > 0 && i++ < ticks) TestHost.tick(level, 1);
        return ((TileEntityCore) level.m_7702_(CORE)).Resources;
    }

    @Test
    void miniStructureJobBuildsAndPaysCore() {
        ServerLevel level = TestHost.level();
        EntityMi mi = worker(level, 8, 2.5, 2.5, new BlockPos(8, 64, 0));
        assertEquals(5, runJob(level, mi, 600));
        assertEquals(1, ((TileEntityCore) level.m_7702_(CORE)).miniStructures);
        // The job's target is cleared once the job is done.
        assertNull(mi.ObjectiveTarget2);

        // A miner ordered to tunnel up from a pocket at y 34 digs east and up.
        level = TestHost.level();
        // A three-block air pocket from y 34 to 36.
        for (int y = 34; y < 37; y++) level.m_7731_(new BlockPos(0, y, 0), Blocks.f_50016_.m_49966_(), 3);
        EntityMi miner = ModEntities.MI.get().m_20615_(level);
        miner.m_6034_(0.5, 34, 0.5);
        miner.Objective = "TunnelUp";
        miner.ObjectiveTarget = new BlockPos(0, 34, 0);
        miner.ObjectiveDirection = Direction.EAST.m_122435_();
        level.m_7967_(miner);
        TestHost.tick(level, 400);
        assertTrue(miner.ObjectiveProgress >= 3);
        // After 400 ticks the block 3 east and 4 above the pocket floor has been dug out.
        assertEquals(Blocks.f_50016_, level.m_8055_(new BlockPos(3, 38, 0)).m_60734_());
    }

    /** Outposts (job 10) and the stuck unit's tunnel (job 21) end and go home to be paid. */
    @Test
    void farJobsReturnHome() {
        ServerLevel level = TestHost.level();
        BlockPos site = new BlockPos(20, 64, 0);
        EntityMi mi = worker(level, 10, 18.5, 0.5, site);
        TileEntityCore home = (TileEntityCore) level.m_7702_(CORE);
        home.outpost_candidates.add(site);
        // Waits up to 100 ticks for an outpost core at the site, which is marked Done before the
        // job is run out.
        for (int i = 0; i < 100 && !(level.m_7702_(site) instanceof TileEntityCore); i++) TestHost.tick(level, 1);
        ((TileEntityCore) level.m_7702_(site)).Done = true;
        assertEquals(5, runJob(level, mi, 800));
        // outposts must hold the site exactly once.
        assertEquals(java.util.List.of(site), home.outposts);

        level = TestHost.level();
        mi = worker(level, 21, 4.5, 2.5, new BlockPos(12, 64, 0));
        assertEquals(5, runJob(level, mi, 1200));
    }
}
