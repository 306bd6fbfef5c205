// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityTicker.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends BlockEntity> {
}
