// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    // host: the state to place
    public abstract BlockState getState(Random random);

    // always the block's default state
    public static BlockStateProvider m_191382_(Block block) {
        BlockState state = block.m_49966_();
        return new BlockStateProvider() {
            public BlockState getState(Random random) {
                return state;
            }
        };
    }
}
