// Stand-in for Minecraft's net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

// A named tag; the host puts its members in values().
public record TagKey<T>(ResourceLocation location, Set<T> values) {
    public TagKey(String name) {
        this(new ResourceLocation(name), new HashSet<>());
    }

    // host: whether the value is tagged
    public boolean contains(T value) {
        return this.values.contains(value);
    }
}
