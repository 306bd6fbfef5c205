/*
 * Links two TUBIAN_STARPATH blocks using target coordinates stored in the held stack's tag under
 * TargetX, TargetY and TargetZ. Server use on a starpath block checks that the stored position is
 * also a starpath and that neither block entity has tp set. It then points each tp at the other
 * block, calls Power() on both and consumes one shard. Any other outcome returns PASS and keeps
 * the shard.
 */
package item;

import block.ModBlocks;
import block.TileEntityStarpath;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStarpathShard extends Item {

	public ItemStarpathShard(Properties properties) {
		super(properties);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent("tooltip.mimedex.starpath_shard"));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResult m_6225_(UseOnContext cc) {
		Level world = cc.m_43725_();

		BlockPos blockpos = cc.m_8083_();
		BlockState blockstate = world.m_8055_(blockpos);

		// Only clicks on a starpath block do anything; all other blocks pass.
		if (blockstate.m_60713_(ModBlocks.TUBIAN_STARPATH.get())) {
			// When f_46443_ is set, SUCCESS is returned without reading the tag or changing any
			// block.
			if (world.f_46443_) {
				return InteractionResult.SUCCESS;

			} else {
				ItemStack held = cc.m_43722_();
				int dx = held.m_41784_().m_128451_("TargetX");
				int dy = held.m_41784_().m_128451_("TargetY");
				int dz = held.m_41784_().m_128451_("TargetZ");
				// Any zero coordinate is treated as unset, so a stored target such as (120, 0,
				// -40) is refused with PASS.
				if (dx == 0 || dy == 0 || dz == 0) {
					return InteractionResult.PASS;
				} else {
					BlockPos targetPos = new BlockPos(dx, dy, dz);
					// The block entity at each position is cast to TileEntityStarpath below, so
					// both positions must hold that type.
					if (world.m_8055_(targetPos).m_60713_(ModBlocks.TUBIAN_STARPATH.get()) && world.m_8055_(blockpos).m_60713_(ModBlocks.TUBIAN_STARPATH.get())) {
						// link both starpaths only if neither is linked yet
						if (((TileEntityStarpath) world.m_7702_(targetPos)).tp == null
								&& ((TileEntityStarpath) world.m_7702_(blockpos)).tp == null) {
							((TileEntityStarpath) world.m_7702_(targetPos)).tp = blockpos;
							((TileEntityStarpath) world.m_7702_(blockpos)).tp = targetPos;
							((TileEntityStarpath) world.m_7702_(targetPos)).Power();
							((TileEntityStarpath) world.m_7702_(blockpos)).Power();
							// This is the only path that uses up a shard. A refused link falls
							// through to PASS with the stack unchanged.
							cc.m_43722_().m_41774_(1);
							return InteractionResult.CONSUME;
						}

					}

					return InteractionResult.PASS;
				}

			}
		} else {
			return InteractionResult.PASS;
		}

	}
}
