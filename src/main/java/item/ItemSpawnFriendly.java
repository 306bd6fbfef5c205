/*
 * Places a tamed unit whose entity type is chosen by the mi string, either against a clicked block
 * or paired with a clicked friendly unit. Block use (m_6225_) acts only in a ServerLevel and only
 * when m_6144_ is true for the player. It picks a spawn position, maps mi to a ModEntities type,
 * spawns the unit, tames it to the user and consumes one item. Entity use (m_6880_) handles four
 * pairings: a turret with an owned Tonk, a Tonk with an owned turret, a Loon with an owned
 * non-Loon unit, and a Plane with a Carrymi. Every other combination returns PASS and keeps the
 * item.
 */
package item;

import entities.EntityCarrymi;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import entities.ModEntities;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemSpawnFriendly extends Item {
	
	/**
	 * Translation key shown as the single tooltip line.
	 */
	String tool;
	EntityType<?> defaultType;
	String weapon;
	/**
	 * Unit name that picks the entity type in both use paths, e.g. "Loon" or "TonkTurret".
	 */
	String mi;

    /**
     * Which is stored in mi, tip becomes the tooltip key and wp is stored in weapon.
     */
    public ItemSpawnFriendly(String tip, String Which, String wp, Properties properties){
        super(properties);
        mi = Which;
        tool = tip;
        weapon = wp;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
    	// Adds one translated line for tool before the superclass adds its own lines.
    	tooltip.add(new TranslatableComponent(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
	
	public InteractionResult m_6225_(UseOnContext context) {
	    Level world = context.m_43725_();
	    // Only a ServerLevel spawns anything; any other level reports SUCCESS without spawning or
	    // using up the item.
	    if (!(world instanceof ServerLevel)) {
	      return InteractionResult.SUCCESS;
	    }
	    else if (!context.m_43723_().m_6144_()) {
	      return InteractionResult.PASS;
	    }
	    else {
	      ItemStack itemstack = context.m_43722_();
	      BlockPos blockpos = context.m_8083_();
	      Direction direction = context.m_43719_();
	      BlockState blockstate = world.m_8055_(blockpos);
	      BlockPos blockpos1;
	      // An empty shape from m_60812_ (m_83281_ true) means the unit spawns inside the clicked
	      // block itself. Otherwise it spawns in the neighbour on the clicked face, so a solid
	      // block never holds the new unit.
	      if (blockstate.m_60812_(world, blockpos).m_83281_()) {
	         blockpos1 = blockpos;
	      }
	      else {
	         blockpos1 = blockpos.m_142300_(direction);
	      }

	      // MI is the default. "Commando", "Incinerator" and any unmatched name keep it.
	      EntityType<?> entitytype = ModEntities.MI.get();
	      switch(mi) {
	      case "Goob":
	    	  entitytype = ModEntities.GOOB.get();
	    	  break;
	      case "Commando":
	    	  break;
	      case "Loon":
	    	  entitytype = ModEntities.LOON.get();
	    	  break;
	      case "Billoo":
	    	  entitytype = ModEntities.BILLOO.get();
	    	  break;
	      case "Tonk":
	    	  entitytype = ModEntities.TONK.get();
	    	  break;
	      case "TonkTurret":
	    	  entitytype = ModEntities.TONK_TURRET.get();
	    	  break;
	      case "Carrymi":
	    	  entitytype = ModEntities.CARRYMI.get();
	    	  break;
	      case "Submirine":
	    	  entitytype = ModEntities.SUBMIRINE.get();
	    	  break;
	      case "Plane":
	    	  entitytype = ModEntities.PLANE.get();
	    	  break;
	      case "Incinerator":
	    	  break;
	      }

	      // The last argument is true only when the position was moved off the clicked block.
	      // Every type reachable here must produce an EntityMi, or the cast throws
	      // ClassCastException.
	      EntityMi mia = (EntityMi) entitytype.m_20592_((ServerLevel)world, itemstack, context.m_43723_(), blockpos1, MobSpawnType.CONVERSION, true, !Objects.equals(blockpos, blockpos1));
	      mia.tame(context.m_43723_());
	      // The item is used up only after the unit exists and is tamed to the player.
	      itemstack.m_41774_(1);
	      return InteractionResult.CONSUME;

	    }
	}

	/**
	 * Spawns a tamed unit that mounts or carries the clicked friendly unit, when the combination fits.
	 */
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
	    // When f_46443_ is set on the entity's level nothing happens and the item is kept.
	    if (entity.f_19853_.f_46443_) {
	        return InteractionResult.PASS;
	    }
	    else {
	    	// The turret applies only to an owned Tonk for which m_20160_ is false. The new turret
	    	// then calls m_20329_ with that Tonk.
	    	if(mi == "TonkTurret" && entity instanceof EntityTonk) {
	    		EntityTonk target = (EntityTonk)entity;
	    		if(!target.m_20160_() && target.getOwner() == playerIn) {
	    			EntityMi mia = (EntityMi) (ModEntities.TONK_TURRET.get().m_20592_((ServerLevel)entity.f_19853_, stack, playerIn, entity.m_142538_(), MobSpawnType.CONVERSION, true, true));
	    			mia.tame(playerIn);
	    			mia.m_20329_(target);
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	    	else if(mi == "Tonk" && entity instanceof EntityTonkTurret) {
	    		EntityMi target = (EntityMi)entity;
	    		if(!target.m_20159_() && target.getOwner() == playerIn) {
	    			EntityMi mia = (EntityMi) (ModEntities.TONK.get().m_20592_((ServerLevel)entity.f_19853_, stack, playerIn, entity.m_142538_(), MobSpawnType.CONVERSION, true, true));
	    			mia.tame(playerIn);
	    			entity.m_20329_(mia);
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	    	else if(mi == "Loon" && entity instanceof EntityMi) {
	    		EntityMi target = (EntityMi)entity;
	    		// A Loon can pair with any owned unit except another Loon, provided m_20159_ is
	    		// false for that unit. The target then calls m_20329_ with the new Loon.
	    		if(!target.m_20159_() && !(target instanceof EntityLoon) && target.getOwner() == playerIn) {
	    			EntityMi mia = (EntityMi) (ModEntities.LOON.get().m_20592_((ServerLevel)entity.f_19853_, stack, playerIn, entity.m_142538_(), MobSpawnType.CONVERSION, true, true));
	    			mia.tame(playerIn);
	    			entity.m_20329_(mia);
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	    	else if(mi == "Plane" && entity instanceof EntityCarrymi) {
	    		EntityMi target = (EntityMi)entity;
	    		// A Carrymi accepts a plane while it has 0, 1 or 2 passengers; a third stops
	    		// further planes. The new plane calls m_20329_ with the Carrymi and has Flying
	    		// cleared.
	    		if(target.m_20197_().size() < 3 && target.getOwner() == playerIn) {
	    			EntityPlane mia = (EntityPlane) (ModEntities.PLANE.get().m_20592_((ServerLevel)entity.f_19853_, stack, playerIn, entity.m_142538_(), MobSpawnType.CONVERSION, true, true));
	    			mia.tame(playerIn);
	    			mia.m_20329_(target);
	    			mia.Flying = false;
	    			stack.m_41774_(1);
	    			return InteractionResult.SUCCESS;
	    		}
	    	}
	        // This is reached when the item and entity types don't match or an ownership or
	        // passenger condition fails; no item is used.
	        return InteractionResult.PASS;
	    }
	}
}
