// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

// A configured feature with the modifiers that decide where and how often it is tried.
public class PlacedFeature {
    private final Holder<? extends ConfiguredFeature<?, ?>> feature;
    private final List<PlacementModifier> placement;

    public PlacedFeature(Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        this.feature = feature;
        this.placement = List.copyOf(placement);
    }

    public Holder<? extends ConfiguredFeature<?, ?>> feature() {
        return this.feature;
    }

    public List<PlacementModifier> placement() {
        return this.placement;
    }

    @Override
    public String toString() {
        return this.feature + " " + this.placement;
    }
}
