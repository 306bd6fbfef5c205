/*
 * A short-lived flying EntityMi that steers itself at a target and damages it on contact. m_8099_
 * puts a MiSearchGoal over LivingEntity, filtered by TargetPredicate, into f_21346_, and puts
 * TorpimiStrike into f_21345_. TorpimiStrike acts only while m_5448_ is non-null: it pushes
 * velocity toward that entity until within 0.8, then deals damage and calls m_6074_. Separately,
 * m_8119_ counts lifetime down to its own m_6074_ call, and m_6667_ adds a 0.1-power explosion
 * that leaves blocks alone.
 */
package entities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityTorpimi extends EntityMi {

	private int lifetime = 600;

	/**
	 * Entity credited with the strike's damage; when left null the torpedo itself is the damage
	 * source.
	 */
	public EntityMi shooter = null;
	
	public EntityTorpimi(EntityType<? extends EntityTorpimi> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
	}

	
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(2, new TorpimiStrike(this));

		this.f_21346_.m_25352_(1,
				new MiSearchGoal<LivingEntity>(this, LivingEntity.class, 10, true, false,
						new TargetPredicate(this)));
				
	}
	
	public boolean isObject() {
		return true;
	}
	
	public boolean isFlyer() {
		return true;
	}
	
	public void m_8107_() {
		this.f_19853_.m_7106_(ParticleTypes.f_123795_, this.m_20208_(0.2D), this.m_20187_(), this.m_20262_(0.2D), 0.0D, 0.0D, 0.0D);
		super.m_8107_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_().m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22283_, 1.0D).m_22268_(Attributes.f_22277_, 96F).m_22268_(Attributes.f_22279_, (double)0.1F).m_22268_(Attributes.f_22278_, 1.0D);
		
	}

	/**
	 * Lifetime starts at 600, so m_6074_ fires on the 601st call. When lifetime is above 10 and
	 * the m_6425_/m_76178_ check at the block position holds, lifetime is cut to 10, leaving 11
	 * calls, this one included, before m_6074_.
	 */
	public void m_8119_() {
		
		if (lifetime > 10 && this.f_19853_.m_6425_(this.m_142538_()).m_76178_()) {
			this.lifetime = 10;
		}
		
		if (lifetime-- < 1) this.m_6074_();
		
		super.m_8119_();
	}
	
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_11913_;
	}
	
	/**
	 * The explosion has a null source entity and Explosion.BlockInteraction.NONE, and removal with
	 * CHANGED_DIMENSION happens before the parent's handling runs.
	 */
	public void m_6667_(DamageSource source) {
		this.f_19853_.m_46511_((Entity) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.1F, Explosion.BlockInteraction.NONE);
		this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
		super.m_6667_(source);
	}
	
	public void m_5618_(float yaw) {
		// Yaw is applied only while the velocity is not exactly the zero vector; any nonzero
		// component, however small, lets it through.
		if (!this.m_20184_().equals(new Vec3(0.0D, 0.0D, 0.0D))) {
			this.m_146922_(yaw);
			super.m_5618_(yaw);
		}
	}
	
	
	
	public boolean m_20068_() {
		return true;
	}
	
	 static class TorpimiStrike extends Goal
	    {
	        private final EntityTorpimi mob;
	        private int Reco;
	        
	        public TorpimiStrike(EntityTorpimi mob)
	        {
	            this.mob = mob;
	        }

	        
	        public boolean m_8036_()
	        {
	            if (this.mob.m_5448_() != null)
	            {
	                return true;
	            }
	            else
	            {
	                return false;
	            }
	        }
	        
	        
	        public boolean m_8045_()
	        {
	            if (this.mob.m_5448_() != null)
	            {
	                return true;
	            }
	            else
	            {
	                return false;
	            }
	        }

	        public void m_8056_()
	        {
	            // Starting at 0 makes the first steering pass set velocity at once.
	            this.Reco = 0;
	        }


	        
	        public void m_8037_()
	        {
	        	// The shooter is credited if set. Damage is 6 on easy or peaceful, 7 on normal and
	        	// 9 on hard; the torpedo then calls m_6074_ on itself, so it strikes once.
	        	if (this.mob.m_20270_(this.mob.m_5448_()) < 0.8) {
	        				
	        		LivingEntity attack = this.mob;
	        		if (this.mob.shooter != null) attack = this.mob.shooter;
	        		float dmg = 6;
	        		
	        		if (this.mob.f_19853_.m_46791_() == Difficulty.NORMAL) dmg = 7;
	        		if (this.mob.f_19853_.m_46791_() == Difficulty.HARD) dmg = 9;

					this.mob.m_5448_().m_6469_(DamageSource.m_19370_(attack), dmg);
					this.mob.m_6074_();
	        		
	        	} else {
	        		
	            	// Reco only changes in this branch. Once it is set to 2, the next two calls
	            	// see 2 and 1 and skip, so velocity is reset on every third steering call.
	            	if (this.Reco-- < 1)
		            {
		            	this.Reco = 2;
		            	
		            	Vec3 dest = this.mob.m_5448_().m_20182_();
		            	Vec3 pos = this.mob.m_20182_();
		            	
		            	Vec3 move = new Vec3(dest.m_7096_() - pos.m_7096_(), dest.m_7098_() - pos.m_7098_(), dest.m_7094_() - pos.m_7094_()).m_82541_().m_82542_(0.3, 0.3, 0.3);
		            	this.mob.m_20256_(move);
		            	
		            }
	        	}
	        }
	        
	        
	        public void m_8041_()
	        {

	        }
	        

	    }
}
