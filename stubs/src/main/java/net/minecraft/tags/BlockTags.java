// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

public final class BlockTags {
}
