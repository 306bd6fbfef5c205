// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

public class Node {
}
