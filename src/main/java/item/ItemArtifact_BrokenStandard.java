/*
 * Summons a short-lived group of Legacians. Using the item while not sneaking plays a hit sound
 * and starts a cooldown. On the server it spawns three or four EntityLegacian one block above the
 * player, each pushed backward, away from where the player looks. The use is counted in the
 * player's stats and the stack is never consumed.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityLegacian;
import entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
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

public class ItemArtifact_BrokenStandard extends Item {
	String tooltipKey;
	String shiftTooltipKey;

	public ItemArtifact_BrokenStandard(String tooltipKey, Properties properties) {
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

			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), (SoundEvent) ModSounds.TUBIAN_HIT.get(),
					SoundSource.NEUTRAL, 2.0F, 0.8F);
			// The 30000 cooldown is set on both sides, before the server-only spawning.
			player.m_36335_().m_41524_(this, 30000);

			if (!level.f_46443_) {
				// nextInt(2) yields 0 or 1, so count is 3 or 4.
				int count = 3 + level.f_46441_.nextInt(2);
				for (int i = 0; i < count; i++) {
					EntityLegacian legacian = ModEntities.LEGACIAN.get().m_20615_(level);
					legacian.m_20219_(player.m_20182_().m_82520_(0, 1, 0));
					level.m_7967_(legacian);
					// fade is set after the entity has been added to the level.
					legacian.fade = 2400;
					// The look vector is normalised, then each axis is scaled by its own negative
					// factor between 0.3 and 0.7. For example, looking along +x with a factor of
					// 0.5 gives a velocity of -0.5 on x, so the spawns scatter behind the player.
					Vec3 move = player.m_20252_(1F).m_82541_().m_82542_(-(0.3D + (level.f_46441_.nextFloat() * 0.4D)),
							-(0.3D + (level.f_46441_.nextFloat() * 0.4D)), -(0.3D + (level.f_46441_.nextFloat() * 0.4D)));
					legacian.m_20256_(move);
					// Passes the level's m_6436_ result for the player's block position.
					legacian.m_6851_(level.m_6436_(player.m_142538_()));
				}
			}

			player.m_36246_(Stats.f_12982_.m_12902_(this));

		}

		// The same result comes back whether or not the player was sneaking.
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
