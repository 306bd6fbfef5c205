// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

// A random stroll that never picks a spot standing in or on a fluid.
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    protected BlockPos getPosition() {
        BlockPos pos = super.getPosition();
        // The game's goal searches for land instead.
        boolean dry = this.f_25725_.f_19853_.m_6425_(pos).m_76178_() && this.f_25725_.f_19853_.m_6425_(pos.m_7495_()).m_76178_();
        return dry ? pos : null;
    }
}
