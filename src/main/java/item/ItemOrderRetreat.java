/*
 * Implements an item that sends the player's owned EntityMi to a marked point. Sneak-clicking a
 * block on the server stores that point in the stack tag. Using the item without sneaking on the
 * server then offers each owned EntityMi near the player a "Surround" tactic at the point. A
 * transceiver sound plays if any of them accepts.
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
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemOrderRetreat extends Item {
	String tool;

	public ItemOrderRetreat(String tip, Item.Properties properties) {
		super(properties);
		tool = tip;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level wo, Player pl, InteractionHand hand) {
			boolean success = false;
			Level world = wo; 
			ItemStack stack = pl.m_21120_(hand);
			if(!world.f_46443_) {
				if(!pl.m_6144_()) {
					// A TargetY of 0 is read as no point stored, so no entity is ordered.
					if (stack.m_41784_().m_128451_("TargetY") != 0) {
						success = false;
						List<EntityMi> list = findTargets(pl);
						BlockPos location = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"),
							stack.m_41784_().m_128451_("TargetZ"));

						// setFriendlyTactic reports for each entity whether it took the tactic.
						// success is true if at least one did, and every entity is still asked.
						for (EntityMi mi : list) {
							if(mi.setFriendlyTactic("Surround", 600, location, 600)) {
								success = true;
							}
						}
						if (success) {
							pl.f_19853_.m_6269_((Player) null, pl, ModSounds.SFX_TRANSCEIVER.get(), SoundSource.NEUTRAL, 1f, 1f);
						
							// This return and the final one give the same result, so a sent order
							// and an ignored use differ only by the sound.
							return InteractionResultHolder.m_19090_(stack);
						}
					}
				}
			}
		return InteractionResultHolder.m_19090_(stack);
	}

	private List<EntityMi> findTargets(LivingEntity cast) {
		// The search box is the caster's bounding box widened by 32, 16 and 32 blocks, and the
		// owner test compares identity with the caster.
		return cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(32, 16, 32),
		mi -> (mi.getOwner() == cast));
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
