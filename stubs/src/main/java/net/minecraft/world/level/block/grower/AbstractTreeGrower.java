// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower.
package net.minecraft.world.level.block.grower;

public abstract class AbstractTreeGrower {
}
