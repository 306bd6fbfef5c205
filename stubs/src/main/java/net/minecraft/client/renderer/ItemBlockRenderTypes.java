// Stand-in for Minecraft's net.minecraft.client.renderer.ItemBlockRenderTypes.
package net.minecraft.client.renderer;

public class ItemBlockRenderTypes {
}
