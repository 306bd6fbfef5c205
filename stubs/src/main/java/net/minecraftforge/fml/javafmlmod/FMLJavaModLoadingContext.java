// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final EventBus modEventBus = new EventBus();

    /** Made current by the host while it builds the mod's class. */
    public static void begin() {
        current = new FMLJavaModLoadingContext();
    }

    public static FMLJavaModLoadingContext get() {
        // Null until begin(), unlike Forge.
        return current;
    }

    public IEventBus getModEventBus() {
        return this.modEventBus;
    }
}
