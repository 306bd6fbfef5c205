/*
 * Miridium armor that works like the Metallium set. On the server, for a Player, it counts the
 * worn Miridium pieces and grants f_19617_ plus a sound when health is below 16 and the effect is
 * absent. Here the count is used directly as the amplifier, with no remapping.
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

public class ItemArmorMiridium extends ArmorItem {
	String tooltipKey;

	public ItemArmorMiridium(String tooltipKey, ArmorMaterial material, EquipmentSlot slot, Properties properties) {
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
			// Starts at -1, so it ends as pieces worn minus one. One piece gives amplifier 0, all
			// four give 3, and none gives -1, which skips the effect.
			int Pow = -1;
			if (player.m_21033_(EquipmentSlot.FEET))
				if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.MIRIDIUM_BOOTS.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.LEGS))
				if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == ModItems.MIRIDIUM_LEGGINGS.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.CHEST))
				if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.MIRIDIUM_CHESTPLATE.get())
					Pow++;
			if (player.m_21033_(EquipmentSlot.HEAD))
				if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.MIRIDIUM_HELMET.get())
					Pow++;

			// The effect is not reapplied while one is active, so a stronger level only takes hold
			// after the old effect runs out. It lasts 600 ticks and shows no particles.
			if (Pow > -1 && player.m_21223_() < 16.0F && !player.m_21023_(MobEffects.f_19617_)) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, Pow, false, false));
				player.m_5496_(SoundEvents.f_11887_, 1.5F, 1.0F);
			}
		}
		super.m_6883_(stack, world, entity, slot, selected);
	}
}
