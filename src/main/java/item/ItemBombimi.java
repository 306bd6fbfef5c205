/*
 * Throws a tamed Bombimi as a grenade. Using the item while not sneaking plays a throw sound and
 * sets a cooldown of 60. On the server it spawns an EntityBombimi one block above the player,
 * tamed to that player, flagged by setGrenade and launched along the look direction. One item is
 * used up unless f_35937_ is set on the player's abilities.
 */
package item;

import entities.EntityBombimi;
import entities.ModEntities;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemBombimi extends Item {
	String tooltipKey;
	String shiftTooltipKey;

	public ItemBombimi(String tooltipKey, Properties properties) {
		super(properties);
		this.tooltipKey = tooltipKey;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(this.tooltipKey));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

		ItemStack itemstack = player.m_21120_(hand);

		if (!player.m_6144_()) {

			Random random = level.m_5822_();
			// The pitch is 0.4 divided by a value from 0.8 up to 1.2, so it ranges from about 0.33
			// to 0.5.
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12512_,
					SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
			player.m_36335_().m_41524_(this, 60);

			if (!level.f_46443_ && !player.m_6144_()) {
				// Taming and setGrenade are done before m_7967_ adds the entity, so it enters the
				// level already set up.
				EntityBombimi bombimi = ModEntities.BOMBIMI.get().m_20615_(level);
				bombimi.m_20219_(player.m_20182_().m_82520_(0, 1, 0));
				bombimi.tame(player);
				bombimi.setGrenade();
				// The normalised look vector gives a launch speed of 1 in the facing direction.
				Vec3 move = player.m_20252_(1F).m_82541_();
				bombimi.m_20256_(move);
				level.m_7967_(bombimi);
			}

			player.m_36246_(Stats.f_12982_.m_12902_(this));

			// The stack shrinks on both client and server.
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41774_(1);
			}

		}

		// The result from m_19092_ depends on the level's m_5776_ value, and the stack is returned
		// even after shrinking.
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
