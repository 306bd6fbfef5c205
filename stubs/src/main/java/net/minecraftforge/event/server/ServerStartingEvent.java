// Stand-in for Forge's net.minecraftforge.event.server.ServerStartingEvent.
package net.minecraftforge.event.server;

/**
 * No getServer, unlike Forge.
 */
public class ServerStartingEvent extends net.minecraftforge.eventbus.api.Event {
}
