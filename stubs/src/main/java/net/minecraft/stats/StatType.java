// Stand-in for Minecraft's net.minecraft.stats.StatType.
package net.minecraft.stats;

public record StatType<T>(String name) {
    // the stat of this type for a value
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
