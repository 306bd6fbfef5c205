/*
 * Exercises the memory and shard items through their use-on-block path against a core block placed
 * in a bare test level. Each test places a core and sets its Center flag. It then uses items
 * through useOn, whose fresh stack of two means a count of one shows an item was spent and two
 * shows it was refused.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import block.ModBlocks;
import block.TileEntityCore;
import entities.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J30: memories and shards convert a colony to the player, list expansion sites and add resources. */
class ItemMemoryTest {
    /**
     * Replaces the main-hand stack with a new stack of two on every call, so repeated uses never
     * run down an earlier stack; the hit is on the up face of pos.
     */
    static InteractionResult useOn(ServerPlayer player, Item item, BlockPos pos) {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, 2));
        return item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos)));
    }

    @Test
    void memoryConvertsColonyThenCivilizationAndShardServeIt() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        BlockPos at = new BlockPos(4, 64, 4);
        level.m_7731_(at, ModBlocks.MI_CORE.get().m_49966_(), 3);
        TileEntityCore core = (TileEntityCore) level.m_7702_(at);
        core.Center = true;

        // One memory converts the core: it reports Tubian, holds 100 resources, one item is spent,
        // and a memory of civilization lands in the level as an item entity.
        assertEquals(InteractionResult.SUCCESS, useOn(player, ModItems.MEMORY.get(), at));
        assertTrue(core.isTubian());
        assertEquals(100, core.Resources);
        assertEquals(1, player.m_21205_().getCount());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == ModItems.MEMORY_OF_CIVILIZATION.get()));

        BlockPos site = new BlockPos(10, 64, 0);
        level.m_7731_(site, ModBlocks.FAMILIAR_CORE.get().m_49966_(), 3);
        // The first use on the familiar core succeeds and a repeat on the same block passes,
        // leaving one build candidate, so a site is listed only once.
        assertEquals(InteractionResult.SUCCESS, useOn(player, ModItems.MEMORY_OF_CIVILIZATION.get(), site));
        assertEquals(InteractionResult.PASS, useOn(player, ModItems.MEMORY_OF_CIVILIZATION.get(), site));
        assertEquals(1, core.build_candidates.size());

        // The shard used on the centre core returns CONSUME rather than SUCCESS and adds 30
        // resources: 100 + 30 = 130.
        assertEquals(InteractionResult.CONSUME, useOn(player, ModItems.FORGOTTEN_SHARD.get(), at));
        assertEquals(130, core.Resources);
        assertEquals(1, player.m_21205_().getCount());
    }

    @Test
    void memoryRefusedNearEnemiesAndOnOwnColony() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        BlockPos at = new BlockPos(4, 64, 4);
        level.m_7731_(at, ModBlocks.MI_CORE.get().m_49966_(), 3);
        TileEntityCore core = (TileEntityCore) level.m_7702_(at);
        core.Center = true;
        // An untamed Mi at (20, 64, 20) is 16 blocks off on both x and z, about 22.6 blocks from
        // the core, and that is enough to refuse the memory and keep both items.
        var mi = ModEntities.MI.get().m_20615_(level);
        mi.m_6034_(20, 64, 20);
        level.m_7967_(mi);
        assertEquals(InteractionResult.PASS, useOn(player, ModItems.MEMORY.get(), at));
        assertFalse(core.isTubian());
        assertEquals(2, player.m_21205_().getCount());
        // After this call on the Mi, the same use succeeds, and a repeat on the core it just
        // converted passes, so the player's own colony is refused.
        mi.m_146870_();
        assertEquals(InteractionResult.SUCCESS, useOn(player, ModItems.MEMORY.get(), at));
        assertEquals(InteractionResult.PASS, useOn(player, ModItems.MEMORY.get(), at));
    }
}
