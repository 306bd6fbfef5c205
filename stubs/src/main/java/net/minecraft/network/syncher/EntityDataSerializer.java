// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

// Marks the value type of a synched data key; the stand-in sends nothing, so it holds no codec.
public interface EntityDataSerializer<T> {
}
