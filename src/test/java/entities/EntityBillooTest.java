/*
 * Covers two Billoo behaviours. A Billoo tamed to a player 30 blocks east is given ORDER_GUARD
 * through the item's m_6880_ and, after 280 ticks, must have Objective "Guard", an x within 8 of
 * 30.5 and a y above 70. An untamed Billoo carrying three Mi attached with m_20329_, with its
 * pickup set to its own position, must have an empty m_20197_ list after 45 ticks.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J20: Billoo. */
class EntityBillooTest {
    /**
     * Creates the Billoo with m_20592_ at (0, 64, 0) and then calls tame with the owner.
     */
    private static EntityBilloo billoo(ServerLevel level, ServerPlayer owner) {
        EntityBilloo billoo = ModEntities.BILLOO.get().m_20592_(level, ItemStack.f_41583_, owner, new BlockPos(0, 64, 0), MobSpawnType.CONVERSION, true, true);
        billoo.tame(owner);
        return billoo;
    }

    @Test
    void tamedBillooFliesToTheSpotItIsOrderedToGuard() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 30.5, 0.5);
        EntityBilloo billoo = billoo(level, player);
        ModItems.ORDER_GUARD.get().m_6880_(new ItemStack(ModItems.ORDER_GUARD.get()), player, billoo, InteractionHand.MAIN_HAND);
        TestHost.tick(level, 280);
        assertEquals("Guard", billoo.Objective);
        // billoo.toString() is the failure message, so a miss shows the Billoo's state.
        assertTrue(Math.abs(billoo.m_20185_() - 30.5) < 8.0D && billoo.m_20186_() > 70.0D, billoo.toString());
    }

    @Test
    void unloadsTheTroopsItCarriesAtThePickup() {
        ServerLevel level = TestHost.level();
        EntityBilloo billoo = ModEntities.BILLOO.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(0, 70, 0), MobSpawnType.SPAWN_EGG, false, false);
        for (int i = 0; i < 3; i++) {
            ModEntities.MI.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(0, 70, 0), MobSpawnType.STRUCTURE, false, false).m_20329_(billoo);
        }
        // The pickup is set to the Billoo's own m_142538_, so it starts at its pickup point.
        billoo.setPickup(billoo.m_142538_());
        TestHost.tick(level, 45);
        assertTrue(billoo.m_20197_().isEmpty());
    }
}
