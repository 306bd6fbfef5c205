/*
 * An item that promotes an EntityMi owned by the user and not yet a patrol leader. It sets the
 * leader flag, puts an Items.f_42663_ stack in the HEAD slot, calls setOfficerHealth and sayYes,
 * and calls m_41774_(1) on the held stack. Using it on a block always returns PASS, as does using
 * it where the target's level has f_46443_ set.
 */
package item;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemRecruitOfficer extends Item {

	String tool;

	public ItemRecruitOfficer(String tip, Properties properties) {
		super(properties);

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

		if (entity.f_19853_.f_46443_) {
			return InteractionResult.PASS;
		}

		if (entity instanceof EntityMi target) {

			// Object-type EntityMi are refused unless their entity type is TONK. A mob owned by
			// someone else, or one that is already a patrol leader, also gets PASS, so using the
			// item again on the same leader changes nothing.
			if (target.getOwner() == playerIn && target.isPatrolLeader() == false && (!target.isObject() || target.m_6095_() == ModEntities.TONK.get())) {

				target.setPatrolLeader(true);
				target.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42663_));
				target.setOfficerHealth();
				target.sayYes();
				stack.m_41774_(1);

				return InteractionResult.SUCCESS;
			} else {

				return InteractionResult.PASS;
			}

		} else {

			return InteractionResult.PASS;
		}

	}

	@Override
	public InteractionResult m_6225_(UseOnContext cc) {

		return InteractionResult.PASS;
	}

}
