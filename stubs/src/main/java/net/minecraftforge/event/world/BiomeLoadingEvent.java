// Stand-in for Forge's net.minecraftforge.event.world.BiomeLoadingEvent.
package net.minecraftforge.event.world;

public class BiomeLoadingEvent extends net.minecraftforge.eventbus.api.Event {
}
