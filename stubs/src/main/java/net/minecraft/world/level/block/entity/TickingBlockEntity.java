// Stand-in for Minecraft's net.minecraft.world.level.block.entity.TickingBlockEntity.
package net.minecraft.world.level.block.entity;

public interface TickingBlockEntity {
}
