// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    // Invisibility doesn't shorten the range here, so there is nothing to turn off.
    public TargetingConditions m_26893_() {
        return this;
    }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || !target.m_142066_()) return false;
        if (this.selector != null && !this.selector.test(target)) return false;
        // With no attacker, the game's combat conditions also refuse any target in peaceful
        // difficulty.
        if (attacker == null) return true;
        if (!attacker.m_6779_(target) || attacker.m_7307_(target)) return false;
        // No two-block floor on the range here; the game never lets it drop below 2.
        if (this.range > 0.0D && attacker.m_20280_(target) > this.range * this.range) return false;
        return !this.checkLineOfSight || !(attacker instanceof Mob) || ((Mob) attacker).m_21574_().m_148306_(target);
    }
}
