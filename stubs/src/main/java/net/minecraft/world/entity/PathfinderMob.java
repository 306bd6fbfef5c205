// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob.
package net.minecraft.world.entity;

public abstract class PathfinderMob extends Mob {
}
