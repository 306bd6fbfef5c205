// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// One in randomInterval polls, targets the nearest entity of the type within follow distance that passes the conditions.
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final TargetingConditions targetConditions;
    private LivingEntity target;

    // Paths always reach here, so mustReach changes nothing.
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        // Kept as given; the game halves it, since its target goals are polled every other tick.
        this.randomInterval = this.m_186073_(randomInterval);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.targetConditions = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_(selector);
    }

    public boolean m_8036_() {
        if (this.randomInterval > 0 && this.f_26135_.m_21187_().nextInt(this.randomInterval) != 0) return false;
        double follow = this.m_7623_();
        // Players are searched like any other type; the game queries its player list for them.
        this.target = this.f_26135_.f_19853_.m_45982_(this.f_26135_.f_19853_.m_6443_(this.targetType, this.f_26135_.m_142469_().m_82377_(follow, 4.0D, follow), e -> true),
                this.targetConditions, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());
        return this.target != null;
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.target);
        super.m_8056_();
    }
}
