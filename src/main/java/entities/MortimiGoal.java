/*
 * Drives a mortar attack for a mob that is both a Mob and a RangedAttackMob. The goal may start
 * only while canAttack is set, a target exists, the m_45527_ check passes at the mob's position
 * and the mob holds MITOPIUM_MORTAR. While it is active, the tick walks the mob toward a distant
 * target or halts and charges near it, and at a charge of 90 it spawns an EntityBombimi with a
 * lobbing velocity. The mob must be castable to EntityTrain, and to EntityMi whenever it is out of
 * range.
 */
package entities;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MortimiGoal<T extends Mob & RangedAttackMob> extends Goal {

    private final T mob;
    private final double speedModifier;
    private float attackRadiusSqr;
    /**
     * The body of m_8037_ runs when the pre-increment value exceeds 5. From 0 that is every
     * seventh call, from 2 the fifth, and from -1 (set by m_8041_) the eighth.
     */
    private int attackTime = 0;
    /**
     * Grows by 5 on each in-range pass; the negative value set after each shot delays the next
     * one.
     */
    private int attackCharge = 0;

    public MortimiGoal(T entity, double speed, float attackRadius) {
        mob = entity;
        speedModifier = speed;
        attackRadiusSqr = attackRadius * attackRadius;
        attackCharge = 0;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!((EntityTrain) mob).canAttack) return false;
        if (!mob.f_19853_.m_45527_(mob.m_142538_())) return false;
        if (mob.m_5448_() == null) return false;
        return isHoldingBow();
    }

    protected boolean isHoldingBow() {
        return mob.m_21093_((s) -> s.m_41720_().m_5456_() == ModItems.MITOPIUM_MORTAR.get());
    }

    @Override
    public boolean m_8045_() {
        if (mob.m_5448_() == null || !mob.f_19853_.m_45527_(mob.m_142538_())) return false;
        if (!mob.m_5448_().m_6084_()) return false;
        return true;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        mob.m_21561_(false);
        attackTime = -1;
    }

    @Override
    public void m_8037_() {
        if (attackTime++ > 5) {
            attackTime = 0;
            LivingEntity target = mob.m_5448_();
            if (target == null) return;
            double distSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            boolean attacking = false;
            Level level = mob.f_19853_;
            // When out of range or failing m_45527_, a mob with allowMove loses its charge and
            // paths to the target; without allowMove the charge is kept and no pathing call is
            // made.
            if (distSqr > attackRadiusSqr || !level.m_45527_(mob.m_142538_())) {
                if (((EntityMi) mob).allowMove) {
                    attackCharge = 0;
                    mob.m_21573_().m_5624_(target, speedModifier);
                }
            } else {
                attacking = true;
                mob.m_21573_().m_26573_();
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                attackCharge += 5;
            }
            if (attacking) {

                // Equality on 85 matches only when the charge lands on a multiple of 5: from 0 it
                // takes 17 passes, but a reset of -13 goes 82 then 87 and skips this step. Setting
                // attackTime to 2 brings the next pass after five calls instead of seven.
                if (attackCharge == 5 * 17) {
                    mob.m_21569_().m_24901_();
                    attackTime = 2;
                }
                if (attackCharge >= 5 * 18) {
                    Random random = mob.f_19853_.m_5822_();
                    mob.m_5496_(ModSounds.SFX_MORTARSMALL.get(), 4.0F, 0.9F + random.nextFloat() * 0.2F);
                    // The reset lands between -15 and -1, so the next shot needs 19 to 21 further
                    // in-range passes.
                    attackCharge = random.nextInt(15) - 15;
                    EntityBombimi bomb = ModEntities.BOMBIMI.get().m_20615_(level);
                    Vec3 mobPos = mob.m_20182_();
                    Vec3 targetPos = mob.m_5448_().m_20182_();
                    bomb.m_20219_(mobPos.m_82520_(0, 1, 0));
                    bomb.setMortar();

                    // lob towards the target: scaled horizontal offset plus a fixed upward push
                    Vec3 move = new Vec3(
                            targetPos.f_82479_ - mobPos.f_82479_,
                            targetPos.f_82480_ - mobPos.f_82480_,
                            targetPos.f_82481_ - mobPos.f_82481_);
                    // Horizontal components are scaled by a random 0.09–0.11 and the vertical one
                    // by 0.05, then 2 is added on y. A target 20 blocks away on level ground gives
                    // about 1.8–2.2 sideways and exactly 2 upward.
                    move = move.m_82542_(0.09f + random.nextFloat() * 0.02f, 0.05f,
                            0.09f + random.nextFloat() * 0.02f).m_82520_(0, 2, 0);
                    bomb.m_20256_(move);
                    // A tame mob hands its owner UUID to the bomb.
                    if (((EntityTrain) mob).isTame()) {
                        bomb.tame(((EntityTrain) mob).getOwnerUUID());
                    }
                    level.m_7967_(bomb);
                }
            }
        }
    }

}
