package entities;

import block.BlockMi_Beacon;
import block.ModBlocks;
import com.mimedex.ModSounds;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {
	
    /**
     * The pistol leap needs attackCool below 1, so a new mob waits out this value first.
     */
    protected int attackCool=60;
    /**
     * Shield() is called only while this is 0.
     */
    private int shield = 0;

	static class LeapAtTargetGoal extends Goal {
	      private final EntityMi mob;
	      private LivingEntity target;
	      private final float jumpSpeed;
		  private int sound = 0;

	      public LeapAtTargetGoal(EntityMi mob, float jumpSpeed) {
	         this.mob = mob;
	         this.jumpSpeed = jumpSpeed;
	         this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	      }

	      public boolean m_8036_() {
	    	  if(!(mob.canAttack) || (mob.isObject())) {return false;}
				    
			  if (!mob.m_21023_(MobEffects.f_19617_) && mob.Weapon!="Train") {
	            this.target = this.mob.m_5448_();
	            if (this.target == null) {
	               return false;
	            } else if (this.target.m_21224_()) {
	               return false;
	            }
				else if(mob.Stance==2)
				{return false;}
				
				else {
		            double d1 = this.mob.m_20280_(this.target);
					// The pistol case skips the distance band and the block-below checks. 600
					// squared is about 24.5 blocks.
					if((mob.Weapon=="Pistol") && mob.attackCool < 1 && mob.m_142582_(this.target) && d1 < 600)
					{return true;}
					
		            // m_20280_ is compared with squared distances elsewhere in this file, so 6..24
		            // here is about 2.4 to 4.9 blocks. Even in that band only 1 call in 5 on
		            // average returns true.
		            if (!((d1 < 6.0D) || (d1 > 24.0D))&& this.mob.m_20096_()&&(mob.f_19853_.m_8055_(mob.m_142538_().m_7495_())!=ModBlocks.MI_SCAFFOLDING.get().m_49966_() && mob.f_19853_.m_8055_(mob.m_142538_().m_7495_())!=Blocks.f_50016_.m_49966_())) {
			            return this.mob.m_21187_().nextInt(5) == 0;
			         }
			     
				}
			   }
	         return false;
	      }

	      public boolean m_8045_() {
	         return !this.mob.m_20096_();
	      }

	      public void m_8056_() {
	         Vec3 vec3 = this.mob.m_20184_();
	         Vec3 vec31 = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
	         // Normalizing a near-zero vector would divide by about zero, so a mob on top of its
	         // target keeps the raw offset. Otherwise the vector is 0.6 toward the target plus 0.3
	         // of the current motion.
	         if (vec31.m_82556_() > 1.0E-7D) {
	            vec31 = vec31.m_82541_().m_82490_(0.6D).m_82549_(vec3.m_82490_(0.3D));
	         }
			 if((mob.Weapon=="Pistol") && mob.attackCool < 1 && mob.m_142582_(this.mob.m_5448_())){
				mob.shootGun(mob.m_5448_());
				// The negative factors turn the leap away from the target: a full retreat after a
				// pistol shot, a shorter one (0.7) for ranged mobs.
				vec31=vec31.m_82542_(-1.2D, 0.0D, -1.2D);
				}
			else if ((mob.Stance==3 && (mob.m_5448_() instanceof Player) && !mob.isTame())||mob.isRanged()){
				vec31=vec31.m_82542_(-0.7D, 0.0D, -0.7D);
				if((mob.Weapon=="Gem" && mob.shield==0))
				{mob.Shield();;}
				}
	         float jumpSpeed = this.jumpSpeed;
	         if (!this.mob.m_21023_(MobEffects.f_19606_) && this.mob.m_21023_(MobEffects.f_19597_)) {
	        	 vec31=vec31.m_82542_(0.5D, 0.5D, 0.5D);
	        	 jumpSpeed=this.jumpSpeed/2;
	         }
		 if(!mob.allowMove && mob.Weapon=="Bow")
		{vec31 = new Vec3(0, 0.3D, 0);}
			 if(mob.Weapon=="ForgottenArt")
		 {vec31 = vec31.m_82542_(2.0D, 1D, 2.0D);}
	         this.mob.m_20334_(vec31.f_82479_, (double)jumpSpeed, vec31.f_82481_);
		 if(sound==0){
		  this.mob.m_5496_(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.4F + 0.8F)); 
		  // The sound plays on one leap, then stays silent for the next 2 to 5. The pitch falls
		  // between about 0.83 and 1.25.
		  sound=2+mob.m_21187_().nextInt(4);}
			else {sound--;}
	     	// Assumes ObjectiveTarget is set whenever Objective is "Operate". Within 5 blocks (25
	     	// squared) the block is acted on once and the objective is cleared.
	     	if(mob.Objective=="Operate" && !mob.isTame()) {
	       	BlockPos pos2 = mob.ObjectiveTarget;
			if(mob.m_20275_(pos2.m_123341_(),pos2.m_123342_(),pos2.m_123343_())<25){
			mob.f_19853_.m_46961_(pos2, false);
			mob.Objective=null;
			mob.ObjectiveTarget=null;				
			}

	     	}
	     }
	   }
	
	public class HurtGoal extends TargetGoal {
	      private final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
	      private boolean alertSameType;
	      private int timestamp;
	      private final Class<?>[] toIgnoreDamage;
	      private Class<?>[] toIgnoreAlert;

	      public HurtGoal(Mob mob, Class<?>... toIgnoreDamage) {
	         super(mob, true);
	         this.toIgnoreDamage = toIgnoreDamage;
	         this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	      }

	      public boolean m_8036_() {
			  if(((EntityMi)this.f_26135_).MissionType=="Message" || ((EntityMi)this.f_26135_).Weapon=="Train"){return false;}
    	  if(((!((EntityMi)this.f_26135_).isTame() && this.f_26135_.f_19853_.m_46791_()== Difficulty.PEACEFUL))){return false;}
	         int i = this.f_26135_.m_21213_();
	         LivingEntity livingentity = this.f_26135_.m_142581_();
	         if (livingentity instanceof EntityMi) {
			  EntityMi otherTame = (EntityMi) livingentity;
                // Two mobs with the same owner, including two with no owner, never retaliate
                // against each other.
                if (((EntityMi) this.f_26135_).getOwner() == otherTame.getOwner()) { return false; }
				if (otherTame.isTame() &&  ((EntityMi) this.f_26135_).aggroID==1) { return false; }
			 }
	         // Comparing with timestamp keeps a single hurt event from retriggering this goal.
	         if (i != this.timestamp && livingentity != null) {
			  if( ((EntityMi) this.f_26135_).aggroID==1 && livingentity.m_6095_()==EntityType.f_20532_) {return false;}
				if (livingentity.m_6095_()==EntityType.f_20532_ && this.f_26135_.f_19853_.m_46469_().m_46207_(GameRules.f_46127_)) { return false; } 
	            else {
	               // isAssignableFrom also skips subclasses of the listed types. The alert list
	               // below matches exact classes only.
	               for(Class<?> oclass : this.toIgnoreDamage) {
	                  if (oclass.isAssignableFrom(livingentity.getClass())) {
	                     return false;
	                  }
	               }

	               return this.m_26150_(livingentity, this.HURT_BY_TARGETING);
	            }
	         } else {
	            return false;
	         }
	      }

	      public HurtGoal setAlertOthers(Class<?>... toIgnoreAlert) {
	         this.alertSameType = true;
	         this.toIgnoreAlert = toIgnoreAlert;
	         return this;
	      }

	      public void m_8056_() {
           this.f_26135_.m_6710_(this.f_26135_.m_142581_());
	         this.f_26137_ = this.f_26135_.m_5448_();
	         this.timestamp = this.f_26135_.m_21213_();
	         this.f_26138_ = 300;
	         if (this.alertSameType) {
	            this.alertOthers();
	         }
			 if((((EntityMi)this.f_26135_).Weapon=="Gem" && ((EntityMi)this.f_26135_).shield==0)) {((EntityMi)this.f_26135_).Shield();}
	         super.m_8056_();
	      }

	      protected void alertOthers() {
	         double d0 = this.m_7623_();
	         // The alert box reaches d0 horizontally but a fixed 15 vertically.
	         AABB aabb = AABB.m_82333_(this.f_26135_.m_20182_()).m_82377_(d0, 15, d0);
	         List<? extends Mob> list = this.f_26135_.f_19853_.m_6443_(this.f_26135_.getClass(), aabb, EntitySelector.f_20408_);
	         Iterator<? extends Mob> iterator = list.iterator();

	         while(true) {
	            Mob mob;
	            while(true) {
	               if (!iterator.hasNext()) {
	                  return;
	               }

	               mob = iterator.next();
	               if (this.f_26135_ != mob && mob.m_5448_() == null) {
					  // Only idle mobs of the same class and the same owner as this mob are
					  // alerted.
					  if(((EntityTrain)this.f_26135_).getOwner() != ((EntityTrain)mob).getOwner()) {continue;}
					  else if (!mob.m_7307_(this.f_26135_.m_142581_())) {break;}
	               }
	            }
	            if (this.toIgnoreAlert != null) {
	               boolean flag = false;

	               for(Class<?> oclass : this.toIgnoreAlert) {
	                  if (mob.getClass() == oclass) {
	                     flag = true;
	                     break;
	                  }
	               }

	               if (flag) {
	                  continue;
	               }
	            }

	            this.alertOther(mob, this.f_26135_.m_142581_());
	         }
	      }

	      protected void alertOther(Mob other, LivingEntity target) {
	         other.m_6710_(target);
	      }
	   }
	
	   public class OwnerStrikeGoal extends TargetGoal {
	      private final EntityMi tameAnimal;
	      private LivingEntity ownerLastHurt;
	      private int timestamp;

	      public OwnerStrikeGoal(EntityMi pet) {
	         super(pet, false);
	         this.tameAnimal = pet;
	         this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	      }

	      public boolean m_8036_() {
   		   if (this.tameAnimal.m_5448_() == null &&  this.tameAnimal.isTame()) 
			{   LivingEntity livingentity = this.tameAnimal.getOwner();
	            if (livingentity == null) {
	               return false;
	            } else {
	               this.ownerLastHurt = livingentity.m_21214_(); 
	               int i = livingentity.m_21215_();
	               // A mob attacker counts only if it doesn't belong to this owner; with aggroID 1
	               // it must also be untamed. With aggroID 1, other attackers count only when they
	               // aren't players.
	               return i != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_)&&(this.ownerLastHurt instanceof EntityMi? this.tameAnimal.aggroID==1? !((EntityMi)this.ownerLastHurt).isTame() && ((EntityMi)this.ownerLastHurt).getOwner() != livingentity:((EntityMi)this.ownerLastHurt).getOwner() != livingentity:this.tameAnimal.aggroID==1?!(this.ownerLastHurt instanceof Player):true);

	            }
	         } else {
	            return false;
	         }
	      }

		 
	      public void m_8056_() {
	         this.f_26135_.m_6710_(this.ownerLastHurt);
	         LivingEntity livingentity = this.tameAnimal.getOwner();
	         if (livingentity != null) {
	            // Recording the owner's timestamp stops the same owner hit from being picked up
	            // again.
	            this.timestamp = livingentity.m_21215_();
			 }
	         super.m_8056_();
	      }
	   }

	 static class SummonSilverfishGoal extends Goal {
	      private final EntityMi silverfish;
	      private int lookForFriends;

	      public SummonSilverfishGoal(EntityMi silverfish) {
	         this.silverfish = silverfish;
	      }

	      public void notifyHurt() {
	         // Repeated hurts don't restart a countdown already running. Tamed mobs never start
	         // one.
	         if (this.lookForFriends == 0&&!this.silverfish.isTame()) {
	            this.lookForFriends = 10;
	         }
	      }

	      public boolean m_8036_() {
	         return this.lookForFriends > 0;
	      }

	      /**
	       * The search runs once, when the 10-step countdown set by notifyHurt reaches 0.
	       */
	      public void m_8037_() {
	         --this.lookForFriends;
	         if (this.lookForFriends <= 0) {
	            Level level = this.silverfish.f_19853_;
	            Random random = this.silverfish.m_21187_();
	            BlockPos blockpos = this.silverfish.m_142538_();

	            // i, j and k each run 0, 1, -1, 2, -2 … up to ±5 or ±10; the next value (6 or 11)
	            // fails the bound and ends that loop. That makes 11 × 21 × 21 = 4851 positions,
	            // nearest offsets first.
	            for(int i = 0; i <= 5 && i >= -5; i = i <= 0 ? 1 - i : 0 - i) {
	               for(int j = 0; j <= 10 && j >= -10; j = j <= 0 ? 1 - j : 0 - j) {
	                  for(int k = 0; k <= 10 && k >= -10; k = k <= 0 ? 1 - k : 0 - k) {
	                     BlockPos blockpos1 = blockpos.m_142082_(j, i, k);
	                     BlockState blockstate = level.m_8055_(blockpos1);
	                     Block block = blockstate.m_60734_();
	                     if (block instanceof BlockMi_Beacon) {
	                     	BlockMi_Beacon infestedblock = (BlockMi_Beacon)block;
	                        infestedblock.spawnInfestation(level, blockpos1, this.silverfish.m_142538_());
		                	this.silverfish.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.silverfish.m_21187_().nextFloat() * 0.1F + 0.95F));

	                        // Swapping the beacon for MI_BEACON_INACTIVE keeps later searches from
	                        // triggering it again. The coin flip after each hit means one search
	                        // can trigger one beacon or several.
	                        level.m_7731_(blockpos1, ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
	                        if (random.nextBoolean()) {
	                           return;
	                        }
	                     }
						}
	             }
			  }
	         }

	      }
	   }

	public static class FollowOrder extends Goal {
		private final EntityMi tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private final float stopDistance;
		private final float startDistance;
		private Path path;

		public FollowOrder(EntityMi tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
			this.tamable = tamable;
			this.speedModifier = speedModifier;
			this.navigation = tamable.m_21573_();
			this.startDistance = startDistance;
			this.stopDistance = stopDistance;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			LivingEntity livingentity = this.tamable.getOwner();
			if (livingentity == null) { return false; }
			 else if (livingentity.m_5833_()) {return false;} 
			 else if(this.tamable.Objective!="Follow") {return false;}
			 else if (this.tamable.m_20280_(livingentity) < (double)(this.startDistance * this.startDistance) && ! this.tamable.m_20159_()) {return false;} 
			  else{
				   this.owner = livingentity;
				   return true;
			 }
		}

		public boolean m_8045_() {
			if (!this.navigation.m_26571_() && this.tamable.getOwner() != null) {if(this.tamable.Objective!="Follow") return false;
				return !(this.tamable.m_20280_(this.owner) <= (double)(this.stopDistance * this.stopDistance))|| this.tamable.m_20159_(); 
			} 
			 else { return false;}
		}

		public void m_8056_() {
			this.timeToRecalcPath = 0;
		}

		public void m_8041_() {
			this.owner = null;
			this.navigation.m_26573_();
		}

		public void m_8037_() {
			this.tamable.m_21563_().m_24960_(this.owner, 90.0F, 90.0F);
			// The path is recalculated every 5 calls, not on every one.
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 5;
				if(!this.tamable.isObject()){
					// Assumes getOwner() is still non-null, as checked at start. The mob leaves a
					// vehicle the owner isn't on, unless that vehicle is an EntityLoon. It boards
					// the owner's vehicle when within 8.
					if(!(this.tamable.getOwner().m_20159_())&&this.tamable.m_20159_() && !(this.tamable.m_20202_() instanceof EntityLoon)) {this.tamable.m_8127_();}
					if(this.tamable.getOwner().m_20159_()&&!this.tamable.m_20159_() && this.tamable.m_20270_(this.tamable.getOwner())<8&&this.tamable.m_7341_(this.tamable.getOwner().m_20202_())) {this.tamable.m_20329_(this.tamable.getOwner().m_20202_());}
				}
				if (!this.tamable.m_21523_()) {
					this.path = this.tamable.m_21573_().m_6570_(this.owner, 0);
					this.navigation.m_26536_(this.path, this.speedModifier);
					// Within about 11 blocks (120 squared) of the owner, a pending action is
					// cleared and the arrival sounds play once.
					if(this.tamable.action!=null && this.tamable.m_20280_(this.owner) < 120.0D) {
						this.tamable.action = null;
						this.tamable.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						this.tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					}
				}
			}

		}
	}
	public static class FollowCommanderOrder extends Goal {
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;

		public FollowCommanderOrder(EntityMi tamable, double speedModifier) {
			this.tamable = tamable;
			this.speedModifier = speedModifier;
			this.navigation = tamable.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			return this.tamable.Objective=="Commander";
		}

		public boolean m_8045_() {
			return this.m_8036_();
		}

		public void m_8056_() {
			this.timeToRecalcPath = 0;
		}

		public void m_8041_() {
			this.navigation.m_26573_();
		}

		public void m_8037_() {

			if (--this.timeToRecalcPath <= 0) {
				// The commander is re-pathed to every 15 calls.
				this.timeToRecalcPath = 15;
				if(this.tamable.ObjectiveCommander==null) {return;}
				// Clearing Objective when the commander is dead makes the "Commander" check fail,
				// so the goal ends.
				if(!this.tamable.ObjectiveCommander.m_6084_()){this.tamable.Objective=null; return;}
				EntityMi commander = this.tamable.ObjectiveCommander;
				// Within 4 blocks the mob stops instead of crowding the commander.
				if (this.tamable.m_20270_(commander) < 4.0F) {this.tamable.m_21573_().m_26573_();}
				else {
				this.path = this.tamable.m_21573_().m_6570_(commander, 0);
				this.navigation.m_26536_(this.path, this.speedModifier);
				}
			}

		}
	}
	public static class GuardOrder extends Goal {
		private final EntityMi tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private final float stopDistance;
		private final float startDistance;
		private Path path;
		private int sound;
		private double moveSpeed;

		public GuardOrder(EntityMi tamable, double speedModifier) {
			this.tamable = tamable;
			this.speedModifier = speedModifier;
			this.navigation = tamable.m_21573_();
			this.startDistance = 3.0F;
			this.stopDistance = 2.0F;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			// Patrol needs both waypoints. Other objectives start only when the mob is more than 3
			// blocks (9 squared) from ObjectiveTarget.
			if(this.tamable.Objective=="Patrol" && this.tamable.ObjectiveTarget2==null){return false;}
			else if(!(this.tamable.Objective=="Patrol" ||this.tamable.Objective=="Guard"||this.tamable.Objective=="Point" ||this.tamable.Objective=="Run")|| this.tamable.ObjectiveTarget==null) {return false;}
			if(!(this.tamable.Objective=="Patrol")&& this.tamable.m_20275_(this.tamable.ObjectiveTarget.m_123341_(),this.tamable.ObjectiveTarget.m_123342_(),this.tamable.ObjectiveTarget.m_123343_()) < (double)(this.startDistance * this.startDistance)){return false;}
			else{return true;}
			}

		public boolean m_8045_() {
			// "Run" keeps the goal alive after navigation finishes. "Patrol" never ends on its
			// own.
			if(this.navigation.m_26571_()&&this.tamable.Objective!="Run") return false;
			else if(this.tamable.Objective=="Patrol") return true;
			else if(this.tamable.ObjectiveTarget!=null&&(this.tamable.Objective=="Guard"||this.tamable.Objective=="Point"||this.tamable.Objective=="Run") && this.tamable.ObjectiveTarget!=null) {
				// Reference comparison: once ObjectiveTarget is replaced, it no longer matches
				// CheckObjective and Guard/Point stops.
				if(this.tamable.ObjectiveTarget==this.tamable.CheckObjective||this.tamable.Objective=="Run") {
				if(this.tamable.Objective=="Run") return true;	
				else return !(this.tamable.m_20275_(this.tamable.CheckObjective.m_123341_(),this.tamable.CheckObjective.m_123342_(),this.tamable.CheckObjective.m_123343_()) <= (double)(this.stopDistance * this.stopDistance));
				}
			} 
			 else { return false;}
			return false;
		}

		public void m_8056_() {
			this.owner = this.tamable.getOwner();
			this.timeToRecalcPath = 0;
			this.tamable.CheckObjective=this.tamable.ObjectiveTarget;
			this.tamable.ObjectiveProgress=0;
			this.sound=0;
			moveSpeed=this.speedModifier;
			// Patrol moves at 75% of the base speed and Run at 110%.
			if(this.tamable.Objective=="Patrol") moveSpeed=this.speedModifier*.75D;
			if(this.tamable.Objective=="Run") moveSpeed=this.speedModifier*1.1D;
			// Guard and Run keep these locks after stopping, as shown below; other objectives have
			// them restored on stop.
			if(this.tamable.Objective=="Guard") {this.tamable.allowMove=false;}
			if(this.tamable.Objective=="Alarm" ||this.tamable.Objective=="Run") {this.tamable.canAttack=false; }
			

			
		}

		public void m_8041_() {
			if(this.tamable.Objective!="Guard"&&this.tamable.Objective!="Run") {this.tamable.allowMove=true;this.tamable.canAttack=true; }
			
		}

		public void m_8037_() {
			if (--this.timeToRecalcPath <= 0) {
				// The path is recalculated every 20 calls.
				this.timeToRecalcPath = 20;
				if (!this.tamable.m_21523_()) {
				// Within 5 blocks (25 squared) of the current waypoint, the patrol switches to the
				// other one.
				if(this.tamable.Objective=="Patrol" && this.tamable.m_20275_(this.tamable.CheckObjective.m_123341_(),this.tamable.CheckObjective.m_123342_(),this.tamable.CheckObjective.m_123343_()) <25){
				if(this.tamable.CheckObjective==this.tamable.ObjectiveTarget) this.tamable.CheckObjective=this.tamable.ObjectiveTarget2;
				else this.tamable.CheckObjective=this.tamable.ObjectiveTarget;		
				}	
				else{
					// ObjectiveProgress 1 sends the mob straight to the second waypoint.
					if(this.tamable.ObjectiveProgress==1) this.tamable.CheckObjective=this.tamable.ObjectiveTarget2;
					if (this.tamable.CheckObjective != null) {
						// The path aims one block above the stored position.
						this.path = this.tamable.m_21573_().m_26524_((double)this.tamable.CheckObjective.m_123341_(), (double)(this.tamable.CheckObjective.m_123342_()+1), (double)this.tamable.CheckObjective.m_123343_(), 0);
						this.navigation.m_26536_(this.path, moveSpeed);
					}
				}
			}
			}

		}
		
		private List<EntityMi> alertTargets(){
		List<EntityMi> tames=this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(45), mi ->mi.getOwner()==null && mi.Weapon!="Train");

		return tames;
		
		}
	}
};
