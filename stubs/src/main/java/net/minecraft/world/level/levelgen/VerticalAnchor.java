// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

public abstract class VerticalAnchor {
}
