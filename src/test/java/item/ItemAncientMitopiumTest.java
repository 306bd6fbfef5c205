/*
 * Covers the mod's Tubian items in two tests on fresh TestHost levels. useOn puts a new stack in
 * the player's main hand and calls m_6225_ with a hit on the top face of a block. ticking checks
 * level.f_151512_ for an entry whose m_142280_ equals a type name. The first test wakes a
 * three-block obelisk, moves a core to phase 2, summons Hammibal, cycles a totem and upgrades a
 * ward. The second covers a two-block obelisk, a night-time memory and the later ward stages.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import block.ModBlocks;
import block.TileEntityCore;

import com.mimedex.MiSquadSpawner;
import com.mimedex.TestHost;

import entities.EntityMi;
import entities.EntityUltragoob;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J27: ancient mitopium wakes the obelisk (phase two), the memory calls Hammibal's army, the totem cycles, the ward spares its holder. */
class ItemAncientMitopiumTest {
    /**
     * The stack placed in the hand is the one returned, so getCount shows what the use took from
     * it.
     */
    static ItemStack useOn(Player player, Item item, BlockPos pos) {
        ItemStack stack = new ItemStack(item);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos)));
        return stack;
    }

    static boolean ticking(ServerLevel level, String type) {
        return level.f_151512_.stream().anyMatch(t -> t.m_142280_().equals(type));
    }

    @Test
    void obeliskHammibalTotemAndWard() {
        ServerLevel level = TestHost.level();
        Player player = TestHost.player(level, 3.5D, 0.5D);
        // Three obelisk blocks stand at y 64, 65 and 66, and the item is used on the top one.
        for (int y = 64; y < 67; y++) {
            level.m_7731_(new BlockPos(0, y, 0), ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);
        }
        // A count of 0 means the single ancient mitopium was consumed.
        assertEquals(0, useOn(player, ModItems.ANCIENT_MITOPIUM.get(), new BlockPos(0, 66, 0)).getCount());
        // The bottom block at y 64 must become TUBIAN_OBELISK_ACTIVE, even though the item was
        // used on y 66.
        assertEquals(ModBlocks.TUBIAN_OBELISK_ACTIVE.get(), level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
        assertTrue(ticking(level, "mimedex:tubian_obelisk_active"));
        BlockPos core = new BlockPos(10, 64, 0);
        level.m_7731_(core, ModBlocks.MI_CORE.get().m_49966_(), 3);
        ((TileEntityCore) level.m_7702_(core)).Center = true;
        // The core at (10, 64, 0) is marked Center, and after tick, time and tick again it must
        // report Phase 2.
        MiSquadSpawner spawner = new MiSquadSpawner();
        spawner.tick(level);
        spawner.time();
        spawner.tick(level);
        assertEquals(2, ((TileEntityCore) level.m_7702_(core)).Phase);

        useOn(player, ModItems.MEMORY_OF_HAMMIBAL.get(), new BlockPos(0, 65, 0));
        // The summoned leader is found by specialLeaderID 1, and orElseThrow fails the test if
        // there is none.
        EntityMi hammibal = level.entities().stream().filter(e -> e instanceof EntityMi mi && mi.specialLeaderID == 1).map(EntityMi.class::cast).findFirst().orElseThrow();
        assertEquals("Hammibal of Carthagimi", hammibal.m_7770_().getString());
        assertTrue(hammibal.m_20202_() instanceof EntityUltragoob);
        // Hammibal must appear more than 50 blocks from the origin along x, on either side.
        assertTrue(hammibal.m_20185_() > 50 || hammibal.m_20185_() < -50);
        // After the use, the player's m_36335_ must answer m_41519_ with true for
        // MEMORY_OF_HAMMIBAL.
        assertTrue(player.m_36335_().m_41519_(ModItems.MEMORY_OF_HAMMIBAL.get()));

        // A fresh level keeps the totem and ward checks apart from the obelisk and Hammibal.
        level = TestHost.level();
        player = TestHost.player(level, 3.5D, 0.5D);
        BlockPos totem = new BlockPos(0, 64, 0);
        level.m_7731_(totem, ModBlocks.TUBIAN_TOTEM_PURE.get().m_49966_(), 3);
        assertTrue(ticking(level, "mimedex:totem"));
        BlockState state = level.m_8055_(totem);
        // Using the pure totem must turn it into TUBIAN_TOTEM_INACTIVE and drop a MEMORY item
        // entity.
        state.m_60734_().m_6227_(state, level, totem, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, totem));
        assertEquals(ModBlocks.TUBIAN_TOTEM_INACTIVE.get(), level.m_8055_(totem).m_60734_());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == ModItems.MEMORY.get()));
        // Calls m_7455_ with level.f_46441_ up to 50 times, until the block is no longer
        // TUBIAN_TOTEM_INACTIVE. It must then be TUBIAN_TOTEM.
        for (int i = 0; i < 50 && level.m_8055_(totem).m_60713_(ModBlocks.TUBIAN_TOTEM_INACTIVE.get()); i++) {
            state = level.m_8055_(totem);
            state.m_60734_().m_7455_(state, level, totem, level.f_46441_);
        }
        assertEquals(ModBlocks.TUBIAN_TOTEM.get(), level.m_8055_(totem).m_60734_());

        // A ward is placed in slot 5 of m_150109_. One MiSquadSpawner.mi run must turn it into
        // TUBIAN_WARD2 and leave no EntityMi in the level.
        player.m_150109_().m_6836_(5, new ItemStack(ModItems.TUBIAN_WARD.get()));
        new MiSquadSpawner().mi(level);
        assertEquals(ModItems.TUBIAN_WARD2.get(), player.m_150109_().m_8020_(5).m_41720_());
        assertEquals(0, level.entities().stream().filter(e -> e instanceof EntityMi).count());
    }

    @Test
    void guardsTotemAndLaterWardStages() {
        ServerLevel level = TestHost.level();
        Player player = TestHost.player(level, 3.5D, 0.5D);
        // Only two obelisk blocks this time, and using the item on the top one leaves count 1, so
        // nothing is consumed.
        level.m_7731_(new BlockPos(0, 64, 0), ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 65, 0), ModBlocks.TUBIAN_OBELISK.get().m_49966_(), 3);
        assertEquals(1, useOn(player, ModItems.ANCIENT_MITOPIUM.get(), new BlockPos(0, 65, 0)).getCount());
        level.m_7731_(new BlockPos(0, 66, 0), ModBlocks.TUBIAN_OBELISK_ACTIVE.get().m_49966_(), 3);
        // At dayTime 14000 the Hammibal memory leaves count 1. dayTime is reset to 0 before the
        // ward checks.
        level.dayTime = 14000L;
        assertEquals(1, useOn(player, ModItems.MEMORY_OF_HAMMIBAL.get(), new BlockPos(0, 66, 0)).getCount());
        level.dayTime = 0L;

        // With a TUBIAN_TOTEM_PURE at x 30, one spawner run leaves the TUBIAN_WARD2 unchanged.
        player.m_150109_().m_6836_(5, new ItemStack(ModItems.TUBIAN_WARD2.get()));
        level.m_7731_(new BlockPos(30, 64, 0), ModBlocks.TUBIAN_TOTEM_PURE.get().m_49966_(), 3);
        new MiSquadSpawner().mi(level);
        assertEquals(ModItems.TUBIAN_WARD2.get(), player.m_150109_().m_8020_(5).m_41720_());
        // Once the totem at x 30 is TUBIAN_TOTEM, two spawner runs must turn the ward into
        // TUBIAN_WARD_USED.
        level.m_7731_(new BlockPos(30, 64, 0), ModBlocks.TUBIAN_TOTEM.get().m_49966_(), 3);
        new MiSquadSpawner().mi(level);
        new MiSquadSpawner().mi(level);
        assertEquals(ModItems.TUBIAN_WARD_USED.get(), player.m_150109_().m_8020_(5).m_41720_());
        // Exactly one entity must remain in the level after both runs.
        assertEquals(1, level.entities().size());
    }
}
