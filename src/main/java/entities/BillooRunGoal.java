/*
 * Sends an untamed EntityBilloo flying to a random point 30 to 49 units off on each horizontal
 * axis. It does this when the mob has nothing left to fight with, is told to leave, or waits on a
 * transport pickup. The point is picked once in m_8056_, and m_8037_ keeps navigating to it.
 */
package entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;

public class BillooRunGoal extends Goal{
    
    private BlockPos run = null;
    private final EntityBilloo mob;

    public BillooRunGoal(EntityBilloo billoo) {
		this.mob = billoo;
	}
    
    @Override
    public boolean m_8036_() {
        if (mob.isTame()) return false;
        // While TransportQuest holds, the decision rests only on PickupQuest being null and skips
        // every later check.
        if (mob.TransportQuest) {
            return (mob.PickupQuest == null);
        }
        if (mob.Objective == "Colony") return false;
        if (mob.Tactic == "DemandLeave") return true;
        return (mob.m_20197_().isEmpty() && mob.CargoBombs < 1 && (mob.MissionType == "Alone" || mob.m_21223_() < 25));
    }

    @Override
    public void m_8056_() {
        // Example: nextInt returning 5 yields 35, and a true coin flip turns it into -35.
        double xaway = 20+this.mob.m_21187_().nextInt(20) + 10;
        if (this.mob.m_21187_().nextBoolean()) xaway = xaway*-1;
        double zaway = 20+this.mob.m_21187_().nextInt(20) + 10;
        if (this.mob.m_21187_().nextBoolean()) zaway = zaway*-1;
        run = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.mob.m_142538_().m_142022_(xaway,0,zaway));
    }
    
    @Override
    public void m_8037_(){
        this.mob.FlightNavigate(this.run, 1.4d, "Escape");
    }
}
