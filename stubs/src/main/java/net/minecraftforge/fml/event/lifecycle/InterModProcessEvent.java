// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModProcessEvent.
package net.minecraftforge.fml.event.lifecycle;

/**
 * No getIMCStream, unlike Forge.
 */
public class InterModProcessEvent extends net.minecraftforge.eventbus.api.Event {
}
