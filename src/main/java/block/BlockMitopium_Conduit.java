package block;

import net.minecraft.world.level.block.Block;

/**
 * Conduit like the mistrum one with a much higher jump factor, set in ModBlocks.
 */
public class BlockMitopium_Conduit extends Block {

    /**
     * Adds no behaviour; both conduit factors come with the properties.
     */
    public BlockMitopium_Conduit(Properties properties) {
        super(properties);
    }
}
