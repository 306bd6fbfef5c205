/*
 * Implements a hitscan rifle item. On use it searches the player's inventory for ammunition,
 * spends one round, and damages the nearest living entity inside a narrow cone along the player's
 * view. nearbyTarget collects living entities in a box around the player, keeps those
 * isLookingAtMe accepts, and returns the closest. The use handler then scales the damage by
 * distance, by whether shooter and target are on the ground, and by fluid above the target. The
 * same call also applies the cooldown, item wear, recoil, client particles and the usage stat.
 */
package item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ItemMiridiumRifle extends Item {
	/**
	 * Translation key added as the tooltip line; it is set once in the constructor.
	 */
	String tool;
	String toolshift;

	public ItemMiridiumRifle(String tip, Item.Properties properties) {
		super(properties);
		tool = tip;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(new TranslatableComponent(tool));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}
	public InteractionResultHolder<ItemStack> m_7203_(Level wo, Player pl, InteractionHand hand) {
			
			Level world = wo;
			Player player = pl;
			ItemStack itemstack = player.m_21120_(hand);
			ItemStack itemstack1 = null;
			Random random = world.m_5822_();
			// A 10-tick cooldown is set before ammo is checked, so even an empty click throttles
			// retries. A shot that fires overwrites it below with Cool.
			player.m_36335_().m_41524_(this, 10);
			int Cool = 160;
			double Range = 75;
			float dmgMod = 1F;
			// Slots are scanned in index order, and the first slot holding either ammunition wins;
			// setting i to 9999 ends the loop after a match. The bullet keeps the long-range
			// profile (75 blocks, 160-tick cooldown) but loses 20% damage when the shooter is off
			// the ground. The other item switches to 36 blocks, 25 ticks and a 0.3 multiplier.
			for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
				if (player.m_150109_().m_8020_(i).m_41720_() == ModItems.MIRIDIUM_BULLET.get()) {
					itemstack1 = player.m_150109_().m_8020_(i);
					i = 9999;
					if (!player.m_20096_()) {
						dmgMod *= 0.8F;
					}
				}
				else if (player.m_150109_().m_8020_(i).m_41720_() == Items.f_42749_) {
					itemstack1 = player.m_150109_().m_8020_(i);
					Range = 36;
					Cool = 25;
					i = 9999;
					dmgMod = 0.3F;
				}
			}
			// With no ammo found, a sound plays and the use fails without firing or wearing the
			// rifle.
			if (itemstack1 == null) {
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
				SoundEvents.f_11797_, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
				return InteractionResultHolder.m_19100_(itemstack);
			} else {
				itemstack1.m_41774_(1);
			}
			world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_11928_, SoundSource.NEUTRAL, 1.5F, random.nextFloat() * 0.3F + 0.7F);
			player.m_36335_().m_41524_(this, Cool);

			LivingEntity target = nearbyTarget(world, player.m_142538_(), player, Range);
			if (target != null) {
				// str equals distance to the power 0.6, so damage grows with range. At 32 blocks
				// str is 8, and a grounded shooter with bullets deals (12 + 8) * 1 = 20.
				float str = (float) Math.sqrt(Math.pow(player.m_20270_(target), 1.2));
				// An airborne target stacks another 0.8 on dmgMod. For example, with both shooter
				// and target airborne it becomes 0.64, giving 12.8 damage at 32 blocks.
				if (!target.m_20096_()) {
					dmgMod *= 0.8F;
				}
				float dmg = (12 + str) * dmgMod;
				// Damage is halved when the fluid state at the block above the target's position
				// is not empty.
				if (!world.m_6425_(target.m_142538_().m_7494_()).m_76178_()) {
					dmg = (float) (dmg*0.5);
				}
				target.m_6469_(DamageSource.m_19344_(player), dmg);
			} 

			// Bullet shots leave dmgMod at 0.64 or above and cost 4 durability. The other
			// ammunition leaves it at 0.3 or 0.24 and costs 1.
			if (dmgMod > 0.5F) {
				itemstack.m_41622_(4, player, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
			} else {
				itemstack.m_41622_(1, player, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
			}
			
			// Recoil: the player's motion is replaced by 0.3 times the reversed view direction.
			player.m_20256_(player.m_20252_(1).m_82541_().m_82542_(-0.3, -0.3, -0.3));

			Vec3 vec = player.m_20252_(1).m_82541_().m_82542_(0.4, 0.4, 0.4);
			// Particles are spawned only on the client, 0.4 blocks ahead of the player and one
			// block up, with a small random spread in their velocity.
			if (world.m_5776_()) {
				for (int i = 0; i < 10; ++i) {
					world.m_7106_(ParticleTypes.f_123744_, player.m_20185_()+vec.f_82479_, player.m_20186_()+vec.f_82480_+1, player.m_20189_()+vec.f_82481_,
						vec.f_82479_ + player.m_21187_().nextGaussian() * 0.04 - 0.02, vec.f_82480_ + player.m_21187_().nextGaussian() * 0.04 - 0.02,
						vec.f_82481_ + player.m_21187_().nextGaussian() * 0.04 - 0.02);
					world.m_7106_(ParticleTypes.f_123755_, player.m_20185_()+vec.f_82479_, player.m_20186_()+vec.f_82480_+1, player.m_20189_()+vec.f_82481_,
						vec.f_82479_ + player.m_21187_().nextGaussian() * 0.1 - 0.05, vec.f_82480_ + player.m_21187_().nextGaussian() * 0.1 - 0.05,
						vec.f_82481_ + player.m_21187_().nextGaussian() * 0.1 - 0.05);
				}
			}

			player.m_36246_(Stats.f_12982_.m_12902_(this)); 
			return InteractionResultHolder.m_19090_(itemstack);
		}

		/**
		 * Searches a cube reaching Range blocks out from the player's block on each side, so
		 * entities in its corners can lie farther away than Range.
		 */
		private LivingEntity nearbyTarget(Level wo, BlockPos po, Player pl, double Range) {
			int k = po.m_123341_();
			int l = po.m_123342_();
			int i1 = po.m_123343_();
			AABB axisalignedbb = (new AABB(k, l, i1, k + 1, l + 1, i1 + 1)).m_82400_(Range);
			List<LivingEntity> list = wo.m_45976_(LivingEntity.class, axisalignedbb);
			List<LivingEntity> list2 = new ArrayList<>();
			Iterator<LivingEntity> iterator = list.iterator();
			Player player = pl;
			while (iterator.hasNext()) {
				LivingEntity t = iterator.next(); 
				// Keeps only entities inside the aim cone with line of sight, and excludes the
				// shooter itself.
				if (isLookingAtMe(player, t) && t != player) {
					list2.add(t);
				}
			}
			if(list2.isEmpty()) {
				return null;
			}
			// Picks the closest remaining entity. disto starts at 999, which is above any distance
			// this box can contain.
			double disto = 999;
			boolean flag = true;
			LivingEntity tar = null;

			Iterator<LivingEntity> iterator2 = list2.iterator();
			while (iterator2.hasNext()) {
				LivingEntity t = iterator2.next(); 
				flag = true;
				// While the player is riding, the vehicle and any entity its check accepts are
				// skipped, so a mounted shooter does not hit its own mount.
				if (player.m_20159_()) {
					if (player.m_20202_() == t || player.m_20202_().m_20363_(t)) {
						flag = false;
					}
				} 
				if (player.m_20270_(t) < disto && flag) {
					disto = player.m_20270_(t);
					tar = t;
				}
			}
			return tar;
        }

        private boolean isLookingAtMe(Player player, LivingEntity mi) {
            Vec3 look = player.m_20252_(1).m_82541_();
            Vec3 toTarget = new Vec3(mi.m_20185_() - player.m_20185_(), (mi.m_20188_()) - player.m_20188_(),
                    mi.m_20189_() - player.m_20189_());
            double distance = toTarget.m_82553_();
            toTarget = toTarget.m_82541_();
            double dot = look.m_82526_(toTarget);
            // Accepts when the cosine between the view and the direction to the target exceeds 1 -
            // 0.1/distance, so the cone narrows with range. At 10 blocks the limit is 0.99 (about
            // 8 degrees), and at 1 block it is 0.9 (about 26 degrees). Line of sight is tested
            // only after the angle passes.
            return dot > 1.0D - (0.1 / distance) ? player.m_142582_(mi) : false;
        }
}
