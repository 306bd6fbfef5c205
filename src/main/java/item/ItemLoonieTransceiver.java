/*
 * Sends the player's nearest owned Loon to the player's position. A non-sneaking use on the server
 * picks the closest EntityLoon that the player owns and that has no passengers. It then sets that
 * Loon's Tactic, TacticPos and TacticTimer and plays two sounds. Every path returns a sided
 * success for the held stack, even when no Loon is found.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityLoon;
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

public class ItemLoonieTransceiver extends Item {
	String tool;
	
	public ItemLoonieTransceiver(String tip, Properties properties) {
		super(properties);
		this.tool = tip;
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
	    tooltip.add(new TranslatableComponent(tool));
	    super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		   Level world = level;
		   ItemStack stack = player.m_21120_(hand);
		   // Only a non-sneaking use on the server issues the order. Client-side or sneaking uses
		   // just return the stack.
		   if (!world.f_46443_ && !player.m_6144_())
		   {
				EntityMi mi = findTargets(player);
				if (mi == null) return InteractionResultHolder.m_19092_(stack, level.m_5776_());
			    mi.Tactic = "LoonieMove";
			    mi.TacticPos = player.m_142538_();
				// The move order lasts 600 ticks and targets the player's block position at the
				// moment of use.
				mi.TacticTimer = 600;
				player.f_19853_.m_6269_((Player) null, player, ModSounds.SFX_TRANSCEIVER.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
				player.f_19853_.m_6269_((Player) null, player, ModSounds.LOON_DRIVE.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
			    return InteractionResultHolder.m_19092_(stack, level.m_5776_());
		   }
		      return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	   }
	   
	   private EntityMi findTargets(LivingEntity cast) {
			   // Searches the player's bounding box grown by 256 on every axis and keeps only
			   // Loons the player owns that carry no passengers.
			   List<EntityLoon> mis = cast.f_19853_.m_6443_(EntityLoon.class, cast.m_142469_().m_82377_(256.0, 256.0, 256.0), (mi1) -> {
				   return mi1.getOwner() == cast && mi1.m_20197_().isEmpty();
			    });	   
				// Starts at 65536, well above any distance possible in the search box (about 443),
				// so the first candidate always replaces it. The loop keeps the nearest one, and
				// the result stays null if none match.
				double dd = 65536.0;
			    EntityMi theMi = null;
			    for (EntityMi mi : mis) {
			    	if (mi.m_20270_(cast) < dd)
			    	{
			    		dd = mi.m_20270_(cast);
			    		theMi = mi;
			    	}
			    }
			    return theMi;
	   }
}
