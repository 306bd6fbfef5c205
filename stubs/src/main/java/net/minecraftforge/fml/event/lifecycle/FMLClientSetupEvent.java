// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

/**
 * No enqueueWork, unlike Forge.
 */
public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
