/*
 * Puts an EntityMi whose Weapon is "Tonkmi" onto a nearby same-owner EntityTonk that carries a
 * turret. While the turret has a threatening target, it picks which shell the tonk loads and plays
 * a matching sound. The test field throttles this work: m_8036_ and m_8045_ pass while test is
 * below 1, and m_8037_ acts only on calls where it was below 1, then resets it to 10.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class MiTonkmi extends Goal 
{
    protected final EntityMi mob;
    private int test;

    public MiTonkmi(EntityMi mobIn) 
    {
        this.mob = mobIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() 
    {
        if(this.mob.Weapon=="Tonkmi") 
        {
            this.test--;
            // After m_8037_ resets test to 10, ten calls here bring it to 0, and the next check
            // returns true again.
            return this.test < 1;
        }

        return false;
    }

    public boolean m_8045_() 
    {
        return this.test < 1;
    }

    public void m_8056_() {}

    public void m_8041_() {}

    public void m_8037_() 
    {
        // The post-decrement compares the old value. Starting from 10, the calls that see 10 down
        // to 1 do nothing, and the eleventh call, which sees 0, acts and resets test.
        if(this.test-- < 1) {
            this.test = 10;
            
            Level level = this.mob.f_19853_;
            Random random = level.m_5822_();

        if(!this.isTonking()) {
            List<EntityTonk> tonks = this.findMiTonk();
            if(tonks.isEmpty()) {
                return;
            }

            this.mob.m_20329_(tonks.get(0));
        }
        
        if(this.mob.m_5448_() == null) 
        {
            return;
        }

        EntityTonk tonk = (EntityTonk)this.mob.m_20202_();
        if(tonk == null) 
        {
            return;
        }

        if(tonk.m_20197_().isEmpty()) 
        {
            return;
        }

        if(!(tonk.m_20197_().get(0) instanceof EntityTonkTurret)) 
        {
            return;
        }

        EntityTonkTurret tonkturret = (EntityTonkTurret)tonk.m_20197_().get(0);
        LivingEntity turretTarget = tonkturret.m_5448_();
        
        if(!this.mob.isTargetThreat(turretTarget))
        {
            return;
        }

        // A shell is chosen only when loadedShellID is 0 and the turret's m_21252_ is under 30.
        // When m_20096_ is false and isTargetFlying is true, shell 4 always wins. Otherwise an
        // untamed mob picks 3 with chance 0.3, then 1 or 2 at 0.35 each, while a tamed mob picks 1
        // or 2 at 0.5 each.
        if(tonk.loadedShellID == 0 && tonkturret.m_21252_() < 30) 
        {
            tonkturret.m_5810_();

                 if(!turretTarget.m_20096_() && this.mob.isTargetFlying(turretTarget)) 
                {
                    tonk.loadedShellID = 4;
                    this.mob.m_5496_(ModSounds.TONKMI_AA.get(), 4.0F, this.mob.m_21187_().nextFloat() * 0.2F + 0.9F);
                } 
                else if(!this.mob.isTame() && random.nextFloat() < 0.3F) 
                {
                    tonk.loadedShellID = 3;
                    this.mob.m_5496_(ModSounds.TONKMI_BR.get(), 4.0F, this.mob.m_21187_().nextFloat() * 0.2F + 0.9F);
                } 
                else if(random.nextFloat() < 0.5F) 
                {
                    tonk.loadedShellID = 1;
                    this.mob.m_5496_(ModSounds.TONKMI_AP.get(), 2.0F, this.mob.m_21187_().nextFloat() * 0.2F + 0.9F);
                } 
                else 
                {
                    tonk.loadedShellID = 2;
                    this.mob.m_5496_(ModSounds.TONKMI_HE.get(), 2.0F, this.mob.m_21187_().nextFloat() * 0.2F + 0.9F);
                }
            }
        }
    }

    private boolean isTonking() 
    {
        if(!this.mob.m_20159_()) 
        {
            return false;
        }
        if(this.mob.m_20202_() instanceof EntityTonk) 
        {
            return true;
        }

        return false;
    }

    /**
     * Accepts only tonks whose first m_20197_ entry is an EntityTonkTurret and whose owner
     * matches, so a tonk without a turret is never chosen.
     */
    private List<EntityTonk> findMiTonk() 
    {
        return this.mob.f_19853_.m_6443_(EntityTonk.class, this.mob.m_142469_().m_82400_(8.0D), (tonk) -> 
        {
            if(tonk.m_20197_().isEmpty()) 
            {
                return false;
            }
            else 
            {
                return tonk.m_20197_().get(0) instanceof EntityTonkTurret && tonk.getOwner() == this.mob.getOwner();
            }
        });
    }
}
