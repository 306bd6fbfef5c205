// Stand-in for Forge's net.minecraftforge.event.TickEvent.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Phase {
        START, END;
    }

    public static class ServerTickEvent extends TickEvent {
    }

    public static class WorldTickEvent extends TickEvent {
    }
}
