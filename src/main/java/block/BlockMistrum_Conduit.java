package block;

import net.minecraft.world.level.block.Block;

/**
 * Conduit that speeds up walkers and lifts their jumps; the factors are set in ModBlocks.
 */
public class BlockMistrum_Conduit extends Block {

    /**
     * Adds no behaviour; the speed and jump factors live in the properties.
     */
    public BlockMistrum_Conduit(Properties properties) {
        super(properties);
    }
}
