// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder.
package net.minecraft.world.level.block.state;

public abstract class StateHolder<O, S> {
}
