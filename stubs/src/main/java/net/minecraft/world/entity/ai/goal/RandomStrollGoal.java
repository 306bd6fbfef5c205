// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;

// About once per interval ticks, walks to a random surface spot up to 10 blocks away; never while ridden.
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    private final double speed;
    private final int interval;
    private BlockPos wanted;

    public RandomStrollGoal(PathfinderMob mob, double speed) {
        this(mob, speed, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.f_25725_ = mob;
        this.speed = speed;
        this.interval = interval;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.f_25725_.m_20160_() || this.f_25725_.m_21187_().nextInt(this.interval) != 0) return false;
        this.wanted = this.getPosition();
        return this.wanted != null;
    }

    protected BlockPos getPosition() {
        // Picks a surface column, where the game searches nearby walkable spots within 7 blocks up
        // or down.
        BlockPos pos = this.f_25725_.m_142538_().m_142082_(this.f_25725_.m_21187_().nextInt(21) - 10, 0, this.f_25725_.m_21187_().nextInt(21) - 10);
        return this.f_25725_.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
    }

    /**
     * Unlike the game, being ridden later does not stop the stroll.
     */
    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_();
    }

    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.wanted.m_123341_(), this.wanted.m_123342_(), this.wanted.m_123343_(), this.speed);
    }

    public void m_8041_() {
        this.f_25725_.m_21573_().m_26573_();
    }
}
