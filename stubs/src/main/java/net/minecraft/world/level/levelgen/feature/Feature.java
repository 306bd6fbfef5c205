// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

// A kind of feature, by name; it places nothing here.
public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore") {};
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("simple_block") {};
    public static final Feature<RandomFeatureConfiguration> f_65754_ = new Feature<>("random_selector") {};
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>("tree") {};
    public static final Feature<RandomPatchConfiguration> f_65761_ = new Feature<>("flower") {};
    public static final Feature<RandomPatchConfiguration> f_65763_ = new Feature<>("random_patch") {};
    private final String name;

    protected Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
