/*
 * Eats each food by calling its use method for a new player whose food level is set to 10 and who
 * holds two of the food. eat checks the effect, a gain of 2 food and one item spent. The rations
 * case checks that a player who is not hungry is refused.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J34: eating the mistrum and mitopium foods gives their effects. */
class ModItemsTest {
    static void eat(ServerLevel level, Item food, MobEffect effect) {
        // Each food gets its own new player, so the effects and food level from one check never
        // carry into the next.
        ServerPlayer player = TestHost.player(level, 0, 0);
        player.getFoodData().setFoodLevel(10);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(food, 2));
        food.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The second argument, taken from the food, is the message shown on failure, so it tells
        // which food lacked its effect.
        assertTrue(player.m_21023_(effect), food.m_5524_());
        // Every food here adds 2: 10 + 2 = 12.
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(1, player.m_21205_().getCount());
    }

    @Test
    void eatingMistrumAndMitopiumFoodsGivesTheirEffects() {
        ServerLevel level = TestHost.level();
        eat(level, ModItems.MISTRUM_FRUIT.get(), MobEffects.f_19605_);
        eat(level, ModItems.MISTRUM_BULB.get(), MobEffects.f_19606_);
        eat(level, ModItems.MITOPIUM_REED.get(), MobEffects.f_19596_);
        eat(level, ModItems.MITOPIUM_ORB.get(), MobEffects.f_19617_);

        // Rations are eaten only when hungry: a full player is refused and keeps the stack.
        ServerPlayer full = TestHost.player(level, 0, 0);
        full.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_RATIONS.get(), 2));
        // The use result is unwrapped with getResult so it can be compared with PASS.
        assertEquals(InteractionResult.PASS, ModItems.MISTRUM_RATIONS.get().m_7203_(level, full, InteractionHand.MAIN_HAND).getResult());
        assertEquals(2, full.m_21205_().getCount());
    }
}
