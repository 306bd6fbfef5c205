/*
 * Adds one fixed tooltip line from the tubian_ward translation key, placed before the lines the
 * superclass adds.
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

public class ItemTubianWard extends Item{

	public ItemTubianWard(Properties properties) {
		super(properties);
	}
	
	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	// The key is fixed here rather than passed to the constructor, so every instance shows the
    	// same line.
    	tooltip.add(new TranslatableComponent("tooltip.mimedex.tubian_ward"));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
