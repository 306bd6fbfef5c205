/*
 * Metallium armor that gives a reward for wearing the set. On the server, for a Player, it counts
 * how many of the four Metallium pieces are worn and grants the f_19617_ effect when health is
 * below 16. The effect level grows with the count. The check runs each time m_6883_ is called for
 * a stack of this item.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemArmorMetallium extends ArmorItem {
	String tooltipKey;

	public ItemArmorMetallium(String tooltipKey, ArmorMaterial material, EquipmentSlot slot, Properties properties) {
		super(material, slot, properties);
		this.tooltipKey = tooltipKey;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(this.tooltipKey));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
		if (!world.m_5776_() && entity instanceof Player) {
			Player player = (Player) entity;
			// Starts at -1, so after the four slot checks it equals the number of matching pieces
			// minus one.
			int Pow = -1;
			if (player.m_21033_(EquipmentSlot.FEET))
				if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.METALLIUM_BOOTS.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.LEGS))
				if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == ModItems.METALLIUM_LEGGINGS.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.CHEST))
				if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.METALLIUM_CHESTPLATE.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.HEAD))
				if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.METALLIUM_HELMET.get())
					Pow++;

			// Maps the raw value to an amplifier. Four pieces give 3 and become 1; two or three
			// pieces give 1 or 2 and become 0. One piece gives 0 and no pieces give -1, and both
			// become -1, which means no effect.
			if (Pow > 2)
				Pow = 1;
			else if (Pow > 0)
				Pow = 0;
			else
				Pow = -1;

			// Applied only when no f_19617_ effect is present, so it is not refreshed until the
			// current one ends. It lasts 600 ticks, is not ambient and shows no particles.
			if (Pow > -1 && player.m_21223_() < 16.0F && !player.m_21023_(MobEffects.f_19617_)) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, Pow, false, false));
				// The sound plays for the player only when the effect is newly given.
				player.m_5496_(SoundEvents.f_11887_, 1.5F, 1.0F);
			}
		}
		super.m_6883_(stack, world, entity, slot, selected);
	}
}
