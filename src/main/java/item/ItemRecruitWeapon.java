/*
 * An item that writes its Wep string into the Weapon field of an owned, non-object EntityMi. It
 * then calls equipSelf, plays a sound on the target and calls m_41774_(1) on the stack. Weapon is
 * assigned before equipSelf runs, and using the item on a block always returns PASS.
 */
package item;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemRecruitWeapon extends Item {

	/**
	 * Weapon name copied into EntityMi.Weapon; a target whose Weapon is already this same string
	 * gets PASS, so repeated use on one mob does nothing.
	 */
	String Wep;
	String tool;

	public ItemRecruitWeapon(String tip, String k, Properties properties) {
		super(properties);
		this.Wep = k;
		this.tool = tip;
	}

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		tooltip.add(new TranslatableComponent(tool));

		super.m_7373_(stack, worldIn, tooltip, flagIn);

	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {

		// Returns PASS when the level's f_46443_ flag is set, so the Weapon write happens only
		// where it is false.
		if (entity.f_19853_.f_46443_) {
			return InteractionResult.PASS;
		}

		if (entity instanceof EntityMi target) {

			if (target.getOwner() == playerIn && target.Weapon != this.Wep && !target.isObject()) {

				target.Weapon = this.Wep;

				target.equipSelf();
				target.m_5496_(SoundEvents.f_11677_, 1.0F, 1.0F);

				stack.m_41774_(1);

				return InteractionResult.SUCCESS;
			}

		}
		return InteractionResult.PASS;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext cc) {

		return InteractionResult.PASS;
	}

}
