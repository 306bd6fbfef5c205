// Stand-in for Minecraft's net.minecraft.world.level.BaseSpawner.
package net.minecraft.world.level;

/**
 * Empty here; Minecraft's runs the spawning.
 */
public abstract class BaseSpawner {
}
