/*
 * Lets the owner turn one of their EntityMi machines back into an item when it is at or near full
 * health. The first matching type in the instanceof chain decides which hull or turret item drops
 * at the machine's position. Each branch then calls m_21373_ and removes the entity as DISCARDED.
 * Non-owners, unlisted types and machines below the health bar get PASS.
 */
package item;

import entities.EntityBilloo;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityTonk;
import entities.EntityTonkTurret;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemMetalliumWrench extends Item {
	
	
	public ItemMetalliumWrench(Item.Properties properties) {
        super(properties);
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent("tooltip.mimedex.metallium_wrench"));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
		// Returns PASS when f_46443_ is set, so drops and removal happen only where it is false.
		if (entity.f_19853_.f_46443_) {return InteractionResult.PASS;}
		
		if (entity instanceof EntityMi target) {
		     if (target.getOwner() == playerIn) {
		     	// Only fully repaired machines can be dismantled
		     	if (target.m_21223_() + 1 > target.m_21233_()) {
		     		
		     		if (target instanceof EntityLoon) {
		     			// The drop is spawned before the entity is removed, at the machine's own
		     			// coordinates, as a default stack of the matching item.
		     			target.f_19853_.m_7967_(new ItemEntity(target.f_19853_, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModItems.LOON_HULL.get().m_7968_()));
		     			target.m_21373_();
		     			target.m_142687_(Entity.RemovalReason.DISCARDED);
		     			return InteractionResult.SUCCESS;
		     		} else 
		     		if (target instanceof EntityTonk) {
		     			target.f_19853_.m_7967_(new ItemEntity(target.f_19853_, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModItems.TONK_HULL.get().m_7968_()));
		     			target.m_21373_();
		     			target.m_142687_(Entity.RemovalReason.DISCARDED);
		     			return InteractionResult.SUCCESS;
		     		} else 
		     		if (target instanceof EntityTonkTurret && target.Objective != "Colony") {
		     			target.f_19853_.m_7967_(new ItemEntity(target.f_19853_, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModItems.TONK_TURRET.get().m_7968_()));
		     			target.m_21373_();
		     			target.m_142687_(Entity.RemovalReason.DISCARDED);
		     			return InteractionResult.SUCCESS;
		     		} else 
		     		if (target instanceof EntityBilloo) {
		     			target.f_19853_.m_7967_(new ItemEntity(target.f_19853_, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModItems.BILLOO_HULL.get().m_7968_()));
		     			target.m_21373_();
		     			target.m_142687_(Entity.RemovalReason.DISCARDED);
		     			return InteractionResult.SUCCESS;
		     		}
		     		
		     		
		     	}
		     }
		}
		return InteractionResult.PASS;
	}
	
}
