// Stand-in for Minecraft's net.minecraft.world.level.block.RedstoneTorchBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RedstoneTorchBlock extends Block {
    /**
     * This is never added to the state definition here, unlike Minecraft, whose torch states carry
     * it.
     */
    public static final BooleanProperty f_55674_ = new BooleanProperty("lit");

    protected RedstoneTorchBlock(Properties properties) {
        super(properties);
    }
}
