/*
 * Checks the familiar and tubian blocks by building small layouts in a TestHost level and calling
 * block and item hooks directly, with set, block and hit as shared helpers. The first test drives
 * each device through its working case. The second repeats the setups with one part missing or
 * broken and checks the changed outcome. The layouts sit tens of blocks apart along x, and one
 * player is moved onto each in turn with m_6021_ before the level is ticked.
 */
package block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J29: powered gates fill with leaves; the homestone binds and brings home; waygate and starpath carry; tiles light; the mine goes off. */
class BlockFamiliar_GateTest {
    /**
     * Flag 3 both updates neighbours and sends the change to clients.
     */
    static void set(ServerLevel level, int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    static Block block(ServerLevel level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /**
     * Callers vary only the position; the vector is always Vec3.f_82478_ and the face always UP.
     */
    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.f_82478_, Direction.UP, pos);
    }

    /** Forgotten bricks round a starpath at x, y, z: the border of a 5 by 5 ring along x. */
    static void starpath(ServerLevel level, int x, int y, int z) {
        // Of the 25 cells with dx from -2 to 2 and dy from 0 to 4, the 16 on the border get bricks
        // and the inner 3 by 3 is left alone. The starpath then replaces the bottom-centre brick,
        // which leaves 15 bricks.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = 0; dy <= 4; dy++) {
                if (Math.abs(dx) == 2 || dy == 0 || dy == 4) set(level, x + dx, y + dy, z, ModBlocks.FORGOTTEN_BRICKS.get());
            }
        }
        set(level, x, y, z, ModBlocks.TUBIAN_STARPATH.get());
    }

    /** Uses a starpath shard aimed at target on the starpath at on, and returns the shard. */
    static ItemStack link(ServerPlayer player, BlockPos target, BlockPos on) {
        // The target goes into the shard's tag as TargetX, TargetY and TargetZ before the shard is
        // used from the main hand on the starpath at on.
        ItemStack shard = new ItemStack(ModItems.STARPATH_SHARD.get());
        shard.m_41784_().m_128405_("TargetX", target.m_123341_());
        shard.m_41784_().m_128405_("TargetY", target.m_123342_());
        shard.m_41784_().m_128405_("TargetZ", target.m_123343_());
        player.m_8061_(EquipmentSlot.MAINHAND, shard);
        shard.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(on)));
        return shard;
    }

    @Test
    void familiarBlocksAndTravel() {
        ServerLevel level = TestHost.level();
        set(level, 0, 65, 0, ModBlocks.FAMILIAR_GATE.get());
        set(level, 4, 65, 0, ModBlocks.FAMILIAR_GATE.get());
        set(level, 0, 66, 0, ModBlocks.MITOPIUM_CONTROLS.get());
        // The controls sit on the gate at x 0, and the three cells from x 1 to 3 between the gates
        // at x 0 and 4 must hold gate leaves.
        for (int x = 1; x < 4; x++) {
            assertEquals(ModBlocks.FAMILIAR_LEAVES_GATE.get(), block(level, x, 65, 0));
        }

        ServerPlayer player = TestHost.player(level, 30.5D, 0.5D);
        BlockPos core = new BlockPos(20, 64, 0);
        set(level, 20, 64, 0, ModBlocks.FAMILIAR_CORE.get());
        ItemStack homestone = new ItemStack(ModItems.FAMILIAR_HOMESTONE.get());
        player.m_8061_(EquipmentSlot.MAINHAND, homestone);
        // Sneaking while using the homestone on the core binds it. The flag is then cleared, so
        // the plain use that follows is the one that carries the player.
        player.setShiftKeyDown(true);
        homestone.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(core)));
        player.setShiftKeyDown(false);
        homestone.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The player lands one block above the core at 20, 64, 0, and the homestone item goes on
        // cooldown.
        assertEquals(new BlockPos(20, 65, 0), player.m_142538_());
        assertTrue(player.m_36335_().m_41519_(homestone.m_41720_()));

        // The first waygate faces east toward the second one at x 50, with controls beside it at z
        // 1. A player standing on it at x 40.5 must be at 50.5 after one tick, the same offset
        // over the other waygate.
        level.m_7731_(new BlockPos(40, 63, 0), ModBlocks.TUBIAN_WAYGATE.get().m_49966_().m_61124_(BlockTubian_Waygate.FACING, Direction.EAST), 3);
        set(level, 50, 63, 0, ModBlocks.TUBIAN_WAYGATE.get());
        set(level, 40, 63, 1, ModBlocks.MITOPIUM_CONTROLS.get());
        player.m_6021_(40.5D, 64.0D, 0.5D);
        TestHost.tick(level, 1);
        assertEquals(50.5D, player.m_20185_());

        starpath(level, 60, 64, 10);
        starpath(level, 60, 64, 40);
        // Using the shard on the starpath at z 40, with the one at z 10 as target, uses up the
        // shard and leaves the target triggered.
        ItemStack shard = link(player, new BlockPos(60, 64, 10), new BlockPos(60, 64, 40));
        assertEquals(0, shard.getCount());
        BlockPos from = new BlockPos(60, 64, 10);
        BlockState state = level.m_8055_(from);
        assertTrue(state.m_61143_(BlockStarpath.TRIGGERED));
        player.m_6021_(60.5D, 65.0D, 10.5D);
        // With the player above it, using the triggered starpath moves them to z 40.0, the other
        // starpath's z, not the 40.5 block centre.
        state.m_60734_().m_6227_(state, level, from, player, InteractionHand.MAIN_HAND, hit(from));
        assertEquals(40.0D, player.m_20189_());

        set(level, 80, 63, 0, ModBlocks.SHIMMERING_TILES.get());
        player.m_6021_(80.5D, 64.0D, 0.5D);
        // One tick with the player on the tiles is enough to set LIT.
        TestHost.tick(level, 1);
        assertTrue(level.m_8055_(new BlockPos(80, 63, 0)).m_61143_(BlockShimmering_Tiles.LIT));

        set(level, 100, 64, 0, ModBlocks.METALLIUM_MINE.get());
        player.m_6021_(100.5D, 64.0D, 0.5D);
        // Within 60 ticks of the player standing on it, the mine is replaced by Blocks.f_50016_
        // and the player drops below full health.
        TestHost.tick(level, 60);
        assertEquals(Blocks.f_50016_, block(level, 100, 64, 0));
        assertFalse(player.m_21223_() >= player.m_21233_());
    }

    @Test
    void brokenGateBrokenCoreUnpoweredWaygateRelinkedStarpathAndUnsupportedMine() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 30.5D, 0.5D);
        set(level, 0, 65, 0, ModBlocks.FAMILIAR_GATE.get());
        set(level, 4, 65, 0, ModBlocks.FAMILIAR_GATE.get());
        set(level, 0, 66, 0, ModBlocks.MITOPIUM_CONTROLS.get());
        BlockState gate = level.m_8055_(new BlockPos(4, 65, 0));
        // Calling the break hook of the gate at x 4 must clear the leaves between the gates; x 2
        // is checked as the middle cell.
        gate.m_60734_().m_5707_(level, new BlockPos(4, 65, 0), gate, player);
        assertEquals(Blocks.f_50016_, block(level, 2, 65, 0));

        set(level, 20, 64, 0, ModBlocks.FAMILIAR_CORE.get());
        ItemStack homestone = new ItemStack(ModItems.FAMILIAR_HOMESTONE.get());
        player.m_8061_(EquipmentSlot.MAINHAND, homestone);
        player.setShiftKeyDown(true);
        homestone.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(new BlockPos(20, 64, 0))));
        player.setShiftKeyDown(false);
        set(level, 20, 64, 0, Blocks.f_50016_);
        homestone.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(30.5D, player.m_20185_());
        assertFalse(player.m_36335_().m_41519_(homestone.m_41720_()));

        level.m_7731_(new BlockPos(40, 63, 0), ModBlocks.TUBIAN_WAYGATE.get().m_49966_().m_61124_(BlockTubian_Waygate.FACING, Direction.EAST), 3);
        set(level, 50, 63, 0, ModBlocks.TUBIAN_WAYGATE.get());
        // With no controls beside the waygate, a tick with the player on it leaves x at 40.5.
        player.m_6021_(40.5D, 64.0D, 0.5D);
        TestHost.tick(level, 1);
        assertEquals(40.5D, player.m_20185_());

        starpath(level, 80, 64, 0);
        starpath(level, 80, 64, 30);
        // Here the shard is used on z 0 with z 30 as its target, and then the z 30 starpath is
        // replaced by a fresh one. After 201 ticks the starpath at z 0 must not be triggered.
        link(player, new BlockPos(80, 64, 30), new BlockPos(80, 64, 0));
        set(level, 80, 64, 30, Blocks.f_50016_);
        set(level, 80, 64, 30, ModBlocks.TUBIAN_STARPATH.get());
        TestHost.tick(level, 201);
        assertFalse(level.m_8055_(new BlockPos(80, 64, 0)).m_61143_(BlockStarpath.TRIGGERED));

        set(level, 60, 64, 0, ModBlocks.METALLIUM_MINE.get());
        player.m_6021_(60.5D, 64.0D, 0.5D);
        set(level, 60, 63, 0, Blocks.f_50016_);
        assertEquals(Blocks.f_50016_, block(level, 60, 64, 0));
        assertFalse(player.m_21223_() >= player.m_21233_());
    }
}
