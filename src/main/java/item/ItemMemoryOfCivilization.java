/*
 * Handles using this item on blocks and on the player's own EntityMi machines. Clicking the
 * familiar core block adds the clicked position to build_candidates of a core found by
 * nearestFriendlyCoreColony. Clicking one of five listed mod blocks runs Cleanse on that block's
 * connected run. Clicking an owned machine sends it to the position from nearestFriendlyColony.
 * Both lookups scan the level's f_151512_ list for "mimedex:core" entries whose TileEntityCore
 * reports isTubian.
 */
package item;

import block.ModBlocks;
import block.TileEntityCore;

import com.mimedex.ModSounds;

import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityTonkTurret;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ItemMemoryOfCivilization extends Item {
	
	
	public ItemMemoryOfCivilization(Item.Properties properties) {
        super(properties);
    }

	/**
	 * Adds one translated line, the key with the q prefix when Screen.m_96638_() is true and the
	 * plain key otherwise, before the superclass adds its own lines.
	 */
	@Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,  TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qmemory_of_civilization"));
		} else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.memory_of_civilization"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	
	public InteractionResult m_6225_(UseOnContext cc) {
		
		Level world = cc.m_43725_();
		// When f_46443_ is set the method reports SUCCESS without changing anything, so list and
		// block edits happen only where it is false.
		if (world.f_46443_) {return InteractionResult.SUCCESS;}
		
		BlockPos blockpos = cc.m_8083_(); BlockState blockstate = world.m_8055_(blockpos);
		Player pl = cc.m_43723_();
		
		if (blockstate.m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
			
			TileEntityCore pa = nearestFriendlyCoreColony(world, pl);
			if (pa != null) {
				// A position already listed is not added again, so each clicked core appears at
				// most once and the confirm sound plays only on the first click; a null pa falls
				// through to the final PASS.
				if (pa.build_candidates.contains(blockpos)) {return InteractionResult.PASS;}
				else {
					pa.build_candidates.add(blockpos);
					world.m_6269_(null, cc.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1F, 1);
					return InteractionResult.SUCCESS;
				}
			}
			
		} else 
		if (blockstate.m_60713_(ModBlocks.MITREAN_TILES.get()) || blockstate.m_60713_(ModBlocks.METALLIUM_BARBS.get()) || blockstate.m_60713_(ModBlocks.METALLIUM_MINE.get())  || blockstate.m_60713_(ModBlocks.MITREAN_LOG.get()) || blockstate.m_60713_(ModBlocks.MISTRUM_BRICK.get())) {
			// The clicked block's own type is passed as from, so only that one of the five types
			// spreads.
			Cleanse(world, blockpos, blockstate.m_60734_(), Blocks.f_50016_);
			return InteractionResult.SUCCESS;
		} 
		return InteractionResult.PASS;
	}
	
	// Breaks the clicked block, then replaces connected blocks of the same type step by step (at most 20 steps)
	private void Cleanse(Level lev, BlockPos po, Block from, Block into) {
		BlockPos here = po; BlockPos nexthere = po;
		int disto = 0; boolean find = true;
		lev.m_46961_(here, false);
			// Each step replaces every match among the 27 positions around here, then moves to the
			// last match in loop order (ix, iy, iz ascending). A straight run of five blocks along
			// +x moves one block per step for four steps, and the fifth step finds none; side
			// branches are replaced only one block deep.
			while (disto < 20 && find) {
				find = false; disto++;
				for (int ix = -1; ix <= 1; ix++) {
		            for (int iy = -1; iy <= 1; iy++) {
		                for (int iz = -1; iz <= 1; iz++) {
		                	if (lev.m_8055_(here.m_142082_(ix, iy, iz)).m_60713_(from)) {
		                		lev.m_7731_(here.m_142082_(ix, iy, iz), into.m_49966_(), 3);
		                		find = true; nexthere = here.m_142082_(ix, iy, iz);
		                	}
		                }	
		            }
		        }
				here = nexthere;
			}
	}
	
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
		if (entity.f_19853_.f_46443_) {return InteractionResult.PASS;}
		
		if (entity instanceof EntityMi target) {
		     // Turrets, loons, planes and machines whose Objective already reads "Colony" are
		     // excluded; others get Objective and ObjectiveTarget set together, then sayYes.
		     if (target.getOwner() == playerIn && !(entity instanceof EntityTonkTurret) && !(entity instanceof EntityLoon) && !(entity instanceof EntityPlane) && target.Objective != "Colony") {
		    	 BlockPos pa = nearestFriendlyColony(playerIn.f_19853_, playerIn);
		     	 if (pa == null) {return InteractionResult.PASS;}
		     		target.Objective = "Colony";
		     		target.ObjectiveTarget = pa;
	     			target.sayYes();
	     			return InteractionResult.SUCCESS;
		     	
		     }
		}
		return InteractionResult.PASS;
	}
	
	private BlockPos nearestFriendlyColony(Level lev, LivingEntity p) {
		// dmax is a fixed threshold, not a running minimum: the first entry in list order that
		// passes it and isTubian is returned, even if a later one is closer. d takes its middle
		// coordinate from p itself, so only the horizontal offset counts.
		double dmax = 9216;	
		List<TickingBlockEntity> list = lev.f_151512_;
		for (TickingBlockEntity mi : list) {
			double d = p.m_20275_(mi.m_142689_().m_123341_(), p.m_142538_().m_123342_(), mi.m_142689_().m_123343_());
		 	if (mi.m_142280_().equals("mimedex:core") && d < dmax) {
		 		// Assumes every block entity with id "mimedex:core" is a TileEntityCore; the
		 		// cast fails otherwise.
		 		TileEntityCore cor = (TileEntityCore) lev.m_7702_(mi.m_142689_());
		 		if (cor.isTubian()) {
		 			return mi.m_142689_();
		 		}
		 	}
		}
		return null;
	}
	
	private TileEntityCore nearestFriendlyCoreColony(Level lev, LivingEntity p) {
		// Same scan with a larger threshold, but it also needs the core's Center flag and returns
		// the block entity so the caller can edit build_candidates.
		double dmax = 16384;	
		List<TickingBlockEntity> list = lev.f_151512_;
		for (TickingBlockEntity mi : list) {
			double d = p.m_20275_(mi.m_142689_().m_123341_(), p.m_142538_().m_123342_(), mi.m_142689_().m_123343_());
		 	if (mi.m_142280_().equals("mimedex:core") && d < dmax) {
		 		TileEntityCore cor = (TileEntityCore) lev.m_7702_(mi.m_142689_());
		 		if (cor.Center && cor.isTubian()) {
		 			return cor;
		 		}
		 	}
		}
		return null;
	}
	
}
