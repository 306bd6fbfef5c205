// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(String name, int min, int max) {
        // No range check here; the game rejects a negative minimum or a maximum not above it.
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
