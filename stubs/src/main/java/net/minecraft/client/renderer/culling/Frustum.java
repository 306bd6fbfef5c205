// Stand-in for Minecraft's net.minecraft.client.renderer.culling.Frustum.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
