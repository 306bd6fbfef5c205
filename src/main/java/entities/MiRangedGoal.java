package entities;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

/**
 * Bow goal: closes in until the target is in range and has been seen for a second, then looses an
 * arrow through m_6504_ at most once per attack interval. The mob must also be an EntityMi
 * (canAttack, allowMove), otherwise the casts throw ClassCastException.
 */
public class MiRangedGoal<T extends Mob & RangedAttackMob> extends Goal {

    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    /**
     * -1 means no timer is running. The first decrement takes it to 0 or below, so the first shot
     * waits only on sight and range.
     */
    private int attackTime = -1;
    private int seeTime;

    public MiRangedGoal(T entity, double speed, int interval, float range) {
        this.mob = entity;
        this.speedModifier = speed;
        this.attackIntervalMin = interval;
        // Kept squared to compare with squared distances: a range of 15 gives 225.
        this.attackRadiusSqr = range * range;
        // Claims LOOK as well as MOVE because the goal both paths and aims the head.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Set again each time the weapon goal is chosen: 35 ticks on hard difficulty, 50 otherwise.
     */
    public void setMinAttackInterval(int interval) {
        this.attackIntervalMin = interval;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        // The same test keeps it running, so canAttack going false, the target dying or the bow
        // leaving the hand ends it.
        return ((EntityMi) this.mob).canAttack && target != null && target.m_6084_() && this.isHoldingBow();
    }

    protected boolean isHoldingBow() {
        return this.mob.m_21093_((s) -> s.m_41720_() instanceof BowItem);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Set on start, and cleared in the stop method below.
        this.mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.mob.m_21561_(false);
        // Reset so the next run needs 20 fresh ticks of sight and can shoot at once.
        this.seeTime = 0;
        this.attackTime = -1;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) return;
        double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        // A single tick without sight starts the 20-tick count over.
        boolean canSee = this.mob.m_21574_().m_148306_(target);
        if (canSee) {
            this.seeTime++;
        } else {
            this.seeTime = 0;
        }

        // In range and seen for 20 ticks the archer stands; otherwise it walks up, unless its
        // orders hold it in place.
        if (distSqr <= (double) this.attackRadiusSqr && this.seeTime >= 20) {
            // Stopping the path keeps the archer still while it shoots.
            this.mob.m_21573_().m_26573_();
        } else if (((EntityMi) this.mob).allowMove) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
        }
        // Turns the head at most 30 degrees per tick on each axis.
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // The first shot comes once the target is in sight and range; later ones wait out the
        // interval.
        if (--this.attackTime <= 0 && canSee && distSqr <= (double) this.attackRadiusSqr) {
            this.mob.m_6504_(target, 1.0F);
            // The timer drops by one each tick, so an interval of 50 allows at most one shot every
            // 50 ticks.
            this.attackTime = this.attackIntervalMin;
        }
    }
}
