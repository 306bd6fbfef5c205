/*
 * Picks and keeps an attack target of type T for a Mob, using the attribute read by
 * getFollowDistance as both search range and leash. m_8036_ rolls against randomInterval, then
 * findTarget fills target, which m_8056_ installs on the mob while clearing the reach and sight
 * counters. m_8045_ rechecks the mob's current target on each call, or targetMob when there is
 * none, and m_8041_ clears both. canAttack and canReach share a reach cache that limits how often
 * a path is built.
 */
package entities;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;

public class MiSearchGoal<T extends LivingEntity> extends Goal
{
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    protected LivingEntity target;
    protected TargetingConditions targetConditions;
    protected final Mob mob;
    protected final boolean mustSee;
    private final boolean mustReach;
    private int reachCache;
    private int reachCacheTime;
    private int unseenTicks;
    @Nullable
    protected LivingEntity targetMob;

    public MiSearchGoal(Mob mobIn, Class<T> targetTypeIn, boolean mustSeeIn)
    {
        this(mobIn, targetTypeIn, 10, mustSeeIn, false, (Predicate<LivingEntity>)null);
    }

    public MiSearchGoal(Mob mobIn, Class<T> targetTypeIn, boolean mustSeeIn, Predicate<LivingEntity> filter)
    {
        this(mobIn, targetTypeIn, 10, mustSeeIn, false, filter);
    }

    /**
     * Returns this so the call can be chained on a newly built goal. The value replaces the
     * default 60 and goes through m_186073_ each time m_8045_ uses it.
     */
    public MiSearchGoal setUnseenMemoryTicks(int ticks)
    {
            this.unseenMemoryTicks = ticks;
            return this;
    }

    public MiSearchGoal(Mob mobIn, Class<T> targetTypeIn, boolean mustSeeIn, boolean mustReachIn)
    {
        this(mobIn, targetTypeIn, 10, mustSeeIn, mustReachIn, (Predicate<LivingEntity>)null);
    }

    public MiSearchGoal(Mob mobIn, Class<T> targetTypeIn, int interval, boolean mustSeeIn, boolean mustReachIn, @Nullable Predicate<LivingEntity> filter)
    {
        this.mob = mobIn;
        this.mustSee = mustSeeIn;
        this.mustReach = mustReachIn;
        this.targetType = targetTypeIn;
        this.randomInterval = m_186073_(interval);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.targetConditions = TargetingConditions.m_148352_().m_26883_(this.getFollowDistance()).m_26888_(filter);
    }

    public boolean m_8036_()
    {
        // With randomInterval above 0, only calls where nextInt returns 0 go on to search, about
        // one in randomInterval; a value of 0 searches on every call.
        if (this.randomInterval > 0 && this.mob.m_21187_().nextInt(this.randomInterval) != 0)
        {
            return false;
        }
        else
        {
            this.findTarget();
            return this.target != null;
        }
    }

    protected AABB getTargetSearchArea(double size)
    {
        return this.mob.m_142469_().m_82377_(size, 64.0D, size);
    }

    protected void findTarget()
    {
        // Non-player types collect every T in the search box, since the lambda accepts all of
        // them, and let m_45982_ choose among them using targetConditions and the mob's position.
        // Player types go through m_45949_ instead.
        if (this.targetType != Player.class && this.targetType != ServerPlayer.class)
        {
            this.target = this.mob.f_19853_.m_45982_(this.mob.f_19853_.m_6443_(this.targetType, this.getTargetSearchArea(this.getFollowDistance()), (entity) -> {
                return true;
            }), this.targetConditions, this.mob, this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
        }
        else
        {
            this.target = this.mob.f_19853_.m_45949_(this.targetConditions, this.mob, this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
        }
    }

    public void m_8056_()
    {
        this.mob.m_6710_(this.target);
        this.reachCache = 0;
        this.reachCacheTime = 0;
        this.unseenTicks = 0;
    }

    public void setTarget(@Nullable LivingEntity targetIn)
    {
        this.target = targetIn;
    }

    protected int unseenMemoryTicks = 60;

    public boolean m_8045_()
    {
        LivingEntity livingentity = this.mob.m_5448_();
        double followdistance = this.getFollowDistance();
        boolean alerted=false;

        if(livingentity == null)
        {
            livingentity = targetMob;
        }
        else
        {
            // m_20280_ is compared with half the follow distance squared; with a value of 32 that
            // bound is 256. An alerted target skips the sight check below. Only a target already
            // on the mob can be alerted, never the targetMob fallback.
            if(mob.m_20280_(livingentity) < (followdistance/2) * (followdistance/2))
            {
                alerted=true;
            }
        }

        if (livingentity == null)
        {
            return false;
        }
        else if (!this.mob.m_6779_(livingentity))
        {
            return false;
        }
        else
        {
            Team team = this.mob.m_5647_();
            Team team1 = livingentity.m_5647_();

            if (team != null && team1 == team)
            {
                return false;
            }
            else if (this.mob.m_20280_(livingentity) > followdistance * followdistance)
            {
                return false;
            }
            else
            {
                // When sight matters, each call where m_21574_ reports the target resets
                // unseenTicks. Otherwise the counter climbs, and the goal ends once it passes
                // m_186073_(unseenMemoryTicks).
                if (this.mustSee && !alerted)
                {
                    if (this.mob.m_21574_().m_148306_(livingentity))
                    {
                        this.unseenTicks = 0;
                    }
                    else if (++this.unseenTicks > m_186073_(this.unseenMemoryTicks))
                    {
                        return false;
                    }
                }

                // Re-applying the target on each call is what puts a targetMob fallback onto the
                // mob.
                this.mob.m_6710_(livingentity);
                return true;
            }
        }
    }

    protected double getFollowDistance()
    {
        return this.mob.m_21133_(Attributes.f_22277_);
    }

    public void m_8041_()
    {
        this.mob.m_6710_((LivingEntity)null);
        this.targetMob = null;
    }

    protected boolean canAttack(@Nullable LivingEntity potential, TargetingConditions conditions)
    {
        if (potential == null)
        {
            return false;
        }
        else if (!conditions.m_26885_(this.mob, potential))
        {
            return false;
        }
        else if (!this.mob.m_21444_(potential.m_142538_()))
        {
            return false;
        }
        else
        {
            // reachCache uses 0 for unknown, 1 for reachable and 2 for unreachable. Each call
            // lowers reachCacheTime; once it reaches 0 the cache is cleared, so canReach runs
            // again and sets a fresh reachCacheTime.
            if (this.mustReach)
            {
                if (--this.reachCacheTime <= 0)
                {
                    this.reachCache = 0;
                }

                if (this.reachCache == 0)
                {
                    this.reachCache = this.canReach(potential) ? 1 : 2;
                }

                if (this.reachCache == 2)
                {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a path to the entity and accepts it only when the end node lies near the entity: the
     * two int differences must satisfy i*i + j*j <= 2.25. For example, (1, 1) gives 2 and passes,
     * while (2, 0) gives 4 and fails. A null path or a null end node counts as unreachable.
     */
    private boolean canReach(LivingEntity entity)
    {
        this.reachCacheTime = m_186073_(10 + this.mob.m_21187_().nextInt(5));
        Path path = this.mob.m_21573_().m_6570_(entity, 0);

        if (path == null)
        {
            return false;
        }
        else
        {
            Node pathpoint = path.m_77395_();

            if (pathpoint == null)
            {
                return false;
            }
            else
            {
                int i = pathpoint.f_77271_ - entity.m_146903_();
                int j = pathpoint.f_77273_ - entity.m_146907_();
                return (double)(i * i + j * j) <= 2.25D;
            }
        }
    }
}
