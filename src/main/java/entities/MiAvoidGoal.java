package entities;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps a wild carrier away from its target: once the target comes within 10 blocks it runs to a
 * surface point 20 blocks further off, straight away from the target, and fights from range again.
 */
public class MiAvoidGoal extends Goal {

    private final EntityMi mob;
    private BlockPos run = null;

    public MiAvoidGoal(EntityMi mi) {
        this.mob = mi;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Tame carriers hold their ground.
        if (this.mob.isTame() || !this.mob.allowMove) return false;
        LivingEntity target = this.mob.m_5448_();
        // Squared distance: 100 means within 10 blocks.
        return target != null && target.m_6084_() && this.mob.m_20280_(target) < 100.0D;
    }

    @Override
    public boolean m_8045_() {
        // Ends once the path is done or lost; m_8041_ then clears run so the next start picks a
        // fresh point.
        return this.run != null && !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.mob.m_5448_();
        // A target standing on the same spot gives no direction, so the carrier runs along X.
        Vec3 away = new Vec3(this.mob.m_20185_() - target.m_20185_(), 0.0D, this.mob.m_20189_() - target.m_20189_());
        away = away.m_82556_() > 1.0E-7D ? away.m_82541_().m_82490_(20.0D) : new Vec3(20.0D, 0.0D, 0.0D);
        // Height comes from the heightmap, so the point lies on the surface. A mob at x 0 z 0 and
        // a target at x 3 z 4 give x -12 z -16.
        this.run = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(this.mob.m_20182_().m_82549_(away)));
        // 1.3 makes the carrier run faster than its normal walk.
        this.mob.m_21573_().m_26519_(this.run.m_123341_(), this.run.m_123342_(), this.run.m_123343_(), 1.3D);
    }

    @Override
    public void m_8041_() {
        this.run = null;
    }
}
