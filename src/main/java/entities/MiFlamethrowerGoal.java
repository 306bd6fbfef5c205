package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Flamethrower attack of a Mi. Within 10 blocks and in sight it burns the target and up to four
 * others near it, then waits out attackCool. Marking the target and setting the flaming flag lets
 * m_8107_ draw the jet once.
 */
public class MiFlamethrowerGoal extends Goal {
    private final EntityMi mob;

    public MiFlamethrowerGoal(EntityMi mi) {
        this.mob = mi;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        // Weapon is compared by reference. A goal left behind after the weapon changed stays idle.
        if (!this.mob.canAttack || this.mob.Weapon != "Flamethrower" || target == null || !target.m_6084_()) {
            return false;
        }
        // m_20270_ is the true distance, not squared; sight is read through the mob's sensing.
        return this.mob.m_20270_(target) < 10.0F && this.mob.m_21574_().m_148306_(target);
    }

    public boolean m_8045_() {
        // Re-runs the full start test every tick, so losing sight or the target moving past 10
        // blocks ends the attack.
        return this.m_8036_();
    }

    public void m_8056_() {
        this.mob.m_21561_(true);
    }

    public void m_8041_() {
        this.mob.m_21561_(false);
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) return;
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Walks up to 6 blocks, unless its orders hold it in place.
        if (this.mob.m_20270_(target) > 6.0F && this.mob.allowMove) {
            this.mob.m_21573_().m_5624_(target, 1.0D);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        if (this.mob.attackCool < 1) {
            // attackCool drops by 20 every 20 ticks, so the next burst comes 120 ticks later, the
            // same cooldown as the player's flamethrower.
            this.mob.attackCool = 120;
            this.mob.setActiveAttackTarget(target.m_142049_());
            this.mob.setFlaming(true);
            this.mob.m_5496_(ModSounds.SFX_FLAMETHROWER.get(), 1.5F, 0.4F / (this.mob.m_21187_().nextFloat() * 0.4F + 0.8F));
            // Damage as the player's flamethrower deals it: 4 + 3 / sqrt(distance), halved when
            // water stands above the target.
            float dmg = 4.0F + 3.0F / (float) Math.sqrt(this.mob.m_20270_(target));
            // Examples: at 4 blocks the damage is 4 + 3 / 2 = 5.5, halved to 2.75; at 9 blocks it
            // is 5.
            if (!this.mob.f_19853_.m_6425_(target.m_142538_().m_7494_()).m_76178_())
                dmg = dmg * 0.5F;
            target.m_20254_(5);
            target.m_6469_(DamageSource.m_19370_(this.mob), dmg);
            // This sets the motion rather than adding to it: the target is flung along the mob's
            // view, 0.7 per axis.
            target.m_20256_(this.mob.m_20252_(1.0F).m_82541_().m_82542_(0.7, 0.7, 0.7));
            // The splash reaches 3 blocks around the target and spares the Mi's own side: Mi of
            // the same owner (all wild Mi for a wild one) and the owner.
            int spl = 4;
            for (LivingEntity li : this.mob.f_19853_.m_6443_(LivingEntity.class, target.m_142469_().m_82400_(3.0D), (e) -> e != this.mob && e != target
                    && e != this.mob.getOwner() && !(e instanceof EntityMi && ((EntityMi) e).getOwner() == this.mob.getOwner()))) {
                // spl is tested before it drops, so the first four entities pass with 4 to 1 and
                // the fifth sees 0 and ends the loop.
                if (spl-- < 1) break;
                li.m_20254_(3);
                li.m_6469_(DamageSource.m_19370_(this.mob), dmg);
                li.m_20256_(this.mob.m_20252_(1.0F).m_82541_().m_82542_(0.4, 0.4, 0.4));
            }
        }
    }
}
