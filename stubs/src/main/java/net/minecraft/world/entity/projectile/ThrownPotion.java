// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownPotion.
package net.minecraft.world.entity.projectile;

public class ThrownPotion extends Projectile {
}
