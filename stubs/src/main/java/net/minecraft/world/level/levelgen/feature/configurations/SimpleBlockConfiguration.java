// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class SimpleBlockConfiguration implements FeatureConfiguration {
    public final BlockStateProvider toPlace;

    public SimpleBlockConfiguration(BlockStateProvider toPlace) {
        this.toPlace = toPlace;
    }
}
