// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public final List<TargetBlockState> targetStates;
    /**
     * Minecraft's ore configuration also carries an air-exposure discard chance, which this stub
     * lacks.
     */
    public final int size;

    public OreConfiguration(List<TargetBlockState> targetStates, int size) {
        this.targetStates = targetStates;
        this.size = size;
    }

    // the ore state that replaces what the rule matches
    public static TargetBlockState m_161021_(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    @Override
    public String toString() {
        return "ore size " + this.size + " " + this.targetStates;
    }

    public static class TargetBlockState {
        public final RuleTest target;
        public final BlockState state;

        private TargetBlockState(RuleTest target, BlockState state) {
            this.target = target;
            this.state = state;
        }

        @Override
        public String toString() {
            return this.state + " in " + this.target;
        }
    }
}
