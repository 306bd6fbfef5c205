/*
 * Covers the beacon, radar and scaffolding blocks. Each test places the blocks with flag 3, sets
 * their tile entity fields by hand and drives them with one random tick or with level ticks
 * through TestHost. The two tests contrast a raised beacon with one on the ground, and a radar
 * that sends scouts with one that only resets its count.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mimedex.TestHost;

import entities.EntityMi;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** J25: an inactive beacon over air builds its pillar and turns active; the radar sends scouts; scaffolding decays. */
class BlockMi_Beacon_InactiveTest {
    @Test
    void beaconBuildsRadarSendsScaffoldingDecays() {
        ServerLevel level = TestHost.level();
        BlockPos top = new BlockPos(0, 70, 0);
        level.m_7731_(top, ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
        ((TileEntityBeaconInactive) level.m_7702_(top)).Tech = 4;
        BlockState state = level.m_8055_(top);
        state.m_60734_().m_7455_(state, level, top, level.f_46441_);
        // The beacon at y 70 must fill the six cells from y 64 to 69 below it with mistrum pillar.
        for (int y = 64; y < 70; y++) {
            assertEquals(ModBlocks.MISTRUM_PILLAR.get(), level.m_8055_(new BlockPos(0, y, 0)).m_60734_());
        }
        assertEquals(ModBlocks.MI_BEACON.get(), level.m_8055_(top).m_60734_());
        assertEquals(4, ((TileEntityBeacon) level.m_7702_(top)).getTech());

        BlockPos radar = new BlockPos(20, 64, 0);
        level.m_7731_(radar, ModBlocks.MI_RADAR.get().m_49966_(), 3);
        ((TileEntityRadar) level.m_7702_(radar)).Count = 1;
        TestHost.player(level, 40.5D, 0.5D);
        BlockPos scaffold = new BlockPos(-20, 64, 0);
        level.m_7731_(scaffold, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
        TestHost.tick(level, 1);
        assertEquals(2, level.entities().stream().filter(e -> e instanceof EntityMi mi && "Point".equals(mi.Objective)).count());
        assertEquals(14400, ((TileEntityRadar) level.m_7702_(radar)).Count);
        assertEquals(ModBlocks.MI_SCAFFOLDING.get(), level.m_8055_(scaffold).m_60734_());
        // The scaffolding survives the first tick and is gone after 100 ticks in all.
        TestHost.tick(level, 99);
        assertEquals(Blocks.f_50016_, level.m_8055_(scaffold).m_60734_());
    }

    @Test
    void beaconOnGroundBreaksWithPillarAndRadarWaitsForRange() {
        ServerLevel level = TestHost.level();
        BlockPos ground = new BlockPos(0, 64, 0);
        level.m_7731_(ground, ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
        BlockState state = level.m_8055_(ground);
        // Placed at y 64, the beacon is still turned active by the same single tick.
        state.m_60734_().m_7455_(state, level, ground, level.f_46441_);
        assertEquals(ModBlocks.MI_BEACON.get(), level.m_8055_(ground).m_60734_());

        BlockPos top = new BlockPos(10, 68, 0);
        level.m_7731_(top, ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
        state = level.m_8055_(top);
        state.m_60734_().m_7455_(state, level, top, level.f_46441_);
        level.m_7731_(top.m_7494_(), ModBlocks.MI_RADAR.get().m_49966_(), 3);
        state = level.m_8055_(top);
        // Breaking the raised beacon through its break hooks must also remove the radar on top and
        // the pillar down to y 64.
        state.m_60734_().m_5707_(level, top, state, TestHost.player(level, 12.5D, 0.5D));
        state.m_60734_().m_8101_(state, level, top, ItemStack.f_41583_);
        assertEquals(Blocks.f_50016_, level.m_8055_(top.m_7494_()).m_60734_());
        assertEquals(Blocks.f_50016_, level.m_8055_(new BlockPos(10, 64, 0)).m_60734_());

        level.m_7731_(ground.m_142082_(0, 0, 5), ModBlocks.MI_RADAR.get().m_49966_(), 3);
        TileEntityRadar radar = (TileEntityRadar) level.m_7702_(ground.m_142082_(0, 0, 5));
        radar.Count = 1;
        TestHost.tick(level, 1);
        // Here the count goes to 200 instead of 14400, and no Mi appears.
        assertEquals(200, radar.Count);
        assertEquals(0, level.entities().stream().filter(e -> e instanceof EntityMi).count());
    }
}
