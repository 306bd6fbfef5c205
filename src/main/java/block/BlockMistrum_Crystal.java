package block;

import net.minecraft.world.level.block.Block;

/**
 * Crystal that lines mistrum geodes; its light is set in ModBlocks.
 */
public class BlockMistrum_Crystal extends Block {

    /**
     * Adds no behaviour; the light level comes in with the properties.
     */
    public BlockMistrum_Crystal(Properties properties) {
        super(properties);
    }
}
