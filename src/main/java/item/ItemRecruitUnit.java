/*
 * An item used on a MIPLANT block that asks the plant's BlockMiPlant to spawn a unit at that
 * position for the using player, with the unit picked by the constructor's int. It then calls
 * m_41774_(1) on the stack and returns SUCCESS. Any other block, or a level where m_5776_ is true,
 * gets PASS, and the class has no entity-interaction override.
 */
package item;

import block.BlockMiPlant;
import block.ModBlocks;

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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemRecruitUnit extends Item {

	/**
	 * Selects the spawn call: 0 calls spawnGoob, 1 calls spawnCommando and 3 calls spawnUltraGoob.
	 */
	int Kollor = 0;
	String tool;

	public ItemRecruitUnit(String s, Properties properties, int gun) {
		super(properties);

		this.Kollor = gun;
		this.tool = s;

	}

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		tooltip.add(new TranslatableComponent(tool));

		super.m_7373_(stack, worldIn, tooltip, flagIn);

	}

	@Override
	public InteractionResult m_6225_(UseOnContext cc) {

		Level world = cc.m_43725_();

		BlockPos blockpos = cc.m_8083_();

		BlockState blockstate = world.m_8055_(blockpos);
		if (blockstate.m_60713_((Block) ModBlocks.MIPLANT.get())) {

			// The block check comes first, so a non-plant block returns PASS on either side before
			// this test is reached.
			if (!cc.m_43725_().m_5776_()) {

				BlockMiPlant plant = (BlockMiPlant) blockstate.m_60734_();

				switch (this.Kollor) {

					case (0):

						plant.spawnGoob(world, blockpos, cc.m_43723_());
						break;

					case (1):

						plant.spawnCommando(world, blockpos, cc.m_43723_());
						break;
					case (3):

						plant.spawnUltraGoob(world, blockpos, cc.m_43723_());
						break;


					// Any other value spawns nothing but still reaches m_41774_(1) and SUCCESS
					// below.
					default:
						break;

				}
				cc.m_43722_().m_41774_(1);
				return InteractionResult.SUCCESS;

			}
		}

		return InteractionResult.PASS;
	}



}
