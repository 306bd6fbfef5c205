// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType.
package net.minecraft.world.level.dimension;

public class DimensionType {
    public static final DimensionType OVERWORLD = new DimensionType(false, false); // host

    private final boolean hasCeiling;
    private final boolean fixedTime;

    public DimensionType(boolean hasCeiling, boolean fixedTime) {
        this.hasCeiling = hasCeiling;
        this.fixedTime = fixedTime;
    }

    // has ceiling (nether-like)
    public boolean m_63946_() {
        return this.hasCeiling;
    }

    // has fixed time: no day and night cycle
    public boolean m_63967_() {
        return this.fixedTime;
    }
}
