// Stand-in for Minecraft's net.minecraft.core.Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    // value
    T m_203334_();

    // host: a holder of a value under a name (name may be null)
    record Reference<T>(ResourceLocation name, T value) implements Holder<T> {
        public T m_203334_() {
            return this.value;
        }

        @Override
        public String toString() {
            return this.name != null ? this.name.toString() : String.valueOf(this.value);
        }
    }
}
