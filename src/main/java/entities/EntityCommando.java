/*
 * Defines a fast, lightly armored EntityMi variant whose m_5639_ always returns 0, plus a nested
 * leap goal. In the goal, m_8036_ decides whether to start, m_8056_ applies a single velocity
 * impulse toward or away from the target, and m_8045_ keeps the goal running until m_20096_ turns
 * true. The sound field persists across leaps to space out attack sounds.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityCommando extends EntityMi
{	
	public EntityCommando(EntityType<? extends EntityMi> entityType, Level world)
	{
		super(entityType, world);
        this.f_21364_ = 10;
    }
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_21552_()
				.m_22268_(Attributes.f_22276_, 25.0D)
                .m_22268_(Attributes.f_22281_, 4.0f)		//Melee
                .m_22268_(Attributes.f_22283_, 1.4f)		//Attack Speed
                .m_22268_(Attributes.f_22288_, 3.0f)		//Jump Strength
                .m_22268_(Attributes.f_22277_, 64D)		//Range
                .m_22268_(Attributes.f_22279_, .45f)		//Speed
				.m_22268_(Attributes.f_22278_, .3f)			//KB Resist
                .m_22268_(Attributes.f_22284_, 2.0D);		//Armor
	}
	
	@Override
	protected int m_5639_(float hp, float damage)
	{
		return 0;
	}
	
	static class LeapAtTargetGoal extends Goal
    {
        private final EntityMi mob;
        private LivingEntity target;
        /**
         * Stored doubled: a yDelta of 0.4 becomes a vertical velocity of 0.8.
         */
        private final float yDelta;
        /**
         * Leaps left to skip before the next attack sound.
         */
        private int sound = 0;

        public LeapAtTargetGoal(EntityMi mob, float yDelta) {
            this.mob = mob;
            this.yDelta = yDelta * 2.0F;
            // Claiming JUMP and MOVE keeps other goals that use those flags from running at the
            // same time.
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
        }

        @Override
		public boolean m_8036_()
        {
        	// Refuses while m_20160_ holds, canAttack is false, or effect f_19609_ is active.
        	if (this.mob.m_20160_() || !this.mob.canAttack || this.mob.m_21023_(MobEffects.f_19609_))
        	{
        		return false;
            }
            else
            {
                this.target = this.mob.m_5448_();

                if (this.target == null) {
                    return false;
                } else {
                    double d0 = this.mob.m_20280_(this.target);

                    // A threshold of 100 on m_20280_; within it and with m_20096_ true, the start
                    // chance is 1 in 20 per check.
                    if (d0 > 100.0D) {
                        return false;
                    } else {
                        if (!this.mob.m_20096_()) {
                            return false;
                        } else {
                            return this.mob.m_21187_().nextInt(20) == 0;
                        }
                    }
                }
            }
        }
        
        @Override
		public boolean m_8045_() {
            return !this.mob.m_20096_();
        }
        
        @Override
		public void m_8056_()
        {
        	// One leap in four also calls m_6504_ on the target with the BowItem.m_40661_(20)
        	// value.
        	if (this.mob.m_21187_().nextInt(4) == 0)
	        {
        		EntityMi attacker = this.mob;
	        	attacker.m_6504_(this.mob.m_5448_(), (float) BowItem.m_40661_(20));
	        }
        	
            Vec3 vec3 = this.mob.m_20184_();
            Vec3 vec31 = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());

            // Normalizing is skipped for a near-zero vector to avoid dividing by almost nothing.
            // Otherwise the result is 0.6 toward the target plus 0.3 of the current velocity.
            if (vec31.m_82556_() > 1.0E-7D)
            {
				vec31 = vec31.m_82541_().m_82490_((double) 0.6D).m_82549_(vec3.m_82490_((double) 0.3D));
            }
            
            // Two times in three the horizontal part is reversed and doubled, and otherwise
            // tripled. Example: (0.6, 0, 0) becomes (-1.2, 0, 0) or (1.8, 0, 0).
            if (this.mob.m_21187_().nextInt(3) != 0) 
            {
            	vec31 = vec31.m_82542_(-2.0, 0.0, -2.0);
            }
            else
            {
            	vec31 = vec31.m_82542_(3.0, 0.0, 3.0);
            }

            this.mob.m_20334_(vec31.f_82479_, (double) this.yDelta, vec31.f_82481_);
            
            if (sound == 0)
            {
            	this.mob.m_5496_(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.m_21187_().nextFloat() * 0.4F + 0.8F));
            	// After a sound, the next 2 or 3 leaps stay silent.
            	sound = 2 + this.mob.m_21187_().nextInt(2);
            }
            else 
            {
            	sound--;
		    }
        }
    }
}
