/*
 * A rotated pillar whose m_6724_ returns true for every state. Each m_7455_ call turns it into the
 * default state of ModBlocks.TUBIAN_TOTEM with a one-in-five chance.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockTubian_TotemInactive extends RotatedPillarBlock {

	public BlockTubian_TotemInactive(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	public boolean m_6724_(BlockState state)
	{
		return true;
	}

	public void m_7455_(BlockState bs, ServerLevel wp, BlockPos po, Random ra)
	{
		// nextInt(5) yields 0 to 4, so the swap happens on about one call in five.
		if(ra.nextInt(5) == 0) wp.m_7731_(po, ((Block) ModBlocks.TUBIAN_TOTEM.get()).m_49966_(), 3);
	}

}
