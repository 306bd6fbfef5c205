// Stand-in for Forge's net.minecraftforge.event.entity.EntityTeleportEvent.
package net.minecraftforge.event.entity;

public class EntityTeleportEvent extends net.minecraftforge.eventbus.api.Event {
    public static class EnderEntity extends EntityTeleportEvent {
    }
}
