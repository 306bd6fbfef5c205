/*
 * Has two uses. Used on an owned, non-object EntityMi while m_6144_ is true, it sets the unit's
 * Weapon to "Tonkmi", re-equips it and consumes one item. Used in the air while m_6144_ is false,
 * it sets a cooldown and fires through a turret riding the Tonk returned by m_20202_. It then
 * records a stat and consumes one item unless f_35937_ is set on the player. The tooltip key
 * depends on Screen.m_96638_.
 */
package item;

import entities.EntityMi;
import entities.EntityTonk;
import entities.EntityTonkTurret;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemTonkStaff extends Item {
	
    public ItemTonkStaff(Properties properties){
        super(properties);
    }

	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	// When Screen.m_96638_ is true the qtonk_staff key is shown instead of tonk_staff.
    	if (Screen.m_96638_()) {
    		tooltip.add(new TranslatableComponent("tooltip.mimedex.qtonk_staff"));
    	} else {
    		tooltip.add(new TranslatableComponent("tooltip.mimedex.tonk_staff"));
    	}
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
	
	/**
	 * Turns an owned unit into a Tonkmi when used while sneaking.
	 */
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
	    if (entity.f_19853_.f_46443_) {
	        return InteractionResult.PASS;
	    }
	    else {
	    	if(entity instanceof EntityMi && playerIn.m_6144_()) {
	    		EntityMi target = (EntityMi)entity;
	    		// Skips units not owned by this player, units whose isObject is true, and units
	    		// already holding "Tonkmi".
	    		if(target.getOwner() == playerIn && target.Weapon != "Tonkmi" && !target.isObject()) {
	    			target.Weapon = "Tonkmi";
	    			// equipSelf runs after Weapon changes so the new weapon value is applied.
	    			target.equipSelf();
	    			target.m_5496_(SoundEvents.f_11677_, 1.0F, 1.0F);
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	        return InteractionResult.PASS;
	    }
	}
	
	
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
	    ItemStack itemstack = player.m_21120_(hand);
	    // When f_46443_ is set the holder is returned without a cooldown, shot or item use.
	    if (level.f_46443_) {
	        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	    } else if (!player.m_6144_()) {
	    	// Every non-sneaking use sets 10 through m_41524_. That value is raised to 140 only
	    	// when a turret shot follows.
	    	player.m_36335_().m_41524_(this, 10);
	    	if (player.m_20202_() instanceof EntityTonk) {
	    		EntityTonk tonk = (EntityTonk)player.m_20202_();
	    		// the turret is expected as the second passenger
	    		if(tonk.m_20197_().size() > 1 && tonk.m_20197_().get(1) instanceof EntityTonkTurret) {
	    			// Reads the turret only after the size check, since get(1) needs at least two
	    			// passengers.
	    			EntityTonkTurret turret = (EntityTonkTurret)tonk.m_20197_().get(1);
	    			player.m_36335_().m_41524_(this, 140);
	    			// Shell ID 2 holds only for this one performRangedAttack call and is set back
	    			// to 0 right after, so later shots start from 0.
	    			tonk.loadedShellID = 2;
	    			// The aim vector is m_20252_(1.0F) passed through m_82541_, then m_82542_ with
	    			// 50 on each axis.
	    			turret.performRangedAttack(turret, 1.0F, player.m_20252_(1.0F).m_82541_().m_82542_(50.0D, 50.0D, 50.0D));
	    			tonk.loadedShellID = 0;
	    			if(turret.m_6117_()) {
	    				turret.m_5810_();
	    			}
	    		}
	    	}
	    	// These steps run with or without a Tonk or turret, so a use while not mounted still
	    	// records the stat and uses up an item.
	    	player.m_36246_(Stats.f_12982_.m_12902_(this));
	        if (!player.m_150110_().f_35937_) {
	        	itemstack.m_41774_(1);
	        }
	        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	    }
	    // This is reached when m_6144_ is true: no cooldown, shot or consumption.
	    return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
