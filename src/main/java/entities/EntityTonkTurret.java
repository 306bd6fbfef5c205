/*
 * A gunner mob that, while riding an EntityTonk, takes its shell type from the tonk's
 * loadedShellID. Ranged attacks launch an EntityBombimi shell for types 2 to 4 and an arrow for
 * types 0 and 1, or whenever the vehicle is not a tonk. Each shot records the target's ID with
 * setActiveAttackTarget, and the next m_8107_ call turns that into one burst of particles toward
 * the target and then clears it.
 */
package entities;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class EntityTonkTurret extends EntityMi {
	
	protected boolean Cannon= false;
	protected EntityLoon Loon;
	
	
	public EntityTonkTurret(EntityType<? extends EntityMi> type, Level world) {
		super(type, world);
		
		f_21364_= 10;
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_()
				 .m_22268_(Attributes.f_22276_, 45.0D)
				 .m_22268_(Attributes.f_22281_, 0.0D)
				 .m_22268_(Attributes.f_22277_, 45.0D)
				 .m_22268_(Attributes.f_22279_, 0.0D)
				 .m_22268_(Attributes.f_22278_, 1.0F)
				 .m_22268_(Attributes.f_22284_, 10.0D);
	}
	
	@Override
	public boolean isObject() {
		return true;
	}
	
	/**
	 * Returns 0 when not riding a tonk, so the turret falls back to arrows.
	 */
	public int getShellType() {
		if (!(this.m_20202_() instanceof EntityTonk)) {
			return 0;
		}
		EntityTonk loon= (EntityTonk)this.m_20202_();
		return loon.loadedShellID;
	}
	
	/**
	 * Does nothing when not riding a tonk.
	 */
	public void setShellType(int ID) {
		if (!(this.m_20202_() instanceof EntityTonk)) {
			return;
		}
		EntityTonk loon= (EntityTonk)this.m_20202_();
		loon.loadedShellID= ID;
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
	}
	
	@Override
	protected SoundEvent m_7515_() {
		return null;
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource src) {
		return SoundEvents.f_12008_;
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12313_;
	}
	
	@Override
	public void m_8107_() {
		// Set by each shot, so the burst runs once per shot before being reset to 0 below.
		if (this.hasActiveAttackTarget()) {
			
            LivingEntity tar= this.getActiveAttackTarget();
            if (tar != null) {
                
                double dirx= tar.m_20185_()- this.m_20185_();
                double diry= tar.m_20186_()- this.m_20186_();
                double dirz= tar.m_20189_()- this.m_20189_();
                
                // The unit direction to the target, scaled to 0.4, puts the particles just off the
                // turret's centre on the target's side.
                Vec3 vec= new Vec3(dirx, diry, dirz).m_82541_().m_82542_(0.4D, 0.4D, 0.4D);
                
                for (int i= 0; i < 12; ++i) {
                	//free random smoke particle effects
                	f_19853_.m_7106_(ParticleTypes.f_123744_, this.m_20185_()+vec.f_82479_, this.m_20186_()+vec.f_82480_, this.m_20189_()+vec.f_82481_, vec.f_82479_+f_19796_.nextGaussian()*0.04D-0.02D, vec.f_82480_+f_19796_.nextGaussian()*0.04D-0.02D, vec.f_82481_+f_19796_.nextGaussian()*0.04D-0.02D);
                	f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20185_()+vec.f_82479_, this.m_20186_()+vec.f_82480_, this.m_20189_()+vec.f_82481_, vec.f_82479_+f_19796_.nextGaussian()*0.1D-0.05D, vec.f_82480_+f_19796_.nextGaussian()*0.1D-0.05D, vec.f_82481_+f_19796_.nextGaussian()*0.1D-0.05D);
                }
            }
            
			this.setActiveAttackTarget(0);
		}
		
		super.m_8107_();
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag dataTag) {
		//DEFAULT SPAWN
		
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
		this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50061_));
		
		return super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
	}
	
	@Override
	protected AbstractArrow getArrow(ItemStack stack, float velocity) {
		// The added effect lasts 10 with amplifier 0, not ambient and without visible particles.
		AbstractArrow abstractarrowentity = super.getArrow(stack, velocity);
	    if (abstractarrowentity instanceof Arrow) {
	    	   ((Arrow)abstractarrowentity).m_36870_(new MobEffectInstance(MobEffects.f_19615_, 10, 0, false, false));
	    }
	    return abstractarrowentity;
	}
	
	@Override
	public void m_6504_(LivingEntity target, float velocity) {
        // A null vector makes performRangedAttack aim at the current attack target.
        this.performRangedAttack(target, velocity, null);
    }

	/**
	 * Shell types 2, 3 and 4 launch an EntityBombimi, and 5 or more does nothing. Types 0 and 1
	 * fire an arrow, type 1 with higher damage.
	 */
	public void performRangedAttack(LivingEntity target, float velocity, Vec3 targetvec) {
		int Shell= this.getShellType();
		
		if (Shell > 1) { //Shell
			if (Shell < 5) {
				Level wo= this.f_19853_;
				final Random r= this.f_19796_;
				final EntityBombimi en= ModEntities.BOMBIMI.get().m_20615_(wo);
				if (en == null){
					return;
				}
				if (this.isTame()) {
					// A tamed turret passes its owner's UUID to the shell.
					en.tame(this.getOwnerUUID());
				}
				
				this.m_5496_(SoundEvents.f_11913_, 16.0F, 1.0F / (this.m_21187_().nextFloat() * 0.2F + 0.6F));
				
				Vec3 posm= this.m_20182_();
				en.m_20219_(posm.m_82520_(0, 1.0D, 0));
				
				switch (Shell) {
				case 2:
					en.setShell();
					break;
					
				case 3:
					en.setBreach();
					break;
					
				case 4:
					en.setFlak();
					break;
				}
				
				// Extra lift is added only when aiming at the target: the distance over 600, so 30
				// blocks gives 0.05.
				double disto= 0;
				
				if (targetvec == null) {
					disto= (double)(this.m_20270_(target)/600.0F);
				}
				
				Vec3 move;
				if (targetvec != null) {
					move= targetvec.m_82542_(0.1D, 0.1D, 0.1D);
				}
				else {
					// Aims at m_5448_, not the target parameter. The +2 raises the arc, but the
					// rise is capped at the squared horizontal distance: with dix = 1 and diz = 1
					// the cap is 2, so close shots stay flat.
					Vec3 post= this.m_5448_().m_20182_();
					double dix= (double)(post.f_82479_-posm.f_82479_);
					double diy= (double)(post.f_82480_-posm.f_82480_)+2.0D;
					double diz= (double)(post.f_82481_-posm.f_82481_);
					
					if (diy > dix*dix+diz*diz) {
						diy= dix*dix+diz*diz;
					}
					
					// Each axis is scaled by 0.12 to 0.14; for dix = 20, diy = 2 and diz = 0 this
					// gives about (2.4 to 2.8, 0.24 to 0.28 plus the lift, 0).
					move= new Vec3( dix, diy, diz).m_82542_(0.12D+r.nextFloat()*0.02D,0.12D+r.nextFloat()*0.02D,0.12D+r.nextFloat()*0.02D).m_82520_(0, disto, 0);
				}
				
				
				// Slow launches are reset to a length of 1.5 to 1.7: a target 5 blocks away gives
				// about 0.6, which becomes roughly 1.6.
				if (move.m_82553_() < 2.1d) {
					move= move.m_82541_().m_82542_(1.5D+r.nextFloat()*0.2D,1.5D+r.nextFloat()*0.2D,1.5D+r.nextFloat()*0.2D);
				}
				en.m_20256_(move);
				wo.m_7967_(en);
				
				if (this.m_5448_() != null) {
					this.setActiveAttackTarget(this.m_5448_().m_142049_());
				}
			}
			return;
		}
		
		final ItemStack itemstack= this.m_6298_(this.m_21120_(
	               ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
		AbstractArrow abstractarrowentity= this.getArrow(itemstack, velocity);
		if (this.m_21205_().m_41720_() instanceof BowItem) {
			   abstractarrowentity= (((BowItem)this.m_21205_().m_41720_()).customArrow(abstractarrowentity));
		}
        
        double dx= target.m_20185_()- this.m_20185_();
        double dy= target.m_20227_(0.3333333333333333D)- abstractarrowentity.m_20186_();
        double dz= target.m_20189_()- this.m_20189_();
        // Both speed and dy are replaced below. The distance term becomes dist * 10 - 0.25, so 16
        // blocks adds 0.2 * 10 - 0.25 = 1.75. A downward dy is stretched by 1.2.
        double dist= (double)(this.m_20270_(this.m_5448_())/80.0f);
        
        float spd= 1.6F;
        
        spd= 3.0F;
        dy= target.m_20186_()- this.m_20186_();
        dist= dist*10D -0.25D;
        if (dy < 0) {
        	dy*= 1.2D;
        }
        
        // The spread is 7 minus twice the value of m_46791_().m_19028_(); at 3 it becomes 1, so a
        // larger value narrows the spread.
        int speedup= (this.f_19853_.m_46791_().m_19028_()*2);
        
        abstractarrowentity.m_6686_(dx, dy + dist, dz, spd, 7-speedup);
        // Shell 1 passes 8 to m_36781_ against non-player targets and 6 against players; other
        // shells pass 6 and 4.
        if (Shell == 1) {
	        if (!(this.m_5448_() instanceof Player)) {
	        	abstractarrowentity.m_36781_(8.0D);
	        }
	        else {
	        	abstractarrowentity.m_36781_(6.0D);
	        }
	    }
	    else {
	    	if (!(this.m_5448_() instanceof Player)) {
	        	abstractarrowentity.m_36781_(6.0D);
	        }
	        else {
	        	abstractarrowentity.m_36781_(4.0D);
	        }
	    }

        this.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.setActiveAttackTarget(this.m_5448_().m_142049_());
        this.f_19853_.m_7967_(abstractarrowentity);
     }
	

}
