/*
 * Checks a Tonk whose Weapon is Turret. turretTonk places it at (0.5, 64, 0.5) and, when given an
 * owner, tames both the tonk and the EntityMi at index 0 of m_20197_. A wild tonk with a player 12
 * blocks away must release an arrow it owns within 100 ticks. A tamed tonk must accept its owner,
 * move along +x under forward input, and let TONK_STAFF fire a shell owned by the owner.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J19: tonk and turret. */
class EntityTonkTest {
    /** A tonk with its turret, made as the squad spawner makes one; both tamed when an owner is given. */
    private static EntityTonk turretTonk(ServerLevel level, ServerPlayer owner) {
        EntityTonk tonk = ModEntities.TONK.get().m_20615_(level);
        tonk.Weapon = "Turret";
        tonk.m_6034_(0.5, 64.0D, 0.5);
        tonk.m_6518_(level, level.m_6436_(tonk.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(tonk);
        // The rider at index 0 is cast to EntityMi and tamed too, so tonk and turret share the
        // owner. With a null owner both stay wild.
        if (owner != null) {
            tonk.tame(owner);
            ((EntityMi) tonk.m_20197_().get(0)).tame(owner);
        }
        return tonk;
    }

    @Test
    void wildTonkWithATargetFiresVolleys() {
        ServerLevel level = TestHost.level();
        TestHost.player(level, 12.5, 0.5);
        EntityTonk tonk = turretTonk(level, null);
        // The first entry of m_20197_ must be an EntityTonkTurret, which is what the owner branch
        // of turretTonk casts to EntityMi.
        assertTrue(tonk.m_20197_().get(0) instanceof EntityTonkTurret);
        boolean volley = false;
        for (int i = 0; i < 100 && !volley; i++) {
            TestHost.tick(level, 1);
            // Only arrows whose getOwner is the tonk itself count, not arrows owned by the turret.
            volley = level.entities().stream().anyMatch(e -> e instanceof AbstractArrow a && a.getOwner() == tonk);
        }
        assertTrue(volley);
    }

    @Test
    void ownerRidesInFrontOfTheTurretSteersAndTheStaffFiresAShell() {
        ServerLevel level = TestHost.level();
        ServerPlayer owner = TestHost.player(level, 3.5, 0.5);
        EntityTonk tonk = turretTonk(level, owner);
        assertEquals(InteractionResult.SUCCESS, tonk.m_6071_(owner, InteractionHand.MAIN_HAND));
        // m_6688_ must return the owner after the interaction.
        assertSame(owner, tonk.m_6688_());
        owner.f_20902_ = 1.0F;
        owner.m_146922_(-90.0F); // facing +x
        TestHost.tick(level, 20);
        // Starting from x 0.5, a reading above 1.5 after 20 ticks means more than one block of
        // travel toward +x.
        assertTrue(tonk.m_20185_() > 1.5D, tonk.toString());
        owner.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TONK_STAFF.get()));
        ModItems.TONK_STAFF.get().m_7203_(level, owner, InteractionHand.MAIN_HAND);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityBombimi b && b.isShell && b.getOwner() == owner));
        // loadedShellID must read 0 straight after the shot, with no tick in between.
        assertEquals(0, tonk.loadedShellID);
    }
}
