package block;

import net.minecraft.world.level.block.Block;

/**
 * Light-giving mitopium stone; its light is set in ModBlocks.
 */
public class BlockMitopium_Sunstone extends Block {

    /**
     * Adds no behaviour; the light level comes in with the properties.
     */
    public BlockMitopium_Sunstone(Properties properties) {
        super(properties);
    }
}
