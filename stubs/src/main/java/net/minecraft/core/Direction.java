// Stand-in for Minecraft's net.minecraft.core.Direction.
package net.minecraft.core;

public enum Direction {
    ;
    public enum Axis {
        X, Y, Z;
    }
}
