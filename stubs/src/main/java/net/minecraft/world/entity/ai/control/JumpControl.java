// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.JumpControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class JumpControl {
    private final Mob mob;
    private boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24901_() {
        this.jump = true;
    }

    // Run by the mob each tick: a wanted jump leaves the ground, or swims up in water or lava.
    public void tick() {
        // The game's control only sets the mob's jumping flag.
        if (!this.jump) return;
        this.jump = false;
        Vec3 motion = this.mob.m_20184_();
        if (this.mob.m_20096_()) {
            this.mob.m_20256_(new Vec3(motion.f_82479_, 0.42D, motion.f_82481_));
        } else if (this.mob.m_20069_() || this.mob.m_20077_()) {
            this.mob.m_20256_(motion.m_82520_(0.0D, 0.04D, 0.0D));
        }
    }
}
