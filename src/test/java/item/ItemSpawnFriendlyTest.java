/*
 * Uses hull, turret and spawn-egg items through ItemMemoryTest.useOn or their entity-interaction
 * method, then finds the spawned entities in the level. For the hull, Shift decides whether
 * anything is spawned. The turret then joins the tonk the hull made.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import entities.EntityMi;
import entities.EntityTonk;
import entities.EntityTonkTurret;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J32: hulls spawn tamed vehicles that combine; spawn eggs spawn Mi variants. */
class ItemSpawnFriendlyTest {
    @Test
    void hullSpawnsTamedTonkThatTurretMounts() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        BlockPos ground = new BlockPos(3, 63, 3);
        // Without Shift the hull passes. With Shift it returns CONSUME and spawns a tonk owned by
        // the player at y 64, one above the targeted block at 63.
        assertEquals(InteractionResult.PASS, ItemMemoryTest.useOn(player, ModItems.TONK_HULL.get(), ground));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.CONSUME, ItemMemoryTest.useOn(player, ModItems.TONK_HULL.get(), ground));
        // orElseThrow fails the test if no tonk was spawned.
        EntityTonk tonk = (EntityTonk) level.entities().stream().filter(e -> e instanceof EntityTonk).findFirst().orElseThrow();
        assertSame(player, tonk.getOwner());
        assertEquals(64, tonk.m_20186_());
        ItemStack turret = new ItemStack(ModItems.TONK_TURRET.get());
        // The turret used on the tonk succeeds, the first entity in the tonk's list is a turret
        // owned by the same player, and the one-item turret stack ends empty.
        assertEquals(InteractionResult.SUCCESS, ModItems.TONK_TURRET.get().m_6880_(turret, player, tonk, InteractionHand.MAIN_HAND));
        assertTrue(tonk.m_20197_().get(0) instanceof EntityTonkTurret t && t.getOwner() == player);
        assertTrue(turret.m_41619_());
    }

    @Test
    void eggsSpawnMiVariants() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        // The pistol egg must yield an untamed Mi with the Pistol weapon, and the friendly egg a
        // Mi owned by the player.
        ItemMemoryTest.useOn(player, ModItems.SPAWNEGG_MI_PISTOL.get(), new BlockPos(3, 63, 3));
        ItemMemoryTest.useOn(player, ModItems.SPAWNEGG_MI_FRIENDLY.get(), new BlockPos(-3, 63, 3));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityMi mi && mi.Weapon == "Pistol" && !mi.isTame()));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityMi mi && mi.getOwner() == player));
    }
}
