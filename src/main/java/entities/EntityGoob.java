/*
 * Defines an EntityMi variant that accepts a rider only while it has none. Its melee hit, when
 * m_6469_ succeeds, adds scaled knockback and the f_19597_ effect to living targets, handles
 * players and Creepers, and adds upward velocity to the struck entity.
 */
package entities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityGoob extends EntityMi
{	
	protected boolean Flight = false;
	
	public EntityGoob(EntityType<? extends EntityMi> entityType, Level world)
	{
		super(entityType, world);
        this.f_21364_ = 15;
        this.f_19793_ = 1.1f;
    }
	
	public static AttributeSupplier.Builder createAttributes()
    {
		return Monster.m_21552_()
				.m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 6.0f)		//Melee
                .m_22268_(Attributes.f_22282_, 3.0f)		//Knockback
                .m_22268_(Attributes.f_22283_, .5f)			//Attack Speed
                .m_22268_(Attributes.f_22277_, 45D)		//Range
                .m_22268_(Attributes.f_22279_, .3f)			//Speed
				.m_22268_(Attributes.f_22278_, .5f)			//KB Resist
                .m_22268_(Attributes.f_22288_, 3.0f)		//Jump Strength
                .m_22268_(Attributes.f_22284_, 8.0D);		//Armor
    }
	
	@Override
    protected boolean m_7310_(Entity mob) 
    {
        return this.m_20197_().size() < 1;
    }
	
    @Override
    public boolean m_7327_(Entity entity)
    {
    	float f = (float)this.m_21133_(Attributes.f_22281_);
    	float f1 = (float)this.m_21133_(Attributes.f_22282_);
    	boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), f);
		if (hurt)
        {
        	// Knockback strength is half the f_22282_ attribute, so the set 3.0 gives 1.5, aimed
        	// by the sine and negative cosine of f_19859_ in radians.
        	if (f1 > 0.0F && entity instanceof LivingEntity) 
        	{
        		((LivingEntity)entity).m_147240_((float)f1 * 0.5F, (double)Math.sin((double)(this.f_19859_ * ((float)Math.PI / 180F))), (double)(-Math.cos((double)(this.f_19859_ * ((float)Math.PI / 180F)))));
        		// Horizontal velocity is cut to 60% after a knockback hit.
        		this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
        		((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 2));
        	}
        	
    		if (entity instanceof Player player)
			{
				this.m_21424_(player, this.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
			}
    		// A Creeper hit successfully has m_6074_ called on it.
    		if (entity instanceof Creeper) ((Creeper)entity).m_6074_();
    		
            this.m_19970_(this, entity);
            this.m_21335_(entity);
        }
		
		// Runs whether or not the hit landed, adding 0.3 to the entity's vertical velocity.
		entity.m_20256_(entity.m_20184_().m_82520_(0.0, 0.3, 0.0));
		
        return hurt;
    }
}
