/*
 * A pillar block with a TileEntityTotem block entity, ticked by TileEntityTotem.serverTick where
 * level.f_46443_ is false, that hands out an item when used. On that side, m_6227_ swaps the block
 * for the default state of ModBlocks.TUBIAN_TOTEM_INACTIVE and drops a ModItems.MEMORY stack above
 * it. On the client, m_7100_ emits rising particles with no state check.
 */
package block;

import item.ModItems;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockTubian_TotemPure extends RotatedPillarEntity
{

	public BlockTubian_TotemPure(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		// Each position gets its own TileEntityTotem.
		return new TileEntityTotem(pPos, pState);
	}

	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
		// When f_46443_ is set the ticker is null; otherwise the lambda casts blockEntity to
		// TileEntityTotem for serverTick.
		return m_152132_(pBlockEntityType, ModTileEntities.TOTEM.get(), pLevel.f_46443_ ? null : (lambdaLevel, lambdaPos, lambdaState, blockEntity) -> TileEntityTotem.serverTick(lambdaLevel, lambdaPos, lambdaState, (TileEntityTotem)blockEntity));
	}

	public RenderShape m_7514_(BlockState pState) {
		// Returns RenderShape.MODEL so the block is drawn with its model.
		return RenderShape.MODEL;
	}

	public InteractionResult m_6227_(BlockState state, Level lev, BlockPos po,
		      Player pl, InteractionHand ha, BlockHitResult hit) {

		if (!lev.f_46443_) {
			// The stack is the item's default stack from m_7968_.
			ItemStack i = ((Item) ModItems.MEMORY.get()).m_7968_();
			// The block is replaced before the drop spawns. After that the position no longer
			// holds this block, so further uses there do not run this method again.
			lev.m_7731_(po, ((Block) ModBlocks.TUBIAN_TOTEM_INACTIVE.get()).m_49966_(), 3);
			// The drop spawns centred on the top face: a block at (4, 60, 9) gives (4.5, 61.0,
			// 9.5).
			Entity e = new ItemEntity(lev, po.m_123341_() + 0.5D, po.m_123342_() + 1.0D, po.m_123343_() + 0.5D, i);
			lev.m_7967_(e);
		}
		return InteractionResult.SUCCESS;
	}

	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
		// Particles are spawned on every call, unlike the other blocks here, which check a state
		// first.
		spawnParticles(level, pos);
	}

	private static void spawnParticles(Level level, BlockPos pos) {
		Random random = level.f_46441_;

		for(Direction direction : Direction.values())
		{
			BlockPos blockpos = pos.m_142300_(direction);

			// A face gets a particle only when its neighbour fails m_60804_.
			if (!level.m_8055_(blockpos).m_60804_(level, blockpos))
			{
				Direction.Axis direction$axis = direction.m_122434_();
				// The 0.3625 inset keeps the particle inside the block's column: a step of +1 on X
				// gives 0.8625 and a step of -1 gives 0.1375.
				double d1 = direction$axis == Direction.Axis.X ? 0.5D + (0.3625D * (double) direction.m_122429_()) : (double) random.nextFloat();
				// Y is fixed at the top surface for every direction, so directions along Y also
				// spawn at the top, with random X and Z.
				double d2 = 1.0D;
				double d3 = direction$axis == Direction.Axis.Z ? 0.5D + (0.3625D * (double) direction.m_122431_()) : (double) random.nextFloat();
				// Only the Y velocity is nonzero, from 0.15 up to just under 0.2.
				level.m_7106_(ParticleTypes.f_123778_, (double) pos.m_123341_() + d1, (double) pos.m_123342_() + d2, (double) pos.m_123343_() + d3, 0.0D, 0.15D + random.nextFloat() * 0.05D, 0.0D);
			}
		}
	}

}
