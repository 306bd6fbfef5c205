/*
 * A wild carrier spawned 40 blocks from the player starts with three entries in m_20197_. After
 * 230 ticks it must have none, and three planes must have Flying set. Up to 300 more ticks are
 * then run, and the player must be hurt by the end. In a new level, two planes tamed to the player
 * are sent out when the player uses the AIRSTRIKE_TRANSCEIVER. The first plane must come close to
 * (0.5, 0.5), and after 300 ticks every plane must have a null action.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import java.util.ArrayList;
import java.util.List;

import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J22: the carrier launches its planes, which strafe and bomb; the airstrike order sends tame planes to a point. */
class EntityCarrymiTest {
    @Test
    void wildCarrierLaunchesPlanesThatAttackThePlayer() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 40.5, 0.5);
        // The carrier is spawned with a null owner, so it is wild.
        EntityCarrymi carrier = ModEntities.CARRYMI.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(0, 64, 0), MobSpawnType.SPAWN_EGG, false, false);
        assertEquals(3, carrier.m_20197_().size());
        TestHost.tick(level, 230);
        assertTrue(carrier.m_20197_().isEmpty());
        assertEquals(3, level.entities().stream().filter(e -> e instanceof EntityPlane p && p.Flying).count());
        // Stops on the first tick on which the player's health falls below its maximum.
        for (int i = 0; i < 300 && player.m_21223_() == player.m_21233_(); i++) {
            TestHost.tick(level, 1);
        }
        assertTrue(player.m_21223_() < player.m_21233_());

        // Two tame planes with no carrier in reach, sent by the airstrike order, reach the point and fly on.
        level = TestHost.level();
        // The planes start at (57, 144, 0) and (57, 144, 4), each tamed to the player before being
        // added to the level.
        player = TestHost.player(level, 0.5, 0.5);
        List<EntityPlane> planes = new ArrayList<>();
        for (int z = 0; z < 2; z++) {
            EntityPlane plane = ModEntities.PLANE.get().m_20615_(level);
            plane.m_6034_(57, 144, z * 4);
            plane.m_6518_(level, level.m_6436_(plane.m_142538_()), MobSpawnType.SPAWN_EGG, null, null);
            plane.tame(player);
            level.m_7967_(plane);
            planes.add(plane);
        }
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.AIRSTRIKE_TRANSCEIVER.get()));
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // closest keeps the smallest m_20275_ value from the first plane to (0.5, y, 0.5), where y
        // is the plane's own height at that tick. The failure message prints its square root.
        double closest = Double.MAX_VALUE;
        for (int i = 0; i < 300; i++) {
            TestHost.tick(level, 1);
            closest = Math.min(closest, planes.get(0).m_20275_(0.5, planes.get(0).m_20186_(), 0.5));
        }
        assertTrue(closest < 25, "closest " + Math.sqrt(closest));
        // Every plane must have a null action after the 300 ticks.
        assertTrue(planes.stream().allMatch(p -> p.action == null));
    }
}
