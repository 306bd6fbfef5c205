// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

// One state per fluid, a source.
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    // empty
    public boolean m_76178_() {
        return this.fluid == Fluids.f_76191_;
    }

    // source
    public boolean m_76170_() {
        return !m_76178_();
    }

    public boolean m_205070_(TagKey<FluidState> tag) {
        return tag.contains(this);
    }
}
