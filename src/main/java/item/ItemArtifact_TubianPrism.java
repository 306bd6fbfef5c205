/*
 * Weakens nearby monsters. Using the item while not sneaking starts a 24000 cooldown and plays a
 * sound. On the server it gives each Monster near the player two effects for 1000 ticks, leaving
 * out tamed EntityMi. nearbyEvil builds that target list from the player's block position. The use
 * is counted in stats and the stack is kept.
 */
package item;

import entities.EntityMi;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemArtifact_TubianPrism extends Item {
	String tooltipKey;
	String shiftTooltipKey;

	public ItemArtifact_TubianPrism(String tooltipKey, Properties properties) {
		super(properties);
		this.tooltipKey = tooltipKey;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(this.tooltipKey));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level light, Player player, InteractionHand hand) {

		ItemStack itemstack = player.m_21120_(hand);

		if (!player.m_6144_()) {

			player.m_36335_().m_41524_(this, 24000);

			light.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_,
					SoundSource.NEUTRAL, 2.0F, 0.8F);

			if (!light.f_46443_) {
				// Each target gets f_19613_ at amplifier 0 and f_19597_ at amplifier 1; both are
				// not ambient and are visible.
				for (LivingEntity living : this.nearbyEvil(light, player.m_142538_())) {
					living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1000, 0, false, true));
					living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1000, 1, false, true));
				}
			}

			player.m_36246_(Stats.f_12982_.m_12902_(this));

		}

		return InteractionResultHolder.m_19090_(itemstack);
	}

	/**
	 * Builds a new list on each call; the list is empty when no monster is in range.
	 */
	private List<LivingEntity> nearbyEvil(Level light, BlockPos pos) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// A one-block box at the position, grown by 64 on every side, so it spans 129 blocks per
		// axis, for example from x-64 to x+65.
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(64.0D, 64.0D, 64.0D);
		List<LivingEntity> list = new ArrayList<>();
		for (Monster monster : light.m_45976_(Monster.class, box)) {
			list.add(monster);
		}
		// remove only drops entries already in the list, so it only affects tamed EntityMi that
		// also matched the Monster query.
		for (EntityMi tamed : light.m_45976_(EntityMi.class, box)) {
			if (tamed.isTame())
				list.remove(tamed);
		}

		return list;
	}
}
