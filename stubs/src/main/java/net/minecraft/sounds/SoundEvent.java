// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    // host: the sound's name
    public ResourceLocation getLocation() {
        return this.location;
    }

    @Override
    public String toString() {
        return this.location.toString();
    }
}
