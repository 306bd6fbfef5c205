/*
 * A spawn item that, on a ServerLevel, maps its mi string to a ModEntities type and spawns it with
 * m_20592_ at or next to the clicked block. It then configures the new EntityMi from the weapon
 * string: "Leader" and "LeaderHunt" set it up as a patrol leader with ammo, a head item and
 * findPatrolTarget, "Friendly" tames it to the user, and any other value is written to Weapon.
 * Non-leader spawns then call equipSelf, followed by equipMiridium when Miridium is set. Off a
 * ServerLevel it only returns SUCCESS; on one it calls m_41774_(1) and returns CONSUME.
 */
package item;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemSpawnEgg extends Item {

	String tool;

	EntityType<?> defaultType;
	String weapon;
	String mi;
	/**
	 * Set only by the five-argument constructor; read after equipSelf to add equipMiridium to
	 * non-leader spawns.
	 */
	boolean Miridium = false;

	public ItemSpawnEgg(String tip, String Which, String wp, Properties properties) {
		super(properties);
		this.mi = Which;
		this.tool = tip;
		this.weapon = wp;
	}

	public ItemSpawnEgg(String tip, String Which, boolean mirid, String wp, Properties properties) {
		super(properties);
		this.mi = Which;
		this.tool = tip;
		this.weapon = wp;
		this.Miridium = true;
	}

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

		tooltip.add(new TranslatableComponent(tool));

		super.m_7373_(stack, worldIn, tooltip, flagIn);

	}

	/**
	 * Called when this item is used when targetting a Block
	 */
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		if (!(world instanceof ServerLevel)) {
			return InteractionResult.SUCCESS;
		} else {
			ItemStack itemstack = context.m_43722_();
			BlockPos blockpos = context.m_8083_();
			Direction direction = context.m_43719_();
			BlockState blockstate = world.m_8055_(blockpos);
			BlockPos blockpos1;
			// If the clicked block's shape from m_60812_ satisfies m_83281_, the mob is placed at
			// that position; otherwise it is placed at blockpos.m_142300_ with the context's
			// direction.
			if (blockstate.m_60812_(world, blockpos).m_83281_()) {
				blockpos1 = blockpos;
			} else {
				blockpos1 = blockpos.m_142300_(direction);
			}

			// MI is the fallback type, kept when mi matches none of the cases below.
			EntityType<?> entitytype = ModEntities.MI.get();

			switch (this.mi) {

				case "Goob":
					entitytype = ModEntities.GOOB.get();
					break;

				case "Commando":
					entitytype = ModEntities.COMMANDO.get();
					break;

				case "Tonk":
					entitytype = ModEntities.TONK.get();
					break;
				case "Incinerator":
					entitytype = ModEntities.INCINERATOR.get();
					break;
				case "Billoo":
					entitytype = ModEntities.BILLOO.get();
					break;
				case "Submirine":
					entitytype = ModEntities.SUBMIRINE.get();
					break;

				case "Carrymi":
					entitytype = ModEntities.CARRYMI.get();
					break;

				case "Plane":
					entitytype = ModEntities.PLANE.get();
					break;

				case "Ultragoob":
					entitytype = ModEntities.ULTRAGOOB.get();
					break;

				default:
					break;

			}

			EntityMi mia;

			// The last argument is true only when blockpos1 differs from blockpos, that is, when
			// the spawn position was moved off the clicked block. The result is cast to EntityMi,
			// so every type reachable from the switch has to produce an EntityMi.
			mia = (EntityMi) entitytype.m_20592_((ServerLevel) world, itemstack, context.m_43723_(), blockpos1, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1));

			// Both leader branches skip equipSelf and the Miridium step. "Leader" gets Ammo 10 and
			// an Items.f_42660_ head item; "LeaderHunt" gets Ammo 0, MissionType "Hunt", an
			// Items.f_42727_ head item, and 40 for both the f_22276_ attribute base and m_21153_.
			if (this.weapon == "Leader") {
				mia.patrolLeader = true;
				mia.Ammo = 10;

				mia.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));

				mia.findPatrolTarget();
			} else if (this.weapon == "LeaderHunt") {
				mia.patrolLeader = true;
				mia.MissionType = "Hunt";

				mia.Ammo = 0;
				mia.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42727_));

				mia.m_21051_(Attributes.f_22276_).m_22100_(40);
				mia.m_21153_(40);
				mia.findPatrolTarget();
			} else {

				// For "Friendly", Weapon keeps the mob's own value and the entity is tamed to the
				// context's player instead.
				if (this.weapon == "Friendly") {

					mia.tame(context.m_43723_());

				} else {

					mia.Weapon = this.weapon;
				}

				mia.equipSelf();
				if (this.Miridium) {

					mia.equipMiridium();

				}

			}

			itemstack.m_41774_(1);

			return InteractionResult.CONSUME;
		}
	}

}
