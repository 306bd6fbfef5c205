// Stand-in for Minecraft's net.minecraft.world.level.block.OreBlock.
package net.minecraft.world.level.block;

public class OreBlock extends Block {
    public OreBlock(Properties properties) {
        super(properties);
    }
}
