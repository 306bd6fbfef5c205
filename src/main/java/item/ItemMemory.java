/*
 * Handles a memory item with two block uses. On an MI_CORE with no untamed EntityMi nearby, it
 * converts the core to the player and drops a MEMORY_OF_CIVILIZATION at the player's feet. On a
 * TUBIAN_STARPATH, it is traded for a STARPATH_SHARD whose TargetX/Y/Z tags hold the clicked
 * block's position. findEnemies and areEnemies supply the nearby-enemy check.
 */
package item;

import block.ModBlocks;
import block.TileEntityCore;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemMemory extends Item {
	public ItemMemory(Properties properties) {
		super(properties);
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
	   if (Screen.m_96638_())
		   tooltip.add(new TranslatableComponent("tooltip.mimedex.qmemory"));
	   else
		   tooltip.add(new TranslatableComponent("tooltip.mimedex.memory"));
	   super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	public InteractionResult m_6225_(UseOnContext context) {
	      Level world = context.m_43725_();
	      BlockPos blockpos = context.m_8083_();
	      BlockState blockstate = world.m_8055_(blockpos);
	      Player player = context.m_43723_();
	      if (blockstate.m_60713_(ModBlocks.MI_CORE.get())) {
	    	  // The 20-tick cooldown is applied as soon as a core is clicked, so failed attempts
	    	  // are also rate-limited.
	    	  player.m_36335_().m_41524_(this, 20);
	    	  if (areEnemies(player)) // Converting the core doesn't work if there are enemies nearby!
	    	  {
	    		  world.m_6269_((Player)null, player, ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
	    		  return InteractionResult.PASS;
	    	  }
	    	  // Assumes the block entity at an MI_CORE is a TileEntityCore. A Tubian core, or a
	    	  // core that convertToPlayer refuses, returns PASS and keeps the item.
	    	  TileEntityCore cor = (TileEntityCore) world.m_7702_(blockpos);
	    	  if (cor.isTubian())
	    		  return InteractionResult.PASS;
	    	  if (!cor.convertToPlayer(player))
	    		  return InteractionResult.PASS;
	    	 world.m_6269_((Player)null, player, SoundEvents.f_12496_, SoundSource.BLOCKS, 1.0F, 1.0F);
	    	 // The item is used up only after the conversion succeeds. The reward drops half a
	    	 // block in and one block above the player's block position.
	    	 context.m_43722_().m_41774_(1);
	    	 ItemStack memory = ModItems.MEMORY_OF_CIVILIZATION.get().m_7968_();
	    	 BlockPos pos = player.m_142538_();
	    	 Entity drop = new ItemEntity(world, (double)pos.m_123341_() + 0.5D, (double)pos.m_123342_() + 1.0D, (double)pos.m_123343_() + 0.5D, memory);
	    	 world.m_7967_(drop);
	    	 return InteractionResult.SUCCESS;
	      } else if (blockstate.m_60713_(ModBlocks.TUBIAN_STARPATH.get())) {
	    	  // On the client the starpath branch just returns SUCCESS; taking the item, creating
	    	  // the shard and playing the sound happen on the server.
	    	  if (world.f_46443_)
	    		  {
	    		  return InteractionResult.SUCCESS;
	    		  }
	    		  BlockPos pos = blockpos;
	    	 context.m_43722_().m_41774_(1);
		    	 ItemStack shard = ModItems.STARPATH_SHARD.get().m_7968_();
		    	 // The clicked starpath's position is written under the same TargetX/Y/Z keys that
		    	 // ItemLetter reads.
		    	 shard.m_41784_().m_128405_("TargetX", pos.m_123341_());
		    	 shard.m_41784_().m_128405_("TargetY", pos.m_123342_());
		    	 shard.m_41784_().m_128405_("TargetZ", pos.m_123343_());
		    	 Entity drop = new ItemEntity(world, (double)pos.m_123341_() + 0.5D, (double)pos.m_123342_() + 1.0D, (double)pos.m_123343_() + 0.5D, shard);
		    	 world.m_7967_(drop);
	    	 context.m_43725_()
	         .m_6263_((Player)null, blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
	      return InteractionResult.CONSUME;
	      }
	         return InteractionResult.PASS;
		}
	
	private boolean areEnemies(LivingEntity cast) {
		return !findEnemies(cast).isEmpty();
	}
	
	private List<EntityMi> findEnemies(LivingEntity cast) {
		// Counts any EntityMi that is not tame as an enemy, within 64 blocks horizontally and 12
		// vertically of the player's bounding box.
		return cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64.0, 12.0, 64.0), (mi) -> {
			return !mi.isTame();
		 });
	}
}
