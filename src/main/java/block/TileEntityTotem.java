package block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the pure totem. It keeps no data; its entry in the level's ticking list, named
 * "mimedex:totem", is what MiSquadSpawner looks for to spare players within 64 blocks.
 */
public class TileEntityTotem extends BlockEntity
{
	public TileEntityTotem(BlockPos pPos, BlockState pState)
	{
		super(ModTileEntities.TOTEM.get(), pPos, pState);
	}

	/**
	 * Empty body: a tick does no work here, so this entity matters only by being ticked.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityTotem tile)
	{
	}
}
