// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions.
package net.minecraft.core.particles;

/**
 * No colour or scale.
 */
public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();
}
