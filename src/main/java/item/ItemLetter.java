/*
 * Handles a letter item that an EntityMi can take during a "Diplomacy" objective. A letter with
 * Kollor 4 can first be sneak-clicked on a block to store that position in the stack's TargetX/Y/Z
 * tags. Giving the letter to an EntityMi at objective progress 4 passes it the colour code and the
 * stored position.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemLetter extends Item {
	/**
	 * Colour code given to acceptLetter. Only the value 4 allows a target position to be recorded.
	 */
	int Kollor = 0;
	String tool = "";
	
	public ItemLetter(String tip, int kollor, Properties properties) {
		super(properties);
		this.Kollor = kollor;
		this.tool = tip;
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
	      if (entity.f_19853_.f_46443_) {
	         return InteractionResult.PASS;
	      } else {
	    	  // Only an EntityMi on the "Diplomacy" objective at progress 4 reacts. Any other
	    	  // entity or state returns PASS.
	    	  if (entity instanceof EntityMi target) {
	    		  if (target.Objective == "Diplomacy" && target.ObjectiveProgress == 4) {
	    		// If no position was stored, the missing tag ints read as 0, so the location is
	    		// 0,0,0.
	    		BlockPos location = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"), stack.m_41784_().m_128451_("TargetZ"));
	    		// The letter is used up only if acceptLetter returns true, but SUCCESS is returned
	    		// either way.
	    		if (target.acceptLetter(Kollor, location))
	    		playerIn.m_21120_(hand).m_41774_(1);
	    		  return InteractionResult.SUCCESS;
	    	  }
	      }
	    	  return InteractionResult.PASS;
	    }
	}
	
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		Level world = context.m_43725_();
		// Recording needs the server side, a sneaking player and Kollor 4. Any other use passes on
		// to the normal use handling.
		if (!world.f_46443_ && context.m_43723_().m_6144_() && Kollor == 4) {
			BlockPos there = context.m_8083_();
			stack.m_41784_().m_128405_("TargetX", there.m_123341_());
			stack.m_41784_().m_128405_("TargetY", there.m_123342_());
			stack.m_41784_().m_128405_("TargetZ", there.m_123343_());
			// Plays a confirm sound with pitch between 0.95 and 1.05 to show the position was
			// saved.
			context.m_43723_().f_19853_.m_6269_((Player) null, context.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, world.m_5822_().nextFloat() * 0.1F + 0.95F);
		return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
