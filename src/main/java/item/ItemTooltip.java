/*
 * Adds a tooltip line: toolshift when Screen.m_96638_ is true and toolshift is non-null, otherwise
 * tool, followed by the superclass lines.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemTooltip extends Item {
	String tool;
	String toolshift;

    /**
     * tip2 may be null, in which case tool is shown whatever Screen.m_96638_ returns.
     */
    public ItemTooltip(String tip, String tip2, Properties properties){
        super(properties);
        tool = tip;
        toolshift = tip2;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	// The null check keeps a missing toolshift from being shown in place of tool.
    	if (Screen.m_96638_() && toolshift != null) {
	        tooltip.add(new TranslatableComponent(toolshift));
    	} else {
    		tooltip.add(new TranslatableComponent(tool));
    	}
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
