// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor.
package net.minecraft.world.level.material;

public class MaterialColor {
}
