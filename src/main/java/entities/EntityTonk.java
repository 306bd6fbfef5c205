/*
 * A mob built on EntityMi that drops Mi reinforcements, fires arrow volleys, can be ridden by its
 * owner and holds the shell type for an EntityTonkTurret riding with it. Its m_8119_ override
 * drives the combat: a countdown gates reinforcement drops and volleys while a target exists and
 * Peace is off, and health thresholds toggle a synced damaged flag that m_8107_ turns into
 * particles. m_6518_ decides whether a turret comes along and how many Mi it carries, and m_6667_
 * releases one Mi when an untamed one dies. Movement is routed through travel with an
 * ItemBasedSteering built on the synced saddle and boost entries.
 */
package entities;

import com.mimedex.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ItemBasedSteering;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityTonk extends EntityMi implements IMiRide {
	
	/**
	 * Synced boolean that mirrors the Damage field, so every side can show the damaged particles
	 * through isDamaged.
	 */
	private static final EntityDataAccessor<Boolean> DATA_ID_DAMAGE = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Reinforcements still carried, set to 1 or 4 in m_6518_ and decremented for each Mi spawned;
	 * at zero or below, drops rely only on the 1-in-40 roll and the count keeps falling.
	 */
	int CargoMis= 0;
	/**
	 * Countdown between deploy checks in m_8119_, reset to 40 only when Peace is off.
	 */
	int GoDeploy= 0;
	/**
	 * Deploy checks left before the next volley, counted down only in checks where a target
	 * exists.
	 */
	int arrowStorm= 0;
	/**
	 * Calls left in the current volley; each one fires with a 50% chance, so 15 calls give about 7
	 * arrows.
	 */
	int arrowFire= 0;
	/**
	 * Read and written by EntityTonkTurret.getShellType and setShellType from the turret riding
	 * this entity.
	 */
	public int loadedShellID= 0;
	/**
	 * Server-side copy of the damaged state, compared against health to trigger the explosion only
	 * once per drop below 20.
	 */
	boolean Damage= false;
	
	//RIDING
    private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.m_135353_(EntityLoon.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_BOOST_TIME = SynchedEntityData.m_135353_(EntityLoon.class, EntityDataSerializers.f_135028_);
    /**
     * Shares this entity's f_19804_ data with the saddle and boost accessors, so they must be
     * registered wherever those entries are defined.
     */
    private final ItemBasedSteering steering = new ItemBasedSteering(f_19804_, DATA_BOOST_TIME, DATA_SADDLE_ID);
	
	
	public EntityTonk(EntityType<? extends EntityMi> type, Level world) {
		super(type, world);
		
		f_21364_= 50;
		f_19793_= 1.1f;
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_()
				 .m_22268_(Attributes.f_22276_, 60.0D)
				 .m_22268_(Attributes.f_22281_, 2.0D)
				 .m_22268_(Attributes.f_22282_, 3.0D)
				 .m_22268_(Attributes.f_22283_, 0.5D)
				 .m_22268_(Attributes.f_22288_, 3.0D)
				 .m_22268_(Attributes.f_22277_, 45.0D)
				 .m_22268_(Attributes.f_22279_, 0.25D)
				 .m_22268_(Attributes.f_22278_, 0.8f)
				 .m_22268_(Attributes.f_22284_, 10.0D);
	}
	
	@Override
	protected void m_8097_() {
        super.m_8097_();
        // Registers the flag with a default of false; setDamage and isDamaged rely on this entry
        // existing.
        this.f_19804_.m_135372_(DATA_ID_DAMAGE, Boolean.valueOf(false));
    }
	
	public void setDamage(boolean attack) {
        this.f_19804_.m_135381_(DATA_ID_DAMAGE, Boolean.valueOf(attack));
    }
	
	public boolean isDamaged() {
         return ((Boolean)this.f_19804_.m_135370_(DATA_ID_DAMAGE)).booleanValue();
	}

	
	@Override
	public boolean isObject() {
		return true;
	}
	
	@Override
	public double m_6049_() {
		return 0.5D;
	}
	
	@Override
	protected SoundEvent m_7515_() {
		return null;
	}
	
	@Override
	protected void m_7355_(BlockPos pPos, BlockState pBlock) {
		this.m_5496_(ModSounds.TONK_DRIVE.get(), 0.3f, 1.0F);
	}
	
	@Override
	public void m_7601_(BlockState pState, Vec3 pMotionMultiplier) {
		// The parent handling is skipped only for Blocks.f_50033_; every other block state passes
		// through.
		if (!pState.m_60713_(Blocks.f_50033_)) {
			super.m_7601_(pState, pMotionMultiplier);
		}
	}
	
	public boolean m_6146_() {
		return true;
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource src) {
		return SoundEvents.f_12008_;
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}
	
	@Override
	public void m_8107_() {
		if (this.isDamaged()) {
			// Runs on each m_8107_ call while the synced flag is set, giving a steady trail of
			// particles.
			this.f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.1D, 0.0D);
		}
		super.m_8107_();
	}
	
	@Override
	public void m_8119_() {
		if (this.m_20069_()) {
			// Adds 0.05 upward velocity on every call where m_20069_ holds.
			this.m_20256_(this.m_20184_().m_82520_(0, 0.05D, 0));
		}
		// The gap between 20 and 25 health prevents flicker: at 19 the explosion fires once
		// (strength 1, no block interaction, half a block up), healing to 23 keeps the state, and
		// only above 25 is it cleared.
		if (this.m_21223_() < 20.0F && !Damage) {
			Damage= true;
			this.m_20254_(10);
			Explosion.BlockInteraction explosion$mode = Explosion.BlockInteraction.NONE;
			f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_()+0.5D, this.m_20189_(), 1.0F, explosion$mode);
			this.setDamage(true);
		}
		else if (this.m_21223_() > 25.0F && Damage) {
			Damage= false;
			this.setDamage(false);
		}
		
		// The post-decrement compares the old value, so after a reset to 40 the block runs again
		// 41 calls later; with Peace on, nothing resets it and the test stays true but does
		// nothing.
		if (GoDeploy-- < 1) {
			
		if (!Peace) { //PEACE MODE
			GoDeploy= 40;
			
			if (this.m_5448_() != null) {
			
				// Needs an untamed tonk, a 1-in-40 roll or cargo left, health under 40 or a
				// threatening target, and the target within 8.
				if (!this.isTame() && ((f_19796_.nextInt(40) == 0 || CargoMis > 0) && ((this.m_21223_() < 40.0F || this.isTargetThreat())) && this.m_20270_(this.m_5448_()) < 8.0F)) {
					
					String sto= "Spear";
					if (f_19796_.nextBoolean()) {
						sto= "Bow";
					}
					// The reinforcement appears one block above and is given an upward kick of
					// 0.5.
					EntityMi mi= spawnMiTarget(ModEntities.MI.get(), null, sto, f_19853_, this.m_142538_().m_7494_(), false);
					Vec3 kick= new Vec3(0.0D, 0.5D, 0.0D);
					
					if (mi != null) {
						mi.m_20334_(kick.f_82479_, kick.f_82480_, kick.f_82481_);
						mi.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.2F + 0.9F));
						
						// Infermium gear takes priority over Miridium; Miridium is given only when
						// PowerLevel exceeds 3.
						if (InfermiumArmor) {
							mi.equipInfermium();
						}
						else if (PowerLevel > 3) {
							mi.equipMiridium();
						}
						
						--CargoMis;
					}
				}
				
				if (arrowStorm-- < 1) {
					// The next volley comes after 3 to 5 more deploy checks.
					arrowStorm= 3 + f_19796_.nextInt(3);
					
					arrowFire= 15;
					this.m_5496_(SoundEvents.f_11797_, 1.5F, 1.4f); //WAKE NOISE
				}
			}
		}
		}
		
		//TONK ARROW STORM with RNG
		if (arrowFire > 0 && this.m_5448_() != null) {
			// m_142581_ takes priority over the attack target whenever it is non-null.
			LivingEntity tarto= this.m_5448_();
			if (this.m_142581_() != null) {
				tarto= this.m_142581_();
			}
			
			if (tarto != null) {
				--arrowFire;
				if (f_19796_.nextBoolean()) {
					arrowStorm(tarto, 1.0F);
				}
			}
		}
		
		super.m_8119_();
	}
	
	@Override
	public void m_6667_(DamageSource source) {
		if (!f_19853_.f_46443_ && !this.isTame()) { //Spawn a Mi on death
			{
				EntityMi mi= spawnMiTarget(ModEntities.MI.get(), null, "", f_19853_, this.m_142538_().m_7494_(), false);
				
				if (mi != null) {
					Vec3 kick= new Vec3(0.0D, 0.6D, 0.0D);
					mi.m_20334_(kick.f_82479_, kick.f_82480_, kick.f_82481_);
					
					mi.m_5496_(ModSounds.MI_ALERT.get(), 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.2F + 0.9F));
				}
			}
		}
		
		super.m_6667_(source);
	}
	
	/**
	 * Fires one arrow lobbed above a direct line to the target. The lift is horizontalDist * dist
	 * * height: a target 16 blocks away at the same height gives 16 * 0.2 * 1 = 3.2 added to dy,
	 * and a higher target raises height by 0.05 per block.
	 */
	public void arrowStorm(LivingEntity target, float velocity) {
		if (target == null) {
			return;
		}
		
		// The method returns without firing when target.m_6084_ is false.
		if (!target.m_6084_()) {
			return;
		}
		
		final ItemStack itemstack= this.m_6298_(this.m_21120_(
	               ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
		AbstractArrow abstractarrowentity= this.getArrow(itemstack, velocity);
		// A bow in the main hand may swap the arrow for its customArrow.
		if (this.m_21205_().m_41720_() instanceof BowItem) {
			   abstractarrowentity= (((BowItem)this.m_21205_().m_41720_()).customArrow(abstractarrowentity));
		}
        
        double dx= target.m_20185_()- this.m_20185_();
        // dy is measured from the arrow's own height, not from the tonk's position.
        double dy= target.m_20227_(0.3333333333333333D)- abstractarrowentity.m_20186_();
        double dz= target.m_20189_()- this.m_20189_();
        double horizontalDist= (double)Mth.m_14116_((float)(dx*dx + dz*dz));
        double dist= (double)(this.m_20270_(target)/80.0f);
        double height= 1.0f+ (target.m_20186_()- this.m_20186_())*0.05D;
        
        float spd= 1.4f;
        
        abstractarrowentity.m_6686_(dx, dy + horizontalDist * dist * height, dz, spd, 16.0f);
        abstractarrowentity.m_36781_(2.5D);
        this.m_5496_(SoundEvents.f_11798_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        
        this.f_19853_.m_7967_(abstractarrowentity);
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag dataTag) {
		//DEFAULT SPAWN
		
		if (spawnType != MobSpawnType.CONVERSION) {
			if (!this.isTame()) {
				// Skipped for CONVERSION spawns. On a coin flip, or when Weapon is "Turret",
				// Weapon is cleared, a turret is spawned and 1 Mi is carried; otherwise 4 are
				// carried.
				if (f_19796_.nextBoolean() || "Turret".equals(Weapon)) {
					Weapon= "";
					spawnTurret(ModEntities.TONK_TURRET.get(), f_19853_, false);
					
					CargoMis= 1;
				}
				else {
					CargoMis= 4;
				}
			}
		}
		//CARDBOARD BOX
		this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50075_));
		
		
		return super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
	}
	
	@Override
	public boolean m_7327_(Entity target) {
		// Damage comes from the f_22281_ attribute, 2 by default. A player's shield item is
		// handled first, and the follow-up calls run only when the hit lands.
		float f = (float)this.m_21133_(Attributes.f_22281_);
	    if (target instanceof Player) {
	    	   Player playerentity = (Player)target;
	    	   if (playerentity.m_21211_().m_41720_() instanceof ShieldItem) {
	                     playerentity.m_36384_(false);
	               }
	         }
	         boolean flag = target.m_6469_(DamageSource.m_19370_(this), f);
	         if (flag) {
	        	this.m_19970_(this, target);
	        	this.m_21335_(target);
	         }
	         return flag;
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand handIn) {
		
		// Holding any item in the main hand sends the interaction to the parent; only an empty
		// main hand tries to mount.
		if (!player.m_21205_().m_41619_()) { //Normal interaction
			super.m_6071_(player, handIn);
		}
		else { //RIDING
			// Mounting is allowed with no passengers, or when the only one is the turret, and only
			// for the owner or when aggroID is 1; any other case returns PASS.
			if (this.m_20197_().size() < 1 || (this.m_20197_().get(0) instanceof EntityTonkTurret && this.m_20197_().size() < 2)) {
				if (this.isTame() && (player == this.getOwner() || aggroID == 1)) {
					player.m_20329_(this);
					return InteractionResult.SUCCESS;
				}
			}
		}
		return InteractionResult.PASS;
	}
	
	@Override
	protected boolean m_7310_(Entity passenger) {
		// At most two passengers: the turret plus one rider.
		return this.m_20197_().size() < 2;
	}
	
	@Override
	@Nullable
	public Entity m_6688_() {
		// A turret in the first slot makes the second passenger the controller. A turret riding
		// alone gives null.
		if (this.m_20197_().isEmpty()) {
			return null;
		}
		if (this.m_20197_().get(0) instanceof EntityTonkTurret) {
			if (this.m_20197_().size() > 1) {
				return this.m_20197_().get(1);
			}
		}
		else {
			return this.m_20197_().get(0);
		}
		return null;
	}

	@Override
	public boolean m_5807_() {
		return true;
	}
	
	@Override
	public boolean boost() {
		return false;
	}
	
	@Override
	public void travelWithInput(Vec3 pTravelVec) {
		// Goes straight to the parent's m_7023_ rather than this class's override, which hands off
		// to travel.
		super.m_7023_(pTravelVec);
	}
	
	@Override
	public void m_7023_(Vec3 pTravelVec) {
		this.travel(this, this.steering, pTravelVec);
	}
	
	@Override
	public float getSteeringSpeed() {
		// 70% of the f_22279_ attribute, which is 0.25 * 0.7 = 0.175 with the base value.
		return (float)this.m_21133_(Attributes.f_22279_) * 0.7f;
	}
	
}
