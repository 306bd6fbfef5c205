// Stand-in for Minecraft's net.minecraft.world.level.block.RedstoneTorchBlock.
package net.minecraft.world.level.block;

public class RedstoneTorchBlock extends Block {
}
