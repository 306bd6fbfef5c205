package entities;
import block.ModBlocks;
import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraftforge.fluids.IFluidBlock;

/**
 * Entity holding three movement goals, each chosen by the string in Objective and driven from
 * ObjectiveTarget along ObjectiveDirection.
 */
public class EntityMi extends EntityPatrollus implements RangedAttackMob{
	
	/**
	 * Digs a stepped tunnel from ObjectiveTarget: at most one block broken or placed per round,
	 * then the position moves one step forward and one down (Tunnel) or up (TunnelUp).
	 */
	public static class TunnelOrder extends Goal{
		
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
	     private BlockPos position = null;
	     private BlockPos mineblock;
	     private int rr;
	     private int torch;
	     private boolean down;

		public TunnelOrder(EntityTrain entity, double speed) {
			tamable = entity;
			speedModifier = speed;
			navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}
		
		@Override
		public boolean m_8036_() {
			
			// Needs one of the two tunnel modes and a target. down is fixed here from the mode and
			// is not re-read while running.
			if(tamable.Objective != "Tunnel" && tamable.Objective != "TunnelUp") return false;
			
				if(tamable.ObjectiveTarget == null) {
				return false;
				}
				
				if(tamable.Objective == "TunnelUp") {
					down = false;
				}
				else down = true;
				
			
			return true;
		}
	
		public boolean m_8045_() {
			
			// start copies ObjectiveTarget into CheckObjective, so assigning a new target ends
			// this goal and the next start resets progress.
			if (tamable.ObjectiveTarget == tamable.CheckObjective && (tamable.Objective == "Tunnel" || tamable.Objective == "TunnelUp")) {
				// Switching to Tunnel after a TunnelUp start stops the goal rather than reversing
				// mid-run.
				if(tamable.Objective == "Tunnel" && down == false) {
					return false;
				}
				else return true;
			}
			return false;
		}
		
		
		
		@Override
		public void m_8056_() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
	        tamable.ObjectiveProgress = 0;
	        position = tamable.CheckObjective;
			
		}

		
		@Override
		public void m_8041_() {
			
		}

		
		@Override
		public void m_8037_() {
			// Work runs every 5 calls. Each break adds 20 (next action after 25 calls) and each
			// fill adds 10 (after 15).
			if (--this.timeToRecalcPath <= 0) {       
	            this.timeToRecalcPath = 5;
	            // The counter has already been reset, so when m_21523_ is true this round does
	            // nothing.
	            if(tamable.m_21523_()) return;
	            this.path = this.tamable.m_21573_().m_26524_(position.m_123341_(), position.m_123342_(), position.m_123343_(), 0);
	            this.navigation.m_26536_(this.path, speedModifier);
	            // -1 in ObjectiveProgress marks a finished run and blocks any further digging
	            // until start resets it to 0.
	            if(tamable.ObjectiveProgress > -1 && tamable.m_20275_(position.m_123341_(), position.m_123342_(), position.m_123343_()) < 4) {
	            
	            	// Once progress passes 27, the else branch below ends the run.
	            	if(rr != 1 && tamable.ObjectiveProgress <= 27){
		            	rr = 0;
		                while(rr == 0) {
		                	
		                	   //Mining
		                    mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_().m_7494_();
	
		                    // Air, torches and blocks holding any fluid are left alone. Each break
		                    // returns, so the top, head and waist blocks clear over separate
		                    // rounds, in that order.
		                    if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
		                        tamable.f_19853_.m_46961_(mineblock, false);
		                        timeToRecalcPath += 20;
		                        return;
		                 }
		                	   //head
		                    mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_();
		                    if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
		                        tamable.f_19853_.m_46961_(mineblock, false);
		                        timeToRecalcPath += 20;
		                        return;
		                    }
		           		
		                    //waist
		                    mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection));
		                    if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
		                        tamable.f_19853_.m_46961_(mineblock, false);
		                        timeToRecalcPath += 20;
		                        // A torch goes into the freshly cleared waist block once more than
		                        // 5 steps have passed since the last one, that is, every 6th step.
		                        if(torch > 5) {
		                        	tamable.f_19853_.m_7731_(mineblock, Blocks.f_50081_.m_49966_(), 3);
			                        torch = 0;
		                        }
		                        return;
		                    }
		                    
		                    
		                    // step forward and down or up
		                    if(down) {
		                    	// position moves before the floor check, so a fill below applies
		                    	// to the new spot.
		                    	position = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7495_();
		                    }
		                    else {
		                    	position = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_();
		                    }
		                	
		                    	   //down
			                    mineblock = position.m_7495_().m_7495_();
			                    // The return skips the counters, so a step that needed a fill adds
			                    // nothing to ObjectiveProgress or torch.
			                    if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_() || (tamable.f_19853_.m_8055_(mineblock) instanceof IFluidBlock)) {
			                    	tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
			                        timeToRecalcPath += 10;
			                        return;
			                    }
	                    
			                 tamable.ObjectiveProgress = tamable.ObjectiveProgress + 1;
			                 torch = torch + 1;
		                   
		                }
	            	}
	            	else {
		            	// Untamed entities drop Objective, which ends the goal. Tamed ones keep it
		            	// and stay idle at the start point.
		            	position = tamable.CheckObjective;
		                tamable.ObjectiveProgress = -1;
		                if(tamable.isTame() == false) {
		                	tamable.Objective = null;
		                }
	            	}
	            }
			}
			
			
			
		}
		
	}
	
	/**
	 * Walled corridor: clears two blocks ahead, then lines both sides, floor and ceiling with
	 * MISTRUM_BRICK.
	 */
	public static class PathOrder extends Goal {
		
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
	     private BlockPos position = null;
	     private BlockPos mineblock;
	     private int rr;
	     private int i;
	     private int torch;
	     private int stuck = 0;

		public PathOrder(EntityMi entity, double speed) {
			tamable = entity;
			speedModifier = speed;
			navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}
		
		@Override
		public boolean m_8036_() {
			
			if(tamable.Objective != "Path") return false;
			
				if(tamable.ObjectiveTarget == null) {
				return false;
				}
			
			return true;
		}
	
		public boolean m_8045_() {
			
			if (tamable.ObjectiveTarget == tamable.CheckObjective && tamable.Objective == "Path") {
				return true;
			}
			return false;
		}
		
		
		
		@Override
		public void m_8056_() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
		    tamable.ObjectiveProgress = 0;
		    position = tamable.CheckObjective;
			
		}

		
		@Override
		public void m_8041_() {
			
		}

		
		@Override
		public void m_8037_() {
			if (--this.timeToRecalcPath <= 0) {       
	            this.timeToRecalcPath = 5;
	            if(tamable.m_21523_()) return;
	            this.path = this.tamable.m_21573_().m_26524_(position.m_123341_(), position.m_123342_(), position.m_123343_(), 0);
	            this.navigation.m_26536_(this.path, speedModifier);
	            	if(tamable.ObjectiveProgress > -1 && tamable.m_20275_(position.m_123341_(), position.m_123342_(), position.m_123343_()) < 4) {
	            		// rr == 1 means a block failed canBeMined. The next round then falls to
	            		// the else branch and finishes the run.
	            		if(rr != 1 && tamable.ObjectiveProgress <= 25){
		            		rr = 0;
		            		while(rr == 0) {
	                	   //Mining front
		            			//top
	                    		mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_().m_7494_();
		            			if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
		            				// An unminable block is left in place. The return still waits
		            				// 25 calls before the run is ended.
		            				if(tamable.canBeMined(tamable.f_19853_.m_8055_(mineblock) )) {
		            					tamable.f_19853_.m_46961_(mineblock, false);
		            				}
	                    			else {
	                    				rr = 1;	
	                    			}
	                    			timeToRecalcPath += 20;
	                    			return;
	                    		}
		            			//middle
				                mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_();
				                if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
	                        		if(tamable.canBeMined(tamable.f_19853_.m_8055_(mineblock) )) {
	                        			tamable.f_19853_.m_46961_(mineblock, false);
	                        		}
		            				else {
	                    				rr = 1;	
	                    			}
				                	timeToRecalcPath += 20;
		           					return;
				                }
				           		
//mining side
	           					position = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection));
	           					
				                // Four heights (i = 0..3) on each side, at ObjectiveDirection
				                // minus and plus 90 degrees. Each placement adds 10, so one round
				                // can add up to 80.
				                for (i = 0; i < 4; i++) {
					                //left
					                mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection - 90.0F)).m_6630_(i);
					                if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_()) {
					                    tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
					                	timeToRecalcPath += 10;
					                }
					                //right	                
					                mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection + 90.0F)).m_6630_(i);
					                if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_()) {
					                    tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
					                	timeToRecalcPath += 10;
					                }
		           				}
			           			
		           				// floor and ceiling
				                mineblock = position;
				                if(torch > 5) {
			                   		torch = 0;
			                    	tamable.f_19853_.m_7731_(mineblock.m_7494_(), Blocks.f_50081_.m_49966_(), 3);
				                }
				                // rr = -1 leaves the while loop after this step is counted, so a
				                // step that needed floor or ceiling work ends the round. rr is
				                // back to 0 next round.
				                if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_()) {
				                    tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
				                	timeToRecalcPath += 10;
									rr = -1;
				                }
				                
					           	mineblock = position.m_6630_(3);
				                if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_()) {
				                    tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
				                	timeToRecalcPath += 10;
									rr = -1;
				                }

	                    
			                 // Counted even when the floor or ceiling was filled, unlike the
			                 // tunnel goal.
			                 tamable.ObjectiveProgress = tamable.ObjectiveProgress + 1;
			                 torch = torch + 1;
		                   
		                }
	            	}
	            	else {
		            	
		            	
		            	position = tamable.CheckObjective;
		                tamable.ObjectiveProgress = -1;
		                if(tamable.isTame() == false) {
		                	tamable.Objective = null;
		                }
	            	}
	            }
			}
			
			
			
		}
		
	}
	

	public static class ColonyOrder extends Goal {
		
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
	     private BlockPos position = null;
	     private BlockPos mineblock;
	     private String mission;
	     private int Quota = 0;
	     private int stuck = 0;
	     private int vari = 0;
		
		
		public ColonyOrder(EntityMi entity, double speed) {
			tamable = entity;
			speedModifier = speed;
			navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}
		
		@Override
		public boolean m_8036_() {
			
			if(tamable.Objective != "Colony") return false;
			
				if(tamable.ObjectiveTarget == null) {
				return false;
				}
			
			return true;
		}
	
		public boolean m_8045_() {
			
			// Keeps running while Objective stays "Colony", even if ObjectiveTarget changes.
			if (tamable.Objective == "Colony") {
				return true;
			}
			return false;
		}
		
		
		
		@Override
		public void m_8056_() {
			this.timeToRecalcPath = 0;
		    tamable.ObjectiveProgress = 0;
		    position = tamable.ObjectiveTarget;
		    mission = tamable.Objective;
		    // f_22277_ is set to 30 while this goal runs. stop writes 45 whatever the value was
		    // before start.
		    this.tamable.m_21051_(Attributes.f_22277_).m_22100_(30.0);
			
		}

		
		@Override
		public void m_8041_() {
			this.tamable.m_21051_(Attributes.f_22277_).m_22100_(45.0);

		}
	} 

}
