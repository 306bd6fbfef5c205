package block;

import net.minecraft.world.level.block.Block;

/**
 * Rock that is fast to walk on and low to jump from; the factors are set in ModBlocks.
 */
public class BlockMistrum_Phantomrock extends Block {

    /**
     * Adds no behaviour; walking and jumping factors come with the properties.
     */
    public BlockMistrum_Phantomrock(Properties properties) {
        super(properties);
    }
}
