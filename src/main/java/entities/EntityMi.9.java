package entities;
import java.util.List;

import block.ModBlocks;
import block.TileEntityEmbassy;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob{

	
	public int scan = 40;
	public int scan2 = 600;
	public int solo_scan = 60;
	
	
	// Carries out the unit's current tactic every few ticks.
	public static class ExecuteTactic extends Goal {
		
		private final EntityMi tamable;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;
		
		/**
		 * Runs the body only when the countdown reaches zero, normally every 5 ticks. Branches
		 * that add to timeToRecalcPath put off the next pass, and Blitzkrieg sets it to 1 so the
		 * charge runs every tick.
		 */
		@Override
		public void m_8037_() {
			
			if (--this.timeToRecalcPath <= 0){
				
				this.timeToRecalcPath = 5;
				
				
				// A unit in DefiniteSurrender re-checks every 10 ticks. If it was not hurt by a
				// player, it keeps walking to its Point objective.
				if (tamable.Tactic=="DefiniteSurrender") {
					tamable.solo_scan = 200;
					tamable.scan2 = 200;
					this.timeToRecalcPath = 10;
					// Being hurt by a player breaks the surrender of the whole group.
					if (tamable.m_142581_() instanceof Player) {
						List<EntityMi> mi = tamable.findOtherMi(tamable);
						for (EntityMi enmi : mi) {
							if (enmi.Tactic == "DefiniteSurrender") {
								enmi.Tactic = "";
								enmi.Peace = false;
								enmi.canAttack = true;
								// The honor loss is divided by the leniency setting, which must be
								// a Double. With 2.0 each unit loses 10, and a leniency of 0 gives
								// negative infinity instead of an exception.
								enmi.addHonor(-20 / ((Double) MiCon.MI_DIPLOMACY_LENIENCY.get()));
							}
						}
					}
				
				else {
					
				if (tamable.Objective=="Point" && tamable.ObjectiveTarget != null) {
					// Prisoners that reach the embassy strengthen it and leave the world.
					if (tamable.f_19853_.m_8055_(tamable.ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get())&&tamable.m_20275_(tamable.ObjectiveTarget.m_123341_(), tamable.ObjectiveTarget.m_123342_(), tamable.ObjectiveTarget.m_123343_()) < 25) {
						tamable.addHonor(40);
						// The cast assumes the embassy block always carries a TileEntityEmbassy.
						TileEntityEmbassy emba = (TileEntityEmbassy) tamable.f_19853_.m_7702_(tamable.ObjectiveTarget);
						emba.stronk++;
						tamable.m_21373_();
						tamable.m_142687_(Entity.RemovalReason.DISCARDED);
					}else {
				path = this.tamable.m_21573_().m_26524_(tamable.ObjectiveTarget.m_123341_(), tamable.ObjectiveTarget.m_123342_(),tamable.ObjectiveTarget.m_123343_(), 0);
				this.navigation.m_26536_(path, 0.8F);
					}
				}else {
					this.navigation.m_26573_();
					}
				}}
				else {
				
				// Each pass takes 10 off the timer. Equality checks below such as 410 and 160 only
				// fire if the timer was set to a multiple of 10, for example 420 reaching 410
				// after one pass.
				tamable.TacticTimer-=10;
				// tardis is measured once against TacticPos. The Officer cases move TacticPos and
				// so recompute it.
				double tardis = tamable.m_20275_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_());
				
				if (!tamable.m_21523_()) {
				
				BlockPos mine = null;
				
				switch (this.tamable.Tactic) {
				
			case "Descend":
				if (tamable.m_20096_()) {
					tamable.TacticTimer = 0;
					tamable.m_5496_(ModSounds.MI_REINFORCE.get(), 3, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9f));	
				}
				break;	
				
			case "Resources":
				// Look for a nearby log or ore block to harvest.
				if (targetblock == null) {
				// The scan box is 21 by 21 by 8 blocks, up to 3528 positions, and only runs while
				// no target is held.
				for (int ix=-10;ix<11;ix++) {
					for (int iz=-10;iz<11;iz++) {
						for (int iy=-2;iy<6;iy++) {
							mine = tamable.m_142538_().m_142082_(ix, iy, iz);
				if (tamable.f_19853_.m_8055_(mine).m_204336_(BlockTags.f_13106_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49996_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49997_)||tamable.f_19853_.m_8055_(mine).m_60713_(ModBlocks.MISTRUMORE.get()) ||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_50128_)) {
					targetblock = mine;
					// Pushing all three loop variables past their bounds ends the scan at the
					// first match, so the lowest ix is found first.
					ix=11;
					iz=11;
					iy=6;
					}
						}
					}
				}
				}
					if (targetblock!=null) {
						mine = targetblock;
					// The reach check uses the target's x and z with the unit's own y, so a tall
					// trunk stays in reach within 4*4.
					if (tamable.m_20275_(mine.m_123341_(), tamable.m_142538_().m_123342_(), mine.m_123343_())<4*4) {
						tamable.f_19853_.m_46961_(mine,false);
						// This delays the next harvest by 10 ticks.
						timeToRecalcPath +=10;
						this.navigation.m_26573_();
						targetblock = null;
						mine = mine.m_7494_();
						// Keep harvesting upwards while the block above is of the same kind.
						if (tamable.f_19853_.m_8055_(mine).m_204336_(BlockTags.f_13106_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49996_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49997_) || tamable.f_19853_.m_8055_(mine).m_60713_(ModBlocks.MISTRUMORE.get()) || tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_50128_)) {
							targetblock = mine;
						}
				}
					else {
						path = this.tamable.m_21573_().m_26524_(mine.m_123341_(),mine.m_123342_(),mine.m_123343_(), 0);
						this.navigation.m_26536_(path, go);
					}
				}
					
				break;
				
			case "Mines":
				if (tardis < 3*3) {
					this.navigation.m_26573_();
						mine = tamable.TacticPos;
						// The loop sinks from TacticPos until the m_76333_ check on the block
						// below holds.
						while (!tamable.f_19853_.m_8055_(mine.m_7495_()).m_60767_().m_76333_()) {
							mine = mine.m_7495_();
						}
						// The mine is placed only on the listed soil blocks, but the tactic ends
						// either way.
						if (tamable.f_19853_.m_8055_(mine.m_7495_()).m_60713_(Blocks.f_50493_)|| tamable.f_19853_.m_8055_(mine.m_7495_()).m_60713_(Blocks.f_50440_)||tamable.f_19853_.m_8055_(mine.m_7495_()).m_60713_(ModBlocks.MISTRUM_SOIL.get())||tamable.f_19853_.m_8055_(mine.m_7495_()).m_60713_(ModBlocks.MISTRUM_GRASS.get())) {
							tamable.f_19853_.m_7731_(mine, ModBlocks.METALLIUM_MINE.get().m_49966_(), 3);
						}
						tamable.TacticTimer = 0;
						
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "Camp":
				if (tardis < 9) {
					if (!tamable.f_19853_.m_8055_(tamable.m_142538_()).m_60767_().m_76333_()) {
						this.navigation.m_26573_();
					}
					else {
						path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_()+3, tamable.TacticPos.m_123343_(), 0);
						this.navigation.m_26536_(path, go);
					}
					mine = tamable.TacticPos;
					
					// Raise a log pole first, sometimes with a slab roof on top.
					if (!tamable.f_19853_.m_8055_(mine).m_60713_(ModBlocks.MITREAN_LOG.get())) {
					while (!tamable.f_19853_.m_8055_(mine.m_7495_()).m_60767_().m_76333_()) {
						mine = mine.m_7495_();
					}
					
					// The pole is three logs tall, at mine, mine+1 and mine+2. The next pass sees
					// the log and switches to laying planks.
					tamable.f_19853_.m_7731_(mine, ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					tamable.f_19853_.m_7731_(mine.m_7494_(), ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					tamable.f_19853_.m_7731_(mine.m_6630_(2), ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					
					timeToRecalcPath += 30;
					
					// One time in three a slab roof is added. It covers the 21 cells of the 5 by 5
					// square at height 3 whose ix+iz distance is below 4, with only the four
					// corners left out.
					if (tamable.f_19796_.nextInt(3) == 0) {
						for (int ix=-2;ix<3;ix++) {
							for (int iz=-2;iz<3;iz++) {
						if (!tamable.f_19853_.m_8055_(mine.m_142082_(ix, 3, iz)).m_60767_().m_76333_() && Math.abs(ix)+Math.abs(iz)<4) {
						tamable.f_19853_.m_7731_(mine.m_142082_(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().m_49966_(), 3);
						}
							}
						}
						// Building a roof adds 80 more ticks of delay on top of the 30 above.
						timeToRecalcPath += 80;
					}
					tamable.TacticTimer = 0;
				}
					else {
					
					// Pole already stands: lay planks on the ground around it.
					mine = tamable.TacticPos.m_142082_(tamable.f_19796_.nextInt(5)-2, 0, tamable.f_19796_.nextInt(5)-2);
					
					// The position first climbs out of any solid block and then drops to rest on
					// the ground.
					while (tamable.f_19853_.m_8055_(mine).m_60767_().m_76333_()) {
						mine = mine.m_7494_();
					}
					while (!tamable.f_19853_.m_8055_(mine.m_7495_()).m_60767_().m_76333_()) {
						mine = mine.m_7495_();
					}
					tamable.f_19853_.m_7731_(mine, ModBlocks.MITREAN_PLANKS.get().m_49966_(), 3);
					timeToRecalcPath += 70;
					
					}}
					else {
						path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
						this.navigation.m_26536_(path, go);}
					break;
				
			case "ChargeGo":
				this.navigation.m_26573_();
				break;
				
			case "RegroupGo":
				this.navigation.m_26573_();
				break;
				
				

			case "Blitzkrieg":
				
				// At exactly 410 the unit gets ready: an effect for 50 ticks at amplifier 2 and 40
				// ticks of blocking. From 401 to 409 nothing happens.
				if (tamable.TacticTimer == 410) {
					tamable.f_21343_.m_24901_();
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 50, 2, false, false));
					tamable.setBlocking(40);
				}
				else {
					
				if (tamable.TacticTimer<401) {
					timeToRecalcPath = 1;
					// The velocity is set to 1.3 along the unit vector toward TacticPos. Because
					// the body then runs every tick, the timer falls from 400 to 0 in about 40
					// ticks unless the unit arrives earlier.
					Vec3 Charge = new Vec3(tamable.TacticPos.m_123341_() - tamable.m_20185_(),tamable.TacticPos.m_123342_() -tamable.m_20186_(),tamable.TacticPos.m_123343_() - tamable.m_20189_()).m_82541_().m_82542_(1.3, 1.3, 1.3);
					tamable.m_20256_(Charge);
					

					if (tardis < 4) {
						tamable.TacticTimer = 0;
						tamable.m_5496_(SoundEvents.f_12601_, 1, 0.9F + tamable.f_19796_.nextFloat() * 0.2F);}
					
					}
				}
				break;
				
			case "Volley":
				tamable.f_21343_.m_24901_();
				tamable.setBlocking(12);
				// The unit only fires once the timer is below 60.
				if (tamable.m_5448_() != null && tamable.TacticTimer < 60) {
					tamable.m_6504_(tamable.m_5448_(), 1);
				}
				this.navigation.m_26573_();
				break;
				
			case "Aegis":
				if (tardis < 2) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 0;
				}
				else {
						path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
						this.navigation.m_26536_(path, 1.5);}
				break;
				
			case "Demand":
				
				tamable.scan = 40;
				// TacticPos follows the player returned here, so tardis belongs to the previous
				// position.
				Player demandtr = tamable.f_19853_.m_45930_(tamable, -1);
				if (demandtr != null) {
					tamable.TacticPos = demandtr.m_142538_();}
				if (tardis < 9) {
						mine = tamable.TacticPos;
						this.navigation.m_26573_();
				}	else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
					
					if (tamable.TacticTimer == 160) {
						tamable.m_6703_(null);
						if(tamable.isPatrolLeader()) {
						tamable.m_5496_(ModSounds.MI_DEMAND.get(), 3, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9f));
						tamable.m_21569_().m_24901_();
						}
					}
				
					// Only hits after the warning at 160 call off the demand for every unit still
					// in Demand.
					if (tamable.m_142581_() instanceof Player && tamable.TacticTimer < 160) {
				 		  List<EntityMi> mi = tamable.findOtherMi(tamable);
				 		 for (EntityMi enmi : mi) {
				 			 if (enmi.Tactic == "Demand") {
				 					enmi.Tactic = "";
				 					enmi.Peace = false;
				 					enmi.canAttack = true;
				 		 }}}
					
				 		 
					 // The unit moves to DemandLeave with a long timer of 14400.
					 if (tamable.TacticTimer<5) {
						  tamable.f_21343_.m_24901_();
						  tamable.TacticTimer = 14400;
						  tamable.Tactic = "DemandLeave";
						  executing = "DemandLeave";
						  if(tamable.isPatrolLeader()) {
							  double hondd = tamable.calculateHonor();
							  // The leader adds 50 minus the current honor when honor is below
							  // 400, for example -70 at 120, and otherwise subtracts 350.
							  if (hondd < 400) {
								  tamable.addHonor(50-hondd);}
							  else {
								  tamable.addHonor(-350);
							  }
							  tamable.f_19853_.m_7967_(new 
										ItemEntity(tamable.f_19853_, tamable.m_20185_(),tamable.m_20186_(), tamable.m_20189_(), ModItems.SURRENDER_LETTER.get().m_7968_()));
						  }
						  }
				break;
				
			case "DemandLeave": {
				tamable.scan = 40;
				if (tamable.m_142581_() instanceof Player) {
			 		  List<EntityMi> mi = tamable.findOtherMi(tamable);
			 		 for (EntityMi enmi : mi) {
			 			 if (enmi.Tactic == "DemandLeave") {
			 					enmi.Tactic = "";
			 					enmi.Peace = false;
			 					enmi.canAttack = true;
			 		 }}}
				Player trtplay = tamable.f_19853_.m_45930_(tamable, -1);
				// The timer is pinned at 20, so DemandLeave only ends through the group reset or
				// removal. An early return also skips the peace check at the end.
				tamable.TacticTimer = 20;
				if (trtplay == null) {
					return;}
				// Walk 15 blocks away from the tactic position and vanish once the player can't see it.
				Vec3 vo = new Vec3(tamable.TacticPos.m_123341_() - tamable.m_142538_().m_123341_(),0, tamable.TacticPos.m_123343_() - tamable.m_142538_().m_123343_()).m_82541_().m_82542_(-15, -15, -15);
                // This local go hides the speed field go within this block.
                Vec3 go = new Vec3(tamable.m_142538_().m_123341_() + vo.f_82479_, tamable.m_142538_().m_123342_(), tamable.m_142538_().m_123343_() + vo.f_82481_);
               // The heightmap sets y to the surface at the destination.
               BlockPos gos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(go));
                path = tamable.m_21573_().m_7864_(gos, 0);
                 tamable.m_21573_().m_26536_(path, 1.2F);
                 if (!tamable.m_21574_().m_148306_(trtplay)) {
                	 // The mount and any passengers are discarded together with the unit.
                	 if (tamable.m_20202_() instanceof EntityLoon) {
                		 tamable.m_20202_().m_142467_(RemovalReason.DISCARDED);
                	 }
                	 if (tamable.m_20197_().size()>0) {
                		 for (Entity i : tamable.m_20197_()) {
                			 i.m_142467_(RemovalReason.DISCARDED);
                	 }}
            		 tamable.m_21373_();
            		 tamable.m_142467_(RemovalReason.DISCARDED);
                	 }
                 
                 break;
			}
				
			case "Beacon":
				if (tardis < 4) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 30;
					tamable.Tactic = "BeaconGo";
					executing = "BeaconGo";
					// An inactive beacon is placed at TacticPos, and the unit holds in BeaconGo
					// for 30 timer units.
					tamable.f_19853_.m_7731_(tamable.TacticPos, ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				

			case "BeaconGo":
				this.navigation.m_26573_();
				break;
				
			case "Charge":
				if (tardis < 9) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 50;
					tamable.Tactic = "ChargeGo";
					executing = "ChargeGo";
					// The effect length matches the ChargeGo timer of 50.
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 4,false,false));
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
			
			case "Regroup":
				if (tardis < 9) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 20;
					tamable.Tactic = "RegroupGo";
					executing = "RegroupGo";
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 4,false,false));
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "OfficerRetreat":
				if (tamable.getOwner()!=null) {
					tamable.TacticPos = tamable.getOwner().m_142538_();
					tardis = tamable.m_20275_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_());
				}
				if (tardis < 9) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 0;
					// Setting scan to 0 here is the only place the shown code clears it.
					tamable.scan = 0;
					if(tamable.isPatrolLeader()) {
					tamable.m_5496_(ModSounds.OFFICER_RETREAT.get(), 3, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9f));}
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "OfficerGreet":
				if (tamable.getOwner()!=null) {
					tamable.TacticPos = tamable.getOwner().m_142538_();
					tardis = tamable.m_20275_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_());
				}
				if (tardis < 9) {
					this.navigation.m_26573_();
					tamable.Tactic = "OfficerGreet2";
					executing = "OfficerGreet2";
					tamable.TacticTimer = 70;
					if (tamable.isPatrolLeader()) {
						// The leader holds in OfficerGreet2 for 10 instead of 70.
						tamable.TacticTimer = 10;
					}
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "OfficerDeath":
				if (tamable.getOwner()!=null) {
					tamable.TacticPos = tamable.getOwner().m_142538_();
					tardis = tamable.m_20275_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_());
				}
				// The arrival radius here is wider (64) than the 9 used by most cases.
				if (tardis < 64) {
					this.navigation.m_26573_();
					tamable.Tactic = "OfficerDeath2";
					executing = "OfficerDeath2";
					tamable.TacticTimer = 100;
					tamable.m_5496_(ModSounds.OFFICER_DEATH.get(), 4, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9f));
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "OfficerDeath2":
				this.navigation.m_26573_();
				break;
				
			case "OfficerGreet2":
				this.navigation.m_26573_();
				break;
				
			case "OfficerGreet3":
				this.navigation.m_26573_();
				break;
				
			case "OfficerPrepare":
				path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
				this.navigation.m_26536_(path, go);
				break;
				
				
				
			case "Surrender":
				tamable.scan = 40;
				if (tardis < 9) {
						mine = tamable.TacticPos;
						this.navigation.m_26573_();
				}	else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
					
					if (tamable.TacticTimer == 160) {
						tamable.m_6703_(null);
						if(tamable.isPatrolLeader()) {
						tamable.m_5496_(ModSounds.MI_SURRENDER.get(), 3, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9f));	
						tamable.m_21569_().m_24901_();
						}
					}
				
					// Hits are ignored while the timer is between 160 and 400. Outside that window
					// a player hit ends surrender for the group, and this unit loses 100 divided
					// by the leniency, for example 50 at 2.0.
					if (tamable.m_142581_() instanceof Player && (tamable.TacticTimer < 160 || tamable.TacticTimer > 400)) {
				 		  List<EntityMi> mi = tamable.findOtherMi(tamable);
				 		 for (EntityMi enmi : mi) {
				 			 if (enmi.Tactic == "Surrender") {
				 					enmi.Tactic = "";
				 					enmi.Peace = false;
				 					enmi.canAttack = true;
				 		 }}
				 		 tamable.addHonor(-100 / ((Double) MiCon.MI_DIPLOMACY_LENIENCY.get()));
					}
				
				 		 
					 // When surrender completes, both timer and scan become 14400, and only the
					 // leader drops the letter.
					 if (tamable.TacticTimer<5) {
						  tamable.f_21343_.m_24901_();
						  tamable.TacticTimer = 14400;
						  tamable.scan = 14400;
						  tamable.Tactic = "DefiniteSurrender";
						  executing = "DefiniteSurrender";
						  if(tamable.isPatrolLeader()) {
						  tamable.f_19853_.m_7967_(new 
									ItemEntity(tamable.f_19853_, tamable.m_20185_(),tamable.m_20186_(), tamable.m_20189_(), ModItems.PRISONER_LETTER.get().m_7968_()));
						  }
						  }
				break;
				
			case "EvacuateCamp":
				if (tardis < 3*3) {
						mine = tamable.TacticPos;
						this.navigation.m_26573_();
				}	else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "Evacuate":
				// If a core block stands at the target, the unit turns to building that colony.
				// Otherwise its scan is shortened to 20. The tactic is cleared either way.
				if (tardis < 50) {
						mine = tamable.TacticPos;
						tamable.Tactic = "";
						if (tamable.f_19853_.m_8055_(mine).m_60713_(ModBlocks.MI_CORE.get())) {
							tamable.MissionType = "Build";
							tamable.Objective = "Colony";
							tamable.ObjectiveTarget = mine;
						}
						else {
							tamable.scan = 20;
						}
				}	else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "Mount":
				// With no target the unit calls m_8127_, clears the tactic and returns, skipping
				// the peace check.
				if (tamable.TacticTarget == null) {
					tamable.m_8127_();
					tamable.Tactic = "";
					return;
				}
				if (tamable.m_20270_(tamable.TacticTarget)<5 && tamable.m_7310_(tamable.TacticTarget)) {
					tamable.m_20329_(tamable.TacticTarget);
					tamable.Tactic = "";
				}else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticTarget.m_20185_(), tamable.TacticTarget.m_20186_(), tamable.TacticTarget.m_20189_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "Advance":
				// Advance needs a much closer arrival than the others, below 0.5.
				if (tardis < 0.5) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 0;
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "":
			// An empty or unknown tactic walks to TacticPos and finishes within 9.
			default:
				if (tardis < 9) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 0;
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				}
				}
				// A unit with a target ends its tactic here while peace is set.
				if (tamable.m_5448_() != null && peace) {
					this.tamable.TacticTimer=0;
				}
			}
			}
		}
	}
	
	
	}
