/*
 * A short-lived explosive Mi with no goals that counts down a fuse each tick and detonates when it
 * dies. Callers pick a kind and fuse length through one of the setters (grenade, mortar or shell,
 * breach, flak); without one it keeps the 100-tick default and the default blast. The tick kills
 * it when the fuse runs out, when a shell sits in fluid, or early when shell or flak victims are
 * close during the last few ticks. The death handler then picks an explosion by kind, and only
 * breach and default blasts read the griefing settings.
 */
package entities;

import com.mimedex.MiCon;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityBombimi extends EntityMi {
    /**
     * Fuse in ticks, counted down in m_8119_; the setters replace it.
     */
    private int lifetime = 100;
    public boolean isGrenade = false;
    public boolean isShell = false;
    public boolean isBreach = false;
    public boolean isFlak = false;

    public EntityBombimi(EntityType<? extends EntityBombimi> p_i48576_1_, Level p_i48576_2_) {
        super(p_i48576_1_, p_i48576_2_);
        this.f_21364_ = 0;
    }

    /**
     * Registers no goals, so it only moves and waits for its fuse.
     */
    protected void m_8099_()
    {

    }

    public boolean isObject()
    {
        return true;
    }

    public boolean targetMi()
    {
        return false;
    }

    public void setGrenade() {
        isGrenade = true;
        this.lifetime = 35+this.f_19796_.nextInt(10);
    }

    /**
     * Mortar reuses the shell flag with a 55 to 64 tick fuse; setShell uses 12 or 13.
     */
    public void setMortar() {
        isShell = true;
        this.lifetime = 55+this.f_19796_.nextInt(10);
    }

    public void setShell() {
        isShell = true;
        this.lifetime = 12+this.f_19796_.nextInt(2);
    }

    public void setBreach() {
        isBreach = true;
        this.lifetime = 30+this.f_19796_.nextInt(10);
    }

    public void setFlak() {
        isFlak = true;
        this.lifetime = 15;
    }


    protected float m_6431_(Pose p_21311_1_, EntityDimensions p_21311_2_) {
        return 0.15F;
    }

    /**
     * Uses ground path navigation.
     */
    protected PathNavigation m_6037_(Level p_175447_1_) {
        return new GroundPathNavigation(this, p_175447_1_);
    }

    public void m_8107_() {
        // Emits one trail particle per movement tick at a random spot within 0.2 of its width.
        this.f_19853_.m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.2D), this.m_20187_(), this.m_20262_(0.2D), 0.0D, 0.0D, 0.0D);
        super.m_8107_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_().m_22268_(Attributes.f_22276_, 4).m_22268_(Attributes.f_22281_, 10).m_22268_(Attributes.f_22283_, 1.0D).m_22268_(Attributes.f_22277_, 96.0D).m_22268_(Attributes.f_22279_, 0.00D).m_22268_(Attributes.f_22278_, 1.0D);
    }

    public void m_8119_() {
        // A shell in a block with a non-empty fluid state gets its fuse set to 0, so it dies on
        // this same tick.
        if ((this.isShell) && !this.f_19853_.m_6425_(this.m_142538_()).m_76178_())
            this.lifetime = 0;
        // Post-decrement checks the old value: with 100 it dies on the 101st tick, when the old
        // value is 0.
        if (this.lifetime-- < 1)
            this.m_6074_();
        // Proximity only counts in the last ticks: lifetime below 6 after the decrement, with any
        // victim within 1 block for shells or 7 for flak.
        if (this.isShell && !this.findBlastVictims(1).isEmpty() && this.lifetime < 6)
            this.m_6074_();
        if (this.isFlak && !this.findFlakVictims(7).isEmpty() && this.lifetime < 6)
            this.m_6074_();
        super.m_8119_();
    }

    protected SoundEvent m_7975_(DamageSource p_184601_1_) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11913_;
    }

    @SuppressWarnings("deprecation")
    public void m_6667_(DamageSource p_70645_1_) {
        // Griefing config: fire feeds the breach and default blasts, and destruction chooses BREAK
        // only for breach.
        boolean boom = MiCon.GRIEFING_FIRE.get();
        Explosion.BlockInteraction blast = MiCon.GRIEFING_DESTRUCTION.get() ? Explosion.BlockInteraction.BREAK : Explosion.BlockInteraction.NONE;
        BlockPos pos = this.m_142538_();

        // Grenades and shells make the same 2.5-power blast one block up without breaking blocks.
        if (this.isGrenade) {                                                                                  // Explode
            this.f_19853_.m_46511_(this, this.m_20185_(), pos.m_123342_()+1, this.m_20189_(), (float) 2.5, Explosion.BlockInteraction.NONE);
        } else if (this.isShell) {                                                                               // Explode
            this.f_19853_.m_46511_(this, this.m_20185_(), pos.m_123342_()+1, this.m_20189_(), (float) 2.5, Explosion.BlockInteraction.NONE);
        } else if (this.isFlak) {
            // Flak first hits every victim within 10 for 14 damage plus a 20-tick level-4 effect,
            // then makes a 2-power blast at block height.
            for (LivingEntity ent : this.findFlakVictims(10)) {
                ent.m_6469_(DamageSource.m_19373_(this), (float) 14);
                ent.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 3, false, false));
            }                                                                              // Explode
            this.f_19853_.m_46511_(this, this.m_20185_(), pos.m_123342_(), this.m_20189_(), (float) 2, Explosion.BlockInteraction.NONE);
        } else if (this.isBreach) {
            this.f_19853_.m_46518_(this, this.m_20185_(), pos.m_123342_(), this.m_20189_(), (float) 2.5, boom, blast);
        } else {
            // The default bomb makes two blasts: power 1 with configured fire, then power 3,
            // neither breaking blocks.
            this.f_19853_.m_46518_(this, this.m_20185_(), pos.m_123342_()+1, this.m_20189_(), 1, boom, Explosion.BlockInteraction.NONE);
            this.f_19853_.m_46511_(this, this.m_20185_(), pos.m_123342_()+1, this.m_20189_(), (float) 3, Explosion.BlockInteraction.NONE);
        }
        // Discarded before the parent death logic runs.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
        super.m_6667_(p_70645_1_);

    }

    /**
     * Returns living entities in the bounding box grown by target, leaving out any EntityMi whose
     * getOwner() is the same object as this one's, including when both are null.
     */
    private List<LivingEntity> findBlastVictims(double target) {
        return this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(target), (p_233601_1_) -> {
            if (p_233601_1_ instanceof EntityMi) {
                if (((EntityMi)p_233601_1_).getOwner() != this.getOwner())
                    return true;
                else
                    return false;
            }
            return true;
        });
    }

    private List<LivingEntity> findFlakVictims(double target) {
        return this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(target), (p_233601_1_) -> {
            // Flak ignores entities whose m_20096_ is true; otherwise the filter matches
            // findBlastVictims.
            if (p_233601_1_.m_20096_())
                return false;
            if (p_233601_1_ instanceof EntityMi) {
                if (((EntityMi)p_233601_1_).getOwner() != this.getOwner())
                    return true;
                else
                    return false;
            }
            return true;
        });
    }

    public boolean m_7337_(Entity p_70652_1_) {
        return false;
    }
    public void m_5618_(float f1) {
        if (this.m_20184_() != new Vec3(0,0,0)) {
            this.m_146922_(f1);
            super.m_5618_(f1);
        }
    }
}
