// Stand-in for Minecraft's net.minecraft.world.level.block.DirectionalBlock.
package net.minecraft.world.level.block;

public abstract class DirectionalBlock extends Block {
}
