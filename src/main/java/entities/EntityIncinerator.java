/*
 * Defines a monster whose main attack is a leap that ends in an explosion. m_8099_ adds the
 * ChargeAttack goal at priority 2 on top of the goals from EntityMi, and createAttributes supplies
 * its base attribute values. The entity and the goal share the stage counter: the goal resets it
 * when it starts, advances it on each m_8037_ call, and stops once it reaches 50. The melee hit in
 * m_7327_ adds a knockback and an effect when the damage succeeds.
 */
package entities;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityIncinerator extends EntityMi {
	/**
	 * Tick counter for one charge. It starts at 0, the leap happens at 20, the explosion can
	 * happen from 26 to 48, it is forced to 49 after the blast, and the goal ends at 50.
	 */
	protected int stage;
	public EntityIncinerator(EntityType<? extends EntityMi> type, Level world) {
		super(type, world);
		this.f_21364_ = 50;
		this.f_19793_ = 1.1f;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(2, new ChargeAttack(this, 0.6F));
	}
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_()
				.m_22268_(Attributes.f_22276_, 75D)
				.m_22268_(Attributes.f_22281_, 3D)
				.m_22268_(Attributes.f_22282_, 1D)
				.m_22268_(Attributes.f_22283_, 2D)
				.m_22268_(Attributes.f_22288_, 3D)
				.m_22268_(Attributes.f_22277_, 45D)
				.m_22268_(Attributes.f_22279_, 0.2F)
				.m_22268_(Attributes.f_22278_, 1D)
				.m_22268_(Attributes.f_22284_, 16D)
				;

	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_12009_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return ModSounds.INCINERATOR_AMBIENT.get();
	}

	@Override
	public int m_8100_() {
		return 90;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11913_;
	}


	
	@Override
	public void m_8107_() {
		f_19853_.m_7106_(ParticleTypes.f_123755_, m_20208_(1.5), m_20187_(), m_20262_(1.5), (double) 0.0D, (double) 0.0D, (double) 0.0D);
		f_19853_.m_7106_(ParticleTypes.f_123744_, m_20208_(1.5), m_20187_(), m_20262_(1.5), (double) 0.0D, (double) 0.0D, (double) 0.0D);
		super.m_8107_();
	}
	
	static class ChargeAttack extends Goal {
		private final EntityIncinerator mob;
		private LivingEntity target;

		private final float jumpPower;

		public ChargeAttack(EntityIncinerator incinerator, float power) {
			this.mob = incinerator;
			this.jumpPower = power;
			this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
		}

		/**
		 * Fails when m_20160_ or Peace holds, when there is no target, when the distance is under
		 * 2 or over 20, or when m_20096_ or m_142582_ is false. Otherwise it passes with a 1 in 50
		 * chance. It also caches the target that the later methods use.
		 */
		public boolean m_8036_() {
			if (mob.m_20160_() || mob.Peace) { return false; }
			target = mob.m_5448_();

			if (target == null){
				return false;
			}

			double distance = mob.m_20270_(target);

			if(distance < 2.0D || distance > 20.0D){
				return false;
			}

			if (!mob.m_20096_()) { return false; }
			if (!mob.m_142582_(target)) {
				return false;
			}
			return mob.m_21187_().nextInt(50) == 0;
		}

		@Override
		public boolean m_8045_() {
			// Keeps running while stage is below 50 and the target cached at start is non-null.
			// The target is not looked up again here.
			return mob.stage >= 50 ? false : target != null;
		}

		// Stands still, leaps at the target on stage 20, explodes on landing
		@Override
		public void m_8037_() {
			mob.stage++;
			if(mob.stage < 20){mob.m_21573_().m_26573_();}
			if (mob.stage == 20) {
				mob.m_20331_(true);
				Vec3 motion = mob.m_20184_();
				Vec3 direction = new Vec3(target.m_20185_() - mob.m_20185_(), 0D, target.m_20189_() - mob.m_20189_());

				if (direction.m_82556_() > 1.0E-7D) {
					// Normalises the horizontal direction to length 0.6 and adds 0.3 of the
					// current motion. The length check avoids normalising a near-zero vector when
					// the target is directly above or below.
					direction = direction.m_82541_().m_82490_(0.6D).m_82549_(motion.m_82490_(0.3D));
				}

				// Scales the horizontal push by a third of the distance, so a target 9 away
				// triples it. For height, a target 4 higher gives 4*0.2+0.5=1.3, and with
				// jumpPower 0.6 the vertical speed is 0.78. Values below 1 are raised to 1.
				double dist = mob.m_20270_(target) / 3F;
				double up = (target.m_20186_() - mob.m_20186_()) * 0.2D + 0.5F;
				if (up < 1.0F) up = 1.0F;
				direction = direction.m_82542_(dist, dist, dist);

				mob.m_20334_(direction.f_82479_, jumpPower * up, direction.f_82481_);
				mob.m_5496_(ModSounds.INCINERATOR_ATTACK.get(), 1.0F, 1.0F / (mob.m_21187_().nextFloat() * 0.2F + 1.0F));
			}

			// Triggers only after stage 25, which gives the leap time to leave m_20096_, and
			// before 49. Setting stage to 49 allows just one blast per charge, and the next call
			// reaches 50 and ends the goal.
			if (mob.stage > 25 && mob.m_20096_() && mob.stage < 49) {
				Explosion.BlockInteraction explosionMode = MiCon.GRIEFING_DESTRUCTION.get() ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.NONE;
				boolean fire = MiCon.GRIEFING_FIRE.get();
				mob.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 1.25F, fire, explosionMode);
				mob.stage = 49;
				mob.m_20331_(false);
			}
			// Clears the flag set at stage 20 even if the entity never landed inside the explosion
			// window.
			if (mob.stage > 49) {
				mob.m_20331_(false);
			}
		}

		@Override
		public void m_8056_() {
			mob.stage = 0;
		}
	}

	@Override
	public boolean m_7327_(Entity entity) {

		// Damage comes from f_22281_ and knockback from f_22282_, which are 3 and 1 with the
		// values in createAttributes.
		float f = (float)this.m_21133_(Attributes.f_22281_);
		float f1 = (float)this.m_21133_(Attributes.f_22282_);
		// Runs before the damage call, so it applies even when the hit fails.
		entity.m_20254_(6);
		boolean flag = entity.m_6469_(DamageSource.m_19370_(this), f);
		if (flag) {
			// Knockback is half of f1 and its direction comes from this entity's m_146908_. This
			// entity's own motion is then scaled to 0.6 horizontally, and a 60-tick effect at
			// amplifier 2 is added to the target.
			if (f1 > 0.0F && entity instanceof LivingEntity) {
				((LivingEntity)entity).m_147240_(f1 * 0.5F, Math.sin(this.m_146908_() * ((float)Math.PI / 180F)) + 1.0D, -Math.cos(this.m_146908_() * ((float)Math.PI / 180F)));
				this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 2));
			}

			if (entity instanceof Player playerentity) {

				this.m_21424_(playerentity, this.m_21205_(), playerentity.m_6117_() ? playerentity.m_21211_() : ItemStack.f_41583_);
			}

			this.m_19970_(this, entity);
			this.m_21335_(entity);
		}
		// Plays whether or not the damage landed. The return value reports only the result of
		// m_6469_.
		this.m_5496_(SoundEvents.f_11705_, 1.0F, 1.0F);
		return flag;
	}

}
