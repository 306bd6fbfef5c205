// Stand-in for Minecraft's net.minecraft.world.level.block.CropBlock.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Crops use the bush ground rule here; the game lets them stand only on farmland.
 */
public class CropBlock extends BushBlock {
    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    // max age
    public int m_7419_() {
        return 7;
    }

    // age
    protected int m_52305_(BlockState state) {
        return state.m_61143_(AGE);
    }

    // state for age
    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(AGE, age);
    }

    // is max age
    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    // bonemeal age increase
    protected int m_7125_(Level level) {
        return 2 + level.f_46441_.nextInt(4);
    }

    // perform bonemeal: grow by the increase, up to the max age
    public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, m_52289_(Math.min(m_52305_(state) + m_7125_(level), m_7419_())), 2);
    }
}
