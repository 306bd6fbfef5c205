// Stand-in for Minecraft's net.minecraft.world.level.ItemLike.
package net.minecraft.world.level;

public interface ItemLike {
}
