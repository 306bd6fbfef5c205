// Stand-in for Minecraft's net.minecraft.world.level.block.DirectionalBlock.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty f_52588_ = new DirectionProperty("facing", List.of(Direction.values()));

    protected DirectionalBlock(Properties properties) {
        super(properties);
    }
}
