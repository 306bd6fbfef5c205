// Stand-in for Forge's net.minecraftforge.event.server.ServerStartedEvent.
package net.minecraftforge.event.server;

/**
 * No getServer, unlike Forge.
 */
public class ServerStartedEvent extends net.minecraftforge.eventbus.api.Event {
}
