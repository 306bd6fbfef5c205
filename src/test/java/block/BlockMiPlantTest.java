/*
 * Grows a Mi plant by calling its random tick directly, then follows the Mi it leaves behind: it
 * is tamed by the nearer of two players and then sent out by a guard order from that owner.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import entities.EntityMi;
import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BlockMiPlantTest {
    /** J14: a Mi plant grows by random ticks into a trainee that the nearest player tames; its owner's order sends it. */
    @Test
    void grownPlantGivesATraineeTheNearestPlayerTamesAndOrders() {
        ServerLevel level = TestHost.level();
        ServerPlayer near = TestHost.player(level, 3, 0);
        // A second player stands farther off, at x 9 against 3, to check that ownership goes to
        // the nearer one.
        TestHost.player(level, 9, 0);
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockMiPlant plant = (BlockMiPlant) ModBlocks.MIPLANT.get();
        level.m_7731_(pos, plant.m_49966_(), 3);
        // Ticks stop as soon as the plant is gone, after at most 500. The spot must then be
        // Blocks.f_50016_, and one EntityMi with Weapon Train must exist.
        for (int i = 0; i < 500 && level.m_8055_(pos).m_60734_() == plant; i++) {
            plant.m_7455_(level.m_8055_(pos), level, pos, level.f_46441_);
        }
        assertSame(Blocks.f_50016_, level.m_8055_(pos).m_60734_());
        EntityMi mi = (EntityMi) level.entities().stream().filter(e -> e instanceof EntityMi).findFirst().orElseThrow();
        assertEquals("Train", mi.Weapon);
        TestHost.tick(level, 100);
        assertSame(near, mi.getOwner());

        ItemStack guard = new ItemStack(ModItems.ORDER_GUARD.get());
        near.m_8061_(EquipmentSlot.MAINHAND, guard);
        // The sneaking use on the block at 20, 63, 10 marks the guard spot; using the order on the
        // Mi then assigns it.
        near.setShiftKeyDown(true);
        guard.m_41720_().m_6225_(new UseOnContext(near, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, new BlockPos(20, 63, 10))));
        near.setShiftKeyDown(false);
        assertEquals(InteractionResult.SUCCESS, guard.m_41720_().m_6880_(guard, near, mi, InteractionHand.MAIN_HAND));
        TestHost.tick(level, 240);
        assertEquals("Guard", mi.Objective);
        // After 240 ticks the Mi must be guarding and under 4 by m_20275_ from 20.5, 64, 10.5,
        // just above the marked block.
        assertTrue(mi.m_20275_(20.5, 64, 10.5) < 4, "at " + mi.m_20182_());
    }
}
