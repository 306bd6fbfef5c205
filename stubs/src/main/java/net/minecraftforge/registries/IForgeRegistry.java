// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: entries by name, in the order registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() {
        return this.name;
    }

    public void register(ResourceLocation key, V value) {
        if (this.entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + this.name);
        }
    }

    public V getValue(ResourceLocation key) {
        return this.entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : this.entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Collection<V> getValues() {
        return this.entries.values();
    }

    /**
     * This stub returns the live map keyed by name, while Forge returns a set of entries keyed by
     * ResourceKey.
     */
    public Map<ResourceLocation, V> getEntries() {
        return this.entries;
    }
}
