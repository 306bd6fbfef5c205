// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.scores.Team;

// Keeps the mob's target while it can be attacked, is within follow distance and (if it must be seen) not unseen for too long.
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26137_;
    protected int f_26138_ = 60;
    private final boolean mustSee;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.mustSee = mustSee;
    }

    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) target = this.f_26137_;
        if (target == null || !this.f_26135_.m_6779_(target)) return false;
        Team team = this.f_26135_.m_5647_();
        if (team != null && target.m_5647_() == team) return false;
        double follow = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > follow * follow) return false;
        if (this.mustSee) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.m_186073_(this.f_26138_)) {
                return false;
            }
        }
        // The game's goal also drops a player target with invulnerable abilities here.
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    public void m_8056_() {
        this.unseenTicks = 0;
    }

    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    // Paths here always reach, so only the conditions and the mob's home restriction count.
    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.m_26885_(this.f_26135_, target) && this.f_26135_.m_21444_(target.m_142538_());
    }
}
