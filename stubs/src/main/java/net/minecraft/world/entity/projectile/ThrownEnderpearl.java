// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownEnderpearl.
package net.minecraft.world.entity.projectile;

public class ThrownEnderpearl extends Projectile {
}
