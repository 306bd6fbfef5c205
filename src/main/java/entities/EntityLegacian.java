/*
 * Defines a mob whose behaviour is switched by the integer mission: 1 runs GhostGoal, which
 * teleports the mob away from nearby players a few times and then leaves a reward. 2 runs
 * CinematicGoal, which counts down and then drops an item chosen by giveItem. 3 makes m_8119_
 * remove the mob once no untamed EntityMi is nearby. The nested goals read and write the outer
 * mob's fade, mission and giveItem fields and call its teleport helpers. Those three fields are
 * saved to and loaded from the entity tag, so a mission survives reloads.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

/**
 * Every removal path in this class calls m_21373_ and then m_142687_ with DISCARDED, and m_6074_
 * does the same without calling super.
 */
public class EntityLegacian extends EntityAbstractLegacy {
  public LeapAtTargetGoal leapGoal;
  public GhostGoal ghostGoal;
  public HurtGoal hurtGoal;

  /**
   * A value of -1, the constructor default, or 0 means no countdown. A positive value drops by one
   * per m_8119_ call, and the mob is removed when it reaches 0.
   */
  public int fade;
  /**
   * Only 1, 2 and 3 are checked, by GhostGoal, CinematicGoal and m_8119_. Any other value,
   * including the default 0, triggers none of them.
   */
  public int mission;
  /**
   * CinematicGoal reads this when choosing its drop. 2, 3 and 4 pick special items, and any other
   * value gives the first fragment.
   */
  public int giveItem;

  public EntityLegacian(EntityType<? extends EntityLegacian> type, Level level) {
    super(type, level);
    this.fade = -1;
    this.mission = 0;
    this.giveItem = 0;
    this.f_21364_ = 0;
  }

  protected void m_8099_() {
    this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
    this.addBehaviourGoals();
  }

  public boolean m_6785_(double distance) {
     return false;
  }

  /**
   * Stores the three goals in public fields before adding them. GhostGoal and CinematicGoal share
   * the number 1, but their start checks need mission 1 and mission 2, so at most one of them
   * qualifies at a time.
   */
  protected void addBehaviourGoals() {
    leapGoal = new LeapAtTargetGoal(this,0.25F);
    ghostGoal = new GhostGoal(this);
    hurtGoal = new HurtGoal(this);
    this.f_21345_.m_25352_(4,new MeleeAttackGoal(this, 1.2D, false));
    this.f_21345_.m_25352_(6,new WaterAvoidingRandomStrollGoal(this, 0.7D));
    this.f_21345_.m_25352_(3,leapGoal);
    this.f_21345_.m_25352_(1,ghostGoal);
    this.f_21345_.m_25352_(1,new CinematicGoal(this));
    this.f_21345_.m_25352_(2,hurtGoal);
    this.f_21345_.m_25352_(2, new FloatGoal(this));
    // Candidates found for Monster.class are filtered by TargetPredicate, which rejects some
    // EntityMi.
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Monster.class, 10, true, false, new TargetPredicate(this)));
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Monster.m_21552_().m_22268_(Attributes.f_22277_, 45.0D).m_22268_(Attributes.f_22279_, 0.30000001192092896D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22284_,4.0D);
  }


  /**
   * The fade countdown runs first, then the mission 3 check, then the target check, and
   * super.m_8119_ still runs afterwards. For example, a fade of 3600 removes the mob on the 3600th
   * call.
   */
  public void m_8119_() {
      if (this.fade > 0) {
          this.fade--;
          if (this.fade == 0) {
              this.m_21373_();
              this.m_142687_(Entity.RemovalReason.DISCARDED);
          }
      }
      // The scan runs on every call while mission is 3, and an empty result removes the mob.
      if (this.mission == 3 && scanMi().isEmpty()) {
        this.m_21373_();
        this.m_142687_(Entity.RemovalReason.DISCARDED);
      }
      // Drops an EntityMi target once its targetMi() is false, the same test TargetPredicate uses
      // to reject candidates.
      if (this.m_5448_() instanceof EntityMi) {
          EntityMi mi = (EntityMi)this.m_5448_();
          if (!mi.targetMi()) {
              this.m_6710_(null);
          }
      }
      super.m_8119_();
  }

  /**
   * Collects only EntityMi whose isTame() is false, inside the m_142469_ box widened by 48, 12 and
   * 48.
   */
  private List<EntityMi> scanMi() {
      return this.f_19853_.m_6443_(EntityMi.class, this.m_142469_().m_82377_(48.0D, 12.0D, 48.0D), p -> !p.isTame());
  }
  
  public void m_8107_() {
      super.m_8107_();
  }

  public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
       return false;
  }

  /**
   * Nothing happens unless both checks on the mob pass. x and z each move 14 to 24 blocks in a
   * randomly signed direction. For example, nextInt(2) of 0 and nextDouble of 0.5 give x plus 19.
   */
  protected boolean teleportGo() {
      if (!this.f_19853_.m_5776_() && this.m_6084_()) {
          double d0;
          double d1;
          double d2;
          if (this.f_19796_.nextInt(2) == 0) {d0 = this.m_20185_() + (14.0D + this.f_19796_.nextDouble() * 10.0D);} else {d0 = this.m_20185_() - (14.0D + this.f_19796_.nextDouble() * 10.0D);}
          if (this.f_19796_.nextInt(2) == 0) {d2 = this.m_20189_() + (14.0D + this.f_19796_.nextDouble() * 10.0D);} else {d2 = this.m_20189_() - (14.0D + this.f_19796_.nextDouble() * 10.0D);}
          // nextInt(20) - 4 gives a y shift from -4 to +15.
          d1 = this.m_20186_() + (this.f_19796_.nextInt(20) - 4);
          return this.teleport(d0, d1, d2);
      } else {
          return false;
      }
  }

  /**
   * The unit vector from the target to the mob is subtracted eight times, moving the mob 8 blocks
   * along that line toward the target. For example, a mob 10 blocks east of its target lands about
   * 2 blocks east of it, give or take the jitter.
   */
  protected boolean teleportOffense(Entity target) {
      Vec3 vec3 = new Vec3(this.m_20185_() - target.m_20185_(), this.m_20227_(0.5D) - target.m_20188_(), this.m_20189_() - target.m_20189_());
      vec3 = vec3.m_82541_();
      // x and z jitter is within ±2, and the y jitter from nextInt(8) - 4 is -4 to +3.
      double d0 = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D - vec3.f_82479_ * 8.0D;
      double d1 = this.m_20186_() + (this.f_19796_.nextInt(8) - 4) - vec3.f_82480_ * 8.0D;
      double d2 = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D - vec3.f_82481_ * 8.0D;
      return this.teleport(d0, d1, d2);
  }

  /**
   * Steps down from the requested position until the block passes the m_76334_ check or y reaches
   * 0. That block must pass the check and hold no fluid tagged f_13131_.
   */
  private boolean teleport(double x, double y, double z) {
      BlockPos blockpos = new BlockPos(x, y, z);
      while (blockpos.m_123342_() > 0 && !this.f_19853_.m_8055_(blockpos).m_60767_().m_76334_()) {
          blockpos = blockpos.m_7495_();
      }
      BlockState blockstate = this.f_19853_.m_8055_(blockpos);
      boolean flag = blockstate.m_60767_().m_76334_();
      boolean flag1 = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
      if (flag && !flag1) {
          // The Forge event can cancel the move or change its destination, so the move uses the
          // event's coordinates rather than x, y and z.
          EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
          if (event.isCanceled()) {
              return false;
          } else {
              boolean flag2 = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
              // The sound plays only if the move succeeded and m_20067_ is false. It is placed at
              // f_19854_, f_19855_ and f_19856_.
              if (flag2 && !this.m_20067_()) {
                  this.f_19853_.m_6263_( null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(),1.0F, 1.0F);
              }
              return flag2;
          }
      } else {
          return false;
      }
  }

  /**
   * Holds the MOVE and LOOK flags while mission is 2. It counts down, periodically passes the
   * nearest player to m_21391_, and finally drops an item and removes the mob.
   */
  static class CinematicGoal extends Goal {
      private final EntityLegacian mob;
      private int inval;
      private List<Player> tt;
      private int counter;

      public CinematicGoal(EntityLegacian mob) {
          this.mob = mob;
          this.m_7021_(EnumSet.of(Goal.Flag.MOVE,Goal.Flag.LOOK));
      }

      public boolean m_8036_() {
          return this.mob.mission == 2;
      }

      public boolean m_8045_() {
          return this.mob.mission == 2;
      }

      /**
       * inval is not reset here and starts at 0, so the first m_8037_ of the first run scans for
       * players at once.
       */
      public void m_8056_() {
          this.counter = 200;
          this.mob.m_20331_(true);
      }

      public void m_8037_() {
          counter--;
          // counter starts at 200, so the 200th m_8037_ call brings it to 0 and ends the scene.
          if (counter < 1) {
              Item item = ModItems.FRAGMENT_OF_RESISTANCE1.get();
              // 0, 1 and any unlisted giveItem keep the first fragment. 4 picks one of two items
              // by a coin flip.
              switch (mob.giveItem) {
                case 2: { item = ModItems.FRAGMENT_OF_RESISTANCE2.get(); break; }
                case 3: { item = ModItems.FRAGMENT_OF_RESISTANCE3.get(); break; }
                case 4: { if (mob.f_19796_.nextBoolean()) {item = ModItems.TUBIAN_PRISM.get();} else {item = ModItems.BROKEN_STANDARD.get();} break; }
              }
              // The item is dropped before the removal calls.
              mob.m_19983_(item.m_7968_());
              mob.m_21373_();
              mob.m_142687_(Entity.RemovalReason.DISCARDED);
          } else {
              // The player scan runs on every 40th call.
              if (--inval <= 0) {
                  inval = 40;
                  tt = scanPlayers();
                  // Keeps the closest player within 16 blocks of the box. The starting distance of
                  // 9999 only seeds the comparison, and with no players tot stays null.
                  double disto = 9999;
                  Player tot = null;
                  for (Player pl : tt) {
                    if (mob.m_20270_(pl) < disto) {
                        disto = mob.m_20270_(pl);
                        tot = pl;
                    }
                  }    
                  if (tot != null) {
                      mob.m_21391_(tot,5.0F,5.0F);
                  }
              }          
          }
      }

      private List<Player> scanPlayers() {
          return this.mob.f_19853_.m_6443_(Player.class, mob.m_142469_().m_82400_(16.0D), p -> true);
      }
  }

  /**
   * While mission is 1, every 40 calls with a player within 8 blocks it refreshes fade and
   * teleports the mob. After state successful teleports it plays music, drops MEMORY, places
   * FAMILIAR_BLOOM and removes the mob.
   */
  static class GhostGoal extends Goal {
    private final EntityLegacian mob;
    private int inval;
    private List<Player> tt;
    private int state;

    public GhostGoal(EntityLegacian mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        return this.mob.mission == 1;
    }

    public boolean m_8045_() {
        return this.mob.mission == 1;
    }

    public void m_8056_() {
        // nextInt(3) makes state 3, 4 or 5 teleports.
        this.state = 3 + mob.f_19796_.nextInt(3);
    }

    public void m_8037_() {
        if (--inval <= 0) {
            inval = 40;
            // A non-null m_21225_ removes the mob, but the rest of this pass still runs on the
            // same call.
            if (mob.m_21225_() != null) {
                mob.m_21373_();
                mob.m_142687_(Entity.RemovalReason.DISCARDED);
            }
            tt = scanPlayers();
            if (!tt.isEmpty()) {
                // Each scan that finds a player restarts the 3600-call fade, so fade only runs out
                // after players stay away.
                mob.fade = 3600;
                if (state > 0) { 
                    boolean go = mob.teleportGo();
                    if (go) {
                        state--;
                    } else {
                        // A failed teleport keeps state and sets inval to 1, so the next call
                        // retries instead of waiting 40 calls.
                        inval = 1;
                    }
                } else {
                    mob.m_5496_(ModSounds.MUSIC_ENCOUNTER.get(),2.0F,1.0F);
                    mob.m_21373_();
                    mob.f_19853_.m_7967_(new ItemEntity(mob.f_19853_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), ModItems.MEMORY.get().m_7968_()));
                    // Flag 3 is passed to m_7731_ with the block's m_49966_ state at m_142538_.
                    mob.f_19853_.m_7731_(mob.m_142538_(), ModBlocks.FAMILIAR_BLOOM.get().m_49966_(), 3);
                    mob.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
        }          
    }

    private List<Player> scanPlayers() {
        return this.mob.f_19853_.m_6443_(Player.class, this.mob.m_142469_().m_82400_(8.0D), p -> true);
    }
}

/**
 * The constructor ignores its argument, so test depends only on the candidate.
 */
static class TargetPredicate implements Predicate<LivingEntity> {
  public TargetPredicate(EntityLegacian legacian) {
    
  }
  /**
   * An EntityMi passes only if targetMi() is true, it has no owner and its Weapon is not "Train".
   * Any other Monster passes. null and everything else fail.
   */
  public boolean test(@Nullable LivingEntity entity) {
    if (entity instanceof EntityMi) {
        EntityMi other = (EntityMi)entity;
        if (!other.targetMi()) {
            return false;
        }
        if ((other.getOwner() == null) && !"Train".equals(other.Weapon)) {
            return true;
        }
    } else if (entity instanceof Monster) {
        return true;
    }
    return false;
  }
 }

  /**
   * Returns true only when super reports the hit and the level is a ServerLevel, so off the server
   * it is always false.
   */
  public boolean m_6469_(DamageSource source, float amount) {
      if (super.m_6469_(source, amount)) {
          if (this.f_19853_ instanceof ServerLevel) {
              return true;
          }
       }
       return false;
  }

  /**
   * A successful hit on an EntityMi adds two effects for 60 ticks at amplifier 3, ambient and not
   * visible. Other targets get nothing extra.
   */
  public boolean m_7327_(Entity target) {
      boolean attacked = super.m_7327_(target);
      if (attacked && (target instanceof EntityMi)) {
          ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 3 , true, false));
          ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3 , true, false));
      }
      return attacked;
  }

  protected SoundEvent m_7515_() {
      return (SoundEvent)ModSounds.TUBIAN_AMBIENT.get();
  }

  protected SoundEvent m_7975_(DamageSource source) {
      return (SoundEvent)ModSounds.TUBIAN_HIT.get();
  }

  protected SoundEvent m_5592_() {
      return (SoundEvent)ModSounds.MUSIC_MEMORY.get();
  }


  protected SoundEvent getStepSound() {
      return SoundEvents.f_11997_;
  }

  protected void m_7355_(BlockPos pos, BlockState state) {
      // Every step plays the sound from getStepSound at volume 0.15.
      this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
  }

  public void m_6851_(DifficultyInstance difficulty) {
      super.m_6851_(difficulty);
      // Runs after super, so the main hand always ends up holding TUBIAN_WARSTAFF.
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TUBIAN_WARSTAFF.get()));
  }


  /**
   * Written as ints so the mission state survives a reload.
   */
  public void m_7380_(CompoundTag tag) {
      tag.m_128405_("Fade", this.fade);
      tag.m_128405_("Mission", this.mission);
      tag.m_128405_("GiveItem", this.giveItem);
      super.m_7380_(tag);
  }

  public void m_7378_(CompoundTag tag) {
      // A missing key reads as 0, which turns off both fade and mission.
      this.fade = tag.m_128451_("Fade");
      this.mission = tag.m_128451_("Mission");
      this.giveItem = tag.m_128451_("GiveItem");
      super.m_7378_(tag);
  }
  
  public void m_5837_(ServerLevel level, LivingEntity target) {
      super.m_5837_(level, target);
  }
   
  protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      // 1.74 is returned for every pose.
      return 1.74F;
  }

  public boolean m_7252_(ItemStack stack) {
  return super.m_7252_(stack);
  }

  @Nullable
  public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
      // m_6851_ and then m_6850_ run after super, and super's spawn data is returned.
      spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
      this.m_6851_(difficulty);
      this.m_6850_(difficulty);
      return spawnData;
  }

  public double m_6049_() {
      return -0.45D;
  }

  protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
      super.m_7472_(damageSource, looting, recentlyHit);
  }

/**
 * Jumps toward the current target, or one time in three teleports closer to it instead.
 */
static class LeapAtTargetGoal extends Goal {
  private final EntityLegacian mob;
  private LivingEntity target;
  private final float yd;

  public LeapAtTargetGoal(EntityLegacian mob, float speed) {
      this.mob = mob;
      // The speed is doubled into the jump's vertical motion, so 0.25 gives 0.5.
      this.yd = speed*2;
      this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
  }

  /**
   * The goal can start only when m_20160_ is false, the target is within 15 blocks (225 is 15
   * squared) and m_20096_ is true. Even then nextInt(20) allows it only 1 time in 20.
   */
  public boolean m_8036_() {
      if (this.mob.m_20160_()) {
         return false;
     } else {
         target = this.mob.m_5448_();
         if (target == null) {
             return false;
         } else {
             double distanceSqr = this.mob.m_20280_(target);
             if (distanceSqr > 225.0D) {
                 return false;
             } else {
                 if (!mob.m_20096_()) {
                     return false;
                 } else {
                     return mob.m_21187_().nextInt(20) == 0;
                 }
             }
         }
     }
  }

  /**
   * The goal keeps running while m_20096_ is false, that is, until the jump lands.
   */
  public boolean m_8045_() {
      return !this.mob.m_20096_();
  }

  public void m_8056_() {
      if (this.mob.m_21187_().nextInt(3) == 1) {
          mob.teleportOffense(target);
      } else {
          Vec3 motion = mob.m_20184_();
          Vec3 direction = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
          // A near-zero horizontal offset is left unnormalized so the vector stays zero. Otherwise
          // it becomes 0.6 along the target direction plus 0.3 of the current motion.
          if (direction.m_82556_() > 1.0E-7D) {
              direction = direction.m_82541_().m_82490_(0.6D).m_82549_(motion.m_82490_(0.3D));
          }
          // Within 1 block the horizontal push is reversed without scaling. Otherwise it is
          // multiplied by 1.5.
          if (mob.m_20270_(target) < 1.0F) {
              direction = direction.m_82542_(-1.0D,0.0D,-1.0D);
          }
          else {
              direction = direction.m_82542_(1.5D,0.0D,1.5D);
          }
          // For example, a target 5 blocks east with no current motion gives 0.6, then 0.9 after
          // scaling, so the motion is (0.9, 0.5, 0).
          mob.m_20334_(direction.f_82479_, yd, direction.f_82481_);  
      }
     }
 }


    public void m_6074_() {
        this.m_21373_();
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    /**
     * An inner class, so it needs an instance of the outer mob. It retargets onto whatever
     * m_142581_ returns, at most once per m_21213_ value.
     */
    public class HurtGoal extends TargetGoal {
        private final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
        private int timestamp;
        private final Class<?>[] toIgnoreDamage;

        public HurtGoal(Mob mob, Class<?>... ignoreDamage) {
            super(mob, true);
            this.toIgnoreDamage = ignoreDamage;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        /**
         * The goal fails if the m_21213_ value equals the stored timestamp, if there is no entity,
         * or if the entity's type is EntityType.f_20532_. It also fails if the entity's class is
         * listed, and otherwise the result comes from m_26150_ with HURT_BY_TARGETING.
         */
        public boolean m_8036_() {
            int i = this.f_26135_.m_21213_();
            LivingEntity livingentity = this.f_26135_.m_142581_();
            if (i == this.timestamp || livingentity == null) {
                return false;
            } else if (livingentity.m_6095_() == EntityType.f_20532_) {
                return false;
            } else {
                // addBehaviourGoals passes no classes, so this loop never rejects anything here.
                for (Class<?> oclass : this.toIgnoreDamage) {
                    if (oclass.isAssignableFrom(livingentity.getClass())) {
                        return false;
                    }
                }
                return this.m_26150_(livingentity, this.HURT_BY_TARGETING);
            }
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.f_26135_.m_142581_());
            this.f_26137_ = this.f_26135_.m_5448_();
            // Recording m_21213_ stops m_8036_ from firing again until that value changes.
            this.timestamp = this.f_26135_.m_21213_();
            this.f_26138_ = 300;
            super.m_8056_();
        }
    }

}
