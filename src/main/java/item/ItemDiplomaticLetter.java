/*
 * Implements a letter item that steers EntityMi entities on a "Diplomacy" mission. Using it on a
 * block while the player's m_6144_ is true (onItemUseFirst) writes that block's coordinates into
 * the stack tag as TargetX, TargetY and TargetZ. Using it on an EntityMi whose MissionType is
 * "Diplomacy" collects nearby EntityMi through findTargets. Then, based on the stored TargetY and
 * on findEmbassies, it sets their ObjectiveProgress and ObjectiveTarget. The stack tag is the only
 * state the two interaction methods share, so a target must be stored before the letter is used on
 * a Mi.
 */
package item;

import block.TileEntityEmbassy;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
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
import net.minecraft.world.level.block.entity.TickingBlockEntity;

public class ItemDiplomaticLetter extends Item {

	public ItemDiplomaticLetter(Properties properties) {
		super(properties);
	}

	/**
	 * Picks one of two translation keys depending on Screen.m_96638_(), then lets the superclass
	 * append its own lines after it.
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		if (Screen.m_96638_()) {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.qdiplomatic_letter"));
		}
		else {
			tooltip.add(new TranslatableComponent("tooltip.mimedex.diplomatic_letter"));
		}
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * Does nothing and returns PASS when target.f_19853_.f_46443_ is true, or when the player's
	 * m_6144_ is true.
	 */
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {

		if (target.f_19853_.f_46443_)
			return InteractionResult.PASS;
		Random random = player.f_19853_.m_5822_();

		if (target instanceof EntityMi && !player.m_6144_()) {
			if (((EntityMi) target).MissionType == "Diplomacy") {
				List<EntityMi> entlist = findTargets(player);
				// A TargetY of 0 is treated as no stored target, so a block linked at Y 0 also
				// lands in this branch; every Mi found then gets ObjectiveProgress 2.
				if (stack.m_41784_().m_128451_("TargetY") == 0) {
					for (EntityMi mi : entlist) {
						mi.ObjectiveProgress = 2;
					}
				}
				else {
					BlockPos location = new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"), stack.m_41784_().m_128451_("TargetZ"));
					// When findEmbassies finds another embassy near the stored spot, MI_NO plays
					// and no Mi is changed; otherwise each found Mi gets progress 3 and the spot
					// as its ObjectiveTarget.
					if (findEmbassies(player.f_19853_, location) != null) {
						// Pitch is random.nextFloat() * 0.1 + 0.95, so it falls in [0.95, 1.05).
						player.f_19853_.m_6269_(null, player, ModSounds.MI_NO.get(), SoundSource.HOSTILE, 1.0f, random.nextFloat() * 0.1f + 0.95f);
					}
					else {
						for (EntityMi mi : entlist) {
							mi.ObjectiveProgress = 3;
							mi.ObjectiveTarget = location;
						}
					}
				}
				// Any Diplomacy Mi yields SUCCESS, including when an embassy blocked the update or
				// no Mi was found.
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

	/**
	 * Runs only when f_46443_ is false and the player's m_6144_ is true. Each call overwrites the
	 * previously stored target with the clicked block and plays SFX_CONFIRM.
	 */
	@Override
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		Level world = context.m_43725_();
		Random random = world.m_5822_();
		if (!world.f_46443_ && context.m_43723_().m_6144_()) {
			BlockPos there = context.m_8083_();
			stack.m_41784_().m_128405_("TargetX", there.m_123341_());
			stack.m_41784_().m_128405_("TargetY", there.m_123342_());
			stack.m_41784_().m_128405_("TargetZ", there.m_123343_());
			context.m_43723_().f_19853_.m_6269_(null, context.m_43723_(), ModSounds.SFX_CONFIRM.get(), SoundSource.BLOCKS, 1.0f, random.nextFloat() * 0.1f + 0.95f);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;

	}

	// Returns the position of another embassy within range of the given spot, or null if none.
	private BlockPos findEmbassies(Level world, BlockPos there) {
		List<TickingBlockEntity> ents = world.f_151512_;
		TileEntityEmbassy embassy = null;
		// Distance is measured in X and Z only. Example: an embassy at (100, 64, 0) and a spot at
		// (280, 10, 240) give dx 180 and dz 240, so the distance is 300; that is not below 300, so
		// it is skipped.
		final double distmax = 300;
		for (TickingBlockEntity blockEntity : ents) {
			// Block entities are matched by the string "mimedex:embassy" returned from m_142280_,
			// and the first match in list order wins, not the nearest.
			if (blockEntity.m_142280_().equals("mimedex:embassy")) {
				double dix = blockEntity.m_142689_().m_123341_() - there.m_123341_();
				double diz = blockEntity.m_142689_().m_123343_() - there.m_123343_();
				double disto = Math.sqrt(dix * dix + diz * diz);
				// disto > 0 skips any embassy in the same X/Z column as the spot, including one at
				// the spot itself.
				if (disto < distmax && disto > 0) {
					embassy = (TileEntityEmbassy) world.m_7702_(blockEntity.m_142689_());
					return embassy.m_58899_();
				}
			}

		}
		return null;
	}

	/**
	 * Searches a box grown by 32 on each axis around the entity's m_142469_. It keeps Mi whose
	 * Objective (not MissionType) is "Diplomacy" and whose ObjectiveProgress is below 3, so Mi
	 * already at progress 3 are left out of later letters.
	 */
	private List<EntityMi> findTargets(LivingEntity entity) {
		return entity.f_19853_.m_6443_(EntityMi.class, entity.m_142469_().m_82377_(32D, 32D, 32D), mi -> mi.Objective == "Diplomacy" && mi.ObjectiveProgress < 3);
	}
}
