// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private boolean looking;
    private double x, y, z;
    private float yMaxRot, xMaxRot;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        this.x = entity.m_20185_();
        this.y = entity.m_20188_();
        this.z = entity.m_20189_();
        this.yMaxRot = yMaxRot;
        this.xMaxRot = xMaxRot;
        this.looking = true;
    }

    // Run by the mob each tick: turns toward the wanted point by at most the given rotations.
    public void tick() {
        if (!this.looking) return;
        this.looking = false;
        double dx = this.x - this.mob.m_20185_();
        double dy = this.y - this.mob.m_20188_();
        double dz = this.z - this.mob.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // Turns the body's yaw, where the game's look control turns the head's yaw instead and
        // eases the head back toward the body when nothing is wanted.
        this.mob.m_146922_(turn(this.mob.m_146908_(), yaw, this.yMaxRot));
        this.mob.m_146926_(turn(this.mob.m_146909_(), pitch, this.xMaxRot));
    }

    private static float turn(float from, float to, float max) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, diff));
    }
}
