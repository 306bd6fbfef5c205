/*
 * Defines a heavy EntityMi variant that holds up to three riders at fixed seats and drives its
 * behavior from counters in m_8119_. GoDeploy opens a window every 81 calls; in that window it may
 * spawn an EntityMi reinforcement and may start an arrow volley. arrowFire then spends the volley
 * through arrowStorm, and prepLaunch periodically sends riding EntityPlane passengers toward the
 * nearest player. A latch on the m_21223_ value sets the Damage field and the synced flag, and
 * m_8107_ reads that flag to emit particles. m_6518_ loads the initial cargo.
 */
package entities;

import block.ModBlocks;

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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntityCarrymi extends EntityMi
{		
	/**
	 * Synced copy of the Damage latch, read through isDamaged by m_8107_. Its default of false is
	 * registered in m_8097_.
	 */
	private static final EntityDataAccessor<Boolean> DATA_ID_DAMAGE = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135035_);
	/**
	 * Remaining reinforcement charges, set to 2 in m_6518_. While above zero they bypass the
	 * 1-in-20 roll, and every successful spawn decrements this, so it can go below zero; after
	 * that only the roll allows spawns.
	 */
	int CargoMis = 0;
	/**
	 * Countdown between deploy windows; it resets to 80 each time it fires.
	 */
	int GoDeploy = 0;
	/**
	 * Counts deploy windows until the next volley; it is reset to 3 to 5.
	 */
	int arrowStorm = 0;
	/**
	 * Calls left in the current volley, each with a 50% chance to shoot.
	 */
	int arrowFire = 0;
	/**
	 * Starts at 600, so the first launch needs 201 calls with riders before the post-increment
	 * value exceeds 800.
	 */
	int prepLaunch = 600;
	/**
	 * Local latch: it trips once below 20 and re-arms only above 25, giving a 5-point band so the
	 * explosion cannot repeat on every call.
	 */
	boolean Damage = false;
	
	public EntityCarrymi(EntityType<? extends EntityMi> entityType, Level world)
	{
		super(entityType, world);
        this.f_21364_ = 10;
        this.f_19793_ = 1.1f;
    }
	
    public static AttributeSupplier.Builder createAttributes()
    {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 70.0D)
                .m_22268_(Attributes.f_22281_, 2.0f)		//Melee
                .m_22268_(Attributes.f_22282_, 3.0f)		//Knockback
                .m_22268_(Attributes.f_22283_, .5f)			//Attack Speed
                .m_22268_(Attributes.f_22288_, 3.0f)		//Jump Strength
                .m_22268_(Attributes.f_22277_, 45D)		//Range
                .m_22268_(Attributes.f_22279_, .2f)			//Speed
				.m_22268_(Attributes.f_22278_, .8f)			//KB Resist
                .m_22268_(Attributes.f_22284_, 8.0D);		//Armor
    }
    
	@Override
    protected void m_8099_()
	{
		// Added before super.m_8099_() so it is registered ahead of the parent's goals.
		this.f_21345_.m_25352_(2, new MiAvoidGoal(this));
		super.m_8099_();
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Registered after super so the key exists before setDamage or isDamaged use it.
		this.f_19804_.m_135372_(DATA_ID_DAMAGE, false);
	}
	
	public void setDamage(boolean damaged)
	{
		this.f_19804_.m_135381_(DATA_ID_DAMAGE, damaged);
	}

	public boolean isDamaged()
	{
		return this.f_19804_.m_135370_(DATA_ID_DAMAGE);
	}
	
	@Override
	public boolean isObject()
	{
		return true;
	}
	
	@Override
	public double m_6049_() {
		return  0.5D;
	}
	
	@Override
    protected SoundEvent m_7515_()
    {
		return null;
    }
	
	@Override
    protected void m_7355_(BlockPos blockPos, BlockState block) 
	{
        this.m_5496_(ModSounds.TONK_DRIVE.get(), 0.3F, 1.0F);
    }
	
	public boolean m_6146_()
    {
        return true;
    }
	
	@Override
    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return SoundEvents.f_12008_;
    }
	
	@Override
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12059_;
    }
	
	@Override
	protected boolean isBuilder() {
		return false;
	}
	
	@Override
	public void m_8107_()
	{
		if (this.isDamaged())
		{
			this.f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.1D, 0.0D);
		}
		super.m_8107_();
	}
	
	@Override
	public void m_8119_()
	{
		// Example: the value drops from 22 to 18, so the latch sets, m_20254_(10) runs, a power-1
		// explosion with BlockInteraction.NONE goes off half a block up and the flag turns on. It
		// stays on at 18–25 and clears only above 25.
		if (this.m_21223_() < 20 && !Damage)
		{
			Damage = true;
			this.m_20254_(10);
			
			Explosion.BlockInteraction explosionMode = Explosion.BlockInteraction.NONE;
			this.f_19853_.m_46511_(this, m_20185_(), m_20186_() + .5D, m_20189_(), 1, explosionMode);
			this.setDamage(true);
		}
		else if (this.m_21223_() > 25 && Damage)
		{
			Damage = false;
			this.setDamage(false);
		}
		
		// Compared before decrementing, so starting from 0 the body runs and resets to 80; it then
		// runs again after 80 more calls, once per 81.
		if (this.GoDeploy-- < 1)
		{
			this.GoDeploy = 80;
			if (this.m_5448_() != null && !this.Peace)
			{
				// All must hold: untamed, a 1-in-20 roll or charges left, m_21223_ below 30 or a
				// Player target, and m_20270_ to the target under 8.
				if (!this.isTame() && (this.f_19796_.nextInt(20) == 0 || this.CargoMis > 0) && (this.m_21223_() < 30 || this.m_5448_() instanceof Player) && this.m_20270_(this.m_5448_()) < 8)
				{
					String spawnType = "Spear";
					
					// Spear or Bow with even odds.
					if (this.f_19796_.nextBoolean())
					{
						spawnType = "Bow";
					}
					
					EntityMi mi = this.spawnMiTarget(ModEntities.MI.get(), null, spawnType, this.f_19853_, this.m_142538_().m_7494_(), false);
					Vec3 cargoOffset = new Vec3(0, .5, 0);
					
					if (mi != null)
					{
						mi.m_20334_(cargoOffset.f_82479_, cargoOffset.f_82480_, cargoOffset.f_82481_);
						mi.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (m_21187_().nextFloat() * 0.2F + 0.9F));
						// Charges are consumed only when spawnMiTarget returned an entity.
						CargoMis--;
					}
				}
				
				if (this.arrowStorm-- < 1)
				{
					// nextInt(3) yields 0..2, so the next volley comes 3 to 5 windows later; a
					// volley lasts 15 calls.
					this.arrowStorm = 3 + this.f_19796_.nextInt(3);
					this.arrowFire = 15;
					this.m_5496_(SoundEvents.f_11797_, 1.5F, 1.4F);
				}
			}
		}
		
		if (this.arrowFire > 0 && this.m_5448_() != null)
		{
			LivingEntity arrowTarget = this.m_5448_();
			
			// m_142581_ takes precedence over m_5448_ as the arrow target when non-null.
			if (this.m_142581_() != null)
			{
				arrowTarget = this.m_142581_();
			}
			
			if (arrowTarget != null)
			{
				this.arrowFire--;
				if (this.f_19796_.nextBoolean()) 
				{
					this.arrowStorm(arrowTarget, 1);
				}
			}
		}
		
		// prepLaunch increments only when riders exist and the entity is untamed, due to
		// short-circuiting.
		if (this.m_20197_().size() > 0 && !isTame() && prepLaunch++ > 800)
		{
			Player nearestPlayer = this.f_19853_.m_45930_(this, 1500);
			if (nearestPlayer == null)
			{
				// Retry sooner: from 700 it takes 101 more qualifying calls to pass 800 again.
				prepLaunch = 700;
			}
			else {
				// Reset so that the next launch waits at least 801 qualifying calls.
				prepLaunch = 0;
				for (Entity passenger : this.m_20197_()) 
				{                       
					if (passenger instanceof EntityPlane)
					{
						EntityPlane plane = (EntityPlane)passenger;
						// Each EntityPlane rider is given 6 guns and 2 bombs, is marked Flying
						// with this position as its base, has m_8127_ called, and is sent to
						// patrol the heightmap position at the player.
						plane.CargoGuns = 6;
						plane.CargoBombs = 2;
						plane.Flying = true;
						plane.rememberBase = this.m_142538_();
						plane.m_8127_();
						
						plane.MissionType = "FighterSquadron";
						plane.flyTarget = null;
						if (nearestPlayer != null)
						{
							plane.setPatrolTarget(this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, nearestPlayer.m_142538_()));
						}
					}
				}
			}
		}
		
		super.m_8119_();
	}
	
	public void arrowStorm(LivingEntity target, float velocity) 
	{
		if (target == null) return;
		
        // Looks up the hand holding a BowItem and passes that stack through m_6298_ to get the
        // stack fed to getArrow.
        ItemStack bowStack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, (item) -> {
            return item instanceof BowItem;
        })));
        
		AbstractArrow arrow = this.getArrow(bowStack, velocity);
		
		if (this.m_21205_().m_41720_() instanceof BowItem bow)
		{
			// customArrow from the m_21205_ bow may replace the arrow built above.
			arrow = bow.customArrow(arrow);
		}
		
        double dx = target.m_20185_() - this.m_20185_();
        // Vertical offset is taken from the arrow's own height to a point one third up the target.
        double dy = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double dxz = (double)Math.sqrt(dx * dx + dz * dz);
        // The lift added to dy is dxz × (m_20270_/80) × (1 + 0.05 × height difference). Example: a
        // target 40 blocks away at equal height gives 40 × 0.5 × 1 = 20 extra, arching the shot;
        // speed is 1.4 and spread 16.
        double dxr = (double)this.m_20270_(target) / 80F;
        double dxy = 1.0D + (target.m_20186_() - this.m_20186_()) * .05D;
        float spd = 1.4F;
		arrow.m_6686_(dx, dy + dxz * dxr * dxy, dz, spd, 16.0F);
        arrow.m_20254_(5);
        arrow.m_36781_(1);
		
        this.m_5496_(SoundEvents.f_11798_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.f_19853_.m_7967_(arrow);
    }
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag nbt)
	{
		// Cargo is given only on non-CONVERSION spawns of untamed entities. The first spawnTurret
		// call passes true and the other two pass false.
		if (reason != MobSpawnType.CONVERSION && !this.isTame())
		{				
			this.CargoMis = 2;
			this.spawnTurret(ModEntities.PLANE.get(), f_19853_, true);
			this.spawnTurret(ModEntities.PLANE.get(), f_19853_, false);
			this.spawnTurret(ModEntities.PLANE.get(), f_19853_, false);
		}
		
		// Applies for every spawn reason, including conversion.
		this.MiridiumArmor = true;
		this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));

		return super.m_6518_(world, difficulty, reason, data, nbt);
	}
	
    @Override
    public boolean m_7327_(Entity entity)
    {
    	// Damage equals the f_22281_ attribute; all follow-ups run only when m_6469_ reports a
    	// hit.
    	float f = (float)this.m_21133_(Attributes.f_22281_);
    	boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), f);
		if (hurt)
        {
    		if (entity instanceof Player player)
			{
				// Passes the player's m_21211_ when m_6117_ is true, otherwise an empty stack.
				this.m_21424_(player, this.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
			}
    		
            this.m_19970_(this, entity);
            this.m_21335_(entity);
        }
        return hurt;
    }
    
    @Override
	protected boolean m_7310_(Entity mob)
    {
        // Caps riders at three, matching the three seat cases in m_7332_.
        return this.m_20197_().size() < 3;
    }
    
    @Override
	public void m_7332_(Entity rider)
	{
    	if (this.m_20363_(rider))
    	{   
        	float forw = 0.0F;
        	float strafe = 0.0F;
            // Height is 0.01 when m_146910_ holds, otherwise m_6048_, plus the rider's m_6049_.
            float yAxis = (float)((this.m_146910_() ? 0.009999999776482582D : this.m_6048_()) + rider.m_6049_());
            
            if (this.m_20197_().size() > 0)
            {
            	// Seat 0 sits 0.2 forward on the centerline. Seats 1 and 2 sit 0.6 back at +1 and
            	// -1 on the side axis, and any later index reuses the -1 seat.
            	int seat = this.m_20197_().indexOf(rider);
            	
            	if (seat == 0)
            	{
            		forw = 0.2F;
            		strafe = 0F;
            	}
            	else if (seat == 1)
            	{
            		forw = -0.6F;
            		strafe = 1F;
            	}
            	else
            	{
            		forw = -0.6F;
                	strafe = -1F;
            	}
            }
            
            // Rotates the local offset by the negated m_146908_ angle in radians minus π/2,
            // turning seat offsets into world x and z.
            Vec3 vec3d = new Vec3((double)forw, (double)0.0F, (double)strafe).m_82524_(-this.m_146908_() * ((float)Math.PI / 180F) - ((float)Math.PI / 2F));
            rider.m_6034_(this.m_20185_() + vec3d.f_82479_, this.m_20186_() + (double)yAxis, this.m_20189_() + vec3d.f_82481_);
        }
    }
}
