/*
 * Returns ModFeatures.FAMILIAR from the grower hook m_203525_ whatever the Random or flag, so
 * every growth uses that single feature.
 */
package block;

import gen.ModFeatures;

import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFamiliar extends AbstractTreeGrower {

    protected Holder<? extends ConfiguredFeature<?, ?>> m_203525_(Random random, boolean flag) 
        {
        //what to grow
        return ModFeatures.FAMILIAR;
        }
}
