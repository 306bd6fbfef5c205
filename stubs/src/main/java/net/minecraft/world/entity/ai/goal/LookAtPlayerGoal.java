// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// Now and then looks at the nearest entity of the type within the distance for 2 to 4 seconds.
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float distance;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float distance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.distance = distance;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        if (this.mob.m_21187_().nextFloat() >= 0.02F) return false;
        this.lookAt = null;
        double best = this.distance * this.distance;
        for (LivingEntity e : this.mob.f_19853_.m_6443_(this.lookAtType, this.mob.m_142469_().m_82377_(this.distance, 3.0D, this.distance), e -> e != this.mob && e.m_6084_())) {
            double d = this.mob.m_20280_(e);
            if (d <= best) {
                best = d;
                this.lookAt = e;
            }
        }
        return this.lookAt != null;
    }

    public boolean m_8045_() {
        return this.lookAt.m_6084_() && this.mob.m_20280_(this.lookAt) <= this.distance * this.distance && this.lookTime > 0;
    }

    public void m_8056_() {
        this.lookTime = 40 + this.mob.m_21187_().nextInt(40);
    }

    public void m_8041_() {
        this.lookAt = null;
    }

    public void m_8037_() {
        // The pitch limit is fixed at 40; the game takes the mob's own head pitch limit, which is
        // 40 by default.
        this.mob.m_21563_().m_24960_(this.lookAt, 10.0F, 40.0F);
        this.lookTime--;
    }
}
