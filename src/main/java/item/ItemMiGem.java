/*
 * Uses a gem on a mitopium altar: takes one gem, drops an ANCIENT_MITOPIUM stack above the block,
 * plays SFX_POWERON and replaces the altar with a mistrum pillar. Any other block gives PASS.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemMiGem extends Item {
	
	
	public ItemMiGem(Item.Properties properties) {
        super(properties);
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent("tooltip.mimedex.mitopium_gem"));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	
	public InteractionResult m_6225_(UseOnContext cc) {
		
		Level world = cc.m_43725_();
		BlockPos blockpos = cc.m_8083_(); BlockState blockstate = world.m_8055_(blockpos);
		
		if (blockstate.m_60713_(ModBlocks.MITOPIUM_ALTAR.get())) {
			
			// The altar check comes first, so on the f_46443_ side the altar still reports SUCCESS
			// but changes nothing.
			if (world.f_46443_) {return InteractionResult.SUCCESS;}
			
			BlockPos po = blockpos;
			
			cc.m_43722_().m_41774_(1);
			
			ItemStack i = ModItems.ANCIENT_MITOPIUM.get().m_7968_();
			// The drop spawns at the block's horizontal centre, x + 0.5 and z + 0.5, one block
			// above its base.
			Entity e = new ItemEntity(world, po.m_123341_() + 0.5, po.m_123342_() + 1, po.m_123343_() + 0.5, i);
			world.m_7967_(e);
			
			cc.m_43725_().m_6263_(null, blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1F, 1);
			// Replacing the altar last means the same block cannot convert a second gem, since it
			// no longer matches MITOPIUM_ALTAR.
			world.m_7731_(po, ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
			
			return InteractionResult.CONSUME;
		} 
		return InteractionResult.PASS;
	}
	
}
