// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

/**
 * No enqueueWork, unlike Forge.
 */
public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
