// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Unlike the game, equal only to itself.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    // host: the possible values, the first one being the default
    public List<T> values() {
        return this.values;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
