/*
 * Implements an item that directs a surrendered, untamed EntityMi to a point. Sneak-clicking a
 * block on the server stores the point in the stack tag. Clicking an untamed EntityMi whose Tactic
 * is "DefiniteSurrender" then sets its Objective to "Point" toward that position, or toward the
 * player's block when none is stored.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemPrisonerLetter extends Item {
	String tool;

	public ItemPrisonerLetter(String tip, Item.Properties properties) {
		super(properties);
		tool = tip;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {

		if (entity.f_19853_.f_46443_)
			return InteractionResult.PASS;
		// No owner is checked here: any untamed EntityMi qualifies.
		if (entity instanceof EntityMi && !((EntityMi) entity).isTame()) {
			EntityMi target = (EntityMi) entity;
			if (target.Tactic == "DefiniteSurrender") {

				BlockPos trt = playerIn.m_142538_();
				// A stored TargetY of 0 counts as no point, so the player's block is used.
				if (stack.m_41784_().m_128451_("TargetY") != 0) {
					trt = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"),
							stack.m_41784_().m_128451_("TargetZ"));
				}
				// Passes when the entity already heads to the same X and Z; height is not
				// compared.
				if (target.Objective == "Point" && target.ObjectiveTarget.m_123341_() == trt.m_123341_() && target.ObjectiveTarget.m_123343_() == trt.m_123343_()) {
						return InteractionResult.PASS;
				}
				target.Objective = "Point";
				target.ObjectiveTarget = trt;
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

	public InteractionResult m_6225_(UseOnContext cc) {
		Level world = cc.m_43725_();
		BlockPos blockpos = cc.m_8083_();
		// Block clicks act only while sneaking. The client reports SUCCESS, and only the server
		// writes the point and plays the confirmation.
		if (cc.m_43723_().m_6144_()) {
			if (world.f_46443_) {
				return InteractionResult.SUCCESS;
			} else {
				ItemStack stack = cc.m_43722_();
				stack.m_41784_().m_128405_("TargetX", blockpos.m_123341_());
				stack.m_41784_().m_128405_("TargetY", blockpos.m_123342_());
				stack.m_41784_().m_128405_("TargetZ", blockpos.m_123343_());
				world.m_6269_((Player) null, cc.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
				return InteractionResult.SUCCESS;
			}
		} else {
			return InteractionResult.PASS;
		}
	}
}
