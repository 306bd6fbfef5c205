/*
 * Defines a sword that adds one fixed tooltip line. On each hit it costs one durability and gives
 * the target a 120-tick MobEffects.f_19614_ effect at amplifier 0, with both boolean flags false.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemForgotten_Blade extends SwordItem {

	public ItemForgotten_Blade(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		tooltip.add(new TranslatableComponent("tooltip.mimedex.forgotten_blade"));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * The durability loss is charged to the attacker, and the callback passes the main hand slot
	 * to m_21166_. 120 ticks is 6 seconds at 20 ticks per second. Returns true on every hit.
	 */
	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		stack.m_41622_(1, attacker, holder -> holder.m_21166_(EquipmentSlot.MAINHAND));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 120, 0, false, false));

		return true;
	}
}
