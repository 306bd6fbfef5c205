/*
 * Directs a support unit. Use on a level where f_46443_ is false and while m_6144_ is false finds
 * the nearest owned patrol leader with TacticTimer below 1 within 256 on each axis. It asks that
 * unit to apply the "Surround" tactic at the player's position. The transceiver and protect sounds
 * play only when setFriendlyTactic returns true. Every path returns the same m_19092_ holder, and
 * the stack is never consumed.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemSupportTransceiver extends Item{

	String tool;

    public ItemSupportTransceiver(String tip, Properties properties){
        super(properties);
        tool = tip;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	tooltip.add(new TranslatableComponent(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
    
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    	Level world = level;
		ItemStack stack = player.m_21120_(hand);
		// The single & evaluates both sides, and the result matches &&.
		if (!world.f_46443_ & !player.m_6144_()) {
			EntityMi mi = this.findTargets(player);
			// Returns with no sound when no eligible leader is found.
			if(mi == null) {
			     return InteractionResultHolder.m_19092_(stack, level.m_5776_());
			}
			// A false return from setFriendlyTactic means the unit took no tactic, so the player
			// hears nothing.
			if(!mi.setFriendlyTactic("Surround", 600, player.m_142538_(), 600)) {
			     return InteractionResultHolder.m_19092_(stack, level.m_5776_());
			}
			player.f_19853_.m_6269_((Player)null, player, ModSounds.SFX_TRANSCEIVER.get(), SoundSource.NEUTRAL, 1, 1);
			player.f_19853_.m_6269_((Player)null, player, ModSounds.OFFICER_PROTECT.get(), SoundSource.NEUTRAL, 1, 1);
			return InteractionResultHolder.m_19092_(stack, level.m_5776_());
		} else {
		     return InteractionResultHolder.m_19092_(stack, level.m_5776_());
		}
	}
    
    private EntityMi findTargets(final LivingEntity cast) {
    	// Candidates must be owned by this exact entity, be patrol leaders, and have a TacticTimer
    	// below 1.
    	List<EntityMi> mis = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(256.0D, 256.0D,256.0D), (mi) -> {
			return mi.getOwner() == cast && mi.isPatrolLeader() && mi.TacticTimer < 1;
		});
    	// The bar starts at 256 * 256 = 65536. Each m_20270_ value below the current bar replaces
    	// it, so the smallest value wins and ties keep the earlier unit. null is returned when the
    	// list is empty.
    	double dd = 256D * 256D;
    	EntityMi theMi = null;
    	for(EntityMi mi : mis) {
    		if(mi.m_20270_(cast) < dd) {
    			dd = mi.m_20270_(cast);
    			theMi = mi;
    		}
    	}
    	return theMi;
	}
}
