// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppingEvent.
package net.minecraftforge.event.server;

/**
 * No getServer, unlike Forge.
 */
public class ServerStoppingEvent extends net.minecraftforge.eventbus.api.Event {
}
