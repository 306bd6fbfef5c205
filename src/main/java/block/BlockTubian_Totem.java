package block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The totem that an inactive totem turns back into on a random tick.
 */
public class BlockTubian_Totem extends RotatedPillarBlock {

	public BlockTubian_Totem(BlockBehaviour.Properties properties)
	{
		// Adds nothing to a rotated pillar; the axis handling is inherited.
		super(properties);
	}

}
