// Stand-in for Minecraft's net.minecraft.world.level.block.SlabBlock.
package net.minecraft.world.level.block;

/**
 * No slab type or waterlogged state here, unlike the game.
 */
public class SlabBlock extends Block {
    public SlabBlock(Properties properties) {
        super(properties);
    }
}
