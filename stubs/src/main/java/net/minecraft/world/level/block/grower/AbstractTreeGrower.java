// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower.
package net.minecraft.world.level.block.grower;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class AbstractTreeGrower {
    // the tree feature to grow
    @Nullable
    protected abstract Holder<? extends ConfiguredFeature<?, ?>> m_203525_(Random random, boolean largeHive);

    // host: grows the tree in place of a sapling: a trunk of the trunk placer's height, topped by a
    // round crown one block wider than the foliage radius, leaves only where the space is free
    public boolean growTree(ServerLevel level, BlockPos pos, Random random) {
        // Flag always false here, unlike the game.
        Holder<? extends ConfiguredFeature<?, ?>> tree = this.m_203525_(random, false);
        if (tree == null || !(tree.m_203334_().config() instanceof TreeConfiguration config)) {
            return false;
        }
        int height = config.trunkPlacer.baseHeight + random.nextInt(config.trunkPlacer.heightRandA + 1) + random.nextInt(config.trunkPlacer.heightRandB + 1);
        int radius = config.foliagePlacer.radius.sample(random) + 1;
        BlockPos top = pos.m_6630_(height);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos leaf = top.m_142082_(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= radius * radius && !level.m_8055_(leaf).m_60767_().m_76337_()) {
                        level.m_7731_(leaf, config.foliageProvider.getState(random), 3);
                    }
                }
            }
        }
        for (int i = 0; i < height; i++) {
            level.m_7731_(pos.m_6630_(i), config.trunkProvider.getState(random), 3);
        }
        // Always true; the game restores the sapling and returns false on failure.
        return true;
    }
}
