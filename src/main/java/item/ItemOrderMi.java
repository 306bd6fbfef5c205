/*
 * Implements an order item that commands an owned EntityMi, with the order kind fixed by the
 * string Wep given to the constructor. Sneak-clicking a block on the server records one or two
 * positions in the stack's tag. Clicking an owned EntityMi then writes Objective and
 * ObjectiveTarget (and ObjectiveTarget2 for Patrol) from those positions, and the entity
 * acknowledges with sayYes. A stored Y of 0 is read as no point set, and the player's own block is
 * used instead.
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

public class ItemOrderMi extends Item {
	/**
	 * Order kind: "Follow", "Patrol" and "" get their own handling, and any other value is copied
	 * into Objective as is.
	 */
	String Wep;
	String tool;

	public ItemOrderMi(String tip, String k, Item.Properties properties) {
		super(properties);
		Wep = k;
		tool = tip;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {

		// Orders are applied only on the server; the client passes.
		if (entity.f_19853_.f_46443_)
			return InteractionResult.PASS;
		// Only an EntityMi owned by the clicking player accepts the order.
		if (entity instanceof EntityMi && ((EntityMi) entity).getOwner() == playerIn) {
			EntityMi target = (EntityMi) entity;
			BlockPos trt = playerIn.m_142538_();
			switch (Wep) {
				case "Follow":
					// Re-issuing Follow to an entity already following passes, so there is no
					// repeated acknowledgement.
					if (target.Objective == "Follow") {
						return InteractionResult.PASS;
					}
					target.Objective = "Follow";
					target.ObjectiveTarget = trt;
					target.sayYes();
					break;
				case "Patrol":
					if (stack.m_41784_().m_128451_("TargetY") != 0) {
						trt = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"),
								stack.m_41784_().m_128451_("TargetZ"));
					}
					BlockPos trt2 = playerIn.m_142538_();
					if (stack.m_41784_().m_128451_("TargetY2") != 0) {
						trt2 = new BlockPos(stack.m_41784_().m_128451_("TargetX2"),
								stack.m_41784_().m_128451_("TargetY2"), stack.m_41784_().m_128451_("TargetZ2"));
					}
					// Passes when the same order already targets both points. Only X and Z are
					// compared, so points that differ only in height count as the same.
					if (target.ObjectiveTarget != null && target.Objective == Wep) {
						if (target.ObjectiveTarget.m_123341_() == trt.m_123341_()
								&& target.ObjectiveTarget.m_123343_() == trt.m_123343_()
								&& target.ObjectiveTarget2.m_123341_() == trt2.m_123341_()
								&& target.ObjectiveTarget2.m_123343_() == trt2.m_123343_()) {
							return InteractionResult.PASS;
						}
					}
					target.Objective = Wep;
					target.ObjectiveTarget = trt;
					target.ObjectiveTarget2 = trt2;
					target.sayYes();
					break;
				default:
					if (stack.m_41784_().m_128451_("TargetY") != 0) {
						trt = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"),
								stack.m_41784_().m_128451_("TargetZ"));
					}
					if (target.ObjectiveTarget != null && target.Objective == Wep) {
						if (target.ObjectiveTarget.m_123341_() == trt.m_123341_()
								&& target.ObjectiveTarget.m_123343_() == trt.m_123343_()) {
							return InteractionResult.PASS;
						}
					}
					target.Objective = Wep;
					target.ObjectiveTarget = trt;
					target.sayYes();
					break;
			}
			// Success is returned only after a new order was written to the entity.
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	public InteractionResult m_6225_(UseOnContext cc) {
		Level world = cc.m_43725_();
		BlockPos blockpos = cc.m_8083_();
		// Block clicks act only while sneaking. The client returns SUCCESS without touching the
		// tag, and only the server writes it.
		if (cc.m_43723_().m_6144_()) {
			if (world.f_46443_) {
				return InteractionResult.SUCCESS;
			} else {
				ItemStack stack = cc.m_43722_();
				switch (Wep) {
					case "Follow":
						// Follow and the empty order store no point.
						return InteractionResult.PASS;

					case "":
						return InteractionResult.PASS;

					case "Patrol":
						// Patrol clicks alternate on the Targeting flag. The first click stores
						// point one and sets the flag, and the second stores point two and clears
						// it. A third click therefore overwrites point one again.
						if (stack.m_41784_().m_128471_("Targeting")) {
							stack.m_41784_().m_128379_("Targeting", false);
							stack.m_41784_().m_128405_("TargetX2", blockpos.m_123341_());
							stack.m_41784_().m_128405_("TargetY2", blockpos.m_123342_());
							stack.m_41784_().m_128405_("TargetZ2", blockpos.m_123343_());
						} else {
							stack.m_41784_().m_128379_("Targeting", true);
							stack.m_41784_().m_128405_("TargetX", blockpos.m_123341_());
							stack.m_41784_().m_128405_("TargetY", blockpos.m_123342_());
							stack.m_41784_().m_128405_("TargetZ", blockpos.m_123343_());
						}
						world.m_6269_((Player) null, cc.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
						return InteractionResult.SUCCESS;

					default:
						// Other orders keep a single point, each click overwriting the last.
						stack.m_41784_().m_128405_("TargetX", blockpos.m_123341_());
						stack.m_41784_().m_128405_("TargetY", blockpos.m_123342_());
						stack.m_41784_().m_128405_("TargetZ", blockpos.m_123343_());
						world.m_6269_((Player) null, cc.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
						return InteractionResult.SUCCESS;
				}
			}
		} else {
			return InteractionResult.PASS;
		}
	}
}
