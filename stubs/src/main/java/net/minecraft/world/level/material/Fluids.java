// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(); // empty
    public static final Fluid LAVA = new Fluid(); // host: the lava block's fluid
    public static final Fluid WATER = new Fluid(); // host: the water block's fluid

    static {
        FluidTags.f_13132_.values().add(LAVA.m_76145_()); // the lava tag, as the mod uses it
        FluidTags.f_13131_.values().add(WATER.m_76145_()); // the water tag
    }
}
