/*
 * An item that carries a colour index and passes it on in two ways, depending on what it is used
 * on. On an EntityMi owned by the user, it calls setColor, unless the target is an EntityCommando
 * or its Weapon is "Gem". On a MI_CORE block, it writes the index into giveColor of the core
 * returned by getCenter and plays SFX_CONFIRM. Both paths make their writes only where the level's
 * f_46443_ flag is false. Neither path calls anything on the held stack.
 */
package item;

import block.ModBlocks;
import block.TileEntityCore;

import com.mimedex.ModSounds;

import entities.EntityCommando;
import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemRecruitColor extends Item {

	/**
	 * Colour index passed unchanged to setColor and to giveColor; the constructor always
	 * overwrites the initial 0.
	 */
	int Kollor = 0;

	public ItemRecruitColor(Properties properties, int k) {

		super(properties);
		this.Kollor = k;

	}

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		tooltip.add(new TranslatableComponent("tooltip.mimedex.recruit_color"));

		super.m_7373_(stack, worldIn, tooltip, flagIn);

	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {

		if (entity.f_19853_.f_46443_) {
			return InteractionResult.PASS;
		}

		if (entity instanceof EntityMi target) {

			if (target.getOwner() == playerIn && target.Weapon != "Gem" && !(target instanceof EntityCommando)) {

				target.setColor(this.Kollor);
				return InteractionResult.SUCCESS;
			}

		}
		return InteractionResult.PASS;

	}

	@Override
	public InteractionResult m_6225_(UseOnContext cc) {

		Level world = cc.m_43725_();

		BlockPos blockpos = cc.m_8083_();

		BlockState blockstate = world.m_8055_(blockpos);

		if (blockstate.m_60713_((Block) ModBlocks.MI_CORE.get())) {
			// Where f_46443_ is set, the method reports SUCCESS without touching the core, so only
			// the other side writes giveColor.
			if (world.f_46443_) {

				return InteractionResult.SUCCESS;

			} else {

				BlockPos po = blockpos;
				TileEntityCore cor1 = (TileEntityCore) world.m_7702_(po);
				// The block entity at the clicked position is cast to TileEntityCore and asked for
				// its center; when getCenter yields null, the method falls through to PASS.
				TileEntityCore cor2 = cor1.getCenter();

				if (cor2 != null) {

					cor2.giveColor = this.Kollor;
					world.m_6269_((Player) null, cc.m_43723_(), (SoundEvent) ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0F, 1.F);
					return InteractionResult.SUCCESS;
				}
			}
		}

		return InteractionResult.PASS;
	}

}
