/*
 * A block backed by a TileEntityStarpath block entity. m_142194_ creates that entity, and
 * m_142354_ attaches TileEntityStarpath.serverTick as its ticker on the side where level.f_46443_
 * is false. When used on that side, interact calls Activate on the entity, but only if the
 * TRIGGERED state is true. While TRIGGERED, the client shows particles two blocks above. This
 * class itself only sets TRIGGERED false, in the default state.
 */
package block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockStarpath extends BaseEntityBlock
{

	/**
	 * TRIGGERED reuses a shared boolean from BlockStateProperties, and m_7926_ registers it with
	 * the state builder.
	 */
	public static final BooleanProperty TRIGGERED = BlockStateProperties.f_61360_;

	public BlockStarpath(BlockBehaviour.Properties prop)
	{
		super(prop);
		// The default is TRIGGERED false, so interact does nothing until some state with TRIGGERED
		// true is placed.
		this.m_49959_((BlockState)this.m_49966_().m_61124_(TRIGGERED, Boolean.valueOf(false)));
	}

	public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
	{
		// Each block position gets its own TileEntityStarpath, built with that position and state.
		return new TileEntityStarpath(pPos, pState);
	}

	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
		// The requested type and ModTileEntities.STARPATH are both passed to m_152132_. When
		// f_46443_ is set the ticker is null, so serverTick only runs where it is false. The
		// lambda casts blockEntity to TileEntityStarpath.
		return m_152132_(pBlockEntityType, ModTileEntities.STARPATH.get(), pLevel.f_46443_ ? null : (lambdaLevel, lambdaPos, lambdaState, blockEntity) -> TileEntityStarpath.serverTick(lambdaLevel, lambdaPos, lambdaState, (TileEntityStarpath)blockEntity));
	 }

	public RenderShape m_7514_(BlockState pState) {
	      // Returns RenderShape.MODEL for every state, so the block is drawn with its model.
	      return RenderShape.MODEL;
	}

	private static void interact(BlockState pState, Level pLevel, BlockPos pPos, Player pl)
	{
		// The block entity at pPos is cast to TileEntityStarpath; the cast assumes it is the one
		// m_142194_ created.
		if(pState.m_61143_(TRIGGERED)) ((TileEntityStarpath)pLevel.m_7702_(pPos)).Activate();
	}

	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random)
	{
		// Client-only particles, shown only while TRIGGERED is true.
		if(state.m_61143_(TRIGGERED)) spawnParticles(level, pos);
	}

	private static void spawnParticles(Level level, BlockPos pos)
	{
		Random random = level.f_46441_;

		for(Direction direction : Direction.values()) {
			BlockPos blockpos = pos.m_142300_(direction);
			// A face gets a particle only when its neighbour fails m_60804_.
			if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
				Direction.Axis direction$axis = direction.m_122434_();
				// On the direction's own axis the offset is 0.5 ± 0.5625, which puts it just
				// outside the face; the other two axes are random in [0, 1).
				double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double) direction.m_122429_() : (double) random.nextFloat();
				double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double) direction.m_122430_() : (double) random.nextFloat();
				double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double) direction.m_122431_() : (double) random.nextFloat();
				// Adding 2 to Y lifts the particles two blocks up. For a block at y = 64 and a
				// direction with a Y step of +1, the particle spawns at 64 + 2 + 1.0625 = 67.0625.
				level.m_7106_(ParticleTypes.f_123760_, (double) pos.m_123341_() + d1, (double) pos.m_123342_() + 2 + d2, (double) pos.m_123343_() + d3, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// interact runs only where f_46443_ is false, but SUCCESS is returned on both sides.
		if (!level.f_46443_)
            interact(state, level, pos, player);

        return InteractionResult.SUCCESS;
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{TRIGGERED});
	}
}
