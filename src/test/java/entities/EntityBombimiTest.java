/*
 * grenadeDamage uses a peaceful level. A player at the origin faces down with a BOMBIMI in the
 * main hand, and a Mi stands at (1, 64, 0) with allowMove false, tamed to the player only when
 * ownUnit is true. Using the item must create a grenade EntityBombimi at once. After 50 ticks none
 * may remain and the player must have lost health. The test requires a wild Mi to take damage and
 * the player's own Mi to take none.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J23: bombs. */
class EntityBombimiTest {
    /** A player throws a grenade straight down with a Mi 1.5 blocks off; returns the damage the Mi took. */
    private static float grenadeDamage(boolean ownUnit) {
        ServerLevel level = TestHost.level();
        level.difficulty = Difficulty.PEACEFUL; // a wild Mi then targets no player
        ServerPlayer player = TestHost.player(level, 0.5, 0.5);
        player.m_146926_(90.0F);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.BOMBIMI.get()));
        EntityMi mi = ModEntities.MI.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(1, 64, 0), MobSpawnType.STRUCTURE, false, false);
        mi.allowMove = false; // holds its ground, no stroll
        if (ownUnit) {
            mi.tame(player);
        }
        ModItems.BOMBIMI.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Checked right after the use, before any tick runs.
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityBombimi b && b.isGrenade));
        TestHost.tick(level, 50);
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof EntityBombimi));
        assertTrue(player.m_21223_() < player.m_21233_());
        // Damage is max health minus current health, so an unhurt Mi gives 0.
        return mi.m_21233_() - mi.m_21223_();
    }

    @Test
    void grenadeFuseEndsInBlastThatHurtsWildMiAndSparesOwnUnit() {
        assertTrue(grenadeDamage(false) > 0.0F);
        assertEquals(0.0F, grenadeDamage(true));
    }
}
