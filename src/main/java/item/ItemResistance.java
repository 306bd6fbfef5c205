/*
 * An item whose tooltip picks one of two translation keys based on Screen.m_96638_(). Used on a
 * MEMORY_VAULT block, it removes that block and the one at blockpos.m_7495_() via m_46961_, calls
 * m_41774_(1) on the stack and plays MUSIC_MEMORY at the position. This work runs only where the
 * level's f_46443_ flag is false: that side returns CONSUME, while the other side returns SUCCESS.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemResistance extends Item {
	public ItemResistance(Properties properties) {
		super(properties);

	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		// When m_96638_ is true, the "qtooltip" key is shown instead of the "tooltip" one; exactly
		// one line is added either way, before the superclass adds its own.
		if (Screen.m_96638_()) {

			tooltip.add(new TranslatableComponent("qtooltip.mimedex.fragment_of_resistance"));

		} else {

			tooltip.add(new TranslatableComponent("tooltip.mimedex.fragment_of_resistance"));

		}

		super.m_7373_(stack, worldIn, tooltip, flagIn);

	}

	@Override
	public InteractionResult m_6225_(UseOnContext cc) {

		Level world = cc.m_43725_();

		BlockPos blockpos = cc.m_8083_();

		BlockState blockstate = world.m_8055_(blockpos);
		if (blockstate.m_60713_((Block) ModBlocks.MEMORY_VAULT.get())) {
			if (world.f_46443_) {

				return InteractionResult.SUCCESS;

			} else {

				BlockPos po = blockpos;

				cc.m_43722_().m_41774_(1);

				// Both the clicked block and the one at m_7495_ are passed to m_46961_ with false,
				// in that order, before the sound plays at the clicked block's coordinates.
				world.m_46961_(blockpos, false);

				world.m_46961_(blockpos.m_7495_(), false);

				cc.m_43725_().m_6263_((Player) null, blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), (SoundEvent) ModSounds.MUSIC_MEMORY.get(), SoundSource.BLOCKS, 1, 1F);

				return InteractionResult.CONSUME;
			}
		}

		return InteractionResult.PASS;
	}

}
