// Stand-in for Minecraft's net.minecraft.tags.FluidTags.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

// Fluid tags the mod tests, each named by its field; members are added by the host.
public final class FluidTags {
    public static final TagKey<FluidState> f_13131_ = new TagKey<>("f_13131_");
    public static final TagKey<FluidState> f_13132_ = new TagKey<>("f_13132_");
}
