// Stand-in for Minecraft's net.minecraft.world.level.material.Material.
package net.minecraft.world.level.material;

public final class Material {
}
