/*
 * Defines a sword that, on a hit, spawns a tamed EntityMi holding a copy of the sword, aims it at
 * the struck target, launches it along the user's facing, and removes one item from the held
 * stack. The name given to the constructor is used as the tooltip translation key.
 */
package item;

import entities.EntityMi;
import entities.GreatswordGoal;
import entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemGreatsword extends SwordItem {

	/**
	 * Translation key shown in the tooltip.
	 */
	String tool;

	public ItemGreatsword(String name, Tier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
		tool = name;

	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity user) {

		stack.m_41622_(1, target, holder -> holder.m_21166_(EquipmentSlot.MAINHAND));

		// The spawn runs only while the user lacks MobEffects.f_19599_. Because it applies that
		// effect for 100 ticks at amplifier 2 straight away, the effect acts as the cooldown: a
		// second hit within 100 ticks only does the normal sword hit.
		if (!user.m_21023_(MobEffects.f_19599_)) {
			user.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 2, false, false));

			Level level = user.f_19853_;
			EntityMi companion = ModEntities.MI.get().m_20615_(level);
			// The companion appears half a block above the user's m_20182_ position.
			companion.m_20219_(user.m_20182_().m_82520_(0.0D, 0.5D, 0.0D));
			companion.tame((Player) user);
			companion.m_6710_(target);
			// The copy is taken before m_41774_ shrinks the stack, so the companion keeps a full
			// sword.
			companion.m_8061_(EquipmentSlot.MAINHAND, stack.m_41777_());
			companion.m_21409_(EquipmentSlot.MAINHAND, 1);
			companion.f_21345_.m_25352_(1, new GreatswordGoal(companion));
			if (this.m_43314_() == ModItemTier.MIRIDIUM)
				companion.equipMiridium();

			// The facing vector is normalized and scaled by 0.8, so the launch speed is 0.8
			// whatever the input length; for example (0, 0, 2) becomes (0, 0, 0.8).
			Vec3 move = user.m_20252_(1.0F);
			move = move.m_82541_().m_82542_(0.8F, 0.8F, 0.8F);
			companion.m_20256_(move);
			level.m_7967_(companion);
			stack.m_41774_(1);
		}
		return true;
	}
}
