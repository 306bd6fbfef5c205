// Stand-in for Forge's net.minecraftforge.event.TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Phase {
        START, END;
    }

    /**
     * Forge's also has type and side fields.
     */
    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) {
            super(phase);
        }
    }

    public static class WorldTickEvent extends TickEvent {
        public final Level world;

        public WorldTickEvent(Phase phase, Level world) {
            super(phase);
            this.world = world;
        }
    }
}
