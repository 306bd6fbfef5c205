// Stand-in for Minecraft's net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Random;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_YAW = {SOUTH, WEST, NORTH, EAST};
    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final int yawIndex; // quarter turns from south, -1 for up and down

    Direction(int stepX, int stepY, int stepZ, int yawIndex) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.yawIndex = yawIndex;
    }

    public int m_122429_() {
        return this.stepX;
    }

    public int m_122430_() {
        return this.stepY;
    }

    public int m_122431_() {
        return this.stepZ;
    }

    public Axis m_122434_() {
        return this.stepX != 0 ? Axis.X : this.stepY != 0 ? Axis.Y : Axis.Z;
    }

    // opposite
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    // yaw in degrees: south 0, west 90, north 180, east 270
    public float m_122435_() {
        return (this.yawIndex & 3) * 90.0F;
    }

    // horizontal direction nearest to the yaw
    public static Direction m_122364_(double yaw) {
        return BY_YAW[(int) Math.floor(yaw / 90.0D + 0.5D) & 3];
    }

    public static Direction m_122404_(Random random) {
        return values()[random.nextInt(6)];
    }

    public enum Axis {
        X, Y, Z;
    }
}
