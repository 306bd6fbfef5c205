// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow.
package net.minecraft.world.entity.projectile;

public class Arrow extends AbstractArrow {
}
