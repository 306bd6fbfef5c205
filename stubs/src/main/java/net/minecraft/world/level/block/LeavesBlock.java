// Stand-in for Minecraft's net.minecraft.world.level.block.LeavesBlock.
package net.minecraft.world.level.block;

/**
 * No decay or distance state here, unlike the game's leaves.
 */
public class LeavesBlock extends Block {
    public LeavesBlock(Properties properties) {
        super(properties);
    }
}
