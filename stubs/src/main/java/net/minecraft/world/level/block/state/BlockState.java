// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

public class BlockState extends StateHolder<net.minecraft.world.level.block.Block, BlockState> {
}
