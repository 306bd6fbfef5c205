// Stand-in for Minecraft's net.minecraft.core.BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3 vec) {
        this(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    // offset
    public BlockPos m_142082_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_142022_(double dx, double dy, double dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_141952_(Vec3i offset) {
        return m_142082_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) {
        return m_142082_(0, n, 0);
    }

    public BlockPos m_7495_() {
        return m_6625_(1);
    }

    public BlockPos m_6625_(int n) {
        return m_142082_(0, -n, 0);
    }

    // north
    public BlockPos m_142127_() {
        return m_142300_(Direction.NORTH);
    }

    // south
    public BlockPos m_142128_() {
        return m_142300_(Direction.SOUTH);
    }

    // west
    public BlockPos m_142125_() {
        return m_142300_(Direction.WEST);
    }

    // east
    public BlockPos m_142126_() {
        return m_142300_(Direction.EAST);
    }

    // north, south, west, east by n
    public BlockPos m_142390_(int n) {
        return m_5484_(Direction.NORTH, n);
    }

    public BlockPos m_142383_(int n) {
        return m_5484_(Direction.SOUTH, n);
    }

    public BlockPos m_142386_(int n) {
        return m_5484_(Direction.WEST, n);
    }

    public BlockPos m_142385_(int n) {
        return m_5484_(Direction.EAST, n);
    }

    public BlockPos m_142300_(Direction direction) {
        return m_5484_(direction, 1);
    }

    public BlockPos m_5484_(Direction direction, int n) {
        return m_142082_(direction.m_122429_() * n, direction.m_122430_() * n, direction.m_122431_() * n);
    }
}
