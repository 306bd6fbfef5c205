// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

// No path finding: a path is its end node and the mob walks straight to it.
public abstract class PathNavigation {
    protected final Mob mob;
    private Path path;
    private double speed;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public Path m_26524_(double x, double y, double z, int accuracy) {
        // Never null here, unlike the game's search, which gives null when it finds no path.
        return new Path(new Node((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }

    public Path m_7864_(BlockPos pos, int accuracy) {
        return this.m_26524_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), accuracy);
    }

    public Path m_6570_(Entity entity, int accuracy) {
        return this.m_26524_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), accuracy);
    }

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return this.m_26536_(this.m_26524_(x, y, z, 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return this.m_26536_(this.m_6570_(entity, 1), speed);
    }

    public boolean m_26571_() {
        return this.path == null;
    }

    public void m_26573_() {
        this.path = null;
    }

    // Run by the mob each tick: a step toward the end node at the game's ground pace. The forward input s is
    // speed times the movement speed attribute; on ordinary ground it accelerates the mob by 0.98 s² a tick
    // and the motion keeps 0.546 of itself, so the mob settles at 0.98 s² / 0.454 blocks a tick.
    public void tick() {
        if (this.path == null) return;
        Node end = this.path.m_77395_();
        double dx = end.f_77271_ + 0.5D - this.mob.m_20185_();
        double dy = end.f_77272_ - this.mob.m_20186_();
        double dz = end.f_77273_ + 0.5D - this.mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A node higher than the mob can step, within a block: the mob jumps, as the game's walkers do.
        if (dy > this.mob.f_19793_ && dx * dx + dz * dz < 1.0D) this.mob.m_21569_().m_24901_();
        double input = this.speed * this.mob.m_21133_(Attributes.f_22279_);
        double step = 0.98D * input * input / 0.454D;
        if (dist <= step) {
            this.mob.m_6034_(end.f_77271_ + 0.5D, end.f_77272_, end.f_77273_ + 0.5D);
            this.path = null;
            return;
        }
        this.mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        // Places the mob directly, where the game's navigation steers it through its move control.
        this.mob.m_6034_(this.mob.m_20185_() + dx / dist * step, this.mob.m_20186_() + dy / dist * step, this.mob.m_20189_() + dz / dist * step);
        // Within half a block of the node's column counts as arrived: a walker may not get to its height.
        dx = end.f_77271_ + 0.5D - this.mob.m_20185_();
        dz = end.f_77273_ + 0.5D - this.mob.m_20189_();
        if (dx * dx + dz * dz < 0.25D) this.path = null;
    }
}
