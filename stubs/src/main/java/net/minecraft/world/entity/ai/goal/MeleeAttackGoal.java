// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.AABB;

// Chases the mob's target and hits it when in reach, at most once a second.
public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Any live target will do; the game checks only once a second and also wants a path or the
     * target in reach.
     */
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        if (!this.followingTargetEvenIfNotSeen && this.mob.m_21573_().m_26571_()) return false;
        return this.mob.m_21444_(target.m_142538_());
    }

    public void m_8056_() {
        this.mob.m_21573_().m_5624_(this.mob.m_5448_(), this.speed);
        this.mob.m_21561_(true);
        // The attack cooldown runs on across restarts, so a goal that stops and starts again can't hit faster.
        this.ticksUntilNextPathRecalculation = 0;
    }

    public void m_8041_() {
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) return;
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--this.ticksUntilNextPathRecalculation <= 0 && (this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(target))) {
            // A fixed 4 to 10 ticks; the game adds more when the target is far or no path was
            // found.
            this.ticksUntilNextPathRecalculation = 4 + this.mob.m_21187_().nextInt(7);
            this.mob.m_21573_().m_5624_(target, this.speed);
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        double width = width(this.mob.m_142469_());
        double reach = width * 2.0D * width * 2.0D + width(target.m_142469_());
        if (this.mob.m_20280_(target) <= reach && this.ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = this.m_186073_(20);
            this.mob.m_7327_(target);
        }
    }

    private static double width(AABB box) {
        return box.maxX - box.minX;
    }
}
