/*
 * An item that, used on an EntityMi owned by the using player, calls one of three equip methods
 * chosen by the constructor's int, then calls equipSelf, plays a sound on the target and calls
 * m_41774_(1) on the held stack. Its tooltip shows the translation key passed in, and using it on
 * a block always returns PASS.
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

public class ItemRecruitArmor extends Item {

	/**
	 * Picks the equip branch: 0 calls equipMiridium, 1 calls equipForgotten and 2 calls
	 * equipInfermium, while any other value goes straight to equipSelf.
	 */
	int Wep;
	String tool;

	public ItemRecruitArmor(String tip, int k, Properties properties) {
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

		// Returns PASS when the target's level has f_46443_ set, so the equip steps below run only
		// where that flag is false.
		if (entity.f_19853_.f_46443_) {
			return InteractionResult.PASS;
		}

		if (entity instanceof EntityMi target) {

			if (target.getOwner() == playerIn) {

				switch (this.Wep) {

					case (0):
						if (target.MiridiumArmor) {
							return InteractionResult.PASS;
						}
						target.equipMiridium();

						break;

					case (1):
						// Unlike case 0, which checks only MiridiumArmor, cases 1 and 2 refuse a
						// target with either armour flag; a target with MiridiumArmor true
						// therefore returns PASS here unchanged.
						if (target.ForgottenArmor || target.MiridiumArmor) {
							return InteractionResult.PASS;
						}
						target.equipForgotten();

						break;

					case (2):
						if (target.ForgottenArmor || target.MiridiumArmor) {
							return InteractionResult.PASS;
						}
						target.equipInfermium();

						break;

					default:
						break;

				}

				// Every Wep value that did not return early reaches this point, the default
				// included, so an unlisted value still runs equipSelf, the sound and m_41774_(1).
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
