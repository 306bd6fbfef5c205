/*
 * Implements a shard item that, when used on a MI_CORE block, adds 30 Resources to the core
 * returned by getCenter(), plays SFX_POWERON and uses up one shard. The tooltip switches between
 * two keys on Screen.m_96638_().
 */
package item;

import block.ModBlocks;
import block.TileEntityCore;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemForgottenShard extends Item {
	public ItemForgottenShard(Properties properties) {
		super(properties);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qforgotten_shard"));
		}
		else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.forgotten_shard"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * Returns SUCCESS without changing anything when f_46443_ is true, as soon as the block
	 * matches. If getCenter() returns null, the shard is kept and the call falls through to PASS.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos blockpos = context.m_8083_();
		BlockState blockstate = world.m_8055_(blockpos);
		if (blockstate.m_60713_(ModBlocks.MI_CORE.get())) {
			if (world.f_46443_) {
				return InteractionResult.SUCCESS;
			}
			else {
				BlockPos pos = blockpos;
				// The block entity at a MI_CORE block is cast to TileEntityCore.
				TileEntityCore core = (TileEntityCore) world.m_7702_(pos);
				TileEntityCore center = core.getCenter();
				if (center != null) {
					// Resources go to the center core, not necessarily the clicked one, so
					// clicking any core that reports the same center feeds the same pool.
					center.Resources += 30;
					world.m_6269_(null, context.m_43723_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
					context.m_43722_().m_41774_(1);
					return InteractionResult.CONSUME;
				}
			}
		}
		return InteractionResult.PASS;
	}
}
