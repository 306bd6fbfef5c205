package entities;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Flying version of EntityMi's GuardOrder. "Guard" holds the craft over ObjectiveTarget, "Point"
 * circles it widely (up to 30 blocks out) and "Patrol" flies between ObjectiveTarget and
 * ObjectiveTarget2.
 */
public class MiFlyerGuardOrder extends Goal {

    private final EntityMi mob;
    private String objective;
    private BlockPos target;

    public MiFlyerGuardOrder(EntityMi flyer) {
        this.mob = flyer;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only a craft in the air that no rider steers.
        if (!this.mob.isFlyer() || this.mob.m_6688_() != null || this.mob.ObjectiveTarget == null) return false;
        // Patrol needs both ends set; Guard and Point need only ObjectiveTarget.
        if (this.mob.Objective == "Patrol") return this.mob.ObjectiveTarget2 != null;
        return this.mob.Objective == "Guard" || this.mob.Objective == "Point";
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        // Every start, and every restart after the order changes, begins the patrol at
        // ObjectiveTarget.
        this.mob.CheckObjective = this.mob.ObjectiveTarget;
        this.mob.flyTarget = null;
        // These snapshots are compared by reference in the tick to spot a changed order.
        this.objective = this.mob.Objective;
        this.target = this.mob.ObjectiveTarget;
    }

    @Override
    public void m_8041_() {
        this.mob.flyTarget = null;
    }

    @Override
    public void m_8037_() {
        // A new order while flying drops the old fly target and starts over at the first point.
        if (this.objective != this.mob.Objective || this.target != this.mob.ObjectiveTarget) {
            this.m_8056_();
        }
        switch (this.mob.Objective) {
            case "Patrol":
                // Within 16 blocks horizontally of the current point, the craft turns to the other.
                BlockPos check = this.mob.CheckObjective;
                // Measured at the craft's own height, so altitude never counts; 256 is 16 squared.
                if (this.mob.m_20275_(check.m_123341_(), this.mob.m_20186_(), check.m_123343_()) < 256.0D) {
                    // Toggles by reference, and any point other than ObjectiveTarget leads back to
                    // it.
                    this.mob.CheckObjective = check == this.mob.ObjectiveTarget ? this.mob.ObjectiveTarget2 : this.mob.ObjectiveTarget;
                    this.mob.flyTarget = null;
                }
                this.mob.FlightNavigate(this.mob.CheckObjective, 1.0D, "Patrol");
                break;
            case "Point":
                this.mob.FlightNavigate(this.mob.ObjectiveTarget, 1.0D, "Point");
                break;
            // Only Guard gets here, because the start test admits only these three objectives.
            default:
                this.mob.FlightNavigate(this.mob.ObjectiveTarget, 1.0D, "Guard");
                break;
        }
        this.mob.moveFirst = false;
    }
}
