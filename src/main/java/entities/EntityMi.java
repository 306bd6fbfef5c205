package entities;

import com.mimedex.MiCon;

import item.ModItems;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.TickingBlockEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityMi extends EntityPatrollus implements RangedAttackMob
{
	public int BuildCooldown;
	private int lifeTimer = 0,outofcombat=0;
	public float targetSquish;
	public float squish;
	public float oSquish;
	private boolean wasOnGround;
	public boolean moveFirst = true;
	/**
	 * Initial value only; shootGun and shootRifle overwrite it.
	 */
	protected int attackCool = 60; 
	private int peritick=0;
	
	private static double defaultFollowRange = 45d;
	
	private int officer_teamSet=0;private boolean officer_teamSetReported=false,officer_woundedReport=false,
							officer_normalReport=false,officer_introReport=false;private int officer_greetTimer=0;
	private net.minecraft.world.damagesource.DamageSource officer_death;
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ID_SQUISHING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ID_STRETCHING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ID_COLOR = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_ID_BLOCKING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> DATA_ID_FLAMING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);
	private SummonSilverfishGoal friendsGoal;
	public LeapAtTargetGoal leapGoal;
	private GetTrained trainGoal;
	private ExecuteTactic tacticExecute;
	private ScanTactic tacticScan;
	private ScanTravel tacticScanTravel;
	private FollowOrder orderFollow;
	private GuardOrder orderGuard;
	private TunnelOrder orderTunnel;
	private PathOrder orderPath;
	private ColonyOrder orderStructure;
	private OperateOrder orderOperate;
	private EntityCommando.LeapAtTargetGoal leapGoal2;
	protected MiRangedGoal<EntityMi> bowGoal= new MiRangedGoal<>(this, 0.5D, 50, 35.0F);
	private final MiMageBeam beamGoal = new MiMageBeam(this);
	private HurtGoal hurtGoal;
	private OwnerStrikeGoal ownerStrikeGoal;
	//Missions
	private DeliverLetter messageGoal;
	//Attacks
	private int laser=0,shield=0,shieldType=this.f_19796_.nextInt(3);
	public int scan = 40, scan2 = 600, solo_scan = 60;
	private LivingEntity clientSideCachedAttackTarget;
	private boolean isFlaming=false;
	private final TextComponent[] messages = new TextComponent[] {
			new TextComponent(""),new TextComponent(""),new TextComponent(""),new TextComponent("")
	};
	protected static final Logger LOGGER = LogManager.getLogger();


	
	public boolean isFlamethrowering() {
		return this.f_19804_.m_135370_(DATA_ID_FLAMING);
	}
	
	@Override
	protected void m_8097_() {
   	super.m_8097_();
	   this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
	   this.f_19804_.m_135372_(DATA_ID_SQUISHING, 0);
	   this.f_19804_.m_135372_(DATA_ID_STRETCHING, 0);
		this.f_19804_.m_135372_(DATA_ID_COLOR, 0);
		this.f_19804_.m_135372_(DATA_ID_BLOCKING, 0);
		this.f_19804_.m_135372_(DATA_ID_FLAMING, false);
	}
	 
	protected void setActiveAttackTarget(int targetId) {
	      this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, targetId);
	   }

	public boolean hasActiveAttackTarget() {
       return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }
   
   protected void setSquishing(int ticks) {
   	// Both squish values restart at -1 when squishing begins.
   	this.oSquish = -1;
       this.squish = -1;
       this.f_19804_.m_135381_(DATA_ID_SQUISHING, ticks);
   }
   
   protected void setFlaming(boolean flaming) {
   	this.isFlaming = flaming;
       this.f_19804_.m_135381_(DATA_ID_FLAMING, flaming);
   }
   
   /**
    * No floor: repeated calls go negative, which isSquishing still reads as false.
    */
   protected void reduceSquishing() {
       this.f_19804_.m_135381_(DATA_ID_SQUISHING, this.f_19804_.m_135370_(DATA_ID_SQUISHING)-1);
   }
   
   public boolean isSquishing() {
       return this.f_19804_.m_135370_(DATA_ID_SQUISHING) > 0;
   }
   
   protected void setStretching(int ticks) {
   	// Stretching starts from a squish of 4.5.
   	this.squish = 4.5F;
       this.f_19804_.m_135381_(DATA_ID_STRETCHING, ticks);
   }
   
   protected void reduceStretching() {
       this.f_19804_.m_135381_(DATA_ID_STRETCHING, this.f_19804_.m_135370_(DATA_ID_STRETCHING)-1);
   }
   
   public boolean isStretching() {
       return this.f_19804_.m_135370_(DATA_ID_STRETCHING) > 0;
   }
   
   public void setColor(int colorSet) {
       this.f_19804_.m_135381_(DATA_ID_COLOR, colorSet);
   }
   
   public int getColor() {
       return this.f_19804_.m_135370_(DATA_ID_COLOR);
   }
   
   public void setBlocking(int set) {
       this.f_19804_.m_135381_(DATA_ID_BLOCKING, set);
   }
   
   protected void reduceBlocking() {
       this.f_19804_.m_135381_(DATA_ID_BLOCKING, this.f_19804_.m_135370_(DATA_ID_BLOCKING)-1);
   }
   
   public boolean m_21254_() {
       return this.f_19804_.m_135370_(DATA_ID_BLOCKING) > 0;
   }
   
   /**
    * Returns null when the synced id is 0. On the f_46443_ side the entity is looked up once and
    * cached until m_7350_ clears it.
    */
   @Nullable
   public LivingEntity getActiveAttackTarget() {
       if (!this.hasActiveAttackTarget()) {
           List<TickingBlockEntity> list = f_19853_.f_151512_;
           return null;
       } else if (this.f_19853_.f_46443_) {
           if (this.clientSideCachedAttackTarget != null) {
               return this.clientSideCachedAttackTarget;
           } else {
               Entity entity = this.f_19853_.m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
               if (entity instanceof LivingEntity) {
                   this.clientSideCachedAttackTarget = (LivingEntity)entity;
                   return this.clientSideCachedAttackTarget;
               } else {
                   return null;
               }
           }
       } else {
           return this.m_5448_();
       }
   }
   
   @Override
   public void m_7350_(EntityDataAccessor<?> dataAccessor) {
       super.m_7350_(dataAccessor);
       // A new target id invalidates the cached entity and resets the laser count.
       if (DATA_ID_ATTACK_TARGET.equals(dataAccessor)) {
       	
       	this.laser = 0;
           this.clientSideCachedAttackTarget = null;
       }
   }
   
    public EntityMi(EntityType<? extends EntityMi> type, Level level) {
    	super(type, level);
    }
    public boolean isObject() {
        return false;
    }
    @Override
    protected void m_8099_() {
    	friendsGoal = new SummonSilverfishGoal(this);
    	trainGoal = new GetTrained(this); 
    	tacticScan = new ScanTactic(this,1.0);
    	tacticScanTravel = new ScanTravel(this,1.0);
    	tacticExecute = new ExecuteTactic(this,1.0);
    	orderFollow = new FollowOrder(this,1.2,5f,2f,false);
    	orderGuard = new GuardOrder(this,1.2);
    	orderTunnel = new TunnelOrder(this,1.2);
    	orderPath = new PathOrder(this,1.2);
    	orderStructure = new ColonyOrder(this,1.2);
    	orderOperate = new OperateOrder(this,1.2);
    	messageGoal = new DeliverLetter(this);
    	ownerStrikeGoal = new OwnerStrikeGoal(this);
    	// Commandos get their own leap, Incinerators none, every other type the default leap at
    	// 0.3.
    	if (m_6095_() == ModEntities.COMMANDO.get()) {
    		leapGoal2 = new EntityCommando.LeapAtTargetGoal(this,0.3F);
    		this.f_21345_.m_25352_(2, leapGoal2);
    	} else if (m_6095_() != ModEntities.INCINERATOR.get()) {
        this.leapGoal = new LeapAtTargetGoal(this,0.3F);
        this.f_21345_.m_25352_(2, this.leapGoal);
    	}
    	this.hurtGoal = new HurtGoal(this).setAlertOthers();
    	this.f_21345_.m_25352_(2, new FloatGoal(this));
    	this.f_21345_.m_25352_(2, this.friendsGoal);
    	this.f_21345_.m_25352_(1, this.trainGoal);
    	this.f_21345_.m_25352_(1, this.messageGoal);
    	this.f_21345_.m_25352_(3, this.tacticExecute);
    	this.f_21345_.m_25352_(4, new OrderDiplomacy(this));
    	this.f_21345_.m_25352_(4, new ScanOfficer(this,1.0));
    	this.f_21345_.m_25352_(4, this.tacticScan);
    	this.f_21345_.m_25352_(4, this.tacticScanTravel);
    	// Incinerators and object Mi skip solo scanning.
    	if (m_6095_() != ModEntities.INCINERATOR.get() && !isObject()) { 
    	this.f_21345_.m_25352_(4, new MiScanSolo(this,1.0));
    	}
    	this.f_21345_.m_25352_(6, new MiAttackGoal(this,1,true));
    	this.f_21345_.m_25352_(7, new MiAmbushGoal(this,1,true));
    	this.f_21345_.m_25352_(7, this.orderFollow);
    	this.f_21345_.m_25352_(7, new FollowCommanderOrder(this,1.3));
    	this.f_21345_.m_25352_(7, this.orderGuard); // If GuardingOrder, Go there.
    	this.f_21345_.m_25352_(7, this.orderTunnel);
    	this.f_21345_.m_25352_(7, this.orderPath);
    	this.f_21345_.m_25352_(7, this.orderStructure); // If BuildingOrder, Build there.
    	this.f_21345_.m_25352_(7, this.orderOperate); // If OperateOrder, Operate Item.
    	this.f_21345_.m_25352_(7, new EntityPatrollus.ExpeditionGoal<>(this));
    	this.f_21345_.m_25352_(8, new EntityPatrollus.PatrolGoal<>(this, 1, 0.85D));
    	this.f_21345_.m_25352_(9, new HideInStoneGoal(this));
    	this.f_21345_.m_25352_(1, this.hurtGoal); // This is for Taking Damage
    	this.f_21345_.m_25352_(2, this.ownerStrikeGoal);
    	// Targets are filtered by TargetPredicate.
    	this.f_21346_.m_25352_(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }
    
    static class TargetPredicate implements Predicate<LivingEntity> {
    	private final EntityMi guardian;
    	
    	public TargetPredicate(EntityMi guardian) {
    		this.guardian = guardian;
    	}
    	
    	@Override
    	public boolean test(@Nullable LivingEntity target) {
    		 // A Train weapon, a Message mission or a false canAttack skip all rules below; only
    		 // Players then match.
    		 if (guardian.Weapon != "Train" && guardian.MissionType != "Message" && guardian.canAttack) {
    				 if (guardian.isTame()) {
      					if (target instanceof EntityMi) { 
      						EntityMi mi = ((EntityMi) target);
      						// A tamed Mi never targets another Mi whose targetMi() is false,
      						// whatever its owner.
      						if (!mi.targetMi()) {
      							return false;
      						}
      						if (!mi.isTame() && mi.Weapon != "Train") {
      							return true;
      						}
      						// Another owner's tamed Mi is a target only at aggroID 2.
      						if (mi.isTame() && guardian.aggroID == 2 && guardian.getOwner() != null && mi.getOwner() != guardian.getOwner() && mi.Weapon != "Train") {
      							return true;
      						}
      					                         					  
      				   } else if (guardian.getOwner() != null) {
      				   // Hostiles within 10 blocks of the owner, or players other than the owner at aggro 2.
      					   if (target instanceof Monster && target.m_20280_( guardian.getOwner()) < 100 || guardian.aggroID == 2 && target instanceof Player && guardian.getOwner() != target) {
      					   	return true;
      					   }
      				   }
      				   return false;
      				} else {
      // Untamed Mi fight tamed Mi.
      					if (target instanceof EntityMi) { 
      						// Untamed Mi target tamed Mi, and no other Mi.
      						return ((EntityMi) target).isTame();
      					}
      					// On Peaceful, untamed Mi target no non-Mi at all.
      					if (guardian.f_19853_.m_46791_() == Difficulty.PEACEFUL)
      						return false;
      					// && binds tighter than ||, so the m_46461_ or Colony condition gates only
      					// the Mob case within m_20280_ < 400. Players and EntityAbstractLegacy
      					// pass regardless, unless they are Villagers or WaterAnimals.
      					return (!(target instanceof Villager) && !(target instanceof WaterAnimal))
      					&& (target instanceof Player || target instanceof EntityAbstractLegacy || (guardian.f_19853_.m_46461_() || guardian.Objective == "Colony") && target instanceof Mob && target.m_20280_(guardian) < 400);
      				} 
    		}
    		return target instanceof Player;
    	}
    }

    @Override
    public boolean m_7327_(Entity newMiNecromancy) {
      // A Creeper passed here gets m_6074_ before the super call.
      if (newMiNecromancy instanceof Creeper) {newMiNecromancy.m_6074_();}
      return super.m_7327_(newMiNecromancy);
    }
    
    public void reassessWeaponGoal() {
    	
    	  // Runs only when f_19853_ is non-null and f_46443_ is false.
    	  if (this.f_19853_ != null && !this.f_19853_.f_46443_) {
              // bowGoal is dropped first, so later calls re-add it at most once, and never when
              // the bow is gone.
              this.f_21345_.m_25363_(bowGoal);
              ItemStack itemstack = this.m_21120_(this.m_7655_());
              ItemStack item2 = this.m_21120_(InteractionHand.OFF_HAND);
              // A Train weapon keeps its label and gains no weapon goal.
              if (this.Weapon == "Train") {return;}
              if (this.isTame() && MiCon.MI_PEACE.get()) {
                  aggroID=1;// Tamed Mi default to peace when configured.
              }
              // Cleared before matching, so an item matching no branch leaves Weapon empty.
              this.Weapon="";
              if (itemstack.m_41720_() == Items.f_42411_) {
                  // The bow fires at least every 35 ticks on Hard and 50 otherwise.
                  int i = 35;
                  if (this.f_19853_.m_46791_() != Difficulty.HARD) {
                      i = 50;
                  }

                  bowGoal.setMinAttackInterval(i);
                  this.f_21345_.m_25352_(5, bowGoal);
                  this.Weapon = "Bow";
              } else if (itemstack.m_41720_() == ModItems.MITOPIUM_GEM.get())
            	  {
            	  	this.Weapon = "Gem";this.f_21345_.m_25352_(5, beamGoal);
            	  }else if (itemstack.m_41720_() == ModItems.MISTRUM_SPEAR.get())
              {
				  // The spear counts as Spear only with f_42740_ in the off hand; otherwise the Mi
				  // is a Rider.
				  if (m_21120_(InteractionHand.OFF_HAND).m_41720_() == Items.f_42740_) {
            		  this.Weapon = "Spear";
				  }
				  else this.Weapon = "Rider";
              } else if (itemstack.m_41720_() == ModItems.MISTRUM_PICKAXE.get())
              {
                this.Weapon = "Pickaxe";
    		  } else if (itemstack.m_41720_() == ModItems.MIRIDIUM_SPEAR.get())
              {this.Weapon = "SpearMiridium";} 
			  else if (item2.m_41720_() == ModItems.MIRIDIUM_PISTOL.get())
			  {this.Weapon = "Pistol";}
			  else if (itemstack.m_41720_() == ModItems.MISTRUM_SWORD.get())
            	{this.Weapon = "Sword";} 
            else if (itemstack.m_41720_() == ModItems.FORGOTTEN_BLADE.get())
            	{this.Weapon = "ForgottenArt";} 
            	else if (itemstack.m_41720_() == ModItems.TONK_STAFF.get()) {
                  this.Weapon = "Tonkmi";this.f_21345_.m_25352_(2,new MiTonkmi(this));
              } 
              else if (itemstack.m_41720_() == ModItems.MIRIDIUM_RIFLE.get())
              {this.Weapon = "Rifle";this.Objective="Snipers";
              }
              else if (itemstack.m_41720_() == ModItems.INFERMIUM_FLAMETHROWER.get())
              {
				  this.Weapon = "Flamethrower";
				  this.f_21345_.m_25352_(3,new MiFlamethrowerGoal(this));
			  }
              else if (itemstack.m_41720_() == ModItems.MITOPIUM_MORTAR.get())
            	  {
            	  this.f_21345_.m_25352_(5, new MortimiGoal<>(this, 0.5D, 64.0f));
            	  this.Weapon="Mortimi";
            	  }
          }
    }
    
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, item -> {return item instanceof BowItem;})));
        AbstractArrow abstractarrowentity = this.getArrow(itemstack, velocity);if (this.m_21205_().m_41720_() instanceof BowItem) {abstractarrowentity = ((BowItem)this.m_21205_().m_41720_()).customArrow(abstractarrowentity);}
        double d0 = target.m_20185_() - this.m_20185_();
        double d1 = target.m_20227_(0.3333333333333333D) - abstractarrowentity.m_20186_();
        double d2 = target.m_20189_() - this.m_20189_();
        // Vertical aim adds d3 * dist * height, where dist is m_20270_ to m_5448_() divided by 80
        // and height grows 0.05 per unit the target stands above. Example: d3 = 20, m_20270_ = 20
        // and level ground give 20 * 0.25 * 1 = 5 extra upward aim.
        double d3 = (double)Math.sqrt(d0 * d0 + d2 * d2);double dist = this.m_20270_(this.m_5448_()) / 80F;
        double height = 1+(target.m_20186_()-this.m_20186_())*0.05;
        float spd = 1.6F;
        // Spread starts at 14 and drops by 4 for each step of m_19028_.
        abstractarrowentity.m_6686_(d0, d1 + d3 * dist * height, d2, spd, (float)(14 - this.f_19853_.m_46791_().m_19028_() * 4));
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.f_19853_.m_7967_(abstractarrowentity);
     }
    
    protected AbstractArrow getArrow(ItemStack arrow, float range) {
        return ProjectileUtil.m_37300_(this, arrow, range);
      }
    
    /**
     * Ignores height. Example: dx = 3 and dz = 4 give 5.
     */
    public float distanceToEven(Entity other) {
        float f = (float)(this.m_20185_() - other.m_20185_());
        float f2 = (float)(this.m_20189_() - other.m_20189_());
        return Mth.m_14116_(f * f + f2 * f2);
     }
    
    public void shootGun(LivingEntity target) {
    
    		 Random r = this.f_19796_;
             this.attackCool = 140 + r.nextInt(60);
             
   		  // Here accuracy is the miss threshold: the shot lands only when nextFloat exceeds it.
   		  // Faster targets raise it by three times their summed absolute velocity.
   		  float sped = (float)(Math.abs(target.m_20184_().f_82479_) + Math.abs(target.m_20184_().f_82480_) + Math.abs(target.m_20184_().f_82481_)) * 3;
         float accuracy = (sped);
         this.m_5496_(SoundEvents.f_11892_, 1.5F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
         accuracy+= 0.1;
         // Example: a still target with m_20280_ = 25 gives 0.1 - 0.01 = 0.09, about a 91% hit
         // chance. At m_20280_ = 0 the quotient is infinite and the clamp below pulls accuracy to
         // 0.
         accuracy -= 0.25/(float)target.m_20280_(this);
         if (accuracy < 0) {
 			accuracy = 0;
 		}
 		// Values above 0.3 jump by 0.3, so nothing lands in (0.3, 0.6]. The cap leaves at least a
 		// 10% hit chance.
 		if (accuracy > 0.3F) {accuracy += 0.3F;}
 		if (accuracy > 0.9F) {accuracy = 0.9f;}
 		
 		if (r.nextFloat() > accuracy) {
 			// Example: m_20280_ = 25 and accuracy 0.09 give 6 + 0.28 - 0.27 = 6.01 damage.
 			float dmg = (float) (6+7/(float)target.m_20280_(this) - accuracy*3);
 			target.m_6469_(DamageSource.m_19370_(this), dmg);}
     }
    
    public void shootRifle(LivingEntity target) {
  
		 Random r = this.f_19796_;
         // The rifle uses a fixed 300-tick cooldown; the gun rolls 140 to 199.
         this.attackCool = 300;
         
		  // Unlike shootGun, there is no +0.1 base and no distance term, so a still target is
		  // always hit.
		  float sped = (float)(Math.abs(target.m_20184_().f_82479_) + Math.abs(target.m_20184_().f_82480_) + Math.abs(target.m_20184_().f_82481_)) * 3;
     float accuracy = (sped);
     this.m_5496_(SoundEvents.f_11928_, 8.0F, this.m_21187_().nextFloat() * 0.3F + 0.7F);
     this.f_19853_.m_5594_(null, target.m_142538_(), SoundEvents.f_11931_, SoundSource.HOSTILE, 1.0F, this.m_21187_().nextFloat() * 0.3F + 0.7F);
     if (accuracy < 0) {
			accuracy = 0;
		}
		if (accuracy > 0.3F) {accuracy += 0.3F;}
		if (accuracy > 0.9F) {accuracy = 0.9f;}
		
		if (r.nextFloat() > accuracy) {
			// Damage grows with m_20280_. Example: 100 with accuracy 0 gives 56, and 39.2 once
			// m_20270_ exceeds 75.
			float dmg = 6 + (float)(0.5*target.m_20280_(this)) - accuracy*4;
			if (m_20270_(target) > 75) {dmg*=0.7f;}
			target.m_6469_(DamageSource.m_19370_(this), dmg);}
 }

    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Accepts the same item that gives the Bow weapon in reassessWeaponGoal.
        return weapon == Items.f_42411_;
    }
    
    }
