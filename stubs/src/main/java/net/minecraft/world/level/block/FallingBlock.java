// Stand-in for Minecraft's net.minecraft.world.level.block.FallingBlock.
package net.minecraft.world.level.block;

/**
 * Nothing falls here, unlike the game's falling blocks.
 */
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }
}
