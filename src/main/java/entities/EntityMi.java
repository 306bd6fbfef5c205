/*
 * Runs a patrol mob that fights, builds, works in colonies, negotiates and forms squads on top of
 * EntityPatrollus. Nearly all of this is driven by string and int fields such as Weapon,
 * Objective, MissionType, Tactic, TacticTimer and ObjectiveProgress, which the nested Goal classes
 * read and overwrite directly. m_8099_ registers the goals, and the goal selector picks among them
 * by priority each tick, while m_8119_ runs the shared timers, the squish animation and BuilderMi.
 * Leaders run ScanTactic, ScanTravel or ScanOfficer, which score options with random rolls and
 * write a Tactic, TacticPos and TacticTimer into each teammate; ExecuteTactic then carries that
 * tactic out and fires its payoff when it stops. Equipment changes go through reassessWeaponGoal,
 * synced accessors carry beam, squish, color, blocking and flame state to clients, and honor lives
 * on the nearest embassy block entity.
 */
package entities;

import block.BlockMi_Beacon;
import block.ModBlocks;
import block.TileEntityCore;
import block.TileEntityEmbassy;
import block.TileEntityRadar;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import item.ModItems;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.IFluidBlock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements RangedAttackMob so that m_6504_ can fire arrows for the bow goal and for the Volley
 * tactic. Most of the state this class reads (Weapon, Objective, Tactic, aggroID, canAttack,
 * Peace, allowMove, Stance) is inherited, and the nested goals share it by direct field access
 * rather than through methods.
 */
public class EntityMi extends EntityPatrollus implements RangedAttackMob
{
	/**
	 * Number of BuilderMi calls that must pass before building resumes. Any hit from an entity
	 * source sets it to 10 in m_6469_, and the builder itself sets it to 2, 7, 10 or 20 after
	 * acting. BuilderMi lowers it by one on each call, before any of its checks.
	 */
	public int BuildCooldown;
	/**
	 * outofcombat grows by 20 on each slow cycle while a tamed mob is below max health and
	 * f_20916_ is under 1. Once it passes 399 the mob heals 1 and the counter drops to 360. So the
	 * first heal comes after 20 cycles, and each further heal comes every 2 cycles until something
	 * resets the counter to 0.
	 */
	private int lifeTimer = 0,outofcombat=0;
	/**
	 * The value squish eases toward: m_8119_ moves squish halfway to it on each tick.
	 * decreaseSquish then multiplies it by 0.6, so a single pulse set by a landing or a tactic
	 * fades back to 0 within a few ticks.
	 */
	public float targetSquish;
	/**
	 * squish and oSquish are public render state. m_8119_ copies squish into oSquish right after
	 * the easing step, so both hold the same value at the end of a tick; only setSquishing and
	 * setStretching snap them out of step.
	 */
	public float squish;
	public float oSquish;
	/**
	 * Ground state from the previous tick. Comparing it with f_19861_ detects a landing, which
	 * sets a -0.5 squash target, and a takeoff, which sets a 1.0 stretch target.
	 */
	private boolean wasOnGround;
	public boolean moveFirst = true;
	/**
	 * Initial value only; shootGun and shootRifle overwrite it.
	 * The pistol leap needs attackCool below 1, so a new mob waits out this value first.
	 */
	protected int attackCool = 60; 
	/**
	 * Countdown for the slow block in m_8119_. Because of the post-decrement, the block runs when
	 * the value read is 0, and then peritick is reset to 20. From one run to the next, the check
	 * therefore succeeds once every 21 ticks.
	 */
	private int peritick=0;
	
	/**
	 * Matches the 45.0 that createAttributes gives the f_22277_ attribute and that
	 * ColonyOrder.m_8041_ restores after lowering it to 30.
	 */
	private static double defaultFollowRange = 45d;
	
	/**
	 * State for the officer voice lines. officer_teamSet remembers the squad size seen on the last
	 * calm ScanOfficer pass. The report booleans choose which line OfficerGreet2 plays.
	 * officer_greetTimer counts calm passes toward the next greeting.
	 */
	private int officer_teamSet=0;private boolean officer_teamSetReported=false,officer_woundedReport=false,
							officer_normalReport=false,officer_introReport=false;private int officer_greetTimer=0;
	/**
	 * The source of the lethal hit that an officer survived through the OfficerDeath tactic.
	 * ExecuteTactic.m_8041_ applies it again with 100 damage when OfficerDeath or OfficerDeath2
	 * ends.
	 */
	private net.minecraft.world.damagesource.DamageSource officer_death;
	/**
	 * Entity id of the beam target, shared with clients. 0 means none, which is what
	 * hasActiveAttackTarget tests, so setActiveAttackTarget(0) is the way to clear it.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	/**
	 * Remaining squash ticks. m_8119_ holds targetSquish at -1 and counts this down by one per
	 * tick while it is positive.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_SQUISHING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	/**
	 * Remaining stretch ticks. It works like squishing but has lower priority: a squash that is
	 * running hides any stretch until the squash ends.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_STRETCHING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	/**
	 * Team color id. It is saved as Color in NBT, copied from an officer to every squad member on
	 * calm passes, and given to mobs the officer spawns.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_COLOR = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	/**
	 * Remaining ticks of the blocking pose. m_21254_ reports true while it is above 0, and m_8119_
	 * counts it down by one per tick.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_BLOCKING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135028_);
	/**
	 * Set by the flamethrower side for one burst; m_8107_ draws the particles once and then clears
	 * both this value and the target id.
	 */
	private static final EntityDataAccessor<Boolean> DATA_ID_FLAMING = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);
	/**
	 * Goal references kept as fields so other methods can reach them. m_6469_ notifies friendsGoal
	 * when hit, and reassessWeaponGoal removes and re-adds bowGoal; all except bowGoal and
	 * beamGoal are built in m_8099_.
	 */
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
	/**
	 * Built once together with the field. reassessWeaponGoal removes it on every call and adds it
	 * back at priority 5 only for the item that maps to Bow, after setting its minimum attack
	 * interval.
	 */
	protected MiRangedGoal<EntityMi> bowGoal= new MiRangedGoal<>(this, 0.5D, 50, 35.0F);
	/**
	 * Added at priority 5 when the held item maps to Gem. Its m_8036_ also requires canAttack, a
	 * target the sensing check sees, and a distance under 30.
	 */
	private final MiMageBeam beamGoal = new MiMageBeam(this);
	private HurtGoal hurtGoal;
	private OwnerStrikeGoal ownerStrikeGoal;
	//Missions
	private DeliverLetter messageGoal;
	//Attacks
	/**
	 * {@code shield}:
	 * Shield() is called only while this is 0.
	 * <p>
	 * {@code shieldType}:
	 * Fixed once per mob when it is created; nextInt(3) gives 0, 1 or 2, one value for each case
	 * in Shield().
	 */
	private int laser=0,shield=0,shieldType=this.f_19796_.nextInt(3);
	/**
	 * Cooldowns shared with the scan goals. ScanTactic and ScanOfficer lower scan by 2 on each
	 * m_8036_ check and act once it is below 1. ScanTravel does the same with scan2, and
	 * ScanOfficer also adds to scan2 to time seed spawns. solo_scan is raised by most tactics and
	 * gates SoloBuild's sound.
	 */
	public int scan = 40, scan2 = 600, solo_scan = 60;
	/**
	 * Client-side cache of the entity found from DATA_ID_ATTACK_TARGET. m_7350_ clears it whenever
	 * that id changes, so the next getActiveAttackTarget looks the entity up again.
	 */
	private LivingEntity clientSideCachedAttackTarget;
	/**
	 * Server-side copy of DATA_ID_FLAMING, written only by setFlaming.
	 */
	private boolean isFlaming=false;
	private final TextComponent[] messages = new TextComponent[] {
			new TextComponent(""),new TextComponent(""),new TextComponent(""),new TextComponent("")
	};
	protected static final Logger LOGGER = LogManager.getLogger();


	
	/**
	 * Reads the synced value, so clients and server give the same answer; m_8107_ uses it to
	 * decide whether to draw the flame burst.
	 */
	public boolean isFlamethrowering() {
		return this.f_19804_.m_135370_(DATA_ID_FLAMING);
	}
	
	/**
	 * Gives each accessor declared above its starting value, 0 for the integers and false for the
	 * flame flag, after the superclass has set up its own; the getters and setters below rely on
	 * these entries existing.
	 */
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
	 
	/**
	 * Pass an entity id, or 0 to clear. MiMageBeam sets it when its charge reaches 0 and clears it
	 * when it fires or stops; the flamethrower side clears it after each particle burst.
	 */
	protected void setActiveAttackTarget(int targetId) {
	      this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, targetId);
	   }

	/**
	 * True once any non-zero id has been stored. The client can check this without having to
	 * resolve the entity.
	 */
	public boolean hasActiveAttackTarget() {
       return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }
   
   /**
    * Snaps squish and oSquish to -1 straight away so the squash shows on the same frame. It then
    * stores the tick count that m_8119_ counts down while it holds targetSquish at -1.
    */
   protected void setSquishing(int ticks) {
   	this.oSquish = -1;
       this.squish = -1;
       this.f_19804_.m_135381_(DATA_ID_SQUISHING, ticks);
   }
   
   /**
    * Writes the local copy and the synced flag together so that server code and client rendering
    * agree.
    */
   protected void setFlaming(boolean flaming) {
   	this.isFlaming = flaming;
       this.f_19804_.m_135381_(DATA_ID_FLAMING, flaming);
   }
   
   /**
    * Decrements by one with no floor. m_8119_ only calls it while isSquishing is true, so the
    * value stops at 0.
    */
   protected void reduceSquishing() {
       this.f_19804_.m_135381_(DATA_ID_SQUISHING, this.f_19804_.m_135370_(DATA_ID_SQUISHING)-1);
   }
   
   public boolean isSquishing() {
       return this.f_19804_.m_135370_(DATA_ID_SQUISHING) > 0;
   }
   
   /**
    * Like setSquishing, but it snaps only squish, to the stretched value 4.5, and leaves oSquish
    * as it was.
    */
   protected void setStretching(int ticks) {
   	this.squish = 4.5F;
       this.f_19804_.m_135381_(DATA_ID_STRETCHING, ticks);
   }
   
   protected void reduceStretching() {
       this.f_19804_.m_135381_(DATA_ID_STRETCHING, this.f_19804_.m_135370_(DATA_ID_STRETCHING)-1);
   }
   
   public boolean isStretching() {
       return this.f_19804_.m_135370_(DATA_ID_STRETCHING) > 0;
   }
   
   /**
    * Stored as synced data so clients can render the team color; m_7380_ saves it under Color and
    * m_7378_ reads it back.
    */
   public void setColor(int colorSet) {
       this.f_19804_.m_135381_(DATA_ID_COLOR, colorSet);
   }
   
   public int getColor() {
       return this.f_19804_.m_135370_(DATA_ID_COLOR);
   }
   
   /**
    * Sets the blocking countdown in ticks. Callers here pass between 12 and 300, and m_8119_
    * lowers it once per tick.
    */
   public void setBlocking(int set) {
       this.f_19804_.m_135381_(DATA_ID_BLOCKING, set);
   }
   
   protected void reduceBlocking() {
       this.f_19804_.m_135381_(DATA_ID_BLOCKING, this.f_19804_.m_135370_(DATA_ID_BLOCKING)-1);
   }
   
   /**
    * Overrides the superclass check with the synced counter alone. A mob counts as blocking for
    * exactly the ticks given to setBlocking, whatever it holds in its hands.
    */
   public boolean m_21254_() {
       return this.f_19804_.m_135370_(DATA_ID_BLOCKING) > 0;
   }
   
   /**
    * Resolves the beam target. It returns null when no id is stored. On the client it returns the
    * cached entity, or looks it up by the synced id and caches it only if it is a LivingEntity. On
    * the server it returns m_5448_() and ignores the synced id.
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
   
   /**
    * Runs when a synced value changes. A new attack target id resets laser and drops the client
    * cache, so the charge restarts and the next lookup fetches the new entity.
    */
   @Override
   public void m_7350_(EntityDataAccessor<?> dataAccessor) {
       super.m_7350_(dataAccessor);
       if (DATA_ID_ATTACK_TARGET.equals(dataAccessor)) {
       	
       	this.laser = 0;
           this.clientSideCachedAttackTarget = null;
       }
   }
   
    public EntityMi(EntityType<? extends EntityMi> type, Level level) {
    	super(type, level);
    }
    /**
     * Subclasses return true to opt out of leaping, the solo scan goal, building and being
     * recruited. For this class every check of it reads false.
     */
    public boolean isObject() {
        return false;
    }
    /**
     * When goals share flags, lower numbers win. Training, letter delivery and hurt retaliation
     * sit at 1; leaps, floating, the reinforcement call and the owner strike at 2; tactics at 3
     * and 4; weapon goals from reassessWeaponGoal at 5; melee at 6; orders and ambush at 7; patrol
     * at 8; idle wandering at 9.
     */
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
    	// Commandos get their own leap goal type and incinerators get none, so leapGoal stays null
    	// for both and only other types keep a reference in it.
    	if (m_6095_() == ModEntities.COMMANDO.get()) {
    		leapGoal2 = new EntityCommando.LeapAtTargetGoal(this,0.3F);
    		this.f_21345_.m_25352_(2, leapGoal2);
    	} else if (m_6095_() != ModEntities.INCINERATOR.get()) {
        this.leapGoal = new LeapAtTargetGoal(this,0.3F);
        this.f_21345_.m_25352_(2, this.leapGoal);
    	}
    	// setAlertOthers with no arguments sets an empty ignore list, so every qualifying ally of
    	// the same class is alerted when the goal starts.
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
    	// isObject is false for this class, so this test only excludes incinerators here; a
    	// subclass that overrides isObject also loses the solo scan goal.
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
    	// Target search runs in the target selector, using TargetPredicate below as the filter;
    	// the 10 and the two flags are handed to MiSearchGoal as they are.
    	this.f_21346_.m_25352_(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }
    
    /**
     * Filter for the target search. The result depends on whether the guardian is tame, on its
     * aggroID, on the target's Peace state, on the difficulty, on m_46461_ and on the Colony
     * objective.
     */
    static class TargetPredicate implements Predicate<LivingEntity> {
    	private final EntityMi guardian;
    	
    	public TargetPredicate(EntityMi guardian) {
    		this.guardian = guardian;
    	}
    	
    	/**
    	 * Only a guardian that can attack and is neither a trainee nor a messenger uses the full
    	 * rules; every other guardian falls through to the last line and accepts players only.
    	 */
    	@Override
    	public boolean test(@Nullable LivingEntity target) {
    		 if (guardian.Weapon != "Train" && guardian.MissionType != "Message" && guardian.canAttack) {
    				 if (guardian.isTame()) {
      					// A tame guardian attacks another Mi only if that Mi is not at Peace and
      					// is either wild and untrained or, at aggroID 2, owned by someone else.
      					// Any other Mi ends at the return false below.
      					if (target instanceof EntityMi) { 
      						EntityMi mi = ((EntityMi) target);
      						if (!mi.targetMi()) {
      							return false;
      						}
      						if (!mi.isTame() && mi.Weapon != "Train") {
      							return true;
      						}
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
      						// For a wild guardian, the Mi rule comes before the difficulty check,
      						// so wild Mi still pick tamed Mi as targets on peaceful.
      						return ((EntityMi) target).isTame();
      					}
      					if (guardian.f_19853_.m_46791_() == Difficulty.PEACEFUL)
      						return false;
      					// Because && binds tighter than ||, the 20-block limit (squared 400)
      					// applies only to the generic Mob case. Players and EntityAbstractLegacy
      					// are accepted at any range, though villagers and water animals never are.
      					return (!(target instanceof Villager) && !(target instanceof WaterAnimal))
      					&& (target instanceof Player || target instanceof EntityAbstractLegacy || (guardian.f_19853_.m_46461_() || guardian.Objective == "Colony") && target instanceof Mob && target.m_20280_(guardian) < 400);
      				} 
    		}
    		// Reached when the guardian cannot attack, is a trainee or carries a message: only
    		// players pass.
    		return target instanceof Player;
    	}
    }

    /**
     * A Creeper passed in has m_6074_ called on it before the superclass attack handling runs.
     */
    @Override
    public boolean m_7327_(Entity newMiNecromancy) {
      if (newMiNecromancy instanceof Creeper) {newMiNecromancy.m_6074_();}
      return super.m_7327_(newMiNecromancy);
    }
    
    /**
     * Maps the held items to a Weapon string and registers the goal that weapon needs, on the
     * server only. The chain takes the first match. The off-hand pistol is checked before the
     * sword and later items, so a sword in the main hand with the pistol in the off hand gives
     * Pistol. The rifle branch also sets Objective to Snipers.
     */
    public void reassessWeaponGoal() {
    	
    	  if (this.f_19853_ != null && !this.f_19853_.f_46443_) {
              // bowGoal is removed first so repeated calls never stack it; it comes back only if
              // the main hand still holds the item mapped to Bow.
              this.f_21345_.m_25363_(bowGoal);
              ItemStack itemstack = this.m_21120_(this.m_7655_());
              ItemStack item2 = this.m_21120_(InteractionHand.OFF_HAND);
              // Trainees keep their Train weapon. Because this return comes after the removal
              // above, a trainee never has the bow goal.
              if (this.Weapon == "Train") {return;}
              // This runs on every equipment change, so while the config flag is on, a tamed mob's
              // aggroID is put back to 1 each time its gear changes.
              if (this.isTame() && MiCon.MI_PEACE.get()) {
                  aggroID=1;// Tamed Mi default to peace when configured.
              }
              // Weapon is cleared before matching, so an item with no branch, such as the MITOPIUM
              // that Shield puts in the hand, leaves the mob with no weapon.
              this.Weapon="";
              if (itemstack.m_41720_() == Items.f_42411_) {
                  // Minimum bow interval: 35 on hard difficulty and 50 on any other, set on
                  // bowGoal before it is added back.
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
				  // The spear paired with the off-hand item f_42740_ becomes Spear, which can
				  // block hits in m_6469_; any other off-hand item makes it Rider.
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
                  // The Tonkmi goal is registered at priority 2, ahead of melee and the weapon
                  // goals at 5.
                  this.Weapon = "Tonkmi";this.f_21345_.m_25352_(2,new MiTonkmi(this));
              } 
              else if (itemstack.m_41720_() == ModItems.MIRIDIUM_RIFLE.get())
              {this.Weapon = "Rifle";this.Objective="Snipers";
              }
              else if (itemstack.m_41720_() == ModItems.INFERMIUM_FLAMETHROWER.get())
              {
				  // The flamethrower goal goes in at priority 3, next to tactic execution.
				  this.Weapon = "Flamethrower";
				  this.f_21345_.m_25352_(3,new MiFlamethrowerGoal(this));
			  }
              else if (itemstack.m_41720_() == ModItems.MITOPIUM_MORTAR.get())
            	  {
            	  // The mortar goal uses priority 5 with speed 0.5 and range 64, the same slot the
            	  // bow goal uses.
            	  this.f_21345_.m_25352_(5, new MortimiGoal<>(this, 0.5D, 64.0f));
            	  this.Weapon="Mortimi";
            	  }
          }
    }
    
    /**
     * Fires one arrow with an aim that rises with range. d1 is raised by the horizontal distance
     * d3 times dist (range over 80) times a height factor. Example: a target 40 blocks away and 4
     * higher gives dist 0.5 and height 1.2, so the aim rises by 40×0.5×1.2 = 24. dist is measured
     * to m_5448_(), so a current target must be set.
     */
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, item -> {return item instanceof BowItem;})));
        // The arrow from getArrow is replaced by the bow's customArrow when the main hand holds a
        // BowItem, so bow items can change the projectile.
        AbstractArrow abstractarrowentity = this.getArrow(itemstack, velocity);if (this.m_21205_().m_41720_() instanceof BowItem) {abstractarrowentity = ((BowItem)this.m_21205_().m_41720_()).customArrow(abstractarrowentity);}
        double d0 = target.m_20185_() - this.m_20185_();
        // Aims at one third of the target's height, measured from the arrow's own starting height
        // rather than the mob's.
        double d1 = target.m_20227_(0.3333333333333333D) - abstractarrowentity.m_20186_();
        double d2 = target.m_20189_() - this.m_20189_();
        double d3 = (double)Math.sqrt(d0 * d0 + d2 * d2);double dist = this.m_20270_(this.m_5448_()) / 80F;
        double height = 1+(target.m_20186_()-this.m_20186_())*0.05;
        float spd = 1.6F;
        // Speed 1.6. The spread starts at 14 and drops by 4 for each step of the difficulty's
        // m_19028_ value.
        abstractarrowentity.m_6686_(d0, d1 + d3 * dist * height, d2, spd, (float)(14 - this.f_19853_.m_46791_().m_19028_() * 4));
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.f_19853_.m_7967_(abstractarrowentity);
     }
    
    protected AbstractArrow getArrow(ItemStack arrow, float range) {
        return ProjectileUtil.m_37300_(this, arrow, range);
      }
    
    /**
     * Horizontal distance only; y is ignored. Example: offsets of 3 on x and 4 on z give 5.
     */
    public float distanceToEven(Entity other) {
        float f = (float)(this.m_20185_() - other.m_20185_());
        float f2 = (float)(this.m_20189_() - other.m_20189_());
        return Mth.m_14116_(f * f + f2 * f2);
     }
    
    /**
     * Instant pistol shot with no projectile. The miss chance grows with the target's speed.
     * accuracy is 3×(|vx|+|vy|+|vz|)+0.1 minus 0.25 over the squared distance; above 0.3 it gains
     * another 0.3, capped at 0.9, and the shot hits if a random float beats it. Example: a still
     * target 4 blocks away gives 0.1−0.25/16 ≈ 0.084, about a 92% hit chance for 6+7/16−0.25 ≈
     * 6.19 damage.
     */
    public void shootGun(LivingEntity target) {
    
    		 Random r = this.f_19796_;
             // Cooldown of 140 to 199. The slow cycle in m_8119_ lowers attackCool by 20, and the
             // pistol leap waits until it is below 1.
             this.attackCool = 140 + r.nextInt(60);
             
   		  float sped = (float)(Math.abs(target.m_20184_().f_82479_) + Math.abs(target.m_20184_().f_82480_) + Math.abs(target.m_20184_().f_82481_)) * 3;
         float accuracy = (sped);
         this.m_5496_(SoundEvents.f_11892_, 1.5F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
         accuracy+= 0.1;
         // Close targets get a slightly lower accuracy value, making a hit likelier. A negative
         // result is clamped to 0 just below.
         accuracy -= 0.25/(float)target.m_20280_(this);
         if (accuracy < 0) {
 			accuracy = 0;
 		}
 		// Any target fast enough to pass 0.3 is penalised hard: for example 0.31 becomes 0.61.
 		if (accuracy > 0.3F) {accuracy += 0.3F;}
 		if (accuracy > 0.9F) {accuracy = 0.9f;}
 		
 		if (r.nextFloat() > accuracy) {
 			float dmg = (float) (6+7/(float)target.m_20280_(this) - accuracy*3);
 			target.m_6469_(DamageSource.m_19370_(this), dmg);}
     }
    
    /**
     * Rifle version of shootGun without the 0.1 base or the range term in accuracy, so a still
     * target is hit on any roll above 0. Damage is 6 + 0.5×squared distance − 4×accuracy, cut to
     * 70% beyond 75 blocks. Example: a still target 10 blocks away takes 6+50 = 56.
     */
    public void shootRifle(LivingEntity target) {
  
		 Random r = this.f_19796_;
         // Fixed 300 cooldown, longer than any pistol roll.
         this.attackCool = 300;
         
		  float sped = (float)(Math.abs(target.m_20184_().f_82479_) + Math.abs(target.m_20184_().f_82480_) + Math.abs(target.m_20184_().f_82481_)) * 3;
     float accuracy = (sped);
     this.m_5496_(SoundEvents.f_11928_, 8.0F, this.m_21187_().nextFloat() * 0.3F + 0.7F);
     // Plays a second sound at the target's position so the shot is heard there as well as at the
     // shooter.
     this.f_19853_.m_5594_(null, target.m_142538_(), SoundEvents.f_11931_, SoundSource.HOSTILE, 1.0F, this.m_21187_().nextFloat() * 0.3F + 0.7F);
     if (accuracy < 0) {
			accuracy = 0;
		}
		if (accuracy > 0.3F) {accuracy += 0.3F;}
		if (accuracy > 0.9F) {accuracy = 0.9f;}
		
		if (r.nextFloat() > accuracy) {
			float dmg = 6 + (float)(0.5*target.m_20280_(this)) - accuracy*4;
			if (m_20270_(target) > 75) {dmg*=0.7f;}
			target.m_6469_(DamageSource.m_19370_(this), dmg);}
 }

    /**
     * Only item f_42411_ counts as a usable projectile weapon; it is the same item that
     * reassessWeaponGoal maps to Bow.
     */
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return weapon == Items.f_42411_;
    }

	/**
	 * Charged beam attack. The goal stands still facing the target and raises attackTime and laser
	 * by 2 per tick from -20. At 0 it syncs the target id so clients can draw the beam, and at 60,
	 * 40 ticks after start, it fires and resets.
	 */
	static class MiMageBeam extends Goal {
		private final EntityMi guardian;
		public int attackTime;

		public MiMageBeam(EntityMi mi) {
			guardian = mi;
			m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * Needs canAttack, a living target the sensing check sees, and a distance under 30.
		 */
		public boolean m_8036_() {
			LivingEntity livingentity = guardian.m_5448_();
			if (!guardian.canAttack) // Doesn't activate during stunlock
				return false;
			else if (livingentity != null && livingentity.m_6084_()) {
				return guardian.m_21574_().m_148306_(livingentity) && guardian.m_20270_(guardian.m_5448_()) < 30.0F;
			} else {
				return false;
			}
		}

		@Override
		public boolean m_8045_() {
			// Reads as (super.m_8045_() && target != null) ? squared distance > 1 : false, so the
			// beam stops when the target comes within one block or is lost.
			return super.m_8045_() && guardian.m_5448_() != null ? guardian.m_20280_(guardian.m_5448_()) > 1.0 : false;
		}

		@Override
		public void m_8056_() {
			// Both counters start at -20, so the synced target id is set only after 10 ticks of
			// charging.
			attackTime = -20;
			guardian.laser = -20;
			guardian.m_21573_().m_26573_();
			if (guardian.m_5448_() != null) {
				guardian.m_21563_().m_24960_(guardian.m_5448_(), 90.0F, 90.0F);
			}
			guardian.f_19812_ = true;
		}

		@Override
		public void m_8041_() {
			// Stopping resets laser and clears the synced id so clients stop drawing a beam that
			// will not fire.
			guardian.laser = 0;
			guardian.setActiveAttackTarget(0);
		}

		@Override
		public void m_8037_() {
			LivingEntity livingentity = guardian.m_5448_();
			if (livingentity != null) {
				guardian.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
				// Steps of 2 starting at -20 always pass through exactly 0, so the equality test
				// below cannot be skipped.
				attackTime = attackTime + 2;
				guardian.laser = guardian.laser + 2;
				if (this.attackTime == 0) {
					guardian.setActiveAttackTarget(guardian.m_5448_().m_142049_());
				} else if (attackTime >= 60) {
					// Fires: the counters go back to -20 for the next charge. Non-players take 7
					// damage and players 4, the effect lasts 120 ticks, or 160 on hard, and the
					// target is cleared, which ends the goal at the next m_8045_ check.
					attackTime = -20;
					guardian.laser = -20;
					int f = 0;
					if (guardian.f_19853_.m_46791_() == Difficulty.HARD) {
						f = f + 40;
					}
					guardian.m_5496_(SoundEvents.f_12558_, 1.0F, 1.0F / (guardian.m_21187_().nextFloat() * 0.4F + 0.8F));

					if (!(livingentity instanceof Player)) {
						livingentity.m_6469_(DamageSource.m_19367_(guardian, guardian), 7.0F);
					} else {
						livingentity.m_6469_(DamageSource.m_19367_(guardian, guardian), 4.0F);
					}
					livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 120 + f, 3));

					guardian.m_6710_(null);
					guardian.setActiveAttackTarget(0);
				}
			}

			super.m_8037_();
		}
	}

	/**
	 * Only Color is added here; all other saved state comes from the superclass.
	 */
	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128405_("Color", getColor());
	}

	/**
	 * Goal registration is not saved, so the weapon goal is rebuilt after loading. super must
	 * restore the equipment first so the mapping finds the held items.
	 */
	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		setColor(nbt.m_128451_("Color"));
		reassessWeaponGoal();
	}

	/**
	 * Every equipment change on the server runs reassessWeaponGoal again, including the swaps made
	 * by Shield and by the shield countdown in m_8119_.
	 */
	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		super.m_8061_(slot, stack);
		if (!f_19853_.f_46443_){
			reassessWeaponGoal();
		}
	}

	/**
	 * Used for banners given to officers and for mined blocks shown on a worker's head, so
	 * cosmetic changes never re-run the weapon mapping.
	 */
	public void setCosmeticSlot(EquipmentSlot slot, ItemStack stack) { // Sets the slot without reassessing the weapon goal
		super.m_8061_(slot, stack);
	}

	@Override
	public double m_6049_() {
		if (isTonking()) {
			return 1.0;
		}
		return 0.3;
	}

	/**
	 * The same value for every pose and size.
	 */
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return 0.35F;
	}

	/**
	 * Built on the Monster defaults. The 45.0 given to f_22277_ is the value ColonyOrder lowers to
	 * 30 while building and restores when it stops.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22281_, 2.0)
				.m_22268_(Attributes.f_22283_, 1.0).m_22268_(Attributes.f_22277_, 45.0)
				.m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22278_, 0.20000000298023224)
				.m_22268_(Attributes.f_22288_, 1.5).m_22268_(Attributes.f_22284_, 0.0);
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	/**
	 * Silent while it has a target or the effect f_19609_; otherwise it plays the ambient sound.
	 */
	@Override
	protected SoundEvent m_7515_() {
		if (!this.m_21023_(MobEffects.f_19609_) && m_5448_() == null) {
			return ModSounds.MI_AMBIENT.get();
		} else {
			return null;
		}
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		if (this.m_21023_(MobEffects.f_19606_)) {
			return SoundEvents.f_12346_;
		} else {
			return ModSounds.MI_HURT.get();
		}
	}

	/**
	 * Tamed patrol leaders die without a sound; every other Mi plays the death sound.
	 */
	protected SoundEvent m_5592_() {
		if (isTame() && isPatrolLeader()) { 
			return null;
		} else {
			return ModSounds.MI_DEATH.get();
		}
	}

	protected float m_6108_() {
		return 0.96F;
	}

	/**
	 * Officers and ordinary Mi use different voice lines, with a pitch between 0.95 and 1.05.
	 */
	public void sayYes() {
		if (isPatrolLeader()) {
			this.m_5496_(ModSounds.OFFICER_YES.get(), 1.0F, 0.95F + (f_19796_.nextFloat() * 0.1F));
		} else {
			this.m_5496_(ModSounds.MI_YES.get(), 1.0F, 0.95F + (f_19796_.nextFloat() * 0.1F));
		}
	}

	// Cancels walking noises
	protected void m_7355_(BlockPos pos, BlockState blockstate) {
	}

	/**
	 * Filters and scales damage before super applies it. Tamed mobs ignore hits from Mi with the
	 * same owner and take a quarter from their player owner, and officers survive one lethal hit;
	 * wild mobs ignore hits from wild Mi. After that, riders adjust the amount and entity hits may
	 * cause blocks or stretches. Example: a tame Mi on a Loon hit for 8 by a mob with 20 max
	 * health takes 8−1 = 7, then 3.5 because that attacker is not a threat.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (isTame()) { //Applies when tamed
			if (source.m_7639_() instanceof EntityMi) {
				EntityMi mi = (EntityMi) source.m_7639_();
				// Only reached for tamed mobs, so this compares the attacker's owner with this
				// mob's owner.
				if (mi.getOwner() == getOwner()) {
					return false;
				}
			} else if (source.m_7639_() == getOwner() && getOwner() instanceof Player) {
				/* Hits by the owner deal a quarter of the damage; an empty-handed hit also clears the target. */ 
				if(((Player) getOwner()).m_21205_().m_41619_()) {
					m_6710_(null);
				}
				// The quarter applies to any owner hit. The target is cleared as well only when
				// the owner's main hand is empty.
				amount = amount / 4;
			}
			// The check uses the amount after the owner quarter. The officer is kept at 1 health
			// with m_20331_(true) set, and scan 999 blocks new officer tactics.
			// ExecuteTactic.m_8041_ later undoes m_20331_ and applies 100 damage with the saved
			// source.
			if (isPatrolLeader() && amount >= m_21223_() && (Tactic != "OfficerDeath" && Tactic != "OfficerDeath2")) { //Officer survives lethal damage once
				this.m_20331_(true);
				scan = 999;
				Tactic = "OfficerDeath";
				officer_death = source;
				TacticTimer = 200;
				this.m_21153_(1.0F);
				return false;
			}
			// officer_woundedReport is armed by ScanOfficer when health is above 30. The first hit
			// that arrives while health is already under 20 plays the wounded line once.
			if (officer_woundedReport && this.m_21223_() < 20.0F) {
				officer_woundedReport = false;
				this.m_5496_(ModSounds.OFFICER_HURT.get(), 3.0F, 1.0F / (this.m_21187_().nextFloat() * 0.2F + 0.9F));
			}

		} else { //Applies when wild
			if (source.m_7639_() instanceof EntityMi) { //Wild Mis do not hurt wild Mis
				EntityMi mi = (EntityMi) source.m_7639_();
				if (!mi.isTame()) {
					return false;
				}
			}
		}

		/* Passengers ignore suffocation damage; riding a Loon softens hits above 2 damage. */
		float dmg = amount; 
		// While riding, the source f_19310_ is ignored completely, and on a Loon hits above 2 lose
		// one point.
		if (this.m_20159_()) {
			if (source == DamageSource.f_19310_) {
				return false;
			} else if (this.m_20202_() instanceof EntityLoon && dmg > 2.0F) {
				dmg = dmg - 1.0F;
			}
		}

		if (this.m_6673_(source)) {
			return false;
		} else if (source instanceof EntityDamageSource && friendsGoal != null) {
			// Tells the reinforcement goal about the hit; that goal only arms itself for wild
			// mobs.
			this.friendsGoal.notifyHurt();

			//Polearm Block
			if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.f_19796_.nextInt(5) == 0 && !source.m_19384_() && !source.m_19387_()) { 
				// A block applies two 20-tick effects and 20 ticks of the blocking pose; the dmg
				// of this hit is not changed here.
				this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 3, false, false));
				this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, false, false));
				setBlocking(20);
			}

			//Retreat
			if (this.m_21187_().nextInt(5)==0) {
				// One entity hit in five also starts a 10-tick stretch pulse.
				setStretching(10);
			}

			if (!isTargetThreat(source.m_7639_())) { //If damage source wasn't a threat, halves the damage
				dmg = dmg / 2.0F; 
			}
			// Any entity hit pauses building for 10 BuilderMi calls, which also stops the
			// scaffold-repair branch, since that needs more than 10.
			BuildCooldown = 10;
		}

		return super.m_6469_(source, dmg);
	}

	public int m_8100_() {
		return 160; 
	}

	/**
	 * Any item that passes m_41472_ counts. m_6071_ heals twice the value read through
	 * m_41473_().m_38744_().
	 */
	public boolean isFood(ItemStack stack) {
		Item item = stack.m_41720_();
		return item.m_41472_();
	}

	/**
	 * False while Peace is set. Other Mi then skip this one in TargetPredicate and drop it as a
	 * target in m_8119_.
	 */
	public boolean targetMi() {
		if (!Peace) {
			return true;
		}
		return false;
	}

	// Click interactions go here. Everything after the client check only applies if the Mi is tamed.
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		Item item = itemstack.m_41720_();

		// The client cannot see the server-side checks, so it answers CONSUME for any tamed mob
		// and PASS for others.
		if (this.f_19853_.f_46443_) {
			boolean flag = this.isTame();
			return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
		} else {
			if (isTame()) {
				// Feeding works only below max health, and creative players keep the item.
				// Example: food whose value is 4 heals 8.
				if (isFood(itemstack) && this.m_21223_() < this.m_21233_()) { //Heal
					if (!player.m_7500_()) {
						itemstack.m_41774_(1);
					}
					this.m_5634_((float) item.m_41473_().m_38744_() * 2.0F);
					return InteractionResult.SUCCESS;
				} else if (isPatrolLeader() && itemstack.m_41720_() instanceof BannerItem && getOwner() == player) {
					// Only the owner can give an officer a banner hat. A copy goes on the head,
					// the player's stack is not used up, and the result is still PASS.
					this.setCosmeticSlot(EquipmentSlot.HEAD, itemstack.m_41777_()); // Hat
				}
			}
			return InteractionResult.PASS;
		}
	}

	// AI code goes here
	@Override
	public void m_8119_() {
		// Shield Block Timer
		if(this.m_21254_()) {
			// The blocking countdown runs every tick on both sides, because the value it lowers is
			// synced.
			reduceBlocking();
		}

		// Hold body rotation while standing still
		if(!isFlyer() && (!isSpecialMover() && this.m_20184_().f_82479_ == 0.0D && this.m_20184_().f_82481_ == 0.0D)) {
			// Copies f_19859_ into f_20883_ only when horizontal motion is exactly zero; fliers
			// and special movers are excluded.
			this.f_20883_ = this.f_19859_;
		}

		// Shield timer
		if(shield > 0) {
			shield--;
			// Shield() sets shield to 120, or 180 for type 2. When the countdown reaches 60 the
			// gem goes back into the main hand, and m_8061_ then restores the Gem weapon. The
			// shield therefore lasts 60 ticks, or 120 for type 2.
			if(shield == 60) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
			}
		}

		// Counters that tick once every 20 ticks
		if (!this.f_19853_.m_5776_() && peritick-- < 1) {
			// The slow cycle is guarded by m_5776_ and runs once every 21 ticks; see peritick.
			peritick = 20;
			// Lowered by 20 per cycle, so the pistol's 140 to 199 cooldown clears after 7 to 10
			// cycles.
			if (attackCool > 0) {
				attackCool = attackCool - 20;
			}
			if (this.m_5448_() instanceof Player) {
				// The greeting happens once per mob. The first cycle it targets a player while
				// Greeting is set, demandFirst is clear and it is not at Peace, it plays the
				// opening line, freezes its navigation and delays the solo scans of nearby allies
				// by 80.
				if (Greeting && !demandFirst && !Peace) {
					Greeting = false;
					this.m_5496_(ModSounds.MI_OPENING.get(), 4.0F, 1.0F / (this.m_21187_().nextFloat() * 0.1F + 0.95F));
					scan = 80;
					this.f_21344_.m_26573_();
					this.f_21343_.m_24901_();
					if (MissionType=="Hunt") {
						this.m_5496_(ModSounds.MUSIC_HUNT.get(), 4.0F, 1.0F);
					}
					for (EntityMi mi : findMiFriends()) {
						mi.solo_scan += 80;
					}			
				} 
				// At aggroID 1 player targets are dropped again on every cycle.
				if (aggroID==1) {
					this.m_6710_(null);
				}
			} 

			// Drops Mi targets that are at Peace, tamed Mi when this mob is at aggroID 1, and
			// trainees when this mob is tame.
			if (this.m_5448_() instanceof EntityMi) {
				EntityMi mi = (EntityMi) this.m_5448_();
				if (!mi.targetMi() 
						|| (aggroID==1 && mi.isTame())
						|| (isTame() && mi.Weapon=="Train")
						) { 
					this.m_6710_(null);
				}
			}

			// Break these blocks at its position
			if (this.f_19853_.m_8055_(this.m_142538_()).m_60713_(Blocks.f_50033_) || this.f_19853_.m_8055_(this.m_142538_()).m_60713_(Blocks.f_50083_)) {
				this.f_19853_.m_46961_(this.m_142538_(), false);
			}

			// Wild Mis break boats they ride
			if (!isTame() && this.m_20202_() instanceof Boat) { 
				// 25 damage from f_19318_ to the ridden boat once per slow cycle.
				this.m_20202_().m_6469_(DamageSource.f_19318_, 25.0F);
			}

			if (isTame()) { //Out of combat heal
				// Any f_20916_ value of 1 or more resets the heal counter to 0; see outofcombat.
				if (f_20916_ < 1 && this.m_21223_() < this.m_21233_()) {
					outofcombat += 20;
					if (outofcombat >399) {
						outofcombat = 360;
						this.m_5634_(1.0F);
					}
				} else {
					outofcombat = 0;
				}
			}
		}

		// Builder AI
		if (isPatrolling() && MissionType != "Scout" && isBuilder() && !this.m_20159_()) {
			// Runs every tick rather than once per slow cycle, but only while patrolling on a
			// non-Scout mission and not riding.
			BuilderMi();
		}

		// Squish Decay
		squish += (targetSquish - squish) * 0.5F;
		oSquish = squish;
		// super runs between the easing step and the new target, so pulses chosen below take
		// effect from the next tick.
		super.m_8119_();

		// Apply squish
		if (this.isSquishing()) {
			// Priority order: an active squash beats a stretch, which beats the landing and
			// takeoff pulses; each counter drops by one per tick.
			targetSquish = -1.0F;
			reduceSquishing();
		} else if (this.isStretching()) {
			targetSquish = 4.5F;
			reduceStretching();
		} else if (this.f_19861_ && !wasOnGround) {
			targetSquish = -0.5F;
		} else if (!this.f_19861_ && wasOnGround) {
			targetSquish = 1.0F;
		}
		wasOnGround = this.f_19861_;
		// Applied last, so a landing target of -0.5 is already -0.3 before the next tick eases
		// toward it.
		decreaseSquish();
	}

	// Particle effects go here
	@Override
	public void m_8107_() {
		// Flamethrower
		if (this.isFlamethrowering()) {
			// Needs both the synced id and an entity that resolves from it.
			if (!(this.hasActiveAttackTarget()) || this.getActiveAttackTarget() == null) {
				return;
			}
			// Unit vector from this mob to the beam target; the particle positions and speeds are
			// laid out along it.
			Vec3 vec = new Vec3(
					this.getActiveAttackTarget().m_20182_().f_82479_ - this.m_20182_().f_82479_,
					this.getActiveAttackTarget().m_20182_().f_82480_ - this.m_20182_().f_82480_,
					this.getActiveAttackTarget().m_20182_().f_82481_ - this.m_20182_().f_82481_).m_82541_();
			// 90 particles start 0.8 blocks out along that direction, half a block up, each with a
			// small random drift around 20% of the direction.
			for (int i = 0; i < 90; i++) {
				this.f_19853_.m_7106_(ParticleTypes.f_123744_,
						this.m_20185_() + vec.f_82479_ * (0.8D + (i)/12),
						this.m_20186_() + vec.f_82480_ + 0.5D,
						this.m_20189_() + vec.f_82481_ * (0.8D + (i)/6),
						vec.f_82479_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D,
						vec.f_82480_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D,
						vec.f_82481_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D);
			}
			// Clearing the id and the flag after one burst means the flamethrower side has to set
			// both again for each burst.
			this.setActiveAttackTarget(0);
			this.setFlaming(false);
		}
		super.m_8107_();
	}
	
	/**
	 * Mi within 16 blocks that share this mob's owner (null for wild ones) and are not trainees;
	 * the list includes this mob itself.
	 */
	private List<EntityMi> findMiFriends() {
		return this.f_19853_.m_6443_(EntityMi.class, this.m_142469_().m_82400_(16.0),
				friend -> friend.getOwner() == this.getOwner() && friend.Weapon != "Train");
	}

	/**
	 * Returns true only for fluids tagged f_13132_, and only when InfermiumArmor is set.
	 */
	public boolean m_203441_(FluidState fluid) {
		if(fluid.m_205070_(FluidTags.f_13132_) && InfermiumArmor) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Terrain work during patrols, in order of priority. It places scaffolding to stand on fluid;
     * with no target on an Explore mission it places f_50081_ in dark spots; with a threatening
     * target it tunnels, bridges, pillars or digs toward it; otherwise it brings down towers it
     * stands on alone or catches falls.
     */
    private void BuilderMi() {
        // Adds 0.05 upward velocity per tick while m_20077_ holds.
        if (m_20077_())
            m_20256_(m_20184_().m_82520_(0, 0.05D, 0));
        // check is the block below the feet and check2 the block above.
        BlockPos check = m_142538_().m_7495_();
        BlockPos check2 = m_142538_().m_7494_();
        if (BuildCooldown > 0) BuildCooldown--;
        // Stand on fluid surfaces by placing scaffolding into the fluid below.
        if (f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_() && f_19853_.m_8055_(check.m_7494_()) == Blocks.f_50016_.m_49966_() && BuildCooldown < 1)
            f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
        else if (m_5448_() == null && MissionType == "Explore") {
            // Places only when block light is under 3, no fluid is present, and the block below
            // passes m_76337_ and is not scaffolding.
            if (f_19853_.m_45517_(LightLayer.BLOCK, m_142538_()) < 3 && f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_() && f_19853_.m_8055_(check).m_60767_().m_76337_() && f_19853_.m_8055_(check) != ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                f_19853_.m_7731_(m_142538_(), Blocks.f_50081_.m_49966_(), 3);
        } else if (canAttack && !isObject()) {
            boolean canSaveFall = true;
            // True when all four horizontal neighbours and the two blocks below are air or
            // scaffolding, meaning the mob stands on a bare tower of its own making.
            boolean alone = (f_19853_.m_8055_(m_142538_().m_142127_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142127_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142128_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142128_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142125_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142125_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_142126_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_142126_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_7495_()).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_7495_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) && (f_19853_.m_8055_(m_142538_().m_6625_(2)).m_60713_(Blocks.f_50016_) || f_19853_.m_8055_(m_142538_().m_6625_(2)).m_60713_(ModBlocks.MI_SCAFFOLDING.get()));
            if (isTargetThreat()) {
                // Commandos and riders never dig or bridge; otherwise this needs a Hunt, Miners or
                // Guardian mission, or a level where m_6042_().m_63946_() holds.
                if (!m_20159_() && !(this instanceof EntityCommando) && (MissionType == "Hunt" || MissionType == "Miners" || MissionType == "Guardian" || f_19853_.m_6042_().m_63946_())) {
                    // Distances are from this mob's block position to the target's exact
                    // coordinates; Ydir is true when the target is higher.
                    double deltaX = Math.abs(m_142538_().m_123341_() - m_5448_().m_20185_());
                    double deltaY = Math.abs(m_142538_().m_123342_() - m_5448_().m_20186_());
                    boolean Ydir = (m_5448_().m_20186_() - m_142538_().m_123342_() > 0);
                    double deltaZ = Math.abs(m_142538_().m_123343_() - m_5448_().m_20189_());
                    double trueX = m_5448_().m_20185_() - m_142538_().m_123341_();
                    double trueZ = m_5448_().m_20189_() - m_142538_().m_123343_();
                    double Disxz = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaZ, 2));
                    if (BuildCooldown < 1) {
                        // The heading snaps to the dominant horizontal axis. Example: a target 5
                        // east and 2 north gives deltaX 5 > deltaZ 2 and trueX > 0, so EAST.
                        Direction Axisdir = Direction.NORTH;
                        if (deltaX > deltaZ) {
                            if (trueX > 0)
                                Axisdir = Direction.EAST;
                            else
                                Axisdir = Direction.WEST;
                        } else {
                            if (trueZ > 0)
                                Axisdir = Direction.SOUTH;
                            else
                                Axisdir = Direction.NORTH;
                        }
                        // Out of sight and within 8 blocks horizontally, it breaks the block ahead
                        // at foot level if the block above that spot, or the one above its own
                        // head, passes m_76333_, subject to the mob-griefing event and canBeMined.
                        if (!m_142582_(m_5448_()) && Disxz < 8) {
                            BlockPos point = m_142538_().m_142300_(Axisdir);
                            boolean canmine = false;
                            if (f_19853_.m_8055_(point.m_7494_()).m_60767_().m_76333_()) canmine = true;
                            else if (f_19853_.m_8055_(m_142538_().m_7494_()).m_60767_().m_76333_()) canmine = true;
                            if (canmine && ForgeEventFactory.getMobGriefingEvent(f_19853_, this) && canBeMined(f_19853_.m_8055_(point))) {
                                f_19853_.m_46953_(point, true, this);
                            }
                        }
                        double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
                        if (!m_20096_() && deltaY > 2 && !Ydir && deltaY < 6)
                            canSaveFall = false;
                        // Bridge: on the ground, level with the target within 2, alone on a tower
                        // and more than 1 block off horizontally, it lays scaffolding one block
                        // ahead and below. If no tactic timer is running it starts a 15-point
                        // Advance onto it.
                        if (m_20096_() && deltaY < 2 && alone && distance > 1) {
                            BuildCooldown = 2;
                            f_19853_.m_7731_(m_142538_().m_142300_(Axisdir).m_7495_(), ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                            if (TacticTimer < 1) {
                                Tactic = "Advance";
                                TacticPos = m_142538_().m_142300_(Axisdir);
                                TacticTimer = 15;
                            }
                        } else if (m_5448_().m_20096_() && m_20096_() && ((deltaY > 5 || (deltaY > 1 && !m_142582_(m_5448_()))) && distance < 6 || (deltaY > 1 && distance < 2) || (deltaY > 1 && alone))) {
                            // Pillar or dig case: both on the ground with a height gap over 5
                            // within 6 blocks, or over 1 while out of sight within 6, or over 1
                            // within 2 blocks, or over 1 while alone. point starts above the head,
                            // or below the feet when the target is lower.
                            BlockPos point = m_142538_().m_7494_();
                            if (!Ydir)
                                point = m_142538_().m_7495_();
                            else // Cursed check for a pillar that looks weird when it's already climbedn't.
                                if (BuildCooldown < 1 && (f_19853_.m_8055_(check2) == Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check2) == ModBlocks.MI_SCAFFOLDING.get().m_49966_()) && (f_19853_.m_8055_(check2.m_7494_()) == Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check2.m_7494_()) == ModBlocks.MI_SCAFFOLDING.get().m_49966_()) && f_19853_.m_8055_(m_142538_().m_7495_()).m_60767_().m_76333_()) {
                                    // Jump: 0.7 upward velocity when the two blocks above are air
                                    // or scaffolding and the block below passes m_76333_.
                                    // Scaffolding in those two spaces is removed in the same call,
                                    // and building waits 20 calls.
                                    BuildCooldown = 20;
                                    m_20334_(0, 0.7D, 0);
                                    if (f_19853_.m_8055_(check2) == ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                                        f_19853_.m_46961_(check2, false);
                                    if (f_19853_.m_8055_(check2.m_7494_()) == ModBlocks.MI_SCAFFOLDING.get().m_49966_())
                                        f_19853_.m_46961_(check2.m_7494_(), false);
                                }
                            // With the aggression config on and the target above, it breaks up to
                            // three solid, mineable blocks starting at head height and going up.
                            if (Ydir && MiCon.GRIEFING_AGGRESSION.get()) {
                                for (int rr = 0; rr < 3; rr++) {
                                    if (f_19853_.m_8055_(point).m_60767_().m_76337_() && canBeMined(f_19853_.m_8055_(point)))
                                        f_19853_.m_46953_(point, true, this);
                                    point = point.m_7494_();
                                }
                            }
                        } else if (ForgeEventFactory.getMobGriefingEvent(f_19853_, this) && distance < 8 && m_142538_().m_123342_() - m_5448_().m_20186_() > 3 && canBeMined(f_19853_.m_8055_(m_142538_().m_7495_())) && f_19853_.m_8055_(m_142538_().m_7495_()) != Blocks.f_50016_.m_49966_()) {
                            // Dig down: the target is more than 3 below within 8 blocks and
                            // griefing is allowed, so it removes the floor block, announces it
                            // through SoloBuild and waits 10 calls.
                            f_19853_.m_46961_(m_142538_().m_7495_(), false);
                            SoloBuild();
                            BuildCooldown = 10;
                        }
                    } else
                        // Repair scaffold!
                        if (BuildCooldown > 10 && f_19853_.m_8055_(check) == Blocks.f_50016_.m_49966_()) {
                            SoloBuild();
                            f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                        }
                }
            } else {
                // With no threat, a mob standing alone on a tower removes the block under it on
                // each call and comes down one level at a time.
                if (alone) {
                    f_19853_.m_46961_(check, false);
                } else if (BuildCooldown < 1 && canSaveFall && f_19853_.m_8055_(check) == Blocks.f_50016_.m_49966_() && f_19853_.m_8055_(check.m_7495_()) == Blocks.f_50016_.m_49966_() && f_19853_.m_8055_(check.m_6625_(2)) == Blocks.f_50016_.m_49966_() && (f_19853_.m_8055_(check.m_142082_(1, 0, 0)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(-1, 0, 0)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(0, 0, 1)) != Blocks.f_50016_.m_49966_() || f_19853_.m_8055_(check.m_142082_(0, 0, -1)) != Blocks.f_50016_.m_49966_())) {
                    // Fall catcher: with three blocks of air below but a solid neighbour beside
                    // the first of them, it places scaffolding under itself and waits 7 calls.
                    f_19853_.m_7731_(check, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
                    BuildCooldown = 7;
                }
            }
        }
    }

    /**
     * Plays the constructing sound only when solo_scan is under 80, then sets it to 200, so calls
     * that follow stay silent until solo_scan has been lowered again.
     */
    private void SoloBuild() {
        if (solo_scan < 80)
            m_5496_(ModSounds.MI_CONSTRUCTING.get(), 3.0F, 1.0F / (m_21187_().nextFloat() * 0.2F + 0.9F));
        solo_scan = 200;
    }

    /**
     * Refuses the MI_CORE block, Blocks.f_50752_ and anything tagged f_144284_; every other state
     * passes, air included.
     */
    private boolean canBeMined(BlockState state) {

        if (state.m_60713_(ModBlocks.MI_CORE.get()))
            return false;
        if (state.m_60713_(Blocks.f_50752_))
            return false;
        if (state.m_204336_(BlockTags.f_144284_))
            return false;
        return true;
    }

    /**
     * Decays the target squish toward zero.
     */
    protected void decreaseSquish() {
        this.targetSquish *= 0.6F;
    }

    @Override
    public void m_5618_(float p_181013_1_) {
        // Guards standing still keep their body rotation.
        if (!m_20184_().equals(new Vec3(0.0D, 0.0D, 0.0D)) || Objective != "Guard") {
            // f_19859_ is stored together with the passed value, so the rotation hold in m_8119_
            // copies the latest value.
            f_19859_ = p_181013_1_;
            super.m_5618_(p_181013_1_);
        }
    }

    /**
     * Subclasses return false to skip BuilderMi completely.
     */
    protected boolean isBuilder() {
        return true;
    }

    /**
     * Idle wandering at priority 9 with interval 10. It starts only when the mob has no target,
     * allowMove is set and m_26571_ reports true for the navigation.
     */
    static class HideInStoneGoal extends RandomStrollGoal {
        private Direction selectedDirection;
        private boolean doMerge;

        public HideInStoneGoal(EntityMi mob) {
            super(mob, 1, 10);
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            if (f_25725_.m_5448_() == null && ((EntityMi) f_25725_).allowMove) {
                if (!f_25725_.m_21573_().m_26571_()) {
                    return false;
                } else {
                    Random random = f_25725_.m_21187_();
                    if (ForgeEventFactory.getMobGriefingEvent(f_25725_.f_19853_, f_25725_) && random.nextInt(10) == 0) {
                        this.selectedDirection = Direction.m_122404_(random);
                        BlockPos blockpos = new BlockPos(f_25725_.m_20185_(), f_25725_.m_20186_() + 0.5D, f_25725_.m_20189_()).m_142300_(this.selectedDirection);
                        f_25725_.f_19853_.m_8055_(blockpos);
                    }

                    this.doMerge = false;
                    return super.m_8036_();
                }
            } else {
                return false;
            }
        }

        /**
         * doMerge is cleared before every start, so continuation always falls back to the stroll
         * rules.
         */
        public boolean m_8045_() {
            return this.doMerge ? false : super.m_8045_();
        }

        public void m_8056_() {
            if (this.doMerge) {
                Level iworld = f_25725_.f_19853_;
                BlockPos blockpos = (new BlockPos(f_25725_.m_20185_(), f_25725_.m_20186_() + 0.5D, f_25725_.m_20189_())).m_142300_(this.selectedDirection);
                iworld.m_8055_(blockpos);
            } else {
                super.m_8056_();
            }

        }
    }

    public boolean m_6040_() {
        return true;
    }

    /**
     * Players are never targetable on peaceful. With THEY_KNOW on, players skip the m_142066_
     * check that every other entity must pass.
     */
    @Override
    public boolean m_6779_(LivingEntity p_21171_) {
        if (p_21171_ instanceof Player) {
            if (f_19853_.m_46791_() == Difficulty.PEACEFUL)
                return false;
            if (MiCon.THEY_KNOW.get())
                return true;
        }
        return p_21171_.m_142066_();
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Killing a mob that has no home reactor and is guarding, building or surrendered costs honor
     * when a player or Mi killed it or a player is within 25 blocks. The loss is 25 divided by the
     * leniency config, e.g. 12.5 at leniency 2.
     */
    @Override
    public void m_6667_(DamageSource p_70645_1_) {
        if (homereactor == null && (MissionType == "Guardian" || MissionType == "Build" || Tactic == "DefiniteSurrender") && (p_70645_1_.m_7639_() instanceof Player || p_70645_1_.m_7639_() instanceof EntityMi || f_19853_.m_45930_(this, 25.0D) != null))
            addHonor(-25.0D / MiCon.MI_DIPLOMACY_LENIENCY.get());
        super.m_6667_(p_70645_1_);
    }

    /**
     * Extra drops: the fertilizer for specialLeaderID 1, scrap at 1 in 2 with Miridium armor,
     * runed metal at 1 in 4 with Forgotten armor, the staff at 1 in 2 for tonking mobs, and
     * otherwise two independent ammo rolls (1 in 3 and 1 in 4) for bows and guns.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (specialLeaderID > 0 && specialLeaderID == 1)
            m_19998_(ModItems.HAMMIBAL_FERTILIZER.get());
        if (MiridiumArmor && f_19796_.nextInt(2) == 0)
            m_19998_(ModItems.MIRID_SCRAP.get());
        if (ForgottenArmor && f_19796_.nextInt(4) == 0)
            m_19998_(ModItems.RUNED_METAL.get());
        if (isTonking()) {
            if (f_19796_.nextInt(2) == 0)
                m_19998_(ModItems.TONK_STAFF.get());
        } else if (Weapon == "Bow") {
            if (f_19796_.nextInt(3) == 0)
                m_19998_(Items.f_42412_);
            if (f_19796_.nextInt(4) == 0)
                m_19998_(Items.f_42412_);
        } else if (Weapon == "Pistol" || Weapon == "Rifle") {
            if (f_19796_.nextInt(3) == 0)
                m_19998_(ModItems.MIRIDIUM_BULLET.get());
            if (f_19796_.nextInt(4) == 0)
                m_19998_(ModItems.MIRIDIUM_BULLET.get());
        }
    }

    /**
     * Training dummy: when a Train Mi targets a player within 5 blocks, that player tames it and
     * its Weapon and Objective are cleared. Both checks keep solo_scan at 100 while a target
     * exists.
     */
    static class GetTrained extends Goal {

        private final EntityMi mob;

        public GetTrained(EntityMi entity) {
            mob = entity;
        }

        @Override
        public boolean m_8036_() {
            if (mob.Weapon == "Train" && mob.m_5448_() != null) {
                mob.solo_scan = 100;
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            if (mob.Weapon == "Train" && mob.m_5448_() != null) {
                mob.solo_scan = 100;
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            }
            return false;
        }

        @Override
        public void m_8056_() {
            mob.f_21344_.m_26573_();
            mob.Objective = null;
            mob.Weapon = "";
            // The cast is safe to reach because m_8036_ only passes when the target is a Player;
            // m_8036_ must have succeeded first.
            mob.tame((Player) mob.m_5448_());
        }

        @Override
        public void m_8041_() {
            // Clears the target on stop, since the new owner would otherwise stay targeted.
            mob.m_6710_(null);
        }
    }

    /**
     * Letter delivery: a Message Mi that reaches a player within 5 blocks delivers and then leaves
     * the world. Only an officer drops the threatening letter and plays the music; the others just
     * disappear.
     */
    static class DeliverLetter extends Goal {

        private final EntityMi mob;

        public DeliverLetter(EntityMi entity) {
            mob = entity;
        }

        @Override
        public boolean m_8036_() {
            if (mob.MissionType == "Message" && mob.m_5448_() != null)
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            return false;
        }

        @Override
        public boolean m_8045_() {
            if (mob.MissionType == "Message" && mob.m_5448_() != null)
                return mob.m_5448_() instanceof Player && mob.m_20270_(mob.m_5448_()) < 5F;
            return false;
        }

        @Override
        public void m_8056_() {
            if (mob.isPatrolLeader()) {
                mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
                mob.f_19853_.m_7967_(new ItemEntity(mob.f_19853_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), ModItems.THREATENING_LETTER.get().m_7968_()));
            }
            mob.m_21373_();
            mob.m_142467_(Entity.RemovalReason.DISCARDED);
        }

        @Override
        public void m_8041_() {
            mob.m_6710_(null);
        }
    }

    /**
     * Applies one of three effect sets chosen by shieldType. It swaps the main hand to MITOPIUM,
     * which maps to no weapon, and starts the countdown that m_8119_ uses to give the gem back at
     * 60.
     */
    public void Shield() {
        shield = 120;
        switch (shieldType) {
            case 0 -> {
                m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 9));
                m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 1));
                m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 1));
            }
            case 1 -> {
                m_7292_(new MobEffectInstance(MobEffects.f_19609_, 80, 1, false, false));
                m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 0, false, false));
            }
            case 2 -> {
                m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 4));
                m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 1));
                // Type 2 lasts 180 instead of 120, so its gem returns after 120 ticks.
                shield = 180;
            }

        }
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM.get()));
        m_5496_(SoundEvents.f_11767_, 1.0F, 1.0F / (m_21187_().nextFloat() * 0.4F + 0.8F));
    }

    /**
     * Ranged weapons make LeapAtTargetGoal hop backwards and let the Mining job keep canAttack
     * while pillaring.
     */
    public boolean isRanged() {
        return (this.Weapon == "Gem" || this.Weapon == "Bow" || this.Weapon == "RiderBow" || this.Weapon == "Mortimi");
    }

    /**
     * @param trt The target entity
     * @return If the target is sufficiently elevated for this entity to want to use its ranged weapon against them.
     */
    public boolean isTargetFlying(LivingEntity trt) {
        // Example: with a heightmap y of 65 at the target's column, a target at y 70 counts, since
        // 70 > 69, and one at y 69 does not.
        return trt.m_142538_().m_123342_() > f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, trt.m_142538_()).m_123342_() + 4 && (trt.m_20068_() || trt instanceof Player);
    }

	/**
	 * Leap goal. Each check has a 1 in 5 chance to jump at a target 2.4 to 4.9 blocks away
	 * (squared 6 to 24) from solid ground that is not scaffolding. A pistol user whose cooldown is
	 * over leaps as soon as the target is visible within about 24.5 blocks (squared 600).
	 */
	static class LeapAtTargetGoal extends Goal {
	      private final EntityMi mob;
	      private LivingEntity target;
	      private final float jumpSpeed;
		  /**
		   * Attack-sound pacing across leaps; see the sound step in m_8056_.
		   */
		  private int sound = 0;

	      public LeapAtTargetGoal(EntityMi mob, float jumpSpeed) {
	         this.mob = mob;
	         this.jumpSpeed = jumpSpeed;
	         this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	      }

	      public boolean m_8036_() {
	    	  // Stunned mobs (canAttack false) and objects never leap.
	    	  if(!(mob.canAttack) || (mob.isObject())) {return false;}
				    
			  // The effect f_19617_ and training both block leaping; Stance 2 blocks it further
			  // down.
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
					if((mob.Weapon=="Pistol") && mob.attackCool < 1 && mob.m_142582_(this.target) && d1 < 600)
					{return true;}
					
		            if (!((d1 < 6.0D) || (d1 > 24.0D))&& this.mob.m_20096_()&&(mob.f_19853_.m_8055_(mob.m_142538_().m_7495_())!=ModBlocks.MI_SCAFFOLDING.get().m_49966_() && mob.f_19853_.m_8055_(mob.m_142538_().m_7495_())!=Blocks.f_50016_.m_49966_())) {
			            // Checked only after the pistol case, so a pistol user without a clear
			            // shot can still make a normal random leap.
			            return this.mob.m_21187_().nextInt(5) == 0;
			         }
			     
				}
			   }
	         return false;
	      }

	      /**
	       * Keeps running until landing, so no new leap can start while the mob is in the air.
	       */
	      public boolean m_8045_() {
	         return !this.mob.m_20096_();
	      }

	      public void m_8056_() {
	         // The base vector points at the target at 0.6 horizontally plus 30% of current
	         // motion; the modifiers below flip or scale it.
	         Vec3 vec3 = this.mob.m_20184_();
	         Vec3 vec31 = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
	         if (vec31.m_82556_() > 1.0E-7D) {
	            vec31 = vec31.m_82541_().m_82490_(0.6D).m_82549_(vec3.m_82490_(0.3D));
	         }
			 // Pistol: it fires first, then reverses and scales the vector by 1.2 to leap away
			 // from the target.
			 if((mob.Weapon=="Pistol") && mob.attackCool < 1 && mob.m_142582_(this.mob.m_5448_())){
				mob.shootGun(mob.m_5448_());
				vec31=vec31.m_82542_(-1.2D, 0.0D, -1.2D);
				}
			else if ((mob.Stance==3 && (mob.m_5448_() instanceof Player) && !mob.isTame())||mob.isRanged()){
				// Ranged users, and wild mobs at Stance 3 facing a player, hop backwards at 0.7; a
				// gem holder whose shield is down raises it.
				vec31=vec31.m_82542_(-0.7D, 0.0D, -0.7D);
				if((mob.Weapon=="Gem" && mob.shield==0))
				{mob.Shield();;}
				}
	         float jumpSpeed = this.jumpSpeed;
	         // With f_19597_ and without f_19606_, both the direction and the jump height are
	         // halved.
	         if (!this.mob.m_21023_(MobEffects.f_19606_) && this.mob.m_21023_(MobEffects.f_19597_)) {
	        	 vec31=vec31.m_82542_(0.5D, 0.5D, 0.5D);
	        	 jumpSpeed=this.jumpSpeed/2;
	         }
		 // A bow user that isn't allowed to move only hops straight up.
		 if(!mob.allowMove && mob.Weapon=="Bow")
		{vec31 = new Vec3(0, 0.3D, 0);}
			 if(mob.Weapon=="ForgottenArt")
		 {vec31 = vec31.m_82542_(2.0D, 1D, 2.0D);}
	         this.mob.m_20334_(vec31.f_82479_, (double)jumpSpeed, vec31.f_82481_);
		 // Attack sound every few leaps: after playing, sound is set to 2 to 5 and drops by one
		 // per leap until it plays again.
		 if(sound==0){
		  this.mob.m_5496_(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.4F + 0.8F)); 
		  sound=2+mob.m_21187_().nextInt(4);}
			else {sound--;}
	     	// A wild mob on an Operate objective also breaks the objective block when within 5
	     	// blocks of it (squared 25) and clears the objective.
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
	
	/**
	 * Retaliation: targets the last attacker unless this mob carries a message or is a trainee, is
	 * wild on peaceful, or the attacker is a same-owner Mi, a tamed Mi while at aggroID 1, or a
	 * player of type f_20532_ while at aggroID 1. An attacker of that type is also ignored while
	 * game rule f_46127_ is on.
	 */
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
                // Two wild Mi both have a null owner, so this also keeps wild Mi from retaliating
                // against each other.
                if (((EntityMi) this.f_26135_).getOwner() == otherTame.getOwner()) { return false; }
				if (otherTame.isTame() &&  ((EntityMi) this.f_26135_).aggroID==1) { return false; }
			 }
	         // The stored timestamp is compared with m_21213_ so that one value is answered only
	         // once.
	         if (i != this.timestamp && livingentity != null) {
			  if( ((EntityMi) this.f_26135_).aggroID==1 && livingentity.m_6095_()==EntityType.f_20532_) {return false;}
				if (livingentity.m_6095_()==EntityType.f_20532_ && this.f_26135_.f_19853_.m_46469_().m_46207_(GameRules.f_46127_)) { return false; } 
	            else {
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
           // Targets the attacker, stores the timestamp and sets f_26138_ to 300 before alerting
           // allies.
           this.f_26135_.m_6710_(this.f_26135_.m_142581_());
	         this.f_26137_ = this.f_26135_.m_5448_();
	         this.timestamp = this.f_26135_.m_21213_();
	         this.f_26138_ = 300;
	         if (this.alertSameType) {
	            this.alertOthers();
	         }
			 // Taking damage also raises the gem shield if it is down.
			 if((((EntityMi)this.f_26135_).Weapon=="Gem" && ((EntityMi)this.f_26135_).shield==0)) {((EntityMi)this.f_26135_).Shield();}
	         super.m_8056_();
	      }

	      /**
	       * Searches mobs of this exact class within the follow distance horizontally and 15
	       * vertically. A candidate without a target and with the same owner is alerted unless its
	       * m_7307_ check with the attacker holds or its class is on the ignore list; candidates
	       * with a different owner are skipped.
	       */
	      protected void alertOthers() {
	         double d0 = this.m_7623_();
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
	
	   /**
	    * Tamed mobs without a target go after whatever their owner last attacked, once for each
	    * new value of the owner's m_21215_.
	    */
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
	               // Reads: if the victim is a Mi, at aggroID 1 it must be wild and not owned by
	               // the owner, otherwise only not owned by the owner; if it is not a Mi, aggroID
	               // 1 excludes players and other levels accept anything.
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
	            // Stores the owner's attack timestamp so the same attack isn't answered twice.
	            this.timestamp = livingentity.m_21215_();
			 }
	         super.m_8056_();
	      }
	   }

	 /**
	  * Reinforcement call. When a wild Mi is hit it waits 10 ticks, then searches up to 10 blocks
	  * on x and z and 5 on y for Mi beacon blocks. Each beacon it finds spawns reinforcements and
	  * becomes inactive, and after each one a coin flip decides whether to stop.
	  */
	 static class SummonSilverfishGoal extends Goal {
	      private final EntityMi silverfish;
	      private int lookForFriends;

	      public SummonSilverfishGoal(EntityMi silverfish) {
	         this.silverfish = silverfish;
	      }

	      /**
	       * Arms only from 0, so repeated hits during the 10-tick wait don't push the search back.
	       */
	      public void notifyHurt() {
	         if (this.lookForFriends == 0&&!this.silverfish.isTame()) {
	            this.lookForFriends = 10;
	         }
	      }

	      public boolean m_8036_() {
	         return this.lookForFriends > 0;
	      }

	      public void m_8037_() {
	         --this.lookForFriends;
	         if (this.lookForFriends <= 0) {
	            Level level = this.silverfish.f_19853_;
	            Random random = this.silverfish.m_21187_();
	            BlockPos blockpos = this.silverfish.m_142538_();

	            // The i, j and k updates visit 0, 1, -1, 2, -2 and so on, so positions nearest the
	            // mob on each axis are checked first.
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

	/**
	 * Follow order: while Objective is Follow, it paths to the owner when farther than
	 * startDistance (5) and stops within stopDistance (2). It copies the owner's mounting and
	 * refreshes the path every 5 ticks.
	 */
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
				// Keeps going while the navigation still has a path and the mob is farther than 2
				// blocks, or while it is riding.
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
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 5;
				if(!this.tamable.isObject()){
					// Dismounts when the owner is not riding, unless it sits on a Loon, and boards
					// the owner's vehicle when the owner rides within 8 blocks and m_7341_ allows
					// it.
					if(!(this.tamable.getOwner().m_20159_())&&this.tamable.m_20159_() && !(this.tamable.m_20202_() instanceof EntityLoon)) {this.tamable.m_8127_();}
					if(this.tamable.getOwner().m_20159_()&&!this.tamable.m_20159_() && this.tamable.m_20270_(this.tamable.getOwner())<8&&this.tamable.m_7341_(this.tamable.getOwner().m_20202_())) {this.tamable.m_20329_(this.tamable.getOwner().m_20202_());}
				}
				if (!this.tamable.m_21523_()) {
					this.path = this.tamable.m_21573_().m_6570_(this.owner, 0);
					this.navigation.m_26536_(this.path, this.speedModifier);
					// A pending action within about 11 blocks (squared 120) is cleared with a
					// reinforcement sound and a note.
					if(this.tamable.action!=null && this.tamable.m_20280_(this.owner) < 120.0D) {
						this.tamable.action = null;
						this.tamable.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						this.tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					}
				}
			}

		}
	}
	/**
	 * Follows the officer set in ObjectiveCommander. It repaths every 15 ticks, stops within 4
	 * blocks, and clears the Objective when m_6084_ reports the commander gone.
	 */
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
				this.timeToRecalcPath = 15;
				if(this.tamable.ObjectiveCommander==null) {return;}
				if(!this.tamable.ObjectiveCommander.m_6084_()){this.tamable.Objective=null; return;}
				EntityMi commander = this.tamable.ObjectiveCommander;
				if (this.tamable.m_20270_(commander) < 4.0F) {this.tamable.m_21573_().m_26573_();}
				else {
				this.path = this.tamable.m_21573_().m_6570_(commander, 0);
				this.navigation.m_26536_(this.path, this.speedModifier);
				}
			}

		}
	}
	/**
	 * Walks to ObjectiveTarget for Guard, Point and Run, or shuttles between ObjectiveTarget and
	 * ObjectiveTarget2 for Patrol. CheckObjective holds the current waypoint and is compared by
	 * reference with ObjectiveTarget to notice a new order.
	 */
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
			// Patrol needs a second point and skips the distance test; the others need a target at
			// least 3 blocks away (squared 9).
			if(this.tamable.Objective=="Patrol" && this.tamable.ObjectiveTarget2==null){return false;}
			else if(!(this.tamable.Objective=="Patrol" ||this.tamable.Objective=="Guard"||this.tamable.Objective=="Point" ||this.tamable.Objective=="Run")|| this.tamable.ObjectiveTarget==null) {return false;}
			if(!(this.tamable.Objective=="Patrol")&& this.tamable.m_20275_(this.tamable.ObjectiveTarget.m_123341_(),this.tamable.ObjectiveTarget.m_123342_(),this.tamable.ObjectiveTarget.m_123343_()) < (double)(this.startDistance * this.startDistance)){return false;}
			else{return true;}
			}

		public boolean m_8045_() {
			// "Run" and "Patrol" keep the goal alive after navigation finishes. "Patrol" never
			// ends on its own.
			if(this.navigation.m_26571_()&&this.tamable.Objective!="Run"&&this.tamable.Objective!="Patrol") return false;
			else if(this.tamable.Objective=="Patrol") return true;
			else if(this.tamable.ObjectiveTarget!=null&&(this.tamable.Objective=="Guard"||this.tamable.Objective=="Point"||this.tamable.Objective=="Run") && this.tamable.ObjectiveTarget!=null) {
				// CheckObjective was copied from ObjectiveTarget at start, so assigning a
				// different BlockPos object as a new order ends the goal; Guard and Point finish
				// within 2 blocks, while Run keeps going.
				if(this.tamable.ObjectiveTarget==this.tamable.CheckObjective||this.tamable.Objective=="Run") {
				if(this.tamable.Objective=="Run") return true;	
				else return !(this.tamable.m_20275_(this.tamable.CheckObjective.m_123341_(),this.tamable.CheckObjective.m_123342_(),this.tamable.CheckObjective.m_123343_()) <= (double)(this.stopDistance * this.stopDistance));
				}
			} 
			 else { return false;}
			return false;
		}

		/**
		 * Patrol moves at 75% speed and Run at 110%. Guard stops the mob moving by clearing
		 * allowMove, and Run turns attacking off.
		 */
		public void m_8056_() {
			this.owner = this.tamable.getOwner();
			this.timeToRecalcPath = 0;
			this.tamable.CheckObjective=this.tamable.ObjectiveTarget;
			this.tamable.ObjectiveProgress=0;
			this.sound=0;
			moveSpeed=this.speedModifier;
			if(this.tamable.Objective=="Patrol") moveSpeed=this.speedModifier*.75D;
			if(this.tamable.Objective=="Run") moveSpeed=this.speedModifier*1.1D;
			if(this.tamable.Objective=="Guard") {this.tamable.allowMove=false;}
			if(this.tamable.Objective=="Alarm" ||this.tamable.Objective=="Run") {this.tamable.canAttack=false; }
			

			
		}

		/**
		 * Guard and Run keep their restrictions after the goal stops; any other Objective gets
		 * movement and attacking back.
		 */
		public void m_8041_() {
			if(this.tamable.Objective!="Guard"&&this.tamable.Objective!="Run") {this.tamable.allowMove=true;this.tamable.canAttack=true; }
			
		}

		public void m_8037_() {
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 20;
				if (!this.tamable.m_21523_()) {
				// Within 5 blocks (squared 25) of the current patrol point it switches to the
				// other point. Other orders path one block above the waypoint, and
				// ObjectiveProgress 1 redirects them to ObjectiveTarget2.
				if(this.tamable.Objective=="Patrol" && this.tamable.m_20275_(this.tamable.CheckObjective.m_123341_(),this.tamable.CheckObjective.m_123342_(),this.tamable.CheckObjective.m_123343_()) <25){
				if(this.tamable.CheckObjective==this.tamable.ObjectiveTarget) this.tamable.CheckObjective=this.tamable.ObjectiveTarget2;
				else this.tamable.CheckObjective=this.tamable.ObjectiveTarget;		
				}	
				else{
					if(this.tamable.ObjectiveProgress==1) this.tamable.CheckObjective=this.tamable.ObjectiveTarget2;
					if (this.tamable.CheckObjective != null) {
						this.path = this.tamable.m_21573_().m_26524_((double)this.tamable.CheckObjective.m_123341_(), (double)(this.tamable.CheckObjective.m_123342_()+1), (double)this.tamable.CheckObjective.m_123343_(), 0);
						this.navigation.m_26536_(this.path, moveSpeed);
					}
				}
			}
			}

		}
		
		/**
		 * Wild, non-trainee Mi within 45 blocks.
		 */
		private List<EntityMi> alertTargets(){
		List<EntityMi> tames=this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(45), mi ->mi.getOwner()==null && mi.Weapon!="Train");

		return tames;
		
		}
	}
	
	/**
	 * Digs a staircase from ObjectiveTarget along ObjectiveDirection, one step down for Tunnel or
	 * one up for TunnelUp. It clears three blocks per step, bricks the spot two below each new
	 * position when it is air, and stops after 28 steps.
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
			
			// Continues while CheckObjective is still the same object as ObjectiveTarget. A Tunnel
			// order that started as TunnelUp ends, because down was fixed at start.
			if (tamable.ObjectiveTarget == tamable.CheckObjective && (tamable.Objective == "Tunnel" || tamable.Objective == "TunnelUp")) {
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
			// Every 5 ticks it repaths to position and, within 2 blocks (squared 4), takes mining
			// actions. Each block it breaks adds 20 ticks of waiting and returns, so the top, head
			// and waist blocks go one per cycle.
			if (--this.timeToRecalcPath <= 0) {       
	            this.timeToRecalcPath = 5;
	            if(tamable.m_21523_()) return;
	            this.path = this.tamable.m_21573_().m_26524_(position.m_123341_(), position.m_123342_(), position.m_123343_(), 0);
	            this.navigation.m_26536_(this.path, speedModifier);
	            if(tamable.ObjectiveProgress > -1 && tamable.m_20275_(position.m_123341_(), position.m_123342_(), position.m_123343_()) < 4) {
	            
	            	if(rr != 1 && tamable.ObjectiveProgress <= 27){
		            	rr = 0;
		                // The loop leaves only by returning, so steps through open space are taken
		                // in the same tick until a block is broken or placed.
		                while(rr == 0) {
		                	
		                	   //Mining
		                    mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_().m_7494_();
	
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
		                        // After more than 5 steps, the waist spot just cleared gets
		                        // f_50081_ and the step count resets.
		                        if(torch > 5) {
		                        	tamable.f_19853_.m_7731_(mineblock, Blocks.f_50081_.m_49966_(), 3);
			                        torch = 0;
		                        }
		                        return;
		                    }
		                    
		                    
		                    // step forward and down or up
		                    if(down) {
		                    	// Down: forward and one lower; up: forward and one higher.
		                    	position = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7495_();
		                    }
		                    else {
		                    	position = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_();
		                    }
		                	
		                    	   //down
			                    mineblock = position.m_7495_().m_7495_();
			                    if(tamable.f_19853_.m_8055_(mineblock) == Blocks.f_50016_.m_49966_() || (tamable.f_19853_.m_8055_(mineblock) instanceof IFluidBlock)) {
			                    	tamable.f_19853_.m_7731_(mineblock, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
			                        timeToRecalcPath += 10;
			                        return;
			                    }
	                    
			                 // A step that needed no floor counts toward the 28-step limit and
			                 // raises the light counter.
			                 tamable.ObjectiveProgress = tamable.ObjectiveProgress + 1;
			                 torch = torch + 1;
		                   
		                }
	            	}
	            	else {
		            	// After the last step it walks back to the start and sets
		            	// ObjectiveProgress to -1 so no more mining happens; wild mobs also drop
		            	// the order.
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
	 * Builds a level corridor along ObjectiveDirection, clearing two blocks ahead of each step. It
	 * bricks air on both sides four high, plus floor and ceiling, places f_50081_ every 6 steps,
	 * and stops after 26 steps.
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
		    rr = 0;
			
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
	            		// rr becomes 1 when a block ahead cannot be mined, which sends the mob
	            		// back on a later cycle.
	            		if(rr != 1 && tamable.ObjectiveProgress <= 25){
		            		rr = 0;
		            		while(rr == 0) {
	                	   //Mining front
		            			//top
	                    		mineblock = position.m_142300_(Direction.m_122364_(tamable.ObjectiveDirection)).m_7494_().m_7494_();
		            			if(tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50016_.m_49966_() && tamable.f_19853_.m_8055_(mineblock) != Blocks.f_50081_.m_49966_() && tamable.f_19853_.m_6425_(mineblock) == Fluids.f_76191_.m_76145_()) {
		            				// Mineable blocks are broken; others set rr to 1, and either
		            				// way the cycle waits 20 more ticks.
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
	           					
				                // Walls: four blocks high on each side, turning ObjectiveDirection
				                // by ±90, with 10 ticks added for each brick placed.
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
				                // Placing a floor or ceiling sets rr to -1, which ends the loop
				                // after this step is counted; steps that needed neither carry on
				                // in the same tick.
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
	

	/**
	 * Colony worker keyed on ObjectiveProgress. At 0 it stays near its TileEntityCore, hands over
	 * supplies and helps construction, or after repeated path failures switches to
	 * stuck-pathfinding (21). Each nonzero value selects a job such as a mine shaft, trees,
	 * mining, roads, outposts, defenses, structures or tubes. The job counts Quota and checks out
	 * back at the core for 5 Resources.
	 */
	public static class ColonyOrder extends Goal {
		
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
	     private BlockPos position = null;
	     private BlockPos mineblock;
	     private String mission;
	     /**
	      * Quota measures progress in the current job; each case has its own limit and increments,
	      * and checkout resets it.
	      */
	     private int Quota = 0;
	     /**
	      * Number of path failures in a row while standing still; it decides detours, teleports
	      * and the switch to stuck-pathfinding.
	      */
	     private int stuck = 0;
	     /**
	      * Defense variant picked at each turn of the defense job: 0 barbs, 1 mines, 2 barbs set
	      * into the ground.
	      */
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
			
			// Continues as long as Objective stays Colony, even if the target becomes null; the
			// tick rebuilds the target.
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
		    // Lowers f_22277_ to 30 while working; m_8041_ restores it to 45.
		    this.tamable.m_21051_(Attributes.f_22277_).m_22100_(30.0);
			
		}

		
		@Override
		public void m_8041_() {
			this.tamable.m_21051_(Attributes.f_22277_).m_22100_(45.0);

		}

		public void m_8037_() {
			// At progress 8 this runs every tick: tiles replace fluid under the mob, and brick
			// replaces fluid at the four sides below, when the block above each spot is free of
			// fluid, giving a walkway across water.
			if(tamable.ObjectiveProgress == 8)	{
				BlockPos check = ((tamable.m_142538_().m_7495_()));
				if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
					tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
					check = (tamable.m_142538_().m_7495_().m_142127_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142126_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142128_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142125_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
				}
			}
			// All other colony logic runs once every 20 ticks.
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 20;
				EntityMi mi = tamable;
				Level level = tamable.f_19853_;
				Random rand = tamable.f_19796_;
				if(mi.ObjectiveTarget == null) {
					mi.ObjectiveTarget = mi.m_142538_();
				}
				
				BlockEntity blockEntity = level.m_7702_(mi.ObjectiveTarget);
				// If the target is not a core, it falls back to the first center core within 200
				// blocks; with none, the Colony objective ends.
				if(!(blockEntity instanceof TileEntityCore)) {
					TileEntityCore blockE = nearbyColonyBase();
					if(blockE == null) {
						mi.Objective = null;
						return;
					}
					mi.ObjectiveTarget = blockE.m_58899_();
					blockEntity = level.m_7702_(mi.ObjectiveTarget);
				}
				// Work pauses while fighting a player or Mi; otherwise canAttack is turned back on
				// at each cycle.
				if(!(mi.m_5448_() instanceof Player) && !(mi.m_5448_() instanceof EntityMi))	{
					TileEntityCore core = ((TileEntityCore)blockEntity);
					mi.canAttack = true;
					if(mi.ObjectiveProgress == 0 )	{
						this.position = tamable.ObjectiveTarget;
						
						// Cores with a Tier are approached 5 blocks above their position.
						if(core.Tier > 0)		this.position = this.position.m_6630_(5);
						
						// Finished cores, or a mob 7 or more blocks away (squared 49), mean
						// wandering within ±2 of the core; a nearby unfinished core gets a random
						// path 3 blocks away and a construction() call.
						if(core.Done || mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
							// Carried supplies are handed to the core once, unless m_isTubian
							// holds; bringSupplies then resets to 0.
							if(mi.bringSupplies > 0 && !core.isTubian()) {
								core.setCore(mi.bringSupplies, mi.PowerLevel);
								mi.bringSupplies = 0;
							}
							path = mi.m_21573_().m_26524_(this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), this.position.m_123343_() + rand.nextInt(5) - 2, 0);
							if(mi.m_21233_() > mi.m_21223_())		mi.m_5634_(1.0F);
							
							// 1 in 6 chance per cycle to move to a random core within 150 blocks.
							if(rand.nextInt(6) == 0) {
								TileEntityCore take = nearbyColonyRandom();
								if(take != null)    if(take.m_58899_() != null)	tamable.ObjectiveTarget = take.m_58899_();
							}
							// When the path can't start while the mob stands still more than 4
							// blocks away, stuck counts up. On the sixth failure it switches to
							// stuck-pathfinding toward the position and teleports to the core if
							// within 15 blocks (squared 225) or if it is not a plain Mi, commando
							// or tonk turret.
							if (!this.navigation.m_26536_(this.path, this.speedModifier))	{
								double disto = (mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()));
								if(mi.m_20184_().f_82479_ + mi.m_20184_().f_82481_ == 0D && disto > 16D)    {
									stuck++;
									if(stuck > 5)	{
										mi.ObjectiveProgress = 21;
										Quota = 0;
										stuck = 0;
										mi.ObjectiveTarget2 = this.position;
										mi.CheckObjective = null;
										if(disto < 225D || (tamable.m_6095_() != ModEntities.MI.get() && tamable.m_6095_() != ModEntities.COMMANDO.get() && tamable.m_6095_() != ModEntities.TONK_TURRET.get()))	{
											mi.m_6021_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_());
										}
									}
								}
								else    {
									stuck = 0;
								}
							}
							else    {
								stuck = 0;
							}
						}else	{
							path = mi.m_21573_().m_7864_(tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3), 0);
							core.construction();
						}
						this.navigation.m_26536_(this.path, 0.8D);
					}
					else	{
						// Job phase: position starts at ObjectiveTarget2 and each case may move
						// it. Move decides whether to path there afterwards, and Checkout whether
						// the job is finished.
						BlockPos min = null;
						boolean chop;
						boolean Checkout = false;
						boolean Move = true;
						this.position = tamable.ObjectiveTarget2;
						
					switch(mi.ObjectiveProgress) {
						// Mine shaft: it walks to ObjectiveTarget2 laying road, then digs a
						// descending stair one step per cycle until below y 40, mines 12 blocks at
						// the bottom, and climbs out by the stored points. CheckObjective is the
						// entrance and CheckObjective2 the bottom.
						case 1:  // Mine shaft
							if(mi.CheckObjective == null)	{
								Quota = 0;
								makeRoad();
								if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 25D) {
									mi.CheckObjective = mi.ObjectiveTarget2;
								}
								break;
							}
							if(mi.CheckObjective2 == null)	{
								int iy = 0;
								// iy -1 and 0 put brick at the step itself; iy 1 to 3 find the
								// lowest solid block of headroom and break it, one per cycle, with
								// a 1 in 4 chance of f_50081_ at iy 1.
								for(iy = -1; iy < 4; iy++)	{
									if(iy < 1)	level.m_7731_(mi.ObjectiveTarget2, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									else	{
										if(level.m_8055_(mi.ObjectiveTarget2.m_6630_(iy)).m_60767_().m_76333_())	{
											level.m_46961_(mi.ObjectiveTarget2.m_6630_(iy), false);
											if(iy == 1 && rand.nextInt(4) == 0)    level.m_7731_(mi.ObjectiveTarget2.m_6630_(iy), Blocks.f_50081_.m_49966_(), 3);
											break;
										}
									}
								}
								if(iy > 3) {
									this.timeToRecalcPath = 1;
									// Steps one block outward and one down along the axis that is
									// farther from the core. Example: 10 east and 3 north of the
									// core gives dirx true and posx 1, so the next step is one
									// east and one down.
									boolean dirx = Math.abs(mi.ObjectiveTarget2.m_123341_() - mi.ObjectiveTarget.m_123341_()) > Math.abs(mi.ObjectiveTarget2.m_123343_() - mi.ObjectiveTarget.m_123343_());
									int posx = mi.ObjectiveTarget2.m_123341_() > mi.ObjectiveTarget.m_123341_() ? 1 : -1;
									int posz = mi.ObjectiveTarget2.m_123343_() > mi.ObjectiveTarget.m_123343_() ? 1 : -1;
									BlockPos transpose = mi.ObjectiveTarget2.m_142082_(posx, -1, 0);
									if(!dirx)	transpose = mi.ObjectiveTarget2.m_142082_(0, -1, posz);
									mi.ObjectiveTarget2 = transpose;
									
									Quota = 0;
									// Once the step is below y 40 the stair is done: it becomes
									// CheckObjective2, with three blocks of air cleared above it.
									if(mi.ObjectiveTarget2.m_123342_() < 40)	{
										mi.CheckObjective2 = mi.ObjectiveTarget2;
										for(iy = 1; iy < 4; iy++)	{
											if(level.m_8055_(mi.ObjectiveTarget2.m_6630_(iy)).m_60767_().m_76337_())    level.m_46961_(mi.ObjectiveTarget2.m_6630_(iy), false);
										}
										break;
									}
									// Reaching fluid gives up the shaft: the entrance is removed
									// from core.mines and Quota jumps to 12 so the mob heads back.
									if(!level.m_6425_(transpose).m_76178_())    {
										core.mines.remove(mi.CheckObjective);
										Quota = 12;
										mi.CheckObjective2 = mi.m_142538_();
									}
								}
								break;
							}
							// At the bottom it mines 12 blocks found by a random walk around the
							// shaft, one per cycle; the 12th is shown on its head unless it is an
							// officer.
							if(Quota < 12)	{
								min = mi.ObjectiveTarget2.m_6630_(1+rand.nextInt(3));
								chop = false;
								while(!chop)	{
									min = min.m_142082_(rand.nextInt(3) - 1, 0, rand.nextInt(3) - 1);
									if(!level.m_8055_(min).m_60713_(convertedBlock(ModBlocks.MISTRUM_BRICK.get())) && level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min))) {
										chop = true;
										Quota++;
										if (Quota == 12 && !tamable.isPatrolLeader())
											tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_46961_(min, false);
										this.position = min;
									}
								}
								if(Quota == 12) mi.ObjectiveTarget2 = mi.CheckObjective2;
								break;
							}
							// Climbing out: within 2 blocks of the bottom it aims for the
							// entrance, within 2 of the entrance for the core; Checkout finishes
							// once it is within 8 blocks of the core.
							if (mi.m_20275_(mi.CheckObjective2.m_123341_(), mi.m_142538_().m_123342_(), mi.CheckObjective2.m_123343_()) < 4.0D) 	mi.ObjectiveTarget2 = mi.CheckObjective;
							if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.m_142538_().m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) 	mi.ObjectiveTarget2 = mi.ObjectiveTarget;
							Checkout = true;
							break;
						// Tree farming: at each visit within 4 blocks it scans an 11×11×3 box for
						// the first of several block kinds, handles it, and moves the work point
						// to a random surface spot within about 10 blocks; past 20 Quota it checks
						// out.
						case 2:  // Tree Farming
							if(Quota > 20)		{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota++;
								for(int dx = -5; dx < 6; dx++)      {
									for(int dz = -5; dz < 6; dz++)      {
										for(int dy = -1; dy < 2; dy++)      {
											min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
											Block block = level.m_8055_(min).m_60734_();
											// Logs tagged f_13106_, other than the colony's own
											// log, are broken together with every matching block
											// stacked above, which are set to air, for 2 Quota.
											if(block.m_49966_().m_204336_(BlockTags.f_13106_) && !block.m_49966_().m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
												if(!tamable.isPatrolLeader())	tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
												level.m_46961_(min, false);
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												Quota = Quota + 2;
												while(block.m_49966_().m_204336_(BlockTags.f_13106_) && !block.m_49966_().m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
													level.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);
													min = min.m_7494_();
													block = level.m_8055_(min).m_60734_();
												}
												// Setting dx and dz to 99 and breaking out of dy
												// ends all three loops after the first find.
												dx = 99;
												dz = 99;
												break;
											}
											// Blocks.f_50685_ and blocks tagged f_13073_ are set
											// back to their block's default state, for 3 Quota.
											if(block == Blocks.f_50685_) {
												level.m_7731_(min, Blocks.f_50685_.m_49966_(), 3);
												Quota = Quota + 3;
												dx = 99;
												dz = 99;
												break;
											}
											if(block.m_49966_().m_204336_(BlockTags.f_13073_)) {
												level.m_7731_(min, block.m_49966_(), 3);
												Quota = Quota + 3;
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50036_) {
												level.m_46961_(min, false);
												Quota = Quota + 1;
												dx = 99;
												dz = 99;
												break;
											}
											if(block.m_49966_().m_204336_(BlockTags.f_144266_)) {
												level.m_46961_(min, false);
												Quota = Quota + 1;
												dx = 99;
												dz = 99;
												break;
											}
											// For f_50130_ and f_50128_ the block above the one
											// found is harvested: every stacked f_50130_, or a
											// single f_50128_, for 3 Quota each.
											if(block == Blocks.f_50130_) {
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												while(block == Blocks.f_50130_) {
													level.m_46961_(min, false);
													min = min.m_7494_();
													block = level.m_8055_(min).m_60734_();
													Quota = Quota + 3;
												}
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50128_) {
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												if(block == Blocks.f_50128_) {
													level.m_46961_(min, false);
													block = level.m_8055_(min).m_60734_();
													min = min.m_7494_();
													Quota = Quota + 3;
												}
												dx = 99;
												dz = 99;
												break;
											}
										}
									}
								}
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(21)-10, 3, rand.nextInt(21)-10));
							}
							break;
						// Mining: it goes to random surface spots and at each builds a pillar of
						// colony logs under itself while in the air for 28 cycles, then waits on
						// top. Past 89 Quota, or under threat, it returns home, breaking one log
						// below it every 10 ticks to come down.
						case 3: // Mining
							if(Quota > 89 || mi.isTargetThreat())	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								mi.m_21573_().m_26573_();
								Checkout = true;
								if(level.m_8055_(mi.m_142538_().m_7495_()).m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get())))	{
									Move = false;
									level.m_46961_(mi.m_142538_().m_7495_(), false);
									stuck = 0;
									this.timeToRecalcPath = 10;
									break;
								}
								mi.allowMove = true;
								mi.canAttack = true;
								break;
							}
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								// A spot with fluid below, or the first visit, picks a new spot
								// and sets Quota to 1.
								if(Quota == 0 || !level.m_6425_(mi.ObjectiveTarget2.m_7495_()).m_76178_())		{
									mi.ObjectiveTarget2 = (level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_((rand.nextInt(21)-10), 3, (rand.nextInt(21)-10))));
									Quota = 1;
									break;
								}
								if(Quota < 29)	{
									// While pillaring it can't move, non-ranged mobs stop
									// attacking, and the cycle shortens to 4 ticks.
									Move = false;
									mi.allowMove = false;
									if(!mi.isRanged())	mi.canAttack = false;
									mi.f_21343_.m_24901_();
									mi.m_21573_().m_26573_();
									this.timeToRecalcPath = 4;
									if(!mi.m_20096_())	level.m_7731_(mi.m_142538_().m_7495_(), convertedBlock(ModBlocks.MITREAN_LOG.get()).m_49966_(), 3);
									Quota++;
									stuck = 0;
									break;
								}
								Quota++;
								stuck = 0;
								Move = false;
							}
							break;
						// Roads: at a waypoint at its own height it picks the next one 20 to 29
						// blocks away on one axis. Between waypoints it lays the road one step at
						// a time along ObjectiveDirection, tiling gaps below, clearing two blocks
						// of headroom and sealing the third against falling blocks or fluid.
						case 4: // Roads
							if(Quota > 120)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()) {
								// Each new leg adds 15 Quota, so the 120 limit allows only a few
								// legs including the steps counted between them.
								Quota = Quota + 15; // Direction
								int gov = rand.nextInt(10) + 20;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								// After the first leg, a direction of 0 or 180 makes the next leg
								// use the x axis and any other direction the z axis.
								if(Quota > 15 && !(mi.ObjectiveDirection == 0F || mi.ObjectiveDirection == 180F))	ren = false;
								else if(Quota > 15)	ren = true;
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								// Where m_6042_().m_63946_() holds, the waypoint keeps min's
								// height shifted by -5 to 4 instead of snapping to the surface.
								if(level.m_6042_().m_63946_())	mi.ObjectiveTarget2 = min.m_6630_(rand.nextInt(10) - 5);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 0)	{ // Pathway
								Quota++;
								if(mi.CheckObjective == null) mi.CheckObjective = this.position;
								// The cursor advances only once the mob is within 2 blocks of it;
								// it rises over fluid and then moves one up or down to follow the
								// slope.
								if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) {
									core.bridgeBlocks++;
									mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
									if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
									// Compares the mob's distance to the waypoint column, taken at
									// the cursor's height, with the cursor's height gap plus 1.
									// Example: 3 blocks away with the cursor 5 above: 3 < 6, so it
									// steps down.
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
									min = mi.CheckObjective;
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
										// Between Quota 21 and 29 the cleared block is shown on a
										// non-officer's head.
										if(Quota > 20 && Quota < 30 && !tamable.isPatrolLeader())
											tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									}
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))		level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(2)).m_76178_())	level.m_7731_(min.m_6630_(2), ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
									if(rand.nextInt(5) == 0)    level.m_7731_(min, Blocks.f_50081_.m_49966_(), 3);
								}
								this.position = mi.CheckObjective;
								this.timeToRecalcPath = 20;
							}
							// Every cycle also repaves the ground the mob is standing on.
							makeRoad();
							break;
						// Outposts and renewables: at each stop within 4 blocks, if no core or
						// beacon is within 25 blocks, it places a beacon with a sign above it. It
						// then moves the stop 15 to 24 blocks out on one axis and -20 to 20 on the
						// other.
						case 5: // Outposts and Renewables
							if(Quota > 11)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota++;
								if(!nearbyBeacons())	{
									Quota += 2;
									level.m_7731_(mi.ObjectiveTarget2, convertedBlock(ModBlocks.MI_BEACON.get()).m_49966_(), 3);
									level.m_7731_(mi.ObjectiveTarget2.m_7494_(), Blocks.f_50095_.m_49966_(), 3);
									SignBlockEntity sign = (SignBlockEntity) level.m_7702_(mi.ObjectiveTarget2.m_7494_());
									if(sign != null)	{
										sign.m_59732_(0, new TranslatableComponent("========="));
										randomSign(sign);
										sign.m_59732_(3, new TranslatableComponent("========="));
									}
								}
								min = rand.nextBoolean() ? mi.ObjectiveTarget2.m_142082_(15 + rand.nextInt(10), 3, -20 + rand.nextInt(41)) : mi.ObjectiveTarget2.m_142082_(-20 + rand.nextInt(41), 3, 15 + rand.nextInt(10));
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
							}
							// Places f_50081_ where it stands when block light is under 3, the
							// spot is free of fluid and the block below passes m_76337_.
							if(level.m_45517_(LightLayer.BLOCK, mi.m_142538_()) < 3 && level.m_6425_(mi.m_142538_()) == Fluids.f_76191_.m_76145_() && level.m_8055_(mi.m_142538_().m_7495_()).m_60767_().m_76337_())	{
								level.m_7731_(mi.m_142538_(), Blocks.f_50081_.m_49966_(), 3);
							}
							break;
						// Travel between colonies: runs up to 60 cycles, heals 1 per cycle, and
						// with a 1 in 6 chance per cycle retargets both points to a random core
						// within 150 blocks.
						case 6: //Pathfinding - Moving between Colonies
							if(Quota > 60)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							Quota++;
							if(core.Tier > 0)		this.position = this.position.m_6630_(5);
							
							// On arrival it calls this goal's own m_8041_, which only puts the
							// follow range back to 45.
							if (mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()) < 4.0D) 	m_8041_();
							if(mi.m_21233_() > mi.m_21223_())		mi.m_5634_(1.0F);
							
							if(rand.nextInt(6) == 0) {
								TileEntityCore take = nearbyColonyRandom();
								if(take != null) if(take.m_58899_() != null)	{
									tamable.ObjectiveTarget2 = take.m_58899_();
									tamable.ObjectiveTarget = take.m_58899_();
								}
							}
							break;
						// Defense: laid out like road legs. vari chooses what goes along the path:
						// 0 barbs on each step, 1 a mine on one step in seven, 2 barbs set into
						// the ground; tamed mobs always use 2, wild mobs 0 or 1 at random.
						case 7:  // Defense
							if(Quota > 60)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 9.0D) {
								Quota = Quota + 15; // Direction
								vari = rand.nextInt(2);
								if(mi.isTame())		vari = 2;
								int gov = rand.nextInt(10) + 20;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 0)	{ // Pathway
								if(vari == 0)	{
									Quota++;
									if(mi.CheckObjective == null) mi.CheckObjective = this.position;
									// A cursor standing over fluid jumps to a random surface spot
									// about 20 blocks away.
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									// The cursor advances once the mob is within 5 blocks (squared
									// 25) and snaps to the surface.
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										core.defenseBlocks++;
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										if(!level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_MINE.get())) && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get())))				level.m_7731_(min, convertedBlock(ModBlocks.METALLIUM_BARBS.get()).m_49966_(), 3);
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
								else if(vari == 1)	{
									Quota++;
									if(mi.CheckObjective == null)		mi.CheckObjective = this.position;
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										if(rand.nextInt(7) == 0 && !level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_MINE.get())) && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get())))	{
											core.defenseBlocks += 6;
											level.m_7731_(min, convertedBlock(ModBlocks.METALLIUM_MINE.get()).m_49966_(), 3);
										}
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
								else if(vari == 2)	{
									Quota++;
									if(mi.CheckObjective == null)		mi.CheckObjective = this.position;
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										if(!level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get()))) 		{
											Quota++;
											core.defenseBlocks += 2;
											level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.METALLIUM_BARBS.get()).m_49966_(), 3);
										}
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
							}
							break;
					    // Mini structures: each visit within 10 blocks adds 21 Quota, so the
					    // second visit goes past 40 and builds a 5×5 hut; the cycle after that
					    // checks out.
					    case 8: // Mini structures
							if(Quota > 40)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
					    	if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 100.0D) {
								Quota = Quota + 21;
								if(Quota > 40)	{
									core.miniStructures++;
									int dx = 0;
									int dy = 0;
									int dz = 0;
									// Both variants lay a two-deep chiseled floor and brick
									// wherever |dx|+|dz| > 2 for three rows; variant 0 fills the
									// inner 3×3 at dy 1 with random ore blocks, variant 1 places
									// supplies there at 1 in 3.
									switch(rand.nextInt(2)) {
										case 0:
											for(dy = -1; dy < 4; dy++)	{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														if(dy < 1)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx)+Math.abs(dz) > 2)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1)	{
															if(rand.nextBoolean())			level.m_7731_(min, Blocks.f_49996_.m_49966_(), 3);
															else if(rand.nextBoolean())     level.m_7731_(min, ModBlocks.MISTRUMORE.get().m_49966_(), 3);
															else if(rand.nextBoolean())     level.m_7731_(min, ModBlocks.METALLIUMORE.get().m_49966_(), 3);
															else                            level.m_7731_(min, Blocks.f_49995_.m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
											}
											break;
										case 1:
											for(dy = -1; dy < 4; dy++)	{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														if(dy < 1)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx)+Math.abs(dz) > 2)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1 && rand.nextInt(3) == 0)	{
															level.m_7731_(min, ModBlocks.MI_SUPPLIES.get().m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
											}
											break;
										default:
											break;
									}
								}
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(42)-20, 3, rand.nextInt(42)-20));
							}
							break;
						// Tubes: the first cycle fixes a leg 80 blocks out on one axis. Each step
						// then clears a three-wide corridor up to four blocks high, tiles under
						// each cell, and walls with brick wherever fluid or falling blocks would
						// get in.
						case 9: // Tubes
							if(Quota == 0)	{
								Quota++;
								int gov = 80;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								if(level.m_6042_().m_63946_())	mi.ObjectiveTarget2 = min.m_6630_(rand.nextInt(25) - 15);
								else mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 82 || (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()))	{ //Drop Tubes
								// Ending more than 50 blocks from home (squared 2500) records the
								// end point as an outpost candidate on the core.
								if(!Checkout && mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_()) > 2500) core.outpost_candidates.add(mi.ObjectiveTarget2);
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if(Quota > 0)	{ // Pathway
								Quota++;
								if(mi.CheckObjective == null) mi.CheckObjective = this.position;
								if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) {
									// The worker heals 1 for each tube step.
									mi.m_5634_(1.0F);
									core.bridgeBlocks++;
									mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
									if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
									min = mi.CheckObjective;
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
										level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									}
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min))) {
										if(Quota > 20 && Quota < 30 && !tamable.isPatrolLeader())    tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_46961_(min, false);
									}
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))	level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))	level.m_46961_(min.m_6630_(3), false);
									// Seals the block three above with brick when the one above it
									// is a FallingBlock or fluid is at that height.
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(3)).m_76178_())	level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(rand.nextInt(5) == 0)    level.m_7731_(min, Blocks.f_50081_.m_49966_(), 3);
									
									min = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection - 90F));
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))     level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))   level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))      level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))      level.m_46961_(min.m_6630_(3), false);
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())					level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									
									min = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection + 90F));
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))     level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))     level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))      level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))      level.m_46961_(min.m_6630_(3), false);
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())					level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									
									// Wall blocks two to each side wherever fluid would flow in
									min = mi.CheckObjective.m_5484_(Direction.m_122364_(mi.ObjectiveDirection - 90F), 2);
									if(!level.m_6425_(min.m_7494_()).m_76178_())		level.m_7731_(min.m_7494_(), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(2)).m_76178_())		level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(3)).m_76178_())		level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(4), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									min = mi.CheckObjective.m_5484_(Direction.m_122364_(mi.ObjectiveDirection + 90F), 2);
									if(!level.m_6425_(min.m_7494_()).m_76178_())		level.m_7731_(min.m_7494_(), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(2)).m_76178_())		level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(3)).m_76178_())		level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(4), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
								}
								this.position = mi.CheckObjective;
								this.timeToRecalcPath = 20;
							}
							
							makeRoad();
							break;
						// Outposts: within 7 blocks of ObjectiveTarget2 it places a core there if
						// none exists and registers it in the home core's outposts, taking it off
						// the candidate list. It then helps construct it until Done.
						case 10: // Outposts
							if(Quota > 0)		{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 49D)	{
								if(!level.m_8055_(mi.ObjectiveTarget2).m_60713_(ModBlocks.MI_CORE.get()))     {
									level.m_7731_(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().m_49966_(), 3);
									core.outposts.add(mi.ObjectiveTarget2);
									core.outpost_candidates.remove(mi.ObjectiveTarget2);
									// From here core refers to the outpost's block entity for the
									// rest of this cycle.
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
									core.Type = 1;
									// Type 1 by default, 3 when the m_45527_ check five blocks up
									// passes; tier 1 to 4 at random.
									if(level.m_45527_(mi.ObjectiveTarget2.m_6630_(5)))     core.Type = 3;
									core.Tier = 1 + rand.nextInt(4);
								}
								else	{
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
								}
								
								if(core.Done)	{
									Quota = 1;
									break;
								}
								// More than 7 blocks from position, it moves toward a point
								// jittered by ±2 first.
								if(mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
									this.position = new BlockPos((double)this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), (double)this.position.m_123343_() + rand.nextInt(5) - 2);
									break;
								}
								
								this.position = (tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3));
								core.construction();
							}
							break;
						// Retreat: always aims home. It checks out when m_46461_ holds; otherwise
						// it waits in place unless within 2 blocks of the core, jumping now and
						// then.
						case 20: // Retreating
							mi.ObjectiveTarget2 = mi.ObjectiveTarget;
							if(level.m_46461_())
								Checkout = true;
							else    {
								Move = false;
								if(mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_()) < 4.0D)    Move = true;
								if(rand.nextInt(6) == 0)    mi.f_21343_.m_24901_();
							}
							break;
						// Stuck-pathfinding: it tunnels straight toward ObjectiveTarget2 along the
						// dominant axis, using the same slope rule as roads. Blocked steps and
						// overshoots raise Quota, and it checks out past 9.
						case 21: // Pathfinding - Stuck Mi
							if(Quota > 9)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							// Reaching the target at its own height sets Quota to 10, which
							// finishes on the next cycle.
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()) {
								Quota = 10;
								break;
							}
							
							if(mi.CheckObjective == null) {
								mi.CheckObjective = mi.m_142538_();
								boolean xr = mi.m_142538_().m_123341_() < mi.ObjectiveTarget2.m_123341_();
								boolean zr = mi.m_142538_().m_123343_() < mi.ObjectiveTarget2.m_123343_();
								// The heading is fixed once, when the cursor is first set, by
								// whichever axis gap is larger.
								boolean dirx = (Math.abs(mi.m_142538_().m_123341_() - mi.ObjectiveTarget2.m_123341_()) > Math.abs(mi.m_142538_().m_123343_() - mi.ObjectiveTarget2.m_123343_()));
								if(dirx) 	mi.ObjectiveDirection = xr ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_();
								else      	mi.ObjectiveDirection = zr ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_();
								
							}
							if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D)
							{
								
								mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
								if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
								if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
								if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
								min = mi.CheckObjective;
								
								if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
									level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
								}
								if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))		level.m_46961_(min, false);
								else	{
									// A step whose block cannot be mined counts toward giving up.
									Quota++;
								}
								if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
								if(level.m_8055_(min.m_6630_(2)).m_60734_() instanceof FallingBlock)	level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
							}
							// Passing the goal along the heading raises Quota to 5, leaving at most five
							// more counted steps before the job ends.
							boolean flag = mi.ObjectiveDirection == Direction.EAST.m_122435_();
							if(flag && mi.CheckObjective.m_123341_() > mi.ObjectiveTarget2.m_123341_()) Quota = Math.max(Quota, 5);
							flag = mi.ObjectiveDirection == Direction.WEST.m_122435_();
							if(flag && mi.CheckObjective.m_123341_() < mi.ObjectiveTarget2.m_123341_()) Quota = Math.max(Quota, 5);
							flag = mi.ObjectiveDirection == Direction.SOUTH.m_122435_();
							if(flag && mi.CheckObjective.m_123343_() > mi.ObjectiveTarget2.m_123343_()) Quota = Math.max(Quota, 5);
							flag = mi.ObjectiveDirection == Direction.NORTH.m_122435_();
							if(flag && mi.CheckObjective.m_123343_() < mi.ObjectiveTarget2.m_123343_()) Quota = Math.max(Quota, 5);
							
							this.position = mi.CheckObjective;
							this.timeToRecalcPath = 20;
							break;
						// Damage control: the second visit within 4 blocks builds one of three
						// 7-high towers with a tonk turret spawned on top, as long as
						// defenseTurrets is below turretMax.
						case 22:  // Damage Control
							if(Quota > 40)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota = Quota + 21;
								if(Quota > 40)	{
									if(core.defenseTurrets >= core.turretMax)		break;
									core.defenseTurrets++;
									int dx = 0;
									int dy = 0;
									int dz = 0;
									switch(rand.nextInt(3)) {
										case 2:
											dy = 0;
											while(dy < 3)		{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														// Variant 2 is a chiseled 5×5 base with brick around
														// the edge, then a pillar at the centre.
														if(dy == 0)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if((Math.abs(dx) > 1 || Math.abs(dz) > 1) && (Math.abs(dx)+Math.abs(dz) > 2 || dy > 1))	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											// Turret pillar in the middle of the platform
											dx = 0;
											dz = 0;
											dy = 0;
											while(dy < 7)		{
												min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
												level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
												if(dy == 6)	{
													mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
												}
												dy++;
											}
											break;
										case 1:
											dy = 0;
											while(dy < 7)		{
												dx = 0;
												while(dx < 1)		{
													dz = 0;
													while(dz < 1)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														level.m_7731_(min, convertedBlock(ModBlocks.MITREAN_LOG.get()).m_49966_(), 3);
														if(dy == 6)	{
															for(dx = -1; dx < 2; dx++)      {
																for(dz = -1; dz < 2; dz++)      level.m_7731_(min, convertedBlock(ModBlocks.MITREAN_GLASS.get()).m_49966_(), 3);
															}
															mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											break;
										case 0:
											dy = 0;
											while(dy < 7)		{
												dx = 0;
												while(dx < 1)		{
													dz = 0;
													while(dz < 1)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
														if(dy == 6)	{
															mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											break;
										default:
											break;
									}
									
								}
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(42)-20, 3, rand.nextInt(42)-20));
							}
							break;
						case 23:  // Build Starbase
							if(Quota > 0)		{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 49D)	{
								if(!level.m_8055_(mi.ObjectiveTarget2).m_60713_(ModBlocks.MI_CORE.get()))     {
									level.m_7731_(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().m_49966_(), 3);
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
									core.Type = 20;
									core.DocksDone = true;
									core.Tier = 1 + rand.nextInt(4);
								}
								else	{
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
								}
								
								if(core.Done)	{
									Quota = 1;
									break;
								}
								if(mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
									this.position = new BlockPos((double)this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), (double)this.position.m_123343_() + rand.nextInt(5) - 2);
									break;
								}
								
								this.position = (tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3));
								core.construction();
								
							}
							break;
						default:
							break;
					}
					// Checkout completes only within 8 blocks horizontally of the core (squared
					// 64). Progress and all cursors reset, the core gains 5 Resources, and the
					// worker goes back to idling at progress 0.
					if(Checkout && mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget.m_123343_()) < 64D)      {
						mi.ObjectiveProgress = 0;
						mi.ObjectiveTarget2 = null;
						mi.CheckObjective = null;
						mi.CheckObjective2 = null;
						core.Resources += 5;
						Quota = 0;
					}
					else if(Move)	{
						
						this.path = mi.m_21573_().m_26524_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_(), 0);
						if(!this.navigation.m_26536_(this.path, this.speedModifier))	{
							if(mi.ObjectiveProgress > -1)	{
								// Stuck detection for jobs: a failed path while standing still
								// more than 4 blocks from position raises stuck.
								if(mi.m_20184_().f_82479_ + mi.m_20184_().f_82481_ == 0D && mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()) > 16D)    {
									stuck++;
									if(stuck > 4)	{
										// From the fifth failure it tries a detour target offset
										// from position toward the mob, scaled to 10 on x and z
										// and 20 on y.
										Vec3 Diffo = new Vec3(mi.m_142538_().m_123341_() - this.position.m_123341_(), mi.m_142538_().m_123342_() - this.position.m_123342_(), mi.m_142538_().m_123343_() - this.position.m_123343_()).m_82541_().m_82542_(10D, 20D, 10D);
										this.path = mi.m_21573_().m_26524_(this.position.m_123341_() + Diffo.f_82479_, this.position.m_123342_() + Diffo.f_82480_, this.position.m_123343_() + Diffo.f_82481_, 0);
										this.navigation.m_26536_(this.path, this.speedModifier);
									}
									if(stuck > 9)	{
										// After the tenth failure, a mob standing on a colony log
										// goes into the Mining return (progress 3, Quota 90) to
										// climb down first.
										if (mi.f_19853_.m_8055_(mi.m_142538_().m_7495_()).m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
											mi.ObjectiveProgress = 3;
											Quota = 90;
											stuck = 0;
										}
										else	{
											Quota = 0;
											stuck = 0;
											mi.ObjectiveTarget2 = this.position;
											mi.CheckObjective = null;
											// Plain Mi and commandos get one stuck-pathfinding
											// attempt; any other type, or a second failure while
											// in 21, returns to progress 0 and teleports to the
											// core.
											if(mi.ObjectiveProgress != 21 && (tamable.m_6095_() == ModEntities.MI.get() || tamable.m_6095_() == ModEntities.COMMANDO.get()))	mi.ObjectiveProgress = 21;
											else	{
												mi.ObjectiveProgress = 0;
												mi.m_6021_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_());
											}
										}
									}
								}
								else    {
									stuck = 0;
								}
							}
						}
						else    {
							stuck = 0;
						}
					}
					else	{
						this.navigation.m_26573_();
					}
				   }
				}
				else	if(mi.m_6095_() == ModEntities.MI.get() && "".equals(mi.Weapon))	{
					// A plain unarmed Mi in a fight runs home. Within 8 blocks it resets the job
					// and drops its target; otherwise it first sounds a warning and turns
					// attacking off, then paths home at 1.5 on later cycles while a job is in
					// progress.
					this.position = mi.ObjectiveTarget;
					if (mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget.m_123343_()) < 64.0D) {
						mi.canAttack = true;
						mi.ObjectiveProgress = 0;
						mi.ObjectiveTarget2 = null;
						mi.CheckObjective = null;
						mi.CheckObjective2 = null;
						mi.m_6710_(null);
						Quota = 0;
					}
					else if(Quota > 0 && mi.canAttack)	{
						mi.canAttack = false;
						tamable.m_5496_(ModSounds.MI_WARNING.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.4F + 0.8F));
						mi.canAttack = false;
					}
					else if(Quota > 0)	{
						this.path = mi.m_21573_().m_26524_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_(), 0);
						this.navigation.m_26536_(this.path, 1.5D);
					}
				}
			}
		}
		
		// Paves the block below the Mi with the matching colony block
		private void makeRoad() {
			Level world = tamable.f_19853_;
			BlockPos below = tamable.m_142538_().m_7495_();
			Block ground = world.m_8055_(below).m_60734_();
			// Three groups of plain blocks map, in order, to colony grass, brick and rock; any
			// other block under the mob is left alone.
			if (ground != Blocks.f_50440_ && ground != Blocks.f_50599_ && ground != Blocks.f_50195_) {
				if (ground != Blocks.f_50493_ && ground != Blocks.f_49992_ && ground != Blocks.f_50125_) {
					if (ground != Blocks.f_50069_ && ground != Blocks.f_49994_) {
						return;
					}
					world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_ROCK.get()).m_49966_(), 3);
					return;
				}
				world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
				return;
			}
			world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_GRASS.get()).m_49966_(), 3);
		}
		
		// Tame Mis build with the friendly variant of each block
		private Block convertedBlock(Block block) {
			// Wild mobs get the block back unchanged. Tamed ones get the FAMILIAR, FORGOTTEN or
			// TUBIAN counterpart, and blocks not listed pass through.
			if (!tamable.isTame()) {
				return block;
			}
			if (block == ModBlocks.MITREAN_LOG.get()) {
				return (Block) ModBlocks.FAMILIAR_LOG.get();
			}
			if (block == ModBlocks.MITREAN_PLANKS.get()) {
				return (Block) ModBlocks.FAMILIAR_PLANKS.get();
			}
			if (block == ModBlocks.MITREAN_PLANKS_SLAB.get()) {
				return (Block) ModBlocks.FAMILIAR_PLANKS_SLAB.get();
			}
			if (block == ModBlocks.MITREAN_TILES.get()) {
				return (Block) ModBlocks.FAMILIAR_TILES.get();
			}
			if (block != ModBlocks.MISTRUM_BRICK.get() && block != ModBlocks.MISTRUM_DARKBRICK.get()) {
				if (block != ModBlocks.MISTRUM_BRICK_SLAB.get() && block != ModBlocks.MISTRUM_DARKBRICK_SLAB.get()) {
					if (block == ModBlocks.MISTRUM_PILLAR.get()) {
						return (Block) ModBlocks.FORGOTTEN_PILLAR.get();
					}
					if (block == ModBlocks.MISTRUM_CHISELED.get()) {
						return (Block) ModBlocks.FORGOTTEN_ROCK.get();
					}
					if (block == ModBlocks.METALLIUM_BARBS.get()) {
						return (Block) ModBlocks.TUBIAN_SCARSTONE.get();
					}
					if (block == ModBlocks.METALLIUM_MINE.get()) {
						return (Block) ModBlocks.TUBIAN_SCARSTONE.get();
					}
					if (block == ModBlocks.MI_BEACON.get()) {
						return (Block) ModBlocks.FRIENDLY_BEACON.get();
					}
					return block;
				}
				return (Block) ModBlocks.FORGOTTEN_BRICKS_SLAB.get();
			}
			return (Block) ModBlocks.FORGOTTEN_BRICKS.get();
		}
		
		private void randomSign(SignBlockEntity sign) {
			if (tamable.isTame()) {
				switch (tamable.m_21187_().nextInt(5)) {
					case 0:
						sign.m_59732_(1, new TextComponent("TUBIAN"));
						sign.m_59732_(2, new TextComponent("TERRITORY"));
						break;
					case 1:
						sign.m_59732_(1, new TextComponent("PLAYER COLONY"));
						sign.m_59732_(2, new TextComponent("STAY OUT"));
						break;
					case 2:
						sign.m_59732_(1, new TextComponent("MI"));
						sign.m_59732_(2, new TextComponent("mi mi Mi mi"));
						break;
					case 3:
						sign.m_59732_(1, new TextComponent("PLAYERS WELCOME"));
						sign.m_59732_(2, new TextComponent("ALLIED MIS"));
						break;
					case 4:
						sign.m_59732_(1, new TextComponent("TUBIAN COLONY"));
						sign.m_59732_(2, new TextComponent("PROPERTY"));
						break;
					default:
						break;
				}
			} else {
				switch (tamable.m_21187_().nextInt(5)) {
					case 0:
						sign.m_59732_(1, new TextComponent("MI ALLIANCE"));
						sign.m_59732_(2, new TextComponent("TERRITORY"));
						break;
					case 1:
						sign.m_59732_(1, new TextComponent("MI BASE"));
						sign.m_59732_(2, new TextComponent("STAY OUT"));
						break;
					case 2:
						sign.m_59732_(1, new TextComponent("MI"));
						sign.m_59732_(2, new TextComponent("mi mi Mi mi"));
						break;
					case 3:
						sign.m_59732_(1, new TextComponent("NO PLAYERS"));
						sign.m_59732_(2, new TextComponent("MI TERRITORY"));
						break;
					case 4:
						sign.m_59732_(1, new TextComponent("MI COLONY"));
						sign.m_59732_(2, new TextComponent("PROPERTY"));
						break;
					default:
						break;
				}
			}
		}
		
		// First colony center core within 200 blocks horizontally
		private TileEntityCore nearbyColonyBase() {
			// Goes through every ticking block entity in the level on each call. Distance uses the
			// mob's own y, so height is ignored, and the first center core in list order wins.
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			List<TileEntityCore> cores = new ArrayList<>();
			for (TickingBlockEntity ticker : list) {
				double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
						ticker.m_142689_().m_123343_());
				if (ticker.m_142280_().equals("mimedex:core") && distance < 40000.0) {
					TileEntityCore core = (TileEntityCore) tamable.f_19853_.m_7702_(ticker.m_142689_());
					if (core.Center) {
						cores.add(core);
					}
				}
			}
			if (!cores.isEmpty()) {
				return cores.get(0);
			}
			return null;
		}
		
		// Random colony core within 150 blocks horizontally
		private TileEntityCore nearbyColonyRandom() {
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			List<TileEntityCore> cores = new ArrayList<>();
			for (TickingBlockEntity ticker : list) {
				if (ticker.m_142280_().equals("mimedex:core")) {
					double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
							ticker.m_142689_().m_123343_());
					// 22500 is 150 squared; any core qualifies here, center or not.
					if (distance < 22500.0) {
						cores.add((TileEntityCore) tamable.f_19853_.m_7702_(ticker.m_142689_()));
					}
				}
			}
			if (!cores.isEmpty()) {
				return cores.get(tamable.f_19796_.nextInt(cores.size()));
			}
			return null;
		}
		
		// Whether a core or beacon lies within 25 blocks horizontally
		private boolean nearbyBeacons() {
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			for (TickingBlockEntity ticker : list) {
				double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
						ticker.m_142689_().m_123343_());
				// Skips tickers that are neither a core nor either beacon type, or that are 25 or
				// more blocks away (squared 625); the first match ends the search.
				if (!ticker.m_142280_().equals("mimedex:core") && !ticker.m_142280_().equals("mimedex:beacon")
						&& !ticker.m_142280_().equals("mimedex:friendly_beacon") || !(distance < 625.0)) {
					continue;
				}
				return true;
			}
			return false;
		}
	} 
	
	/**
	 * Operate order: keeps the mob in place with movement and attacking off while Objective is
	 * Operate and CheckObjective is still the same object as ObjectiveTarget. Its tick counts exe
	 * down while exeType is set.
	 */
	public static class OperateOrder extends Goal
	{
		private final EntityTrain tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
		private int exe;
		private String exeType;
		private BlockPos exePlace;
		private int bomb;
		private int mining;
		private List<ItemStack> drops = new ArrayList<>();

		public OperateOrder(EntityTrain entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			if (tamable.Objective == "Operate" && tamable.ObjectiveTarget != null) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean m_8045_() {
			if (tamable.Objective == "Operate" && tamable.ObjectiveTarget != null) {
				if (tamable.CheckObjective == tamable.ObjectiveTarget) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		@Override
		public void m_8056_() {
			this.owner = tamable.getOwner();
			timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			tamable.allowMove = false;
			tamable.canAttack = false;
			mining = 0;
		}

		@Override
		public void m_8041_() {
			tamable.allowMove = true;
			tamable.canAttack = true;
		}

		@Override
		public void m_8037_() {
			if (exeType != null && exe > 0) {
				exe--;
				if (exe == 80 && exeType == "Mortar") {
					tamable.f_19853_.m_5594_(null, exePlace, ModSounds.MUSIC_MORTAR.get(), SoundSource.HOSTILE, 3.0F, 1.0F);
				}
				if (exe == 20) {
					switch (exeType) {
						case "Mortar":
							Explosion.BlockInteraction boom = Explosion.BlockInteraction.NONE;
							boom = Explosion.BlockInteraction.DESTROY;
							tamable.f_19853_.m_46511_(null, (double)exePlace.m_123341_(), (double)exePlace.m_123342_(), (double)exePlace.m_123343_(), 3.0F, Explosion.BlockInteraction.NONE);
							tamable.f_19853_.m_46518_(null, (double)exePlace.m_123341_(), (double)exePlace.m_123342_(), (double)exePlace.m_123343_(), 1.5F, true, boom);
							break;
						case "Teleport":
							tamable.ObjectiveProgress = 1;
							tamable.m_6021_(exePlace.m_123341_(), exePlace.m_123342_(), exePlace.m_123343_());
							tamable.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							tamable.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
						case "ControlsOn":
							tamable.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
						case "ControlsOff":
							tamable.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
					}
				}
				if (exe == 0 && exeType == "Teleport") {
					tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					exeType = null;
				}
			}
		}
	}
	
	public boolean setFriendlyTactic(String tac, int dur, BlockPos po, int cool) {
		if (Tactic != "OfficerDeath" && Tactic != "OfficerDeath2") {
			Tactic = tac;
			TacticPos = po;
			TacticTimer = dur;
			scan = cool;
			return true;
		} else {
			return false;
		}
	}
	
	public boolean setTactic(String tac, int dur, BlockPos po, int cool) {
		Tactic = tac;
		TacticPos = po;
		TacticTimer = dur;
		scan = cool;
		return true;
	}
	
	public boolean setTravelTactic(String tac, int dur, BlockPos po, int cool) {
		Tactic = tac;
		TacticPos = po;
		TacticTimer = dur;
		scan2 = cool;
		return true;
	}
	
	// Carries out the unit's current tactic every few ticks.
	/**
	 * This goal runs the entity's current Tactic, setting speed, effects and the attack flag once
	 * at start.
	 * <p>
	 * Goal that applies the entity's current Tactic once, then clears Tactic and TacticTimer. An
	 * empty Tactic skips the switch but still resets the timer.
	 */
	public static class ExecuteTactic extends Goal
	{
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;

		public ExecuteTactic(EntityMi entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			if (tamable.Tactic == "") {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public boolean m_8045_() {
			if (tamable.Tactic == executing && tamable.TacticTimer >= 1) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void m_8056_() {
			timeToRecalcPath = 0;
			executing = tamable.Tactic;
			peace = false;
			go = speedModifier * 1.3;
			switch (tamable.Tactic) {
				case "Camp":
					peace = true;
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
					break;
				case "Mines":
					peace = true;
					break;
				case "Resources":
					peace = true;
					break;
				case "Surround":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
					go = speedModifier * 1.5;
					break;
				case "PointRun":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
					go = speedModifier * 1.5;
					tamable.canAttack = false;
					break;
				case "Advance":
					go = speedModifier * 1.5;
					break;
				case "Evacuate":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					if (tamable.m_5448_() != null && tamable.m_20270_(tamable.m_5448_()) < 10) {
						tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false));
						tamable.m_5496_(SoundEvents.f_11930_, 3.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					break;
				case "Escape":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "Surrender":
					tamable.Peace = true;
					go = speedModifier * 1.0;
					tamable.canAttack = false;
					tamable.f_21343_.m_24901_();
					if (tamable.m_6844_(EquipmentSlot.MAINHAND) != null) {
						tamable.m_5810_();
						tamable.m_19998_(tamable.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
						tamable.m_6844_(EquipmentSlot.MAINHAND).m_41774_(1);
					}
					if (tamable.m_6844_(EquipmentSlot.OFFHAND) != null) {
						tamable.m_19998_(tamable.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
						tamable.m_6844_(EquipmentSlot.OFFHAND).m_41774_(1);
					}
					tamable.Weapon = "";
					break;
				case "Demand":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 3, false, false));
					tamable.Peace = true;
					go = speedModifier * 1.2;
					tamable.canAttack = false;
					tamable.f_21343_.m_24901_();
					tamable.Weapon = "";
					break;
				case "Descend":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 1, false, false));
					if (tamable.m_20159_() == true && tamable.m_20202_() instanceof EntityLoon) {
						((EntityLoon)tamable.m_20202_()).m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 1, false, false));
					}
					tamable.TacticTimer = 200;
					break;
				case "OfficerRetreat":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "OfficerDeath":
					go = speedModifier * 0.9;
					tamable.canAttack = false;
					break;
				case "ShieldProtect":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "OfficerPrepare":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 90, 3, false, false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 1, false, false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(90);
					}
					if (tamable.m_20159_() == true && tamable.m_20202_() instanceof EntityMi) {
						EntityMi vehicle = (EntityMi)tamable.m_20202_();
						vehicle.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 90, 3, false, false));
						vehicle.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 1, false, false));
					}
					break;
			}
		}
		@Override
		public void m_8041_() {
			if (tamable.Tactic != "") {
				switch (tamable.Tactic) {
				case "Shield": 
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(200);
					}
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					}
					break;
				case "OfficerPrepare": 
					if (tamable.TacticTimer < 1) {
						tamable.m_5496_(ModSounds.MI_CHARGE.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));	
						tamable.f_21343_.m_24901_(); 
					}
					break;
				case "ShieldProtect": 
					tamable.canAttack = true;
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_ , 200, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(200);
					}
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_ , 200, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					}
					break;
				case "ChargeGo": 
					tamable.f_21343_.m_24901_(); 
					if (tamable.TacticTimer < 1) {
						tamable.m_5496_(ModSounds.MI_CHARGE.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120, 0,false,false));
					break;
				case "RegroupGo": 
					tamable.potion(tamable, Potions.f_43589_);
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 30, 4,false,false));
					break;
				case "PointRun":
					tamable.canAttack = true;
					break;
				case "Evacuate":
					tamable.canAttack = true;
					break;
				case "EvacuateCamp": 
					tamable.canAttack = true;
					break;
				case "Grenade": 	
					// only the leader always throws; others throw one time in four
					if(tamable.isPatrolLeader() || tamable.f_19796_.nextInt(4) == 0){
						tamable.f_21343_.m_24901_();
						Level wo = tamable.f_19853_;
						if (!wo.f_46443_ && tamable.m_5448_() != null) {
							EntityBombimi en = ModEntities.BOMBIMI.get().m_20615_(wo);
							Vec3 posm = tamable.m_20182_();
							Vec3 post = tamable.m_5448_().m_20182_();
							en.m_20219_(posm.m_82520_(0,1,0));
							en.setGrenade();
							Vec3 move = new Vec3(post.f_82479_ - posm.f_82479_, post.f_82480_ - posm.f_82480_, post.f_82481_ - posm.f_82481_).m_82542_(0.15D,0.15D, 0.15D).m_82520_(0,0.2,0);
							en.m_20256_(move);
							wo.m_7967_(en);
						}
					}break;
				case "Ender": 
					tamable.f_21343_.m_24901_();
					Level wo = tamable.f_19853_;
					if (!wo.f_46443_ && tamable.m_5448_() != null) {
						tamable.m_5496_(SoundEvents.f_11857_, 0.5F, 0.4F / (tamable.f_19796_.nextFloat() * 0.4F + 0.8F));
						ThrownEnderpearl enderpearlentity = new ThrownEnderpearl(wo, tamable);
						Vec3 posm = tamable.m_20182_();
						Vec3 post = tamable.m_5448_().m_20182_();
						enderpearlentity.m_37446_(new ItemStack(Items.f_42584_));
						Vec3 move = new Vec3(post.f_82479_ - posm.f_82479_, post.f_82480_ - posm.f_82480_, post.f_82481_ - posm.f_82481_).m_82542_(0.1D,0.1D, 0.1D).m_82520_(0,0.5,0);
						enderpearlentity.m_20256_(move);
						wo.m_7967_(enderpearlentity);
					}
					break;
				case "Strength": 
					tamable.potion(tamable, Potions.f_43590_);
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 30, 4,false,false));
					break;
				case "DeployTurrets" : 
					EntityMi mi = tamable.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", tamable.f_19853_, tamable.m_142538_().m_7494_(), false);
					mi.m_20329_(tamable);
					break;
				case "Aegis" :
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 220, 2,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(220);
					}
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 220, 2,false,false));
					}
					break;
				case "MountLoon" :
					List<EntityLoon> lo = this.findMiLoonies();
					if (!lo.isEmpty()) {
						tamable.m_20329_(lo.get(0));
					}
					break;
				case "OfficerGreet2" : 
					tamable.f_21343_.m_24901_();
					if (tamable.isPatrolLeader()) {
						tamable.Tactic = "OfficerGreet3";
						executing = "OfficerGreet3";
						tamable.TacticTimer = 60;		
						if (tamable.officer_teamSetReported) {
							tamable.officer_teamSetReported = false;
							tamable.m_5496_(ModSounds.OFFICER_RETREAT.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						} else if (tamable.officer_normalReport) {
							tamable.officer_normalReport = false;
							tamable.m_5496_(ModSounds.OFFICER_REPORT.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						} else {
							tamable.m_5496_(ModSounds.OFFICER_GREETING.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						}
						break;
					} else {
						tamable.m_5496_(ModSounds.MI_YES.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					break;
				case "OfficerDeath" : 
					tamable.m_20331_(false);
					tamable.Tactic = "OfficerDeath";
					tamable.m_6469_(tamable.officer_death, 100F);
					break;
				case "OfficerDeath2" : 
					tamable.m_20331_(false);
					tamable.Tactic = "OfficerDeath2";
					tamable.m_6469_(tamable.officer_death, 100F);
					break;
				case "OfficerRetreat" : 
					tamable.canAttack = true;
					break;
				}
			}
			tamable.Tactic = "";
			tamable.TacticTimer = 0;
		}
		
		private List<EntityLoon> findMiLoonies(){
			return this.tamable.f_19853_.m_6443_(EntityLoon.class, tamable.m_142469_().m_82400_(4.0), (loonie) -> {
				return loonie.m_20197_().isEmpty() && (loonie.getOwner() == this.tamable.getOwner());
			});
		}
		
		@Override
		public void m_8037_() {
			
			if (--this.timeToRecalcPath <= 0){
				
				this.timeToRecalcPath = 5;
				
				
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
								enmi.addHonor(-20 / ((Double) MiCon.MI_DIPLOMACY_LENIENCY.get()));
							}
						}
					}
				
				else {
					
				if (tamable.Objective=="Point" && tamable.ObjectiveTarget != null) {
					// Prisoners that reach the embassy strengthen it and leave the world.
					if (tamable.f_19853_.m_8055_(tamable.ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get())&&tamable.m_20275_(tamable.ObjectiveTarget.m_123341_(), tamable.ObjectiveTarget.m_123342_(), tamable.ObjectiveTarget.m_123343_()) < 25) {
						tamable.addHonor(40);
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
				
				tamable.TacticTimer-=10;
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
				for (int ix=-10;ix<11;ix++) {
					for (int iz=-10;iz<11;iz++) {
						for (int iy=-2;iy<6;iy++) {
							mine = tamable.m_142538_().m_142082_(ix, iy, iz);
				if (tamable.f_19853_.m_8055_(mine).m_204336_(BlockTags.f_13106_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49996_)||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_49997_)||tamable.f_19853_.m_8055_(mine).m_60713_(ModBlocks.MISTRUMORE.get()) ||tamable.f_19853_.m_8055_(mine).m_60713_(Blocks.f_50128_)) {
					targetblock = mine;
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
					if (tamable.m_20275_(mine.m_123341_(), tamable.m_142538_().m_123342_(), mine.m_123343_())<4*4) {
						tamable.f_19853_.m_46961_(mine,false);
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
						// below holds, or the bottom of the world is reached.
						while (mine.m_123342_() > tamable.f_19853_.m_141937_() && !tamable.f_19853_.m_8055_(mine.m_7495_()).m_60767_().m_76333_()) {
							mine = mine.m_7495_();
						}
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
					
					tamable.f_19853_.m_7731_(mine, ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					tamable.f_19853_.m_7731_(mine.m_7494_(), ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					tamable.f_19853_.m_7731_(mine.m_6630_(2), ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
					
					timeToRecalcPath += 30;
					
					if (tamable.f_19796_.nextInt(3) == 0) {
						for (int ix=-2;ix<3;ix++) {
							for (int iz=-2;iz<3;iz++) {
						if (!tamable.f_19853_.m_8055_(mine.m_142082_(ix, 3, iz)).m_60767_().m_76333_() && Math.abs(ix)+Math.abs(iz)<4) {
						tamable.f_19853_.m_7731_(mine.m_142082_(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().m_49966_(), 3);
						}
							}
						}
						timeToRecalcPath += 80;
					}
					tamable.TacticTimer = 0;
				}
					else {
					
					// Pole already stands: lay planks on the ground around it.
					mine = tamable.TacticPos.m_142082_(tamable.f_19796_.nextInt(5)-2, 0, tamable.f_19796_.nextInt(5)-2);
					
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
				
				if (tamable.TacticTimer == 410) {
					tamable.f_21343_.m_24901_();
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 50, 2, false, false));
					tamable.setBlocking(40);
				}
				else {
					
				if (tamable.TacticTimer<401) {
					timeToRecalcPath = 1;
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
				
					if (tamable.m_142581_() instanceof Player && tamable.TacticTimer < 160) {
				 		  List<EntityMi> mi = tamable.findOtherMi(tamable);
				 		 for (EntityMi enmi : mi) {
				 			 if (enmi.Tactic == "Demand") {
				 					enmi.Tactic = "";
				 					enmi.Peace = false;
				 					enmi.canAttack = true;
				 		 }}}
					
				 		 
					 if (tamable.TacticTimer<5) {
						  tamable.f_21343_.m_24901_();
						  tamable.TacticTimer = 14400;
						  tamable.Tactic = "DemandLeave";
						  executing = "DemandLeave";
						  if(tamable.isPatrolLeader()) {
							  double hondd = tamable.calculateHonor();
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
				tamable.TacticTimer = 20;
				if (trtplay == null) {
					return;}
				// Walk 15 blocks away from the tactic position and vanish once the player can't see it.
				Vec3 vo = new Vec3(tamable.TacticPos.m_123341_() - tamable.m_142538_().m_123341_(),0, tamable.TacticPos.m_123343_() - tamable.m_142538_().m_123343_()).m_82541_().m_82542_(-15, -15, -15);
                Vec3 go = new Vec3(tamable.m_142538_().m_123341_() + vo.f_82479_, tamable.m_142538_().m_123342_(), tamable.m_142538_().m_123343_() + vo.f_82481_);
               BlockPos gos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(go));
                path = tamable.m_21573_().m_7864_(gos, 0);
                 tamable.m_21573_().m_26536_(path, 1.2F);
                 if (!tamable.m_21574_().m_148306_(trtplay)) {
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
				if (tardis < 0.5) {
					this.navigation.m_26573_();
					tamable.TacticTimer = 0;
				}
				else {
					path = this.tamable.m_21573_().m_26524_(tamable.TacticPos.m_123341_(), tamable.TacticPos.m_123342_(), tamable.TacticPos.m_123343_(), 0);
					this.navigation.m_26536_(path, go);}
				break;
				
			case "":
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
				if (tamable.m_5448_() != null && peace) {
					this.tamable.TacticTimer=0;
				}
			}
			}
		}
	}
	
	protected boolean isTactician(){
		return this.isStrategist;
	}
	
	protected boolean isTargetThreat(){
		if(m_5448_() == null){return false;}
		if(m_5448_().m_21224_()){return false;}
		if(m_5448_() instanceof Player || m_5448_() instanceof EntityMi){return true;}
		if(m_5448_().m_21233_() > 20F){return true;}
		return false;
	}
	
	protected boolean isTargetThreat(Entity ent){
		if(!(ent instanceof LivingEntity)){return false;}
		if(ent instanceof Player || ent instanceof EntityMi){return true;}
		if(((LivingEntity)ent).m_21233_() > 20F){return true;}
		return false;
	}
	
	static public class ScanTactic extends Goal{
		
		private final EntityMi tamable;
		public ScanTactic(EntityMi mob, double marching) {
			tamable = mob;
		}
		
		public boolean m_8036_() {
			if(tamable.isTactician()){
				tamable.scan -= 2;
				if (!tamable.isTargetThreat()) {return false;}
				else{return tamable.scan < 1 && (tamable.Tactic == null || tamable.Tactic == "");}
			}
			return false;
		}
		
		@Override
		public boolean m_8045_() {
		    return tamable.scan < 1 && tamable.isTargetThreat();
		}
		
		public void m_8056_() {
			Random rr = tamable.f_19796_;
			List<EntityMi> team = this.findTeam();
			tamable.scan = 200;
			tamable.findPlayers(tamable, 64, 16, false);
			tamable.findTargets(tamable);
			int i=0;
			int highest = 0;
			int number = 0;
			
			if(!team.isEmpty() && tamable.m_5448_() != null){
				//Score every tactic with a random roll plus situational modifiers; the highest score wins
				for(int tr=0;tr<10;tr++){
					number=rr.nextInt(30);
					
					switch(tr){
					case 0://Regroup
						break;
					case 1://Form
						break;
					case 2://Charge
						break;
					case 3://Encircle
						if(!tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(5))){number=0;}
						break;
					case 4:
						number=0;
						break;	
					case 5://Beacon
						if(!tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(5))){number=0;}
						else if(tamable.Logistics < 1){number=0;}
						else{number+=5;}
						break;
					case 6://Retreat
						number-=35;
						if(tamable.m_5448_().m_21223_() < 6){number-=25;}
						if(tamable.m_5448_().m_21223_() > 16){number+=10;}
						if(tamable.m_21223_() < 20){number+=20;}
						if(tamable.findMen(tamable).size() < 3){number+=10;}
						if(tamable.findMen(tamable).size() < 4){number+=10;}
						if(tamable.findMen(tamable).size() < 5){number+=25;}
						break;
					case 7://Gadget
						switch(tamable.SpecialGadget){
						case 0:
							number=0;
							break;
						case 1:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) < 12 && tamable.m_20270_(tamable.m_5448_()) > 6){number+=10;}
							break;
						case 2:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) > 15){number+=15;}
							break;
						case 3:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) < 17 && tamable.m_20270_(tamable.m_5448_()) > 10){number+=15;}
							break;
						case 4:
							number+=10;
							break;
						case 5:
							number+=10;
							break;
						}
						break;
					case 8://Technique
						switch(tamable.Technique){
						case 0:
							number=0;
							break;
						case 1:
							if(tamable.m_20270_(tamable.m_5448_()) > 7){number+=10;}
							break;
						case 2:
							if(tamable.m_20270_(tamable.m_5448_()) > 7){number+=10;}
							break;
						case 3:
							number+=5;
							break;
						}
						break;
					case 9://Demand
						double hon = tamable.calculateHonor();
						if(hon < 250 || !(tamable.m_5448_() instanceof Player)){number=0;}
						else{
							number=-35;
							if(tamable.demandFirst){
								number+=60;
								tamable.demandFirst=false;
							}
							if(tamable.m_5448_().m_21223_() < 9){number+=20;}
							if(tamable.m_5448_().m_21223_() < 4){number+=15;if(hon > 450){number+=15;}}
							int men = tamable.findMen(tamable).size();
							if(men > 6){number+=10;}
							if(men > 11){number+=5;}
						}
						break;
					}
					
					if(number > highest){
						highest = number;
						i=tr;
					}
				}
				
				tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
				tamable.f_21344_.m_26573_();
				switch(i){
				case 0:
					tamable.scan = 200;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_REGROUP.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Regroup
						mi.scan = 200;
						mi.solo_scan += 80;
						mi.Tactic = "Regroup";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 3;
					}
					break;
				case 1:
					tamable.scan = 280;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_FORMATION.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Shield
						mi.scan = 280;
						mi.solo_scan += 80;
						mi.Tactic = "Shield";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 2;
					}
					break;
				case 2:
					tamable.scan = 280;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_CHARGE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Charge
						mi.scan = 280;
						mi.solo_scan += 80;
						mi.Tactic = "Charge";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 2;
					}
					break;
				case 3:
					tamable.scan = 220;
					tamable.m_5496_(ModSounds.TACTIC_SURROUND.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Encircle
						mi.scan = 220;
						mi.Tactic = "Surround";
						mi.solo_scan += 80;
						mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(10-rr.nextInt(20),3,10-rr.nextInt(20));
						mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
						mi.TacticTimer = 80;
						mi.Stance = 1;
					}
					break;
				case 5:{//Beacon
					tamable.scan = 120;
					int max = 2 + rr.nextInt(3);
					tamable.m_5496_(ModSounds.MI_CALL.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){
						if(max>0){
							mi.Tactic = "Beacon";
							tamable.Logistics -= 2;
							max--;
							mi.solo_scan += 80;
							mi.TacticPos = tamable.m_142538_().m_142082_(10-rr.nextInt(20),3,10-rr.nextInt(20));
							mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 80;
						}
					}
					break;
				}
				case 6:{//Retreat/Surrender
					float frot = 0.3F;
					double hon = tamable.calculateHonor();
					if(hon > 50){frot+=0.4F;if(hon > 500){frot+=0.3F;}}
					if(tamable.f_19796_.nextFloat() < frot && tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(10))){
						tamable.scan = 14400;
						tamable.setStretching(20);
						tamable.m_5496_(ModSounds.MI_SURRENDER.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						for(EntityMi mi : team){//Surrender
							mi.scan = 14400;
							mi.solo_scan += 200;
							mi.Tactic = "Surrender";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 300;
						}
					}
					else{
						tamable.scan = 14400;
						tamable.setStretching(20);
						tamable.m_5496_(ModSounds.MI_RETREAT.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						BlockPos run = null;
						TileEntityCore cor = tamable.findColony();
						if(cor != null){
							run = cor.m_58899_();
						}
						else{
							int DirX = -1 + (tamable.f_19796_.nextInt(2)*2);
							int DirZ = -1 + (tamable.f_19796_.nextInt(2)*2);
							int Xgo = 60+tamable.f_19796_.nextInt(80);
							int Zgo = 60+tamable.f_19796_.nextInt(80);
							run = tamable.m_142538_().m_142082_(Xgo*DirX,0,Zgo*DirZ);
							run = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, run);
						}
						int maxrun = 2+tamable.f_19796_.nextInt(3);
						int counto = 0;
						for(EntityMi mi : team){//Retreat
							counto++;
							mi.scan = 14400;
							if(counto<=maxrun){
								mi.Tactic = "Evacuate";
								mi.TacticPos = run;
								mi.TacticTimer = 3600;
								mi.solo_scan += 200;
							}
						}
					}
					break;
				}
				case 7://Gadget
					tamable.setSquishing(15);
					tamable.setStretching(30);
					switch(tamable.SpecialGadget){
					case 1:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.MI_GRENADE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.scan = 160;
							mi.solo_scan += 100;
							mi.Tactic = "Grenade";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 2:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_ENDER.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.scan = 160;
							mi.solo_scan += 100;
							mi.Tactic = "Ender";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 3:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_POTION.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.solo_scan += 100;
							mi.scan = 160;
							mi.Tactic = "Strength";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 4:{
						tamable.SpecialGadget = 0;
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_TURRET.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						int maxrun = 1;
						int counto = 0;
						for(EntityPatrollus mi : team){
							counto++;
							((EntityMi)mi).scan = 160;
							if(counto<=maxrun){
								mi.Tactic = "DeployTurrets";
								mi.TacticPos = tamable.m_142538_();
								mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
							}
						}
						break;
					}
					}
					break;
				case 8://Technique
					switch(tamable.Technique){
					case 1:
						tamable.scan = 200;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_BLITZKRIEG.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						for(EntityMi mi : team){
							mi.scan = 200;
							mi.Tactic = "Blitzkrieg";
							mi.solo_scan += 100;
							mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(3-rr.nextInt(7),3,3-rr.nextInt(7));
							mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 410;
						}
						break;
					case 2:
						tamable.scan = 200;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_VOLLEY.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						for(EntityMi mi : team){
							mi.scan = 200;
							mi.solo_scan += 100;
							mi.Tactic = "Volley";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 90;
						}
						break;
					case 3:{
						BlockPos aegispi = tamable.m_5448_().m_142538_();
						tamable.scan = 340;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_AEGIS.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						boolean aegisinx = rr.nextBoolean();
						int aegischi = rr.nextBoolean() ? -1:1;
						int aegisstart = (team.size()/2)*-aegischi;
						aegispi = aegisinx ? aegispi.m_142082_(aegisstart,0,0):aegispi.m_142082_(0,0,aegisstart);
						for(EntityMi mi : team){
							mi.scan = 340;
							mi.solo_scan += 100;
							mi.Tactic = "Aegis";
							mi.TacticPos = aegispi;
							mi.TacticTimer = 240;
							aegispi = aegisinx ? aegispi.m_142082_(aegischi,0,0):aegispi.m_142082_(0,0,aegischi);
						}
						break;
					}
					}
					break;
				case 9://Demand
					tamable.scan = 400;
					tamable.setStretching(20);
					tamable.m_5496_(ModSounds.MI_DEMAND.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
					for(EntityMi mi : team){
						mi.scan = 400;
						mi.Tactic = "Demand";
						mi.solo_scan += 100;
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 300;
						mi.setBlocking(300);
					}
					break;
				}
			}
		}
		
		public void m_8041_() {
		}
		public void m_8037_() {
		}


		private List<EntityMi> findTeam(){
			List<EntityMi> team = tamable.f_19853_.m_6443_(EntityMi.class, tamable.m_142469_().m_82400_(20.0D), (cu) -> {
		      	return cu.canJoinPatrol() && !cu.isTame() && cu.Weapon != "Train" && (cu.MissionType == tamable.MissionType || cu.MissionType == "Scout");
		    });
			return team;
		}
		
	}
	
	private TileEntityCore findColony(){
		// Returns the first ticking block entity whose m_142280_() is "mimedex:core", or null
		// if none is found.
		List<TickingBlockEntity> ents = f_19853_.f_151512_;
		for(TickingBlockEntity bop : ents){
			if (bop.m_142280_().equals("mimedex:core")){
				return (TileEntityCore)f_19853_.m_7702_(bop.m_142689_());
			}
		}
		return null;
	}
	
	public void giveTactic(String tactic, BlockPos pos, int Timer){
		EntityPatrollus mi = this;
		mi.Tactic = tactic;
		mi.TacticPos = pos;
		mi.TacticTimer = Timer;
    	((EntityMi)mi).scan = (((EntityMi)mi).scan < Timer) ? Timer : ((EntityMi)mi).scan;
    	((EntityMi)mi).scan2 = (((EntityMi)mi).scan2 < Timer) ? Timer : ((EntityMi)mi).scan2;
    	((EntityMi)mi).solo_scan = (((EntityMi)mi).solo_scan < Timer) ? Timer : ((EntityMi)mi).solo_scan;
	}

	public static class ScanTravel extends Goal{
		private final EntityMi tamable;

		public ScanTravel(EntityMi mob, double speed) {
			
			tamable=mob;
		}

		public boolean m_8036_() {
			if(tamable.isPatrolLeader() && !tamable.isTame() && (tamable.MissionType=="Scout"||tamable.MissionType=="Guardian"||tamable.MissionType=="Explore") && tamable.Objective==null && tamable.PowerLevel>0) {
				tamable.scan2-=2;
				return tamable.scan2<1&&tamable.TacticTimer<5;
			}
			return false;
		}
		public boolean m_8045_() {
			return  tamable.scan2<1;
		}
		
		public void m_8056_() {
			Random rr=tamable.f_19796_;
			List<EntityPatrollus> team=findTeam();
			if(!team.isEmpty()) {
				tamable.scan2=200;
				int i=0;
				int highest=0;
				int number=0;
				int probability=1;
				// pick the tactic with the highest random score
				for(int tr=0;tr<6;tr++) {
					number=rr.nextInt(30);
					switch (tr) {
					case 0:
						number=0;
						break;
					case 1:
						if(!tamable.f_19853_.m_46461_())number=0;//resources
						break;
					case 2:
						number+=5;
						if(tamable.Ammo<2)number=0;
						break;

					default:
						break;
					}
					if(number>highest) {
						i=tr;
						highest=number;
						if(tr==1||tr==3)
							probability=4;
						else
							probability=1;
					}
				}
				if(i>0 && rr.nextInt(probability)==0) {
					
					switch (i) {
					case 1:
						int sca=1600;
						tamable.scan2=sca;
						for(EntityPatrollus mi:team) {
							((EntityMi)mi).scan2=sca;
							mi.Tactic="Resources";
							mi.TacticPos=tamable.m_142538_();
							mi.TacticTimer=300;
						}
						break;
					case 2:
						List<TickingBlockEntity> ents=tamable.f_19853_.f_151512_;
						BlockPos block1=null;
						for(TickingBlockEntity bop:ents) {
							if(tamable.m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_())<625 && bop.m_142280_().equals("mimedex:beacon") ) {
								block1=bop.m_142689_();
								break;
							}
						}
						if(block1!=null) {
							tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F+ 0.9F));
							tamable.scan2=1200;
							tamable.Logistics--;
							tamable.Ammo--;
							
							if(!tamable.f_19853_.m_8055_(block1.m_7494_()).m_60713_(ModBlocks.MI_RADAR.get())) {
							tamable.f_19853_.m_7731_(block1.m_7494_(), ModBlocks.MI_RADAR.get().m_49966_(), 3);
							((TileEntityRadar)tamable.f_19853_.m_7702_(block1.m_7494_())).Tech=tamable.PowerLevel;
							}
						}
						break;
					case 3:
						tamable.scan2=800;
						int Maxmine=2+rr.nextInt(3);
						for(EntityPatrollus mi:team) {
							((EntityMi)mi).scan2=800;
							if(Maxmine>0) {
								Maxmine--;
								mi.Tactic="Mines";
								mi.TacticPos=tamable.m_142538_().m_142082_(10-rr.nextInt(20), 3, 10-rr.nextInt(20));
								mi.TacticPos=tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
								mi.TacticTimer=100;
							}
						}
						break;
					}
				}
				
			}
		}
		

		public void m_8041_() {
			
		}
		
		public void m_8037_() {}		

		
		private List<EntityPatrollus> findTeam(){
			return tamable.f_19853_.m_6443_(EntityPatrollus.class,tamable.m_142469_().m_82400_(20),(candidate)->{return candidate.canJoinPatrol() && candidate.getOwner()==null && candidate.Weapon!="Train" && (candidate.MissionType==tamable.MissionType||candidate.MissionType=="Scout");});
		}

	}
	
	public static class ScanOfficer extends Goal{
		private final EntityMi tamable;

		public ScanOfficer(EntityMi mob, double speed) {
			
			tamable=mob;
		}

		public boolean m_8036_() {
			if(tamable.isPatrolLeader() &&tamable.isTame()) {
				tamable.scan-=2;
				return tamable.scan<1;
			}
			return false;
		}
		
		public boolean m_8045_() {
			return tamable.scan<1;
		}

        public ScanOfficer(EntityMi entity) {
            this.tamable = entity;
        }

        public void m_8056_() {
      
            Random rr = tamable.f_19796_;
            List<EntityMi> recus = this.findRecruits();
            List<EntityPatrollus> team = this.findTeam();

            if (!recus.isEmpty()){
                int max = team.size();
                for (EntityPatrollus po : recus){
                    if (max < 8){
                        po.Objective = "Commander";
                        po.ObjectiveCommander = tamable;
                        max++;
                    }
                }
                team = this.findTeam();
            }
            team.add(tamable);

            tamable.scan = 100;
            tamable.scan2 += 100;
            tamable.reduceOfficerCooldown();
            List<TickingBlockEntity> supp = tamable.f_19853_.f_151512_;
            List<TickingBlockEntity> aegispartner = new ArrayList<TickingBlockEntity>();

            if (tamable.isTargetThreat()) {
                // scoring system
                int i = 0;
                int highest = 0;
                int number = 0;
                for (int tr = 0; tr < 6; tr++){
                    number = rr.nextInt(30);
                    switch (tr){
                        case 0: // Shield
                            if (!(tamable.m_5448_() instanceof EntityBilloo) && !(tamable.m_5448_() instanceof EntityPlane)){
                                break;
                            }
                            number += 20;
                            break;
                        case 3: // Technique Abilities
                            switch (tamable.Technique){
                                case 0:
                                    number = 0;
                                    break;
                                case 1: // Blitzkrieg
                                    if (tamable.m_20270_(tamable.m_5448_()) > 7.0f){
                                        number += 10;
                                    }
                                    break;
                                case 2: // Volley
                                    if (tamable.m_20270_(tamable.m_5448_()) > 7.0f){
                                        number += 10;
                                    }
                                    break;
                                case 3: // Aegis
                                    number += 5;
                                    break;
                            }
                            break;
                        case 4: // Shield Protect
                            if (tamable.getOwner() != null){
                                if (tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                                    if (tamable.getOwner().m_21223_() < 7.0f){
                                        number += 20;
                                    }
                                } else {
                                    number = 0;
                                }
                            } else {
                                number = 0;
                            }
                            break;
                        case 5: // Officer Intro
                            if (!tamable.officer_introReport){
                                number = 0;
                            } else {
                                number += 30;
                            }
                            break;
                    }
                    if (number > highest){
                        i = tr;
                        highest = number;
                    }
                }
                tamable.officer_greetTimer = 0;
                tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                tamable.f_21344_.m_26573_();
                tamable.gainEXP();
                
                switch (i){

                    case 6: // OFFICER RETREAT
                        tamable.scan = 2400;
                        BlockPos pis = tamable.m_142538_();
                        tamable.m_5496_(ModSounds.MI_RETREAT.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        if (tamable.getOwner() != null){
                            pis = tamable.getOwner().m_142538_();
                        }
                        for (EntityPatrollus mi :team){
                            mi.Tactic = "OfficerRetreat";
                            mi.TacticPos = pis;
                            mi.TacticTimer = 2400;
                        }
                        break;
                    case 4: // SHIELD PROTECT
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.OFFICER_PROTECT.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        BlockPos pit = tamable.m_142538_();
                        if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                            pit = tamable.getOwner().m_142538_();
                        }
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "ShieldProtect";
                            mi.TacticPos = pit;
                            mi.TacticTimer = 80;
                        }
                        break;
                    case 3: // TECHNIQUE
                        switch (tamable.Technique){
                            case 1: // BLITZKRIEG
                                tamable.scan = 160;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_BLITZKRIEG.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 160;
                                    mi.Tactic = "Blitzkrieg";
                                    mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(3 - rr.nextInt(7), 3, 3 - rr.nextInt(7));
                                    mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                                    mi.TacticTimer = 410;
                                }
                            break;
                            case 2: // VOLLEY
                                tamable.scan = 160;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_VOLLEY.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 160;
                                    mi.Tactic = "Volley";
                                    mi.TacticPos = tamable.m_142538_();
                                    mi.TacticTimer = 90;
                                }
                            break;
                            case 3: // AEGIS
                                BlockPos aegispi = tamable.m_5448_().m_142538_();
                                if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                                    aegispi = tamable.getOwner().m_142538_();
                                }
                                tamable.scan = 300;
                                tamable.setSquishing(15);
                                tamable.setStretching(30);
                                tamable.m_5496_(ModSounds.TACTIC_AEGIS.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                                boolean aegisinx = rr.nextBoolean();
                                int aegischi = rr.nextBoolean() ? -1 : 1;
                                int aegisstart = ((int)(team.size() / 2) * -aegischi);
                                aegispi = aegisinx ? aegispi.m_142082_(aegisstart, 0, 0) : aegispi.m_142082_(0, 0, aegisstart);

                                for (EntityPatrollus mi :team){
                                    ((EntityMi) mi).scan = 300;
                                    mi.Tactic = "Aegis";
                                    mi.TacticPos = aegispi;
                                    mi.TacticTimer = 240;
                                    aegispi = aegisinx ? aegispi.m_142082_(aegischi, 0, 0) : aegispi.m_142082_(0, 0, aegischi);
                                }
                            break;
                            default:
                            break;
                        }
                    break;
                    case 2: // SURROUND
                        tamable.scan = 160;
                        tamable.m_5496_(ModSounds.TACTIC_SURROUND.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        for (EntityPatrollus mi :team){
                            mi.Tactic = "Surround";
                            mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(10 - rr.nextInt(20), 3, 10 - rr.nextInt(20));
                            mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                            mi.TacticTimer = 80;
                        }
                    break;
                    case 1: // CHARGE
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.TACTIC_CHARGE.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "Charge";
                            mi.TacticPos = tamable.m_142538_();
                            mi.TacticTimer = 40;
                        }
                    break;
                    case 0: // SHIELD
                        tamable.scan = 240;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.m_5496_(ModSounds.TACTIC_FORMATION.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        BlockPos pi = tamable.m_142538_();
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 240;
                            mi.Tactic = "Shield";
                            mi.TacticPos = pi;
                            mi.TacticTimer = 80;
                        }
                    break;

                    // OFFICER VOICE REPORTS
                    case 5: // INTRO
                        tamable.officer_normalReport = true;
                        tamable.officer_greetTimer = 1;
                        tamable.scan = 140;
                        tamable.setSquishing(15);
                        tamable.setStretching(30);
                        tamable.officer_introReport = false;
                        tamable.m_5496_(ModSounds.OFFICER_SPEECH.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
                        BlockPos pit5 = tamable.m_142538_();
                        if (tamable.getOwner() != null && tamable.m_20270_(tamable.getOwner()) < 20.0f) {
                            pit5 = tamable.getOwner().m_142538_();
                        }
                        team = this.findTeamAll();
                        for (EntityPatrollus mi :team){
                            ((EntityMi) mi).scan = 140;
                            ((EntityMi) mi).officer_introReport = false;
                            mi.Tactic = "OfficerPrepare";
                            mi.TacticPos = pit5;
                            mi.TacticTimer = 90;
                        }
                    break;
                    default:
                    break;
                }
                // END COMBAT SELECTION // START NON-COMBAT SELECTION
            } else {

                if (team.size() < 3 && tamable.officer_teamSet > 4){ // Team reports if wipeout
                    tamable.officer_teamSetReported = true;
                    tamable.officer_normalReport = false;
                }
                tamable.officer_teamSet = team.size();

                if (tamable.m_21223_() > 30){
                    tamable.officer_woundedReport = true;
                }

                if (tamable.getOwner() != null){
                    double owdis = tamable.m_20280_(tamable.getOwner());
                    if (owdis > 10000){ // player left
                        tamable.officer_greetTimer = 4;
                    } else if (tamable.officer_normalReport || tamable.officer_teamSetReported){ // players following
                        tamable.officer_greetTimer++;
                    }
                    if (tamable.officer_greetTimer > 3){ // players nearby
                        tamable.officer_introReport = true;
                        if (owdis < 400){ // player close to officer
                            tamable.officer_greetTimer = 0;
                            if (MiCon.OFFICER_VOICELINES.get() && owdis < 400){
                                for (EntityPatrollus mi : team){
                                    ((EntityMi) mi).scan = 120;
                                    if (tamable.officer_teamSetReported && !mi.isPatrolLeader() ){
                                        continue;
                                    }
                                    mi.Tactic = "OfficerGreet";
                                    mi.TacticPos = tamable.getOwner().m_142538_();
                                    mi.TacticTimer = 80;
                                }
                            }
                        }
                    }
                }

                for (EntityPatrollus mi : team){
                    ((EntityMi) mi).setColor(tamable.getColor());
                    if (mi.Weapon == "" && mi.m_6095_() == ModEntities.MI.get() && mi != tamable){ // equip weapon
                        for (int ci = 2; ci < 8; ci++){
                            if (tamable.carryUpgrades[ci] > 0){
                                tamable.carryUpgrades[ci]--;
                                switch (ci){
                                    case 2:
                                        mi.Weapon = "Gem";
                                    break;
                                    case 3:
                                        mi.Weapon = "SpearMiridium";
                                    break;
                                    case 4:
                                        mi.Weapon = "ForgottenArt";
                                    break;
                                    case 5:
                                        mi.Weapon = "Bow";
                                    break;
                                    case 6:
                                        mi.Weapon = "Spear";
                                    break;
                                    case 7:
                                        mi.Weapon = "Mortimi";
                                    break;
                                }
                                mi.equipSelf();
                                ((EntityMi) mi).reassessWeaponGoal();
                                ci = 99;
                            }
                        }
                    }
                    // equip armor
                    if (!mi.hasArmor()){
                        if (tamable.carryUpgrades[8] > 0){
                            tamable.carryUpgrades[8]--;
                            mi.equipForgotten();
                        } else if (tamable.carryUpgrades[9] > 0){
                            tamable.carryUpgrades[9]--;
                            mi.equipMiridium();
                        } else if (tamable.carryUpgrades[10] > 0){
                            tamable.carryUpgrades[10]--;
                            mi.equipInfermium();
                        }
                    }
                }
            }
            /** SPAWNING MIS */
            // RECRUIT UPGRADES
            List<ItemEntity> it = tamable.f_19853_.m_45976_(ItemEntity.class, tamable.m_142469_().m_82377_(8.0D, 2.0D, 8.0D));
            for (ItemEntity itementity : it) { // search for dropped Mi seeds and upgrades nearby
                if (!itementity.m_32055_().m_41619_() && !itementity.m_32063_()){
                    boolean suc = false;
                    if (itementity.m_32055_().m_150930_(ModItems.MISEED.get()) && tamable.carrySeeds + team.size() < 10){ // Seed nearby
                        tamable.carrySeeds++;
                        suc = true;
                    }
                    if (itementity.m_32055_().m_41720_() instanceof BoneMealItem && tamable.carrySeeds > 0){ // Bonemeal nearby, fast-forward
                        tamable.scan2 += 1200;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_GOOB.get())){
                        tamable.carryUpgrades[0]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_COMMANDO.get())){
                        tamable.carryUpgrades[1]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_WIZARD.get())){
                        tamable.carryUpgrades[2]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_LEGIONNAIRE_T2.get())){
                        tamable.carryUpgrades[3]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_FORGOTTEN_ART.get())){
                        tamable.carryUpgrades[4]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_ARCHER.get())){
                        tamable.carryUpgrades[5]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_LEGIONNAIRE.get())){
                        tamable.carryUpgrades[6]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_FORGOTTEN_ARMOR.get())){
                        tamable.carryUpgrades[8]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_ARMOR.get())){
                        tamable.carryUpgrades[9]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_INFERMIUM_ARMOR.get())){
                        tamable.carryUpgrades[10]++;
                        suc = true;
                    } else if (itementity.m_32055_().m_150930_(ModItems.RECRUIT_MORTIMI.get())){
                        tamable.carryUpgrades[7]++;
                        suc = true;
                    }
                    if (suc){ 
                        tamable.m_5496_(SoundEvents.f_12019_, 0.5F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        itementity.m_32055_().m_41774_(1);
                        break;
                    }
                }
            }
            // SPAWN MI
            if (tamable.scan2 > 2400){ 
                tamable.scan2 = 1800;
                if (tamable.carrySeeds > 0 && team.size() < 9 && tamable.getOwner() != null){
                    tamable.scan2 = 0;
                    tamable.carrySeeds--;
                    EntityType<?> mo = ModEntities.MI.get();
                    String wp = "";
                    if (tamable.carryUpgrades[0] > 0){ // spawn Goob
                        tamable.carryUpgrades[0]--;
                        mo = ModEntities.GOOB.get();
                    } else if (tamable.carryUpgrades[1] > 0){ // spawn Commando
                        tamable.carryUpgrades[1]--;
                        mo = ModEntities.COMMANDO.get();
                    }
                    if (mo == ModEntities.MI.get()){
                        for (int ci = 2; ci < 8; ci++){
                            if (tamable.carryUpgrades[ci] > 0){ // add weapon
                                tamable.carryUpgrades[ci]--;
                                switch (ci){
                                    case 2:
                                        wp = "Gem";
                                    break;
                                    case 3:
                                        wp = "SpearMiridium";
                                    break;
                                    case 4:
                                        wp = "ForgottenArt";
                                    break;
                                    case 5:
                                        wp = "Bow";
                                    break;
                                    case 6:
                                        wp = "Spear";
                                    break;
                                    case 7:
                                        wp = "Mortimi";
                                    break;
                                }
                                ci = 99;
                            }
                        }
                    }
                    EntityMi mi = tamable.spawnMiTarget(mo, "Commander", wp, tamable.f_19853_, tamable.m_142538_(), false);
                    if (mi == null){
                        tamable.carrySeeds++;
                    } else {
                        /** ON MI SPAWN */
                        tamable.m_5496_(SoundEvents.f_12019_, 1.5F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                        mi.m_21373_();
                        mi.tame((Player)tamable.getOwner());
                        mi.aggroID = tamable.aggroID;
                        mi.setColor(tamable.getColor());
                        mi.ObjectiveCommander = tamable;
                        if (tamable.carryUpgrades[8] > 0){ // armor
                            tamable.carryUpgrades[8]--;
                            mi.equipForgotten();
                        } else if (tamable.carryUpgrades[9] > 0){
                            tamable.carryUpgrades[9]--;
                            mi.equipMiridium();
                        }
                    }
                }
            }
        }
        public void m_8041_() {}
        public void m_8037_() {}
        private List<EntityPatrollus> findTeam() {
            return tamable.f_19853_.m_6443_(EntityPatrollus.class, tamable.m_142469_().m_82400_(20D), (unit) -> unit.getOwner() == tamable.getOwner() && unit.ObjectiveCommander == tamable && !unit.isPatrolLeader());
        }
        private List<EntityPatrollus> findTeamAll() {
            return tamable.f_19853_.m_6443_(EntityPatrollus.class, tamable.m_142469_().m_82400_(20D), (unit) -> unit.getOwner() == tamable.getOwner());
        }
        private List<EntityMi> findRecruits() {
            return tamable.f_19853_.m_6443_(EntityMi.class, tamable.m_142469_().m_82400_(30D), (unit) -> ( !unit.isObject() || unit instanceof EntityTonk || unit instanceof EntityCarrymi) && unit.getOwner() == tamable.getOwner() && !unit.isPatrolLeader() && ((unit.ObjectiveCommander == null || unit.Objective != "Commander") && ( unit.Objective == null || unit.Objective == "" || unit.Objective == "Commander")));
        }
		
	}

    protected List<EntityMi> findTargets(LivingEntity cast){
        return cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(256D, 32D, 256D), (mi) -> !mi.isTame() && mi.Objective == "Operate");
    } 
    protected List<Player> findPlayers(LivingEntity cast, double wid, double hit, boolean sky){
        return cast.f_19853_.m_6443_(Player.class, cast.m_142469_().m_82377_(wid, hit, wid), (pp) -> !pp.m_5833_() && !pp.m_7500_() && (!sky || pp.f_19853_.m_45527_(pp.m_142538_().m_6630_(15))));
    }

	  protected void potion(LivingEntity target, Potion p) {
		    	double d0 = 0.0D;
		        double d1 = -1.0D;
		        double d2 = 0.0D;
		        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
		        ThrownPotion entitypotion = new ThrownPotion(this.f_19853_, this);
		        
		        entitypotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), p));
		        entitypotion.f_19860_ -= -20.0F;
		        entitypotion.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 0.75F, 8.0F);
		        if (!this.m_20067_()) {
		            this.f_19853_.m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.nextFloat() * 0.4F);
		         }
		        f_19853_.m_7967_(entitypotion);
		    }
	  protected List<EntityMi> findMen(EntityMi cast)
	  {
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Objective == cast.Objective && mi.missionID == cast.missionID);
		  return strongestAll;
	  }
	  protected List<EntityMi> findOtherMi(EntityMi cast)
	  {
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Tactic == this.Tactic);
		  return strongestAll;
	  }
	  protected List<EntityMi> findLeader(EntityMi cast)
	  {
		  List<EntityMi> strongestAll = cast.f_19853_.m_6443_(EntityMi.class, cast.m_142469_().m_82377_(64D, 32D, 64D), mi -> mi.Objective == cast.Objective && mi.missionID == cast.missionID && mi.isFriendlyLeader);
		  return strongestAll;
	  }

  static class OrderDiplomacy extends Goal {
	    private final EntityMi mob; 
	    private boolean isLeader;
	    private boolean hasDoneSound;
	    private int count = 0;
	    private int extraCounter = 0;
	    private int expireCounter = 0;
	    private Player trtplay;
	    private Path path;

	    public OrderDiplomacy(EntityMi entity) {
	    	this.mob =entity;
	        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
	    }

	    public boolean m_8036_() {
	    	return this.mob.MissionType == "Diplomacy";
	    }
	    public boolean m_8045_() {
	    	return this.mob.MissionType == "Diplomacy";
	    }


	    public void m_8056_() {
	    	isLeader = this.mob.isPatrolLeader();
	        this.mob.canAttack = false;
	        this.mob.Peace = true;
	    }

	    public void m_8037_() {
	       
            if(count++>20)
            {
            Level level = this.mob.f_19853_;
            Random random = level.m_5822_();
            count = 0;
     	
            if(this.trtplay==null)
            {
            	this.trtplay = level.m_45930_(mob, -1D);
            }
            if(this.mob.ObjectiveTarget==null)
            {
            	this.mob.ObjectiveTarget = this.mob.getPatrolTarget();
            }

            switch(this.mob.ObjectiveProgress)
            {
            case 0:
            	this.trtplay = level.m_45930_(mob, -1D);
            	if(trtplay==null)
            		break;
            	
            	if(this.trtplay.m_20270_(mob)<12)
            	{
            		this.mob.ObjectiveProgress = 1;
            		
            		if(isLeader)
            		{
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_GREETING.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.DIPLOMATIC_LETTER.get().m_7968_()));
           	    	}
            		
            		this.mob.m_21573_().m_26573_();
            	}
            	else
            	{
            		this.mob.ObjectiveTarget = this.trtplay.m_142538_();
            		this.path = this.mob.m_21573_().m_7864_(this.mob.ObjectiveTarget, 0);
	                this.mob.m_21573_().m_26536_(this.path, 1.5D);
            	}
            	break;
            case 1:
        		if(this.trtplay==null)
        			break;
                this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
            	break;
            case 2:
            	this.trtplay = level.m_45930_(mob, -1D);
            	if(this.trtplay==null)
            		break;
            	
            	// walk 15 blocks away from the objective, then vanish once out of sight of the player
            	Vec3 vec2 = new Vec3(this.mob.ObjectiveTarget.m_123341_() - this.mob.m_142538_().m_123341_(), 0, this.mob.ObjectiveTarget.m_123343_() - this.mob.m_142538_().m_123343_());
            	vec2 = vec2.m_82541_();
            	vec2 = vec2.m_82542_(-15, -15,-15);
            	Vec3 destination = new Vec3(this.mob.m_142538_().m_123341_() + vec2.f_82479_, this.mob.m_142538_().m_123342_(), this.mob.m_142538_().m_123343_() + vec2.f_82481_);
            	BlockPos dest = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(destination));
            	
            	
            	this.path = this.mob.m_21573_().m_7864_(dest, 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
            	
            	if(!this.mob.m_21574_().m_148306_(trtplay))
            	{
            		this.mob.m_21373_();
            		this.mob.m_142467_(Entity.RemovalReason.DISCARDED);
            	}
            	break;
            case 3:
            	this.mob.ObjectiveProgress = 4;
            	if(isLeader)
            	{
            		this.mob.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
        			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.EMBASSY_LETTER.get().m_7968_()));
           	    }
            	this.mob.m_21573_().m_26573_();
            	break;
            case 4:
            	BlockPos centre = this.mob.ObjectiveTarget;
            	
            	// repair the embassy around the objective, at most one block per row each tick
            	for (int y = 0; y < 5; y++) {
            		for (int x = -4; x < 5; x++) {
            			for (int z = -4; z < 5; z++) {
            				BlockPos pos = centre.m_142082_(x, y, z);
            				if (y == 0) {
            					if (x == 0 && z == 0) {
            						if (!level.m_8055_(pos).m_60713_(ModBlocks.MI_EMBASSY.get())) {
            							level.m_7731_(pos, ModBlocks.MI_EMBASSY.get().m_49966_(), 3);
            							break;
            						}
            					}
            					else if (Math.abs(x)+Math.abs(z) < 4) {
            						if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_GRASS.get())) {
            							level.m_7731_(pos, ModBlocks.MISTRUM_GRASS.get().m_49966_(), 3);
            							break;
            						}
            					}
            					else if (!level.m_8055_(pos).m_60713_(ModBlocks.MITREAN_TILES.get())) {
            						level.m_7731_(pos, ModBlocks.MITREAN_TILES.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (y == 4) {
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_BRICK.get())) {
            						level.m_7731_(pos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (Math.abs(x)+Math.abs(z) > 5 && (Math.abs(x) != 4 || Math.abs(z) != 4)){
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_PILLAR.get())) {
            						level.m_7731_(pos, ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (y == 1 && Math.abs(x)+Math.abs(z) > 4 && (Math.abs(x) == 3 || Math.abs(z) == 3)){
            					if (!level.m_8055_(pos).m_60713_(ModBlocks.MITREAN_LOG.get())) {
            						level.m_7731_(pos,  ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
            						break;
            					}
            				}
            				else if (!level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
            					level.m_46961_(pos, false);
            					level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            					break;
            				}
            			}
            		}
            	}
        		if(level.m_8055_(this.mob.ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get()))
            	{
        			TileEntityEmbassy tile = (TileEntityEmbassy) level.m_7702_(this.mob.ObjectiveTarget);
        			tile.isStaffed = true;
            	}
            	
            	this.mob.m_5634_(1.0f);
            	        		
        		BlockPos tile = centre.m_142082_(random.nextInt(7)-3, 1, random.nextInt(7)-3);
           	    this.mob.m_21573_().m_26519_(tile.m_123341_(), tile.m_123342_(), tile.m_123343_(), 0.8F);
           	    
        	    break;
            case 6:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_SPEECH.get(), 3.0F, 1.0F);
            		if(extraCounter>25)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 7:
            	this.trtplay = level.m_45930_(mob, 80D);
            	if(trtplay==null)
    				break;
            	if(this.trtplay.m_20270_(mob)<6)
            	{
            		this.mob.ObjectiveProgress=4;
            		this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.TECHNIQUE_EMBLEM.get().m_7968_()));
            		mob.m_5496_(ModSounds.MI_AMBIENT.get(), 3.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
            		this.mob.m_21573_().m_26573_();
            	}
            	else
            	{
                	this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                    this.mob.m_21573_().m_26536_(this.path, 1.5D);
            	}
            	
            	break;
            case 9:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_APPROVE.get(), 3.0F, 1.0F);
            		if(extraCounter>9)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 11:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            			mob.m_5496_(ModSounds.MI_DIPLOMAT_DISAPPROVE.get(), 3.0F, 1.0F);
            		if(extraCounter>10)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 13:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            		{
            			mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.THREATENING_LETTER.get().m_7968_()));
            		}
            			
            		if(extraCounter>6)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	
            	break;
            case 15:
            	if(extraCounter>0)
            	{
            		extraCounter++;
            		if(extraCounter==4)
            		{
            			mob.m_5496_(ModSounds.MUSIC_THREAT.get(), 3.0F, 1.0F);
            			this.mob.f_19853_.m_7967_(new ItemEntity(this.mob.f_19853_, this.trtplay.m_20185_(), this.trtplay.m_20186_(), this.trtplay.m_20189_(), ModItems.COLONY_LETTER.get().m_7968_()));
            		}
            		if(extraCounter>6)
            		{
            			this.mob.ObjectiveProgress=4;
            		}
            		
            		this.trtplay = level.m_45930_(mob, -1D);
                	
                	if(this.trtplay!=null)
                		this.mob.f_21365_.m_24960_(trtplay, 5.0F, 5.0F);
                	
                	this.mob.m_21573_().m_26573_();
            		
            		return;
            	}
            	this.path = this.mob.m_21573_().m_26524_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_(), 0);
                this.mob.m_21573_().m_26536_(this.path, 1.2F);
                
                if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F && this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())<16)
                {
                	extraCounter=1;
            		mob.m_5496_(ModSounds.MI_DIPLOMAT_MESSAGE.get(), 3.0F, 1.0F);
            		this.mob.m_21573_().m_26573_();
                	
                }
                else
                {
                	expireCounter++;
                	if(expireCounter>800)
                	{
                		this.mob.ObjectiveProgress=4;
                	}
                }
            	break;
            default:
            	this.trtplay = level.m_45930_(mob, 80D);
            	if(this.trtplay==null)
    				break;
                if(this.trtplay.m_20270_(mob)<9.0F)
                {
                	this.mob.ObjectiveProgress++;
                	extraCounter = 0;
                	expireCounter = 0;
                	if(this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(),this.mob.ObjectiveTarget.m_123343_())>64)
                	{
                		mob.m_5496_(ModSounds.MI_DIPLOMAT_FOLLOW.get(),3.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.1F + 0.95F));
                	}
                	this.mob.m_21573_().m_26573_();
                }
                else
                {
                	this.path = this.mob.m_21573_().m_6570_(this.trtplay, 0);
                    this.mob.m_21573_().m_26536_(this.path, 1.5D);
                }
                break;
            }
            }
	    }
        
        private List<Player> findPlayers(LivingEntity cast, double wid, double hit, boolean sky) 
        {
            return cast.f_19853_.m_6443_(Player.class, cast.m_142469_().m_82377_(wid, hit, wid), 
                    pp -> !pp.m_5833_() && !pp.m_20147_() && ((!sky) || pp.f_19853_.m_45527_(pp.m_142538_().m_6630_(15))));
        }

        @Override
        public void m_8041_() 
        {

        }
  }

    private double calculateHonor()
    {
        List<TickingBlockEntity> ents = f_19853_.f_151512_;
        TileEntityEmbassy hob = null;
        double distmax = 1000000;
        for(TickingBlockEntity bop : ents)
        {
            if(bop.m_142280_().equals("mimedex:embassy"))
            {
                double disto = m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_());
                if(disto < distmax)
                {
                    distmax = disto;
                    hob = (TileEntityEmbassy)f_19853_.m_7702_(bop.m_142689_());
                }
            }
        }
        if(hob == null) return 0.0f;
        return hob.pri;
    }

    private void addHonor(double hon)
    {
        List<TickingBlockEntity> ents = f_19853_.f_151512_;
        TileEntityEmbassy kri = null;
        double distmax = 1000000;
        for(TickingBlockEntity bop : ents)
        {
            if(bop.m_142280_().equals("mimedex:embassy"))
            {
                double disto = m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_());
                if(disto < distmax)
                {
                    distmax = disto;
                    kri = (TileEntityEmbassy)f_19853_.m_7702_(bop.m_142689_());
                }
            }
        }
        if(kri != null) kri.pri += hon;
    }

    /**
     * 1 exchange
     * 2 idle time
     * 3 truce
     * 4 exchange towards tark
     * 5 gift (adds honor)
     */
    public boolean acceptLetter(int let, BlockPos tark)
    {
        int costo=0;
        if(ObjectiveTarget==null) return false;
        if(!f_19853_.m_8055_(ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get())) return false; 
        switch(let)
        {
            case 1: costo=400; break;
            case 2: costo=5; break;
            case 3: costo=700; break;
            case 4: costo=300; break;
            case 5: costo=-500; break;    
        }
        TileEntityEmbassy emba = ((TileEntityEmbassy)f_19853_.m_7702_(ObjectiveTarget));
        if((let==1 || let==4) && emba.exchange>0)
        {
            m_5496_(ModSounds.MI_NO.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
            return false; 
        }
        if(!checkLetterCost(costo)) return false;
        else 
        {
            Random r = f_19853_.m_5822_();
            switch(let)
            {
                case 1: emba.exchange=1; emba.exchangeTime=3+r.nextInt(6);  break;
                case 2: emba.idleTime=emba.idleTarget+5; break;
                case 3: emba.truceTime=350+r.nextInt(20); break;
                case 4: emba.exchange=4; emba.exchangeTime=6+r.nextInt(12); emba.exchangeTarget=tark; break;  
            }
            return true;
        }
    }

    private boolean checkLetterCost(int cost)
    {
        double hon = calculateHonor();
        if(hon > cost)
        {
            if(hon > cost+200 && cost>200) cost-=50;
            if(hon < cost+50) cost = (int)(Math.round(hon) - 50);
            m_5496_(ModSounds.MI_YES.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
            addHonor(-cost);
            return true;
        }
        m_5496_(ModSounds.MI_NO.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
        return false;
    }

    public boolean m_6063_() 
    {
        
        return false;
    }

    @Override
    public void m_7023_(Vec3 p_21280_) 
    {
        super.m_7023_(p_21280_);
    }
}
