// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(this.modid, name));
        // A name registered after this registry's event has fired is accepted here but never made,
        // while Forge throws once that event has fired.
        if (this.entries.putIfAbsent(object, supplier) != null) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        return object;
    }

    /** The entries are made when the host posts the RegistryEvent.Register of this registry on the bus. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        ((EventBus) bus).addListener(RegistryEvent.Register.class, event -> {
            if (event.getRegistry() != this.registry) {
                return;
            }
            for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> entry : this.entries.entrySet()) {
                T value = entry.getValue().get();
                this.registry.register(entry.getKey().getId(), value);
                ((RegistryObject) entry.getKey()).set(value);
            }
        });
    }
}
