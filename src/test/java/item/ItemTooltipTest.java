/*
 * Reads an item's tooltip by calling its tooltip method with a fresh list and joining every line's
 * text into one string. tip sets the shared Screen.shiftDown flag only for that call and clears it
 * in finally, so a throwing call cannot leave Shift held for later tests.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mimedex.TestHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** J33: a tooltip holds the item's translation key, the alternate one while Shift is held. */
class ItemTooltipTest {
    static String tip(RegistryObject<Item> item, boolean shift) {
        ServerLevel level = TestHost.level();
        List<Component> tooltip = new ArrayList<>();
        Screen.shiftDown = shift;
        try {
            item.get().m_7373_(new ItemStack(item.get()), level, tooltip, null);
        } finally {
            Screen.shiftDown = false;
        }
        // Lines are joined with no separator, so several lines would run together, and an empty
        // tooltip gives an empty string.
        return tooltip.stream().map(Component::getString).reduce("", String::concat);
    }

    @Test
    void tooltipHoldsKeyAndAlternateWhileShiftHeld() {
        assertEquals("tooltip.mimedex.mitium", tip(ModItems.MISTRUM, false));
        assertEquals("tooltip.mimedex.qmitium", tip(ModItems.MISTRUM, true));
    }

    @Test
    void shiftKeepsTheKeyWithoutAnAlternateAndBlockItemsShowTheirs() {
        // With Shift held, metallium keeps its plain key because it has no alternate, while the
        // totem shows its q-prefixed key.
        assertEquals("tooltip.mimedex.metallium", tip(ModItems.METALLIUM, true));
        assertEquals("tooltip.mimedex.qtubian_totem", tip(ModItems.TUBIAN_TOTEM_INACTIVE, true));
        assertEquals("tooltip.mimedex.mitopium_mortar", tip(ModItems.MITOPIUM_MORTAR, true));
    }
}
