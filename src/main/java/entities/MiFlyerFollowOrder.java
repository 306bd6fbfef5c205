package entities;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Flying version of EntityMi's FollowOrder: while the objective is "Follow" the craft flies with
 * its owner. It has no start distance, since a flyer keeps circling over the owner.
 */
public class MiFlyerFollowOrder extends Goal {

    private final EntityMi mob;

    public MiFlyerFollowOrder(EntityMi flyer) {
        this.mob = flyer;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Nothing happens without an owner.
        LivingEntity owner = this.mob.getOwner();
        // Only a craft in the air that no rider steers.
        return owner != null && !owner.m_5833_() && this.mob.Objective == "Follow" && this.mob.isFlyer() && this.mob.m_6688_() == null;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        this.mob.flyTarget = null;
    }

    @Override
    public void m_8041_() {
        this.mob.flyTarget = null;
    }

    @Override
    public void m_8037_() {
        // The start test runs again before each tick, so the owner is present here. A speed of 1.2
        // is above the 1.0 the other flyer orders use.
        this.mob.FlightNavigate(this.mob.getOwner().m_142538_(), 1.2D, "Follow");
        this.mob.moveFirst = false;
    }
}
