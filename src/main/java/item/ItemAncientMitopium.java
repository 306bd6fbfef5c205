/*
 * Activates a three-block Tubian obelisk column. Using the item on the top block of three stacked
 * TUBIAN_OBELISK blocks turns all three into TUBIAN_OBELISK_ACTIVE, uses up one item and plays a
 * music sound. The tooltip shows one of two fixed translation keys, chosen by the Screen.m_96638_
 * check.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemAncientMitopium extends Item {

	public ItemAncientMitopium(Properties properties) {
		super(properties);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qancient_mitopium"));
		} else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.ancient_mitopium"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState state = world.m_8055_(pos);
		BlockState belowState = world.m_8055_(pos.m_7495_());
		BlockState belowTwoState = world.m_8055_(pos.m_6625_(2));
		// The clicked block must be the top of the column, because the check only looks downward;
		// clicking the middle or bottom block gives PASS.
		if (state.m_60713_(ModBlocks.TUBIAN_OBELISK.get()) && belowState.m_60713_(ModBlocks.TUBIAN_OBELISK.get())
				&& belowTwoState.m_60713_(ModBlocks.TUBIAN_OBELISK.get())) {
			// The client only reports SUCCESS; the block changes, the item use and the sound all
			// happen on the server side.
			if (world.f_46443_)
				return InteractionResult.SUCCESS;

			BlockPos topPos = pos;
			BlockPos middlePos = pos.m_7495_();
			BlockPos bottomPos = pos.m_6625_(2);
			// Each of the three blocks gets the active block's default state with flag 3, so no
			// state from the old blocks is carried over.
			world.m_7731_(topPos, ModBlocks.TUBIAN_OBELISK_ACTIVE.get().m_49966_(), 3);
			world.m_7731_(middlePos, ModBlocks.TUBIAN_OBELISK_ACTIVE.get().m_49966_(), 3);
			world.m_7731_(bottomPos, ModBlocks.TUBIAN_OBELISK_ACTIVE.get().m_49966_(), 3);

			// One item is taken from the used stack, with no check on the player's game mode.
			context.m_43722_().m_41774_(1);
			// The sound plays at the block's integer corner coordinates, not at its centre.
			context.m_43725_().m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
					(SoundEvent) ModSounds.MUSIC_THREAT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

			return InteractionResult.CONSUME;
		}
		return InteractionResult.PASS;
	}

}
