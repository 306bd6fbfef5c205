/*
 * Lets a player order their own armed planes. Using the item on the server while not sneaking
 * gathers every EntityPlane within 256 blocks of the player's bounding box that the player owns
 * and whose CargoGuns is above zero. It points each plane's action at the player's block position
 * and plays a transceiver sound. The tooltip is a single translation key given at construction.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityPlane;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemAirstrikeOrder extends Item {
	String tooltipKey;

	public ItemAirstrikeOrder(String tooltipKey, Properties properties) {
		super(properties);
		this.tooltipKey = tooltipKey;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(this.tooltipKey));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		Level world = level;
		ItemStack stack = player.m_21120_(hand);

		// Skipped on the client and while sneaking (m_6144_); both cases fall through to m_19090_
		// with nothing changed.
		if (!world.f_46443_ && !player.m_6144_()) {
			List<EntityPlane> list = this.findTargets(player);

			if (list.isEmpty()) {

				// No eligible plane was found, so no sound plays and no plane is touched.
				return InteractionResultHolder.m_19092_(stack, level.m_5776_());

			} else {

				for (EntityPlane plane : list) {
					// Every plane gets the same position value, taken from the player's block
					// position at this moment.
					plane.action = player.m_142538_();
				}
				player.f_19853_.m_6269_(null, player, (SoundEvent) ModSounds.SFX_TRANSCEIVER.get(), SoundSource.NEUTRAL, 1.0F,
						1.0F);
				return InteractionResultHolder.m_19090_(stack);
			}
		}

		return InteractionResultHolder.m_19090_(stack);
	}

	private List<EntityPlane> findTargets(LivingEntity caster) {
		// The box is the caster's bounding box grown by 256 on every side, and the filter compares
		// owner by identity, so planes owned by anyone else are left out.
		return caster.f_19853_.m_6443_(EntityPlane.class, caster.m_142469_().m_82377_(256.0D, 256.0D, 256.0D),
				(EntityPlane plane) -> plane.getOwner() == caster && plane.CargoGuns > 0);
	}
}
