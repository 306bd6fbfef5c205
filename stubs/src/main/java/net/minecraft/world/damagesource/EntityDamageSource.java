// Stand-in for Minecraft's net.minecraft.world.damagesource.EntityDamageSource.
package net.minecraft.world.damagesource;

public class EntityDamageSource extends DamageSource {
}
