// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    public static class Builder<O, S extends StateHolder<O, S>> {
    }
}
