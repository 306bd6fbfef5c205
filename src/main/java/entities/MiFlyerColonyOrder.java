package entities;

import block.TileEntityCore;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.entity.TickingBlockEntity;

/**
 * Flying version of EntityMi's ColonyOrder. A craft takes no colony jobs, so it keeps to its core:
 * it comes down there ("Pickup"), which also carries off the colony's units that are surrendering
 * nearby, and heals while at home.
 */
public class MiFlyerColonyOrder extends Goal {

    /**
     * Goals here are built per craft and write to its fly target, so this reference is the only
     * state they share.
     */
    private final EntityMi mob;
    private int timeToRecalcPath;

    public MiFlyerColonyOrder(EntityMi flyer) {
        this.mob = flyer;
        // Only the MOVE flag is claimed, so goals holding other flags can run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only a craft in the air that no rider steers.
        return this.mob.Objective == "Colony" && this.mob.ObjectiveTarget != null && this.mob.isFlyer() && this.mob.m_6688_() == null;
    }

    @Override
    public boolean m_8045_() {
        // Uses the start test unchanged, so a rider mounting or the objective being cleared ends
        // the goal on the next check.
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        // Zero makes the first tick check the core at once instead of after 20 calls.
        this.timeToRecalcPath = 0;
        // Cleared so no fly target left by another order carries over.
        this.mob.flyTarget = null;
    }

    @Override
    public void m_8041_() {
        this.mob.flyTarget = null;
    }

    @Override
    public void m_8037_() {
        // The home core is checked every 20 calls. A stale or missing core is replaced by a
        // centre core within 200 blocks; with none, the craft leaves the colony.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 20;
            if (!(this.mob.f_19853_.m_7702_(this.mob.ObjectiveTarget) instanceof TileEntityCore)) {
                BlockPos core = this.nearbyColonyBase();
                if (core == null) {
                    // A cleared objective fails the start test, so the goal ends; the craft no
                    // longer belongs to a colony.
                    this.mob.Objective = null;
                    return;
                }
                this.mob.ObjectiveTarget = core;
                // A new home makes the fly target chosen for the old one stale.
                this.mob.flyTarget = null;
            }
            // Heals 1.0 only on a recheck, so at most 1 point per 20 calls, and only while below
            // the maximum.
            if (this.mob.m_21233_() > this.mob.m_21223_()) this.mob.m_5634_(1.0F);
        }
        this.mob.FlightNavigate(this.mob.ObjectiveTarget, 1.0D, "Pickup");
        this.mob.moveFirst = false;
    }

    private BlockPos nearbyColonyBase() {
        // The first matching ticker in iteration order wins, not the nearest one.
        for (TickingBlockEntity ticker : this.mob.f_19853_.f_151512_) {
            // Measured at the craft's own height; 40000 is 200 squared.
            if (ticker.m_142280_().equals("mimedex:core") && this.mob.m_20275_(ticker.m_142689_().m_123341_(), this.mob.m_20186_(), ticker.m_142689_().m_123343_()) < 40000.0D
                    && ((TileEntityCore) this.mob.f_19853_.m_7702_(ticker.m_142689_())).Center) {
                // Only a core marked Center counts; other cores in range are passed over.
                return ticker.m_142689_();
            }
        }
        // Null means no centre core within 200 blocks, and the caller then drops the colony order.
        return null;
    }
}
