package block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Entity block that stands on an axis the way a rotated pillar does. The axis starts at Y and is
 * taken from the clicked face on placement. Subclasses that add properties of their own must add
 * AXIS to their state definition as well.
 */
public abstract class RotatedPillarEntity extends BaseEntityBlock {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;

    public RotatedPillarEntity(BlockBehaviour.Properties properties) {
        super(properties);
        // The state definition, AXIS included, is built inside super(), so AXIS already exists
        // when the default is set here.
        this.m_49959_(this.m_49966_().m_61124_(AXIS, Direction.Axis.Y));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The axis follows the clicked face: a top or bottom face gives Y, an east or west face
        // gives X.
        return this.m_49966_().m_61124_(AXIS, context.m_43719_().m_122434_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // A state without AXIS would make setting it in the constructor and on placement throw.
        builder.m_61104_(AXIS);
    }
}
