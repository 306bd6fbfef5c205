// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    /**
     * Any water counts here; the game also needs the water deep enough.
     */
    public boolean m_8036_() {
        return this.mob.m_20069_() || this.mob.m_20077_();
    }

    public void m_8037_() {
        if (this.mob.m_21187_().nextFloat() < 0.8F) this.mob.m_21569_().m_24901_();
    }
}
