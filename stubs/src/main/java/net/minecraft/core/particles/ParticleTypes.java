// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new Type("f_123744_");
    public static final ParticleOptions f_123750_ = new Type("f_123750_");
    public static final ParticleOptions f_123755_ = new Type("f_123755_");
    public static final ParticleOptions f_123760_ = new Type("f_123760_");
    public static final ParticleOptions f_123762_ = new Type("f_123762_");
    public static final ParticleOptions f_123778_ = new Type("f_123778_");
    public static final ParticleOptions f_123795_ = new Type("f_123795_");
    public static final ParticleOptions f_123809_ = new Type("f_123809_");
    public static final ParticleOptions f_123815_ = new Type("f_123815_");

    private record Type(String name) implements ParticleOptions {
    }
}
