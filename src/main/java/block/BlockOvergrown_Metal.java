package block;

import net.minecraft.world.level.block.Block;

/**
 * Overgrown metal left where a forgotten guardian falls.
 */
public class BlockOvergrown_Metal extends Block {

    /**
     * Adds no behaviour; everything it does comes from its properties.
     */
    public BlockOvergrown_Metal(Properties properties) {
        super(properties);
    }
}
