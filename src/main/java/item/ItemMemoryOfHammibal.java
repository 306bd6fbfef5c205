/*
 * Lets the item, used on an active Tubian obelisk while world.m_46461_() holds, call
 * spawnHammibalArmy on the obelisk's block entity. It then puts the item on a 2400 cooldown and
 * takes one from the held stack, returning CONSUME.
 */
package item;

import block.ModBlocks;
import block.TileEntityTubianObeliskActive;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemMemoryOfHammibal extends Item {
	
	
	public ItemMemoryOfHammibal(Item.Properties properties) {
        super(properties);
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qmemory_of_hammibal"));
		} else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.memory_of_hammibal"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	public InteractionResult m_6225_(UseOnContext cc) {
		
		Level world = cc.m_43725_();
		BlockPos blockpos = cc.m_8083_(); BlockState blockstate = world.m_8055_(blockpos);
		
		// Both conditions are checked before f_46443_, so on any other block, or when m_46461_ is
		// false, every side gets PASS and nothing happens.
		if (blockstate.m_60713_(ModBlocks.TUBIAN_OBELISK_ACTIVE.get()) && world.m_46461_()) {
			if (world.f_46443_) {return InteractionResult.SUCCESS;}
			
			// The cast assumes the active obelisk always carries a TileEntityTubianObeliskActive;
			// anything else throws here.
			TileEntityTubianObeliskActive ob = (TileEntityTubianObeliskActive) world.m_7702_(blockpos);
			ob.spawnHammibalArmy();
			
			cc.m_43723_().m_36335_().m_41524_(cc.m_43722_().m_41720_(), 2400);
			cc.m_43722_().m_41774_(1);
			return InteractionResult.CONSUME;
		} 
		return InteractionResult.PASS;
	}
	
}
