/*
 * Runs a Mi's melee fight as an AI goal: m_8036_ decides whether to start, then m_8056_ runs once,
 * m_8037_ runs every tick while m_8045_ holds, and m_8041_ cleans up. Two countdowns, reset at
 * start and run down in the tick, pace path renewal and strikes, and a world-time stamp throttles
 * the start check. The mob's canAttack flag gates fighting, and its allowMove flag gates walking.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Melee: walks up to the target and strikes it through m_7327_ once every 20 ticks while their
 * boxes, the mob's grown by one block, touch. Ranged weapon goals sit at a higher priority and
 * take over whenever they can run.
 */
public class MiAttackGoal extends Goal {
    protected final EntityMi mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * World time of the last start check; it starts at 0, so no start is allowed before world time
     * 20.
     */
    private long lastCanUseCheck;

    public MiAttackGoal(EntityMi mi, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mi;
        this.speedModifier = speed;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * The start check runs at most once per 20 ticks of world time: a check at tick 100 blocks the
     * next one until tick 120, even if a target appears in between.
     */
    public boolean m_8036_() {
        long currentTick = this.mob.f_19853_.m_46467_();
        if (currentTick - this.lastCanUseCheck < 20L) {
            return false;
        }
        this.lastCanUseCheck = currentTick;
        LivingEntity targetEntity = this.mob.m_5448_();
        return targetEntity != null && targetEntity.m_6084_() && this.mob.canAttack;
    }

    /**
     * The goal continues only while the target is alive and canAttack holds, and it needs line of
     * sight unless it follows unseen targets; a creative or spectator player ends it.
     */
    public boolean m_8045_() {
        LivingEntity targetEntity = this.mob.m_5448_();
        if (targetEntity == null || !targetEntity.m_6084_() || !this.mob.canAttack) {
            return false;
        } else if (!this.followingTargetEvenIfNotSeen && !this.mob.m_142582_(targetEntity)) {
            return false;
        } else {
            return !(targetEntity instanceof Player) || !targetEntity.m_5833_() && !((Player) targetEntity).m_7500_();
        }
    }

    public void m_8056_() {
        this.mob.m_21561_(true);
        // Both countdowns are zeroed so the first tick renews the path at once and can strike
        // immediately.
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    public void m_8041_() {
        LivingEntity targetEntity = this.mob.m_5448_();
        // A creative or spectator player is dropped as the target; a null target passes the test.
        // The aggressive flag is then cleared and the path stopped.
        if (!EntitySelector.f_20406_.test(targetEntity)) {
            this.mob.m_6710_((LivingEntity) null);
        }
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity targetEntity = this.mob.m_5448_();
        if (targetEntity == null) return;
        this.mob.m_21563_().m_24960_(targetEntity, 30.0F, 30.0F);
        this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
        // The path is renewed every 10 ticks. A mob whose orders hold it in place only strikes
        // what comes within reach.
        if (this.ticksUntilNextPathRecalculation <= 0) {
            this.ticksUntilNextPathRecalculation = 10;
            if (this.mob.allowMove) {
                this.mob.m_21573_().m_5624_(targetEntity, this.speedModifier);
            } else {
                this.mob.m_21573_().m_26573_();
            }
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (this.ticksUntilNextAttack <= 0 && this.mob.m_142469_().m_82400_(1.0D).m_82381_(targetEntity.m_142469_())) {
            // After a strike the counter reloads to 20 and falls by one per tick, so blows land at
            // most once a second at 20 ticks per second.
            this.ticksUntilNextAttack = 20;
            this.mob.m_7327_(targetEntity);
        }
    }
}
