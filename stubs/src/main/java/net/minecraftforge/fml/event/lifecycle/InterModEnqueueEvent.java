// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent.
package net.minecraftforge.fml.event.lifecycle;

/**
 * No enqueueWork, unlike Forge.
 */
public class InterModEnqueueEvent extends net.minecraftforge.eventbus.api.Event {
}
