// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

public class Items {
}
