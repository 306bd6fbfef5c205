// Stand-in for Minecraft's net.minecraft.world.level.block.SaplingBlock.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingBlock extends BushBlock {
    private final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }

    // random tick: given light, one tick in seven grows the grower's tree
    @Override
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        if (level.m_45524_(pos.m_7494_(), 0) >= 9 && random.nextInt(7) == 0) {
            // Grows at once; the game first advances the stage, growing on a later success.
            this.treeGrower.growTree(level, pos, random);
        }
    }
}
