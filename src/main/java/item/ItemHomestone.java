/*
 * Implements a homestone that links to a FAMILIAR_CORE block and teleports to it. Using it on a
 * FAMILIAR_CORE while m_6144_ is true stores the block coordinates as TargetX, TargetY and TargetZ
 * in the stack tag. Using it in the air then moves the player one block above that spot; using it
 * on an owned EntityMi moves that entity there instead. Both teleports first check that the stored
 * position still holds a FAMILIAR_CORE, so a removed core makes them do nothing.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemHomestone extends Item {

	public ItemHomestone(Properties properties) {
		super(properties);

	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qfamiliar_homestone"));
		}
		else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.familiar_homestone"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * Teleports only when f_46443_ is false, m_6144_ is false and the stored TargetY is not 0, so
	 * a core linked at Y 0 can never be reached this way.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		Level world = level;
		ItemStack stack = player.m_21120_(hand);
		if (!world.f_46443_ && !player.m_6144_() && stack.m_41784_().m_128451_("TargetY") != 0) {
			boolean success = false;
			BlockPos location = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"), stack.m_41784_().m_128451_("TargetZ"));
			if (world.m_8055_(location).m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
				success = true;
			}

			if (success) {
				// Adding 1 to Y puts the player on top of the core block rather than inside it.
				player.m_6021_(location.m_123341_(), location.m_123342_() + 1, location.m_123343_());
				player.f_19853_.m_6269_(null, player, SoundEvents.f_11852_, SoundSource.NEUTRAL, 1.0F, 1.0F);
				player.m_36335_().m_41524_(stack.m_41720_(), 600);
				// Both paths return the same holder built from level.m_5776_(), so the result does
				// not show whether a teleport happened.
				return InteractionResultHolder.m_19092_(stack, level.m_5776_());
			}
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}

	/**
	 * Works only for an EntityMi whose getOwner() is the using player. Unlike m_7203_, it does not
	 * test TargetY, so an unlinked stone reads (0, 0, 0) and proceeds only if a FAMILIAR_CORE is
	 * there. An owned Mi always yields SUCCESS, whether or not it moved.
	 */
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {

		if (target.f_19853_.f_46443_)
			return InteractionResult.PASS;
		Level world = player.f_19853_;

		if (target instanceof EntityMi mi && ((EntityMi) target).getOwner() == player) {

			boolean success = false;
			BlockPos location = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"), stack.m_41784_().m_128451_("TargetZ"));
			if (world.m_8055_(location).m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
				success = true;
			}
			if (success) {
				target.f_19853_.m_6269_(null, player, SoundEvents.f_11852_, SoundSource.NEUTRAL, 1.0F, 1.0F);
				mi.m_6021_(location.m_123341_(), location.m_123342_() + 1, location.m_123343_());
				return InteractionResult.SUCCESS;
			}
			else {
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;

	}

	/**
	 * Linking needs m_6144_ on the context's player and a FAMILIAR_CORE at the clicked block. When
	 * f_46443_ is true it returns SUCCESS before writing, so the tag is stored only when f_46443_
	 * is false. Relinking overwrites the previous coordinates.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos blockpos = context.m_8083_();
		if (context.m_43723_().m_6144_() && world.m_8055_(blockpos).m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
			if (world.f_46443_) {
				return InteractionResult.SUCCESS;
			}
			else {
				ItemStack stack = context.m_43722_();
				stack.m_41784_().m_128405_("TargetX", blockpos.m_123341_());
				stack.m_41784_().m_128405_("TargetY", blockpos.m_123342_());
				stack.m_41784_().m_128405_("TargetZ", blockpos.m_123343_());
				world.m_6269_(null, context.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

}
