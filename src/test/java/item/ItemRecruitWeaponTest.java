/*
 * Checks that recruit items and techniques change only units owned by the user, calling each
 * item's entity-interaction method on a Mi made by ItemOrderMiTest.owned. use builds a new stack
 * per call, so a second use tests the item's own once-only check rather than an emptied stack.
 */
package item;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import entities.EntityMi;
import entities.ModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class ItemRecruitWeaponTest {
    static InteractionResult use(Item item, Player player, EntityMi target) {
        ItemStack stack = new ItemStack(item);
        return stack.m_41720_().m_6880_(stack, player, target, InteractionHand.MAIN_HAND);
    }

    /** J15: recruit items and techniques outfit only the user's own units, each once. */
    @Test
    void recruitItemsOutfitOnlyOwnedUnits() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0), q = TestHost.player(level, 0, 4);
        EntityMi mi = ItemOrderMiTest.owned(level, ModEntities.MI.get(), p, 3, 0);
        // q does not own mi, so the archer recruit passes. p's first use succeeds and sets Bow,
        // and a repeat passes.
        assertEquals(InteractionResult.PASS, use(ModItems.RECRUIT_ARCHER.get(), q, mi));
        assertEquals(InteractionResult.SUCCESS, use(ModItems.RECRUIT_ARCHER.get(), p, mi));
        assertEquals("Bow", mi.Weapon);
        assertSame(Items.f_42411_, mi.m_21205_().m_41720_());
        assertEquals(InteractionResult.PASS, use(ModItems.RECRUIT_ARCHER.get(), p, mi));

        assertEquals(InteractionResult.SUCCESS, use(ModItems.RECRUIT_ARMOR.get(), p, mi));
        assertTrue(mi.MiridiumArmor);
        // With Miridium armour already on, the Forgotten armour is refused and its flag stays
        // false.
        assertEquals(InteractionResult.PASS, use(ModItems.RECRUIT_FORGOTTEN_ARMOR.get(), p, mi));
        assertFalse(mi.ForgottenArmor);

        // The red colour sets colour 4, and its one-item stack still holds one afterwards, so it
        // is not used up.
        ItemStack red = new ItemStack(ModItems.RECRUIT_COLOR_RED.get());
        red.m_41720_().m_6880_(red, p, mi, InteractionHand.MAIN_HAND);
        assertEquals(4, mi.getColor());
        assertEquals(1, red.getCount());

        // Volley is refused until the officer recruit has been used on mi, then succeeds. Aegis is
        // refused after that and Technique stays 2, so a unit takes one technique.
        assertEquals(InteractionResult.PASS, use(ModItems.TECHNIQUE_VOLLEY.get(), p, mi));
        use(ModItems.RECRUIT_OFFICER.get(), p, mi);
        assertEquals(InteractionResult.SUCCESS, use(ModItems.TECHNIQUE_VOLLEY.get(), p, mi));
        assertEquals(InteractionResult.PASS, use(ModItems.TECHNIQUE_AEGIS.get(), p, mi));
        assertEquals(2, mi.Technique);
    }
}
