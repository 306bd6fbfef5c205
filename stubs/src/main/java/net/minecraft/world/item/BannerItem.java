// Stand-in for Minecraft's net.minecraft.world.item.BannerItem.
package net.minecraft.world.item;

public class BannerItem extends BlockItem {
}
