// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil.
package net.minecraft.world.entity.projectile;

public final class ProjectileUtil {
}
