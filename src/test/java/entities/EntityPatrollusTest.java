/*
 * Spawns Sword Mi groups in which only the Mi given a target is made patrol leader, and checks
 * what that leader does on arrival. A Scout leader walking to a point 30 blocks away must leave
 * MI_BEACON_INACTIVE there and spend one Ammo, with its follower close by. A Build leader must
 * found a colony core at its site, and a later Build group must be pointed at that colony instead
 * of building its own.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import block.ModBlocks;
import block.TileEntityCore;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** J9: patrols lead their group to a target, where the leader places a beacon or founds a colony. */
class EntityPatrollusTest {
    private static EntityMi spawn(ServerLevel level, String mission, BlockPos leaderTarget, double x, double z) {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.setPatrolLeader(leaderTarget != null);
        mi.MissionType = mission;
        mi.Weapon = "Sword";
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        // Only leaders get a target. Followers are passed null and are expected to take a leader
        // during ticks.
        if (leaderTarget != null) {
            mi.setPatrolTarget(leaderTarget);
        }
        level.m_7967_(mi);
        return mi;
    }

    @Test
    void leaderLeadsGroupToTargetAndPlacesBeacon() {
        ServerLevel level = TestHost.level();
        BlockPos target = new BlockPos(30, 64, 0);
        EntityMi leader = spawn(level, "Scout", target, 0, 0);
        EntityMi follower = spawn(level, "Scout", null, 2, 0);
        spawn(level, "Scout", null, 0, 2);
        // A Scout leader starts with 7 Ammo, and the beacon placement must bring it to 6.
        assertEquals(7, leader.Ammo);
        // Waits until the target block stops being Blocks.f_50016_, for at most 600 ticks.
        for (int i = 0; i < 600 && level.m_8055_(target).m_60734_() == Blocks.f_50016_; i++) {
            TestHost.tick(level, 1);
        }
        assertSame(ModBlocks.MI_BEACON_INACTIVE.get(), level.m_8055_(target).m_60734_());
        assertEquals(6, leader.Ammo);
        assertSame(leader, follower.leader);
        // The follower must also end within 12 blocks of its leader.
        assertTrue(follower.m_20270_(leader) < 12);
    }

    @Test
    void buildersFoundAColonyAndLaterGroupsJoinIt() {
        ServerLevel level = TestHost.level();
        BlockPos site = new BlockPos(3, 64, 0);
        EntityMi leader = spawn(level, "Build", site, 0, 0);
        EntityMi follower = spawn(level, "Build", null, 1, 1);
        // A single tick must be enough for a leader 3 blocks from its site to place the core and
        // direct its follower.
        TestHost.tick(level, 1);
        TileEntityCore core = (TileEntityCore) level.m_7702_(site);
        assertTrue(core.Center);
        // The follower's Objective becomes Colony, with the site as its ObjectiveTarget.
        assertEquals("Colony", follower.Objective);
        assertEquals(site, follower.ObjectiveTarget);

        BlockPos elsewhere = new BlockPos(60, 64, 0);
        EntityMi second = spawn(level, "Build", elsewhere, 58, 0);
        spawn(level, "Build", null, 58, 1);
        TestHost.tick(level, 1);
        // The second site at x 60 stays Blocks.f_50016_, so no second colony is founded while one
        // exists.
        assertSame(Blocks.f_50016_, level.m_8055_(elsewhere).m_60734_());
        assertEquals(site, second.ObjectiveTarget);
        // The second leader is retargeted to the first site, with bringSupplies set to 2.
        assertEquals(2, second.bringSupplies);
    }
}
