package block;

import net.minecraft.world.level.block.Block;

/**
 * Tubian stone; friendly colonies lay it where wild ones lay barbs and mines.
 */
public class BlockTubian_Scarstone extends Block {

    /**
     * Adds no behaviour; everything it does comes from its properties.
     */
    public BlockTubian_Scarstone(Properties properties) {
        super(properties);
    }
}
