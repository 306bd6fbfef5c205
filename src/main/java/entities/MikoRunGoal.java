/*
 * Sends an untamed EntityPlane away when its Tactic demands leaving, or when an airstrike plane
 * has run out of CargoGuns or has m_21223_ under 15. m_8056_ picks a heightmap point once, and
 * m_8037_ keeps calling FlightNavigate toward it.
 */
package entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;

public class MikoRunGoal extends Goal 
{
    private BlockPos run= null;
    private final EntityPlane mob;

    public MikoRunGoal(EntityPlane planeIn) {
        this.mob = planeIn;
    }

    public boolean m_8036_() 
    {
        if(this.mob.isTame()){return false;}
        if(this.mob.Tactic == "DemandLeave"){return true;}
        return (this.mob.CargoGuns < 1 || this.mob.m_21223_() < 15) && this.mob.MissionType == "Airstrike";
    }

    public void m_8056_() 
    {
        // nextInt(20) + 30 gives 30 to 49, and a true nextBoolean flips the sign, so 35 becomes
        // -35.
        double xaway = this.mob.m_21187_().nextInt(20) + 30;
        if(this.mob.m_21187_().nextBoolean()){xaway = xaway * -1.0F;}
        double zaway = this.mob.m_21187_().nextInt(20) + 30;
        if(this.mob.m_21187_().nextBoolean()){zaway = zaway * -1.0F;}

        this.run = this.mob.f_19853_.m_5452_((Heightmap.Types.MOTION_BLOCKING_NO_LEAVES), this.mob.m_142538_().m_142022_(xaway,0,zaway));
    }

    public void m_8037_() 
    {
        this.mob.FlightNavigate(this.run,1.4D,"Escape");
    }
}
