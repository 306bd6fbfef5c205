/*
 * Block item with a configurable tooltip: one of two translation keys is added before the default
 * lines, chosen by the Screen.m_96638_ check.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ItemBlockTooltip extends BlockItem {
	String tooltipKey;
	String shiftTooltipKey;

	public ItemBlockTooltip(String tooltipKey, String shiftTooltipKey, Block block, Properties properties) {
		super(block, properties);
		this.tooltipKey = tooltipKey;
		this.shiftTooltipKey = shiftTooltipKey;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		// When shiftTooltipKey is null, the plain key shows in both cases, so blocks without a
		// second text can pass null.
		if (Screen.m_96638_() && this.shiftTooltipKey != null) {
			tooltip.add(new TranslatableComponent(this.shiftTooltipKey));
		} else {
			tooltip.add(new TranslatableComponent(this.tooltipKey));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
}
