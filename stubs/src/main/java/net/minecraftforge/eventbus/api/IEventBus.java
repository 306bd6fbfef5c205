// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener for the event type that the listener takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An instance: its @SubscribeEvent instance methods; a Class: its static ones. */
    void register(Object target);

    boolean post(Event event);
}
