/*
 * Drives an EntityBilloo against its current target. It repeatedly flies toward the surface point
 * under the target, fires ranged attacks on a cooldown, and when close enough may drop a bomb or
 * release its first passenger onto the target. m_8036_ lets the goal start at most once per 20
 * units of the level clock. m_8045_ keeps it running while the target passes m_6084_ and, for a
 * player, fails both m_5833_ and m_7500_. m_8037_ refreshes the flight path every 10 calls and
 * then hands each call to checkAndPerformAttack, which shares the bombing counter, the attack
 * cooldown and the mob's GoDeploy and CargoBombs with it.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class BillooAttackGoal extends Goal {
    protected final EntityBilloo mob;
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    /**
     * Counts down once per m_8037_ call; a new path is planned when it reaches 0.
     */
    private int ticksUntilNextPathRecalculation;
    /**
     * Shots become possible once this drops below 20, and it is refilled only after it has reached
     * 0.
     */
    private int ticksUntilNextAttack;
    private long lastCanUseCheck;
    /**
     * Holds 0 when idle. A bomb drop sets it to 1, then each m_8037_ call raises it by one until
     * it passes 20 and returns to 0, blocking further drops for that stretch.
     */
    private int bombing = 0;
  
    public BillooAttackGoal(EntityBilloo billoo, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = billoo;
        // Claiming MOVE and LOOK keeps this goal from running alongside other goals that need the
        // same flags.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
     }
     
     
  
    public boolean m_8036_() {
        long currentTick = this.mob.f_19853_.m_46467_();
        // A check made within 20 units of m_46467_ of the previous one returns false without
        // updating the stamp.
        if (currentTick - this.lastCanUseCheck < 20L) {
           return false;
        } else {
           this.lastCanUseCheck = currentTick;
           LivingEntity targetEntity = this.mob.m_5448_();
           // The cast throws ClassCastException unless the mob is also an EntityTrain.
           if (targetEntity != null && ((EntityTrain)this.mob).canAttack) {
              if (!targetEntity.m_6084_()) {
                 return false;
              } else {
                 return true;
              }
           } else {
              return false;
           }
        }
     }
  
    public boolean m_8045_() {
        LivingEntity targetEntity = this.mob.m_5448_();
        if (targetEntity == null) {
           return false;
        } else if (!targetEntity.m_6084_()) {
           return false;
        } else {
           return !(targetEntity instanceof Player) || !targetEntity.m_5833_() && !((Player)targetEntity).m_7500_();
        }
    }
  
    public void m_8056_() {
        this.mob.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        // Zeroing both counters makes the first m_8037_ call plan a path at once and lets the
        // first shot roll immediately.
        this.ticksUntilNextAttack = 0;
    }
  
    public void m_8041_() {
       LivingEntity targetEntity = this.mob.m_5448_();
       // The target is cleared only when it fails EntitySelector.f_20406_; otherwise it is kept.
       if (!EntitySelector.f_20406_.test(targetEntity)) {
        this.mob.m_6710_((LivingEntity)null);
       }
  
       this.mob.m_21561_(false);
       this.mob.m_21573_().m_26573_();
    }
    
    public void m_8037_() {
       LivingEntity targetEntity = this.mob.m_5448_();
       if (targetEntity != null) {
          double distanceSq = this.mob.m_20275_(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_());
          
            // bombing was set to 1 in checkAndPerformAttack. It climbs here to 21 and then resets,
            // so it stays nonzero for 20 calls.
            if (bombing > 0) { 
                bombing = bombing + 1;
                if (bombing > 20) {
                    bombing = 0;
                }
            }
            this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
            if (this.ticksUntilNextPathRecalculation <= 0) {
               this.pathedTargetX = targetEntity.m_20185_();
               this.pathedTargetY = targetEntity.m_20186_();
               this.pathedTargetZ = targetEntity.m_20189_();
               BlockPos target = new BlockPos(pathedTargetX,pathedTargetY,pathedTargetZ);
               // The path aims at the heightmap surface under the target's position, not at the
               // target itself.
               target = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target);
               // The wait is reset even when FlightNavigate is skipped because m_6688_ is not
               // null.
               this.ticksUntilNextPathRecalculation = 10;
               if (this.mob.m_6688_() == null) this.mob.FlightNavigate(target, 1.2d,"Engage");
            }
          this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
          this.checkAndPerformAttack(targetEntity, distanceSq);
       }
    }
  
    protected void checkAndPerformAttack(LivingEntity target, double distanceSq) {
       double maxRange = 16000;
       // Example: after a refill to 60, the cooldown falls by one per call. From 19 down to 1,
       // each call has a 1-in-4 chance to call m_6504_ without a refill, about five shots. The
       // first shot taken at 0 refills it to 50 to 79.
       if (distanceSq <= maxRange && this.ticksUntilNextAttack < 20 && mob.m_21187_().nextInt(4) == 0) {
            this.mob.m_6504_(target, 1);
            if (this.ticksUntilNextAttack <= 0) this.resetAttackCooldown();
       }
       // Uses x and z only: dx 3 and dz 4 give an hdis of 5, inside the 6 needed for a bomb and
       // the 14 needed for a passenger drop.
       double hdis = Math.sqrt(Math.abs(this.mob.m_20185_()-target.m_20185_())*Math.abs(this.mob.m_20185_()-target.m_20185_())+Math.abs(this.mob.m_20189_()-target.m_20189_())*Math.abs(this.mob.m_20189_()-target.m_20189_()));
       
       // A drop needs GoDeploy spent, no bombing gap, and a threatening target, health below 50 by
       // m_21223_, or a tame mob. Any other call lowers GoDeploy by one, so it keeps falling below
       // zero while these conditions fail.
       if (this.mob.GoDeploy < 1 && this.bombing == 0 && (mob.isTargetThreat() || this.mob.m_21223_() < 50 || mob.isTame())) {
            // There is a 1-in-20 chance per eligible call. The bomb takes the mob's m_20184_ value
            // and, for a tame mob, the owner's UUID.
            if (hdis < 6 && this.mob.CargoBombs > 0 && this.mob.m_21187_().nextInt(20) == 0) {
                mob.m_5496_((SoundEvent)ModSounds.MUSIC_MORTAR.get(), 2f, 1f);
                this.mob.CargoBombs -= 1;
                bombing = 1;
                // 40 calls must pass before the next drop of either kind.
                this.mob.GoDeploy = 40;
                mob.setBombing(true);
                EntityMi bomb = (EntityMi)mob.spawnMiProjectile((EntityType)ModEntities.BOMBIMI.get(), mob.f_19853_, mob.m_20182_(), mob);
                if (mob.isTame()) bomb.tame(mob.getOwnerUUID());
                bomb.m_20256_(mob.m_20184_());
            }
            
          // Drop the carried passenger onto the target
          if (hdis < 14 && this.mob.m_20197_().size()>0 && this.mob.m_21187_().nextInt(20) == 0 && this.mob.m_6688_() == null) {
            // The direction to the target is scaled by 1/15, so a target 30 units away along x
            // gives an x motion of 2.0, plus a small 0.1 upward part.
            double xdir = target.m_20185_() - this.mob.m_20185_();
            double zdir = target.m_20189_() - this.mob.m_20189_();
            mob.m_5496_((SoundEvent)ModSounds.MUSIC_NOTE.get(), 2f, 1f);
            Vec3 knockback = new Vec3(xdir/15, 0.1, zdir/15);
            EntityMi mi = (EntityMi)this.mob.m_20197_().get(0);
            mi.Tactic = "Descend";
            mi.TacticPos = target.m_142538_();
            mi.MissionType = "Hunt";
            mi.m_8127_();
            mi.m_20334_(knockback.f_82479_, knockback.f_82480_, knockback.f_82481_);
              // If a bomb also dropped in this call, this 20 replaces the 40 set above.
              this.mob.GoDeploy = 20;
            }
        } else {
            this.mob.GoDeploy--;
        }
    }
  
    protected void resetAttackCooldown() {
       // The normal range is 50 to 79 calls; on HARD it becomes 40 to 69.
       this.ticksUntilNextAttack = 50 + this.mob.m_21187_().nextInt(30);
       if (this.mob.f_19853_.m_46791_() == Difficulty.HARD) {
          this.ticksUntilNextAttack -= 10;
       }
  
    }
  
    protected boolean isTimeToAttack() {
       return this.ticksUntilNextAttack <= 0;
    }
  
    protected int getTicksUntilNextAttack() {
       return this.ticksUntilNextAttack;
    }
  }
