// Stand-in for Minecraft's net.minecraft.tags.FluidTags.
package net.minecraft.tags;

public final class FluidTags {
}
