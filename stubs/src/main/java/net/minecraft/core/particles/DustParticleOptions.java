// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
}
