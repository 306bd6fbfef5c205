/*
 * Grants a technique when used on an entity. On an owned patrol leader whose Technique is still 0,
 * it sets Technique to the value given at construction, plays a note, calls sayYes and consumes
 * one item. Use on a block always returns PASS, so the item acts only on entities.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemTechnique extends Item{
	/**
	 * Technique number written to the target. The 0 default is always replaced by the constructor.
	 */
	int Kollor = 0;
	String tool;

    public ItemTechnique(String to, int k, Properties properties){
        super(properties);
        Kollor = k;
        tool = to;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	tooltip.add(new TranslatableComponent(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
    
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
	    // When f_46443_ is set on the entity's level the click passes without changing the unit.
	    if (entity.f_19853_.f_46443_) {
	        return InteractionResult.PASS;
	    }
	    else {
	    	if(entity instanceof EntityMi) {
	    		EntityMi target = (EntityMi)entity;
	    		// Technique must still be 0, so each unit takes one technique. A second item on it
	    		// passes and is kept. If Kollor is itself 0, the unit stays eligible afterwards.
	    		if(target.getOwner() == playerIn && target.Technique == 0 && target.isPatrolLeader()) {
	    			target.Technique = Kollor;
	    			target.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
	    			target.sayYes();
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	        return InteractionResult.PASS;
	    }
	}
    
    public InteractionResult m_6225_(UseOnContext cc) {
    	
    	// Block use never acts, so the item is kept.
    	return InteractionResult.PASS;
    	
    }
}
