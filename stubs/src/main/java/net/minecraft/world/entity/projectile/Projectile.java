// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Flies straight by its motion (with gravity); the first living entity other than the owner that
// its path meets is hit, and a solid block stops it.
public abstract class Projectile extends net.minecraft.world.entity.Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    protected Projectile(EntityType<? extends Projectile> type, Level level, LivingEntity owner) {
        this(type, level);
        this.owner = owner;
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
    }

    public Entity getOwner() {
        return owner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        Vec3 dir = new Vec3(x / len + f_19796_.nextGaussian() * 0.0075D * inaccuracy,
                y / len + f_19796_.nextGaussian() * 0.0075D * inaccuracy, z / len + f_19796_.nextGaussian() * 0.0075D * inaccuracy);
        Vec3 motion = dir.m_82490_(velocity);
        this.m_20256_(motion);
        this.m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        this.m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_))));
    }

    /**
     * Minecraft's Projectile leaves movement to its subclasses; here every projectile moves, hits
     * and stops in this one tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_ || this.m_146910_()) {
            return;
        }
        Vec3 motion = this.m_20184_();
        List<LivingEntity> hits = f_19853_.m_6443_(LivingEntity.class,
                this.m_142469_().m_82377_(Math.abs(motion.f_82479_), Math.abs(motion.f_82480_), Math.abs(motion.f_82481_)),
                e -> e != owner && e.m_6084_() && (owner == null || !owner.m_20363_(e) && e.m_20202_() != owner));
        LivingEntity nearest = null;
        for (LivingEntity e : hits) {
            if (nearest == null || e.m_20280_(this) < nearest.m_20280_(this)) {
                nearest = e;
            }
        }
        if (nearest != null) {
            this.onHitEntity(nearest);
            this.m_146870_();
            return;
        }
        Vec3 next = this.m_20182_().m_82549_(motion);
        // Only the block at the end point is checked, not a ray along the path as in Minecraft, so
        // a fast projectile can pass through a thin block.
        if (this.isSolid(new BlockPos((int) Math.floor(next.f_82479_), (int) Math.floor(next.f_82480_), (int) Math.floor(next.f_82481_)))) {
            this.onHitBlock();
            this.m_146870_();
            return;
        }
        this.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        this.m_20256_(motion.m_82490_(0.99D).m_82520_(0.0D, -this.getGravity(), 0.0D));
    }

    protected double getGravity() {
        return 0.03D;
    }

    protected void onHitEntity(LivingEntity target) {
    }

    protected void onHitBlock() {
    }
}
