// Stand-in for Minecraft's net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    // the unit cube at a corner
    public static AABB m_82333_(Vec3 corner) {
        return new AABB(corner.f_82479_, corner.f_82480_, corner.f_82481_, corner.f_82479_ + 1, corner.f_82480_ + 1, corner.f_82481_ + 1);
    }

    // grown by x, y, z on each side
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    // host: moved by x, y, z
    public AABB move(double x, double y, double z) {
        return new AABB(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    // whether the boxes overlap
    public boolean m_82381_(AABB other) {
        return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY
                && this.minZ < other.maxZ && this.maxZ > other.minZ;
    }

    // host: whether the point is inside
    public boolean contains(Vec3 point) {
        return point.f_82479_ >= this.minX && point.f_82479_ < this.maxX && point.f_82480_ >= this.minY
                && point.f_82480_ < this.maxY && point.f_82481_ >= this.minZ && point.f_82481_ < this.maxZ;
    }

    @Override
    public String toString() {
        return "AABB[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
}
