// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionUtils.
package net.minecraft.world.item.alchemy;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

// A stack's potion is kept by name in its tag under "Potion".
public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", potion.getName());
        return stack;
    }

    @Nullable
    public static Potion getPotion(ItemStack stack) {
        // Null here; Minecraft gives the empty potion.
        return stack.m_41783_() == null ? null : Potion.byName(stack.m_41783_().m_128461_("Potion"));
    }
}
