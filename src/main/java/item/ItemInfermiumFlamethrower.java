/*
 * Handles a flamethrower item that either arms an owned EntityMi or fires at living entities in
 * front of the player. A sneaking right-click on the player's own EntityMi sets its weapon and
 * uses up one flamethrower. Using the item in the air first looks for one Items.f_42413_ in the
 * inventory as ammo. It then burns and knocks back the nearest entity in the player's view, plus
 * up to four others in range, and costs the item durability. nearbyTarget uses isLookingAtMe to
 * choose the main target, and nearbyTargets supplies the splash list.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ItemInfermiumFlamethrower extends Item {
	/**
	 * Translation key shown in the tooltip when Shift is not held; tool2 is the one shown while
	 * Shift is held.
	 */
	String tool;
	String tool2;
	
	public ItemInfermiumFlamethrower(String tip, String tip2, Properties properties) {
		super(properties);
		this.tool = tip;
		this.tool2 = tip2;
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		   if (Screen.m_96638_()) 
		   tooltip.add(new TranslatableComponent(tool2));
		   else
		   tooltip.add(new TranslatableComponent(tool));
		   super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
	      // On the client this returns PASS, so the weapon swap, sound and item use happen only on
	      // the server.
	      if (entity.f_19853_.f_46443_) {
	         return InteractionResult.PASS;
	      } else {
	    	  if (entity instanceof EntityMi target) {
	    		  // Arming needs all four checks: the player owns the target, the target does not
	    		  // already have this weapon, it is not an object, and the player is sneaking.
	    		  if (target.getOwner() == playerIn && target.Weapon != "Flamethrower" && !target.isObject() && playerIn.m_6144_()) {
	    		  target.Weapon = "Flamethrower";
	    		  target.equipSelf();
	  			  target.m_5496_(SoundEvents.f_11677_, 1.0F, 1.0F);
	    		  // One flamethrower is used up only when arming succeeds; every other case
	    		  // returns PASS with the stack unchanged.
	    		  stack.m_41774_(1);
	    		  return InteractionResult.SUCCESS;
	    	  }
	    	  }
	    	  return InteractionResult.PASS;
	      }
	}
	
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		ItemStack found = null;
		Random random = world.m_5822_();
		// A 10-tick cooldown is set before the ammo check, so a click with no ammo is still
		// rate-limited. A successful shot replaces it with Cool (120 ticks).
		player.m_36335_().m_41524_(this, 10);
		
		int Cool = 120;
		boolean Splash = true;
		double Range = 10.0;
		
		for (int i = 0;i < player.m_150109_().m_6643_();i++){
		       if (player.m_150109_().m_8020_(i).m_41720_() == Items.f_42413_)
		       {found = player.m_150109_().m_8020_(i);
		       i = 9999; // stops at the first matching slot
		       }
		}
		
		// With no ammo the item plays a low sound and returns fail, without dealing damage or
		// using durability.
		if (found == null)
			{world.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11797_, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
			  return InteractionResultHolder.m_19100_(held);
			}
		 
		// Takes one ammo item from the first matching slot found by the loop above.
		found.m_41774_(1);
		
		world.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.SFX_FLAMETHROWER.get(), SoundSource.NEUTRAL, 1.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		player.m_36335_().m_41524_(this, Cool);
		// Both lookups use the same box around the player's block. The main target must be in view
		// and in line of sight, but the splash list has no view check.
		LivingEntity target = nearbyTarget(world, player.m_142538_(), player, Range);
		List<LivingEntity> lo = nearbyTargets(world, player.m_142538_(), player, Range);
		
		// Damage and splash happen only when a main target exists. Durability, particles and the
		// stat still count for a shot that hits nothing.
		if (target != null && !lo.isEmpty()) {
			// Removing the main target and the player stops the splash loop from hitting either of
			// them.
			lo.remove(target);
			lo.remove(player);
			// Damage falls off with the square root of distance. For example, a target 9 blocks
			// away gives str 3 and dmg 4 + 3/3 = 5.
			float str = (float) (Math.sqrt(player.m_20270_(target)));
			float dmg = 4.0F + 3.0F / str;
			// If the block above the target's position holds any fluid, damage is halved, so the 5
			// from the example above becomes 2.5.
			if (!world.m_6425_(target.m_142538_().m_7494_()).m_76178_())
				dmg = (float) (dmg * 0.5);
			target.m_20254_(5);
			target.m_6469_(DamageSource.m_19344_(player), dmg);
			// Pushes the main target along the player's view direction at 0.7 strength; splash
			// targets below get 0.4.
			target.m_20256_(player.m_20252_(1.0F).m_82541_().m_82542_(0.7, 0.7, 0.7));
		if (Splash) {
		 // spl is decremented before the check, so it reaches 4, 3, 2 and 1 for the first four
		 // entities and hits 0 on the fifth. At most four splash targets take damage.
		 int spl = 5;
		 for (LivingEntity li : lo) {
			 spl--;
			 if (spl < 1) {
				break;
			 }
			 // Splash targets burn for 3 seconds instead of 5 but take the same dmg as the main
			 // target.
			 li.m_20254_(3);
			 li.m_6469_(DamageSource.m_19344_(player), dmg);
			 li.m_20256_(player.m_20252_(1.0F).m_82541_().m_82542_(0.4, 0.4, 0.4));
		 }
			
		}
		}
		// Each shot costs 3 durability, and the callback broadcasts the break for the main-hand
		// slot when the item runs out.
		held.m_41622_(3, player, (user) -> {
		user.m_21166_(EquipmentSlot.MAINHAND);
		});
		
		Vec3 vec = player.m_20252_(1.0F).m_82541_();
		
		// Particles are only spawned on the client. Each pass spawns two flame particles spread
		// forward along the view direction with small random drift.
		if (world.m_5776_()) {
			for (int i = 0; i < 50; i++) {
			world.m_7106_(ParticleTypes.f_123744_, player.m_20185_() + vec.f_82479_ * (0.8 + i / 6), player.m_20186_() + vec.f_82480_ + 1.0, player.m_20189_() + vec.f_82481_ * (0.8 + i / 6), player.m_21187_().nextGaussian() * 0.04 - 0.02, player.m_21187_().nextGaussian() * 0.04 - 0.02, player.m_21187_().nextGaussian() * 0.04 - 0.02);
			world.m_7106_(ParticleTypes.f_123744_, player.m_20185_() + vec.f_82479_ * (0.8 + i / 6), player.m_20186_() + vec.f_82480_ + 1.0, player.m_20189_() + vec.f_82481_ * (0.8 + i / 6), player.m_21187_().nextGaussian() * 0.04 - 0.02, player.m_21187_().nextGaussian() * 0.04 - 0.02, player.m_21187_().nextGaussian() * 0.04 - 0.02);
			}
		}

		player.m_36246_(Stats.f_12982_.m_12902_(this));
	    return InteractionResultHolder.m_19090_(held);
	}
	
	   /**
	    * Returns the closest entity that isLookingAtMe accepts, or null if there is none.
	    */
	   private LivingEntity nearbyTarget(Level level, BlockPos pos, Player player, double Range) {
		      int x = pos.m_123341_();
		      int y = pos.m_123342_();
		      int z = pos.m_123343_();
		      // The player's block cell grown by Range on every side; with Range 10 this is a
		      // 21-block cube.
		      AABB box = (new AABB((double)x, (double)y, (double)z, (double)(x + 1), (double)(y + 1), (double)(z + 1))).m_82400_(Range);
		      List<LivingEntity> list = level.m_45976_(LivingEntity.class, box);
		      List<LivingEntity> list2 = new ArrayList<>();
		      for (LivingEntity t : list) {
		    	  if (isLookingAtMe(player, t) && t != player)
		    	  list2.add(t);
		      }
		      if (list2.isEmpty()) return null;
		      double disto = 999.0;
		      boolean flag = true;
		      LivingEntity tar = null;
		      for (LivingEntity t : list2) {
		    	  flag = true;
		    	  // While the player is riding, the player's vehicle and entities linked to it are
		    	  // skipped, so the flamethrower never picks its own mount.
		    	  if (player.m_20159_() && (player.m_20202_() == t || player.m_20202_().m_20363_(t)))
	    			  flag = false;
		    	  if (player.m_20270_(t) < disto && flag) {
		    		  disto = player.m_20270_(t);
		    		  tar = t;
		    	  }
		      }
		      return tar;
		   }
	   
	   /**
	    * Returns every living entity in the same box, the player included, minus the
	    * vehicle-linked entities. The caller removes the player and the main target.
	    */
	   private List<LivingEntity> nearbyTargets(Level level, BlockPos pos, Player player, double Range) {
		      int x = pos.m_123341_();
		      int y = pos.m_123342_();
		      int z = pos.m_123343_();
		      AABB box = (new AABB((double)x, (double)y, (double)z, (double)(x + 1), (double)(y + 1), (double)(z + 1))).m_82400_(Range);
		      List<LivingEntity> list = level.m_45976_(LivingEntity.class, box);
		      // A second query gives a separate list to loop over, so removing from list does not
		      // change the list being iterated.
		      List<LivingEntity> list2 = level.m_45976_(LivingEntity.class, box);
		      for (LivingEntity t : list2) {
		    	  if (player.m_20159_() && (player.m_20202_() == t || player.m_20202_().m_20363_(t)))
		    		  list.remove(t);
		      }
		      return list;
	   }
	   
	   private boolean isLookingAtMe(Player player, LivingEntity mi) {
		    Vec3 look = player.m_20252_(1.0F).m_82541_();
		    Vec3 toTarget = new Vec3(mi.m_20185_() - player.m_20185_(), mi.m_20188_() - player.m_20188_(), mi.m_20189_() - player.m_20189_());
		    double dist = toTarget.m_82553_();
		    toTarget = toTarget.m_82541_();
		    double dot = look.m_82526_(toTarget);
		    // The allowed cone widens as the target gets closer. At dist 10 the dot product must
		    // exceed 0.99, about 8 degrees; at dist 2 it must exceed 0.95, about 18 degrees. Line
		    // of sight is checked only after the cone test passes.
		    return dot > 1.0 - 0.1 / dist ? player.m_142582_(mi) : false;
		}
}
