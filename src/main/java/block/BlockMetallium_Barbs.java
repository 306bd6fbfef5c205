package block;

import net.minecraft.world.level.block.Block;

/**
 * Barbs the Mi lay along their defence lines, beside their mines.
 */
public class BlockMetallium_Barbs extends Block {

    /**
     * Adds no behaviour; everything this block does comes from its properties.
     */
    public BlockMetallium_Barbs(Properties properties) {
        super(properties);
    }
}
