/*
 * Tests order and transceiver items by calling their use, use-on-block and entity-interaction
 * methods directly, then reading the public tactic fields of tamed Mi units. owned spawns a tamed
 * unit of any EntityMi type at y 64. hold puts a new single item in the main hand and returns that
 * stack, so later calls act on the same one and its stored marks. Marks are set by using the item
 * on a block while Shift is down, and Shift is released before the plain use that issues the
 * order.
 */
package item;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import entities.EntityLoon;
import entities.EntityMi;
import entities.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemOrderMiTest {
    static <T extends EntityMi> T owned(ServerLevel level, EntityType<T> type, Player owner, double x, double z) {
        T mi = type.m_20615_(level);
        mi.m_6034_(x, 64, z);
        mi.tame(owner);
        level.m_7967_(mi);
        return mi;
    }

    static ItemStack hold(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    /** J14: orders, transceivers and the mount order reach only the user's own units. */
    @Test
    void ordersAndTransceiversReachOnlyOwnedUnits() {
        ServerLevel level = TestHost.level();
        // p owns a and b, five blocks either side of the origin, while q owns c; q's follow order
        // on p's unit a passes and leaves its Objective null.
        ServerPlayer p = TestHost.player(level, 0, 0), q = TestHost.player(level, 0, 4);
        EntityMi a = owned(level, ModEntities.MI.get(), p, 5, 0), b = owned(level, ModEntities.MI.get(), p, -5, 0), c = owned(level, ModEntities.MI.get(), q, 0, 8);
        ItemStack follow = hold(q, ModItems.ORDER_FOLLOW.get());
        assertEquals(InteractionResult.PASS, follow.m_41720_().m_6880_(follow, q, a, InteractionHand.MAIN_HAND));
        assertNull(a.Objective);

        // The war transceiver used by p reaches both of p's units and leaves q's unit at 0.
        hold(p, ModItems.WAR_TRANSCEIVER.get()).m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals(2, a.aggroID);
        assertEquals(2, b.aggroID);
        assertEquals(0, c.aggroID);

        // Of p's units, only the one marked as patrol leader takes Surround at p's position, and a
        // keeps an empty tactic.
        b.setPatrolLeader(true);
        hold(p, ModItems.SUPPORT_TRANSCEIVER.get()).m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals("Surround", b.Tactic);
        assertEquals(p.m_142538_(), b.TacticPos);
        assertEquals("", a.Tactic);

        ItemStack retreat = hold(p, ModItems.ORDER_RETREAT.get());
        retreat.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals("", a.Tactic); // no point stored yet
        // A Shift-use on a block stores the retreat point on this stack. The plain use then sends
        // both of p's units there, while q's unit keeps an empty tactic.
        p.setShiftKeyDown(true);
        BlockPos point = new BlockPos(20, 63, 20);
        retreat.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, point)));
        p.setShiftKeyDown(false);
        retreat.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals(point, a.TacticPos);
        assertEquals(point, b.TacticPos);
        assertEquals("", c.Tactic);

        EntityLoon loon = owned(level, ModEntities.LOON.get(), p, 12, 0);
        ItemStack mount = hold(p, ModItems.ORDER_MOUNT.get());
        // A Shift-use on the loon picks it as the mount, and the plain use on a then gives a the
        // Mount tactic; after 60 ticks the test expects the loon back from a.
        p.setShiftKeyDown(true);
        mount.m_41720_().m_6880_(mount, p, loon, InteractionHand.MAIN_HAND);
        p.setShiftKeyDown(false);
        mount.m_41720_().m_6880_(mount, p, a, InteractionHand.MAIN_HAND);
        assertEquals("Mount", a.Tactic);
        TestHost.tick(level, 60);
        assertSame(loon, a.m_20202_());
    }

    /** J14: a unit ordered to patrol beside the first marked block walks to the second and comes back. */
    @Test
    void patrolGoesBackAndForthBetweenMarkedBlocks() {
        ServerLevel level = TestHost.level();
        // Player and unit start at (-17, 30), three blocks east of the first mark at (-20, 63,
        // 30); the second mark is 20 blocks further along z.
        ServerPlayer p = TestHost.player(level, -17, 30);
        EntityMi mi = owned(level, ModEntities.MI.get(), p, -17, 30);
        BlockPos first = new BlockPos(-20, 63, 30), second = new BlockPos(-20, 63, 50);
        ItemStack patrol = hold(p, ModItems.ORDER_PATROL.get());
        // Both marks are set in order with Shift down on the same stack, before the plain use on
        // the unit.
        p.setShiftKeyDown(true);
        for (BlockPos mark : new BlockPos[] { first, second })
            patrol.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, mark)));
        p.setShiftKeyDown(false);
        assertEquals(InteractionResult.SUCCESS, patrol.m_41720_().m_6880_(patrol, p, mi, InteractionHand.MAIN_HAND));
        boolean reachedSecond = false;
        for (int t = 0; t < 1000; t++) {
            TestHost.tick(level, 1);
            // The waypoints are checked at y 64, one above the marked blocks, against a bound of
            // 25. The else branch counts the return only after the second point was reached, so
            // the test returns only on a full round trip within 1000 ticks; otherwise the failure
            // message names the missing leg.
            if (mi.m_20275_(-20, 64, 50) < 25) reachedSecond = true;
            else if (reachedSecond && mi.m_20275_(-20, 64, 30) < 25) return;
        }
        fail(reachedSecond ? "never came back to the first waypoint" : "never reached the second waypoint");
    }
}
