/*
 * Defines a sword-based weapon that adds one translated tooltip line and, on each hit, costs
 * itself durability, puts two effects on the wielder and adds two more only when the target is an
 * EntityMi.
 */
package item;

import entities.EntityMi;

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

public class ItemTubian_Warstaff extends SwordItem
{
    public ItemTubian_Warstaff(Tier tier, int atkDamageIn, float atkSpeedIn, Item.Properties builder)
    {
        super(tier, atkDamageIn, atkSpeedIn, builder);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // Added before the superclass call, so this line comes ahead of anything the parent
        // appends.
        tooltip.add(new TranslatableComponent("tooltip.mimedex.tubian_warstaff"));

        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // Wears the stack by one point, passing the attacker and a callback that acts on the
        // main-hand slot.
        stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        // Every effect here lasts 60 ticks (3 seconds at 20 ticks per second) at amplifier 1, the
        // second level, with ambient and particle flags off.
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, false, false));
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 1, false, false));
        if (target instanceof EntityMi){
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 1, false, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
        }
        return true;
    }

}
