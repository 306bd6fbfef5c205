// Stand-in for Minecraft's net.minecraft.world.level.block.BaseEntityBlock.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements net.minecraft.world.level.block.EntityBlock {
}
