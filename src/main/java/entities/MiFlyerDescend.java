package entities;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Brings a flying craft down to the ground. It comes down beside a unit ordered to mount it (the
 * Mount tactic needs the unit within 5 blocks), and a tame craft told to stand down (an empty
 * objective) lands on the ground below it.
 */
public class MiFlyerDescend extends Goal {

    private final EntityMi mob;
    private BlockPos spot = null;

    public MiFlyerDescend(EntityMi flyer) {
        this.mob = flyer;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only a craft in the air that no rider steers.
        if (!this.mob.isFlyer() || this.mob.m_6688_() != null) return false;
        // The box reaches 32 blocks out horizontally and 48 up and down, and holds units whose
        // Mount tactic targets this craft.
        List<EntityMi> boarders = this.mob.f_19853_.m_6443_(EntityMi.class, this.mob.m_142469_().m_82377_(32.0D, 48.0D, 32.0D),
                (mi) -> mi.Tactic == "Mount" && mi.TacticTarget == this.mob);
        if (!boarders.isEmpty()) {
            // With several boarders, the first one returned sets the spot.
            this.spot = boarders.get(0).m_142538_();
        } else if (this.mob.isTame() && this.mob.Objective == "" && this.mob.m_5448_() == null) {
            // The highest motion-blocking position in the craft's column, so it lands on the
            // surface and not in a cave below.
            this.spot = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.mob.m_142538_());
        } else {
            this.spot = null;
        }
        // The spot is worked out again on every check, so it follows a boarder that moves.
        return this.spot != null;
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
        // Aims at the block's centre in X and Z and at its bottom in Y. Spot (10, 64, -3) with the
        // craft at (12.5, 80, -3.5) gives (-2, -16, 0).
        Vec3 to = new Vec3(this.spot.m_123341_() + 0.5D - this.mob.m_20185_(), this.spot.m_123342_() - this.mob.m_20186_(), this.spot.m_123343_() + 0.5D - this.mob.m_20189_());
        // FlightNavigate would hold the craft at Y 70 or higher, so within 10 blocks horizontally
        // it flies straight at the spot instead, and stops there.
        if (to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_ < 100.0D) {
            // Past 1 block it moves 0.4 per tick along the line; within 1 block it stops dead.
            this.mob.m_20256_(to.m_82556_() > 1.0D ? to.m_82541_().m_82490_(0.4D) : new Vec3(0.0D, 0.0D, 0.0D));
        } else {
            this.mob.FlightNavigate(this.spot, 3.0D, "Descend");
        }
        this.mob.moveFirst = false;
    }
}
