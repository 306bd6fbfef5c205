// Stand-in for Minecraft's net.minecraft.world.level.Explosion.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;

// A sphere of the radius: breaks the blocks that resist less than it (unless NONE); hurts the entities within twice it.
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final BlockInteraction blockInteraction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    // host: do it; fire is not placed
    public void explode() {
        if (this.blockInteraction != BlockInteraction.NONE) {
            int r = (int) Math.ceil(this.radius);
            BlockPos center = new BlockPos(this.x, this.y, this.z);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos pos = center.m_142082_(dx, dy, dz);
                        BlockState state = this.level.m_8055_(pos);
                        double d = Math.sqrt(pos.m_123331_(center));
                        // Minecraft casts rays whose strength fades with distance and with each
                        // block's resistance, so blocks shield those behind them; here every block
                        // in the sphere is tested alone.
                        if (d <= this.radius && state.m_60767_() != Material.AIR && state.m_60734_().destroyTime() >= 0.0F
                                && (state.m_60734_().explosionResistance() + 0.3F) * 0.3F < this.radius) {
                            this.level.m_46953_(pos, this.blockInteraction == BlockInteraction.DESTROY, this.source);
                        }
                    }
                }
            }
        }
        DamageSource damage = this.source instanceof LivingEntity living ? DamageSource.m_19373_(living)
                : this.source != null ? new EntityDamageSource("explosion", this.source, this.source) : new DamageSource("explosion");
        double reach = this.radius * 2.0D; // entities are hurt within twice the power
        AABB box = new AABB(this.x, this.y, this.z, this.x, this.y, this.z).m_82400_(reach);
        for (Entity entity : this.level.m_6443_(Entity.class, box, e -> e != this.source)) {
            double d = Math.sqrt(entity.m_20275_(this.x, this.y, this.z));
            if (d <= reach) {
                // Minecraft scales the impact by how much of the entity the blast can see and also
                // knocks the entity back; neither is done here.
                double impact = 1.0D - d / reach;
                entity.m_6469_(damage, (float) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            }
        }
    }

    public enum BlockInteraction {
        NONE, BREAK, DESTROY;
    }
}
