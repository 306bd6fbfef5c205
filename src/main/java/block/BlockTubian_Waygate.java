/*
 * A directional block that moves entities. m_141947_ calls Warp on the side where f_46443_ is
 * false and only when m_46753_ holds for the position. Warp scans straight along FACING for
 * another ModBlocks.TUBIAN_WAYGATE and places the entity on top of it with SFX_POWERON, or
 * otherwise uses the fallback with SFX_POWEROFF. Placement, rotation and mirroring each set or
 * remap FACING.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockTubian_Waygate extends DirectionalBlock {
	/**
	 * FACING reuses DirectionalBlock's direction property, and m_7926_ registers it.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public BlockTubian_Waygate(BlockBehaviour.Properties properties)
	{
	  super(properties);
	  // The default state comes from the state definition with FACING set to NORTH.
	  this.m_49959_((BlockState)((BlockState)(Object) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
	}

	public BlockState m_5573_(BlockPlaceContext context)
	{
		// FACING is set from m_122424_ applied to the context's m_7820_ direction.
		return (BlockState)this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
	}

	public BlockState m_6843_(BlockState state, Rotation rotation)
	{
		// Rotation maps the current FACING through the Rotation and keeps every other property.
		return (BlockState)state.m_61124_(FACING, rotation.m_55954_((Direction)state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirror)
	{
		// Mirroring is applied through m_60717_ with the rotation that the Mirror gives for the
		// current FACING.
		return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(new Property[]{FACING});
	}

	@Override
	public void m_141947_(Level worldIn, BlockPos pos, BlockState state, Entity entityIn) {
		if (!worldIn.f_46443_ && worldIn.m_46753_(pos)) Warp(pos, worldIn, entityIn);
	}

	// Looks up to 200 blocks along the facing for another waygate; without one the entity lands somewhere random nearby.
	private void Warp(BlockPos po, Level wo, Entity ent)
	{
		// FACING is read from the world at po, because Warp is not passed the state.
		Direction direction = (Direction)wo.m_8055_(po).m_61143_(FACING);
		// The step is the facing's unit vector: a facing with a Y step of +1 gives (0, 1, 0), so
		// the scan runs straight up.
		int d0 = direction.m_122429_(), d1 = direction.m_122430_(), d2 = direction.m_122431_();
		Vec3i mod = new Vec3i(d0, d1, d2);
		BlockPos tt = po;
		for (int i = 0; i < 200; i++)
		{
			// The step comes before the check, so the gate at po is never matched; the first
			// position tested is one block away.
			tt = tt.m_141952_(mod);
			if (wo.m_8055_(tt).m_60713_((Block) ModBlocks.TUBIAN_WAYGATE.get()))
			{
				// The entity lands centred on top of the found gate: a gate at (10, 70, -3) gives
				// (10.5, 71, -2.5).
				ent.m_6021_(tt.m_123341_() + 0.5D, tt.m_123342_() + 1, tt.m_123343_() + 0.5D);
				wo.m_6263_((Player)null, tt.m_123341_(), tt.m_123342_(), tt.m_123343_(), (SoundEvent)ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
				// break stops the scan at the nearest gate along the line.
				break;
			}
			else if(i == 199)
			{
				// This branch runs only on the last pass, once all positions have missed. X and Z
				// shift by -10 to 9 and Y rises by 0 to 9: for an x of 100 and a nextInt(20) of 3,
				// ax is 93.
				int ax = po.m_123341_() + wo.f_46441_.nextInt(20) - 10;
				int ay = po.m_123342_() + wo.f_46441_.nextInt(10);
				int az = po.m_123343_() + wo.f_46441_.nextInt(20) - 10;
				wo.m_6263_((Player)null, ax, ay, az, (SoundEvent)ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
				// The fallback coordinates are whole numbers, so unlike the gate landing the
				// entity is not centred on a block.
				ent.m_6021_(ax, ay, az);
			}
		}
	}
}
