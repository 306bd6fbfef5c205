/*
 * Gives the controller item a fixed tooltip; no use or interaction handling is overridden, so it
 * otherwise keeps default item behaviour.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemMiridiumController extends Item {
	
	
	public ItemMiridiumController(Item.Properties properties) {
        super(properties);
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		// Adds one translated line, then lets the superclass append its own.
		tooltip.add(new TranslatableComponent("tooltip.mimedex.miridium_controller"));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	
}
