// Stand-in for Minecraft's net.minecraft.world.level.block.GlassBlock.
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
    public GlassBlock(Properties properties) {
        super(properties);
    }
}
