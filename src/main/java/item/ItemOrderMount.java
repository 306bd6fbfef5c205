/*
 * Implements an item that orders an owned EntityMi to mount another entity. Sneak-clicking an
 * owned EntityMi stores its UUID in the stack tag as TargetMount. A plain click on an owned
 * EntityMi looks that UUID up near the clicked entity and sets the Mount tactic toward it. All of
 * this runs only on the server.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemOrderMount extends Item {
	String tool;

	public ItemOrderMount(String tip, Item.Properties properties) {
		super(properties);
		tool = tip;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	@SuppressWarnings("deprecation")
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
		if (entity.f_19853_.f_46443_)
			return InteractionResult.PASS;
		if (entity instanceof EntityMi && ((EntityMi) entity).getOwner() == playerIn) {
			EntityMi target = (EntityMi) entity;
			if (playerIn.m_6144_()) {
				// TargetYes marks that TargetMount holds a UUID, so a later plain click knows it
				// can look it up.
				stack.m_41784_().m_128362_("TargetMount", entity.m_142081_());
				stack.m_41784_().m_128379_("TargetYes", true);
				playerIn.f_19853_.m_6269_((Player) null, playerIn, ModSounds.SFX_CONFIRM.get(),
						SoundSource.BLOCKS, 1.0F, 1.0F);
			} else {
				LivingEntity location = null;
				// Without a stored UUID, or when the lookup fails, location stays null and the
				// tactic is set with no target.
				if (stack.m_41784_().m_128471_("TargetYes")) {
					location = findDestroyTarget(entity.f_19853_, entity.m_142538_(),
							stack.m_41784_().m_128342_("TargetMount"));
				}
				// Only a change of tactic or target resets the 200-tick timer and anchors
				// TacticPos at the entity's current block.
				if (target.Tactic != "Mount" || target.TacticTarget != location) {
					target.sayYes();
					// Ordering an entity to mount itself clears the target instead.
					if (location == target) location = null;
					target.Tactic = "Mount";
					target.TacticTimer = 200;
					target.TacticTarget = location;
					target.TacticPos = target.m_142538_();
				}
			}
			return InteractionResult.SUCCESS;
		} else {
			return InteractionResult.PASS;
		}
	}

	private AABB getDestroyRangeAABB(BlockPos po) {
		int i = po.m_123341_();
		int j = po.m_123342_();
		int k = po.m_123343_();
		// Cube reaching 32 blocks out on every side of the given block.
		return (new AABB(i, j, k, i + 1, j + 1, k + 1)).m_82400_(32);
	}

	@Nullable
	private LivingEntity findDestroyTarget(Level w, BlockPos po, UUID ui) {
		List<LivingEntity> list = w.m_6443_(LivingEntity.class, getDestroyRangeAABB(po),
				(entity) -> (entity.m_142081_().equals(ui)));
		// Returns the entity only when exactly one match with the UUID is found; otherwise it
		// returns null.
		return list.size() == 1 ? list.get(0) : null;
	}
}
