package entities;
import com.mimedex.ModSounds;

import item.ModItems;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {

	private SummonSilverfishGoal friendsGoal;
	private int laser = 0;
	private int shield = 0;
	public int scan = 40;
	public int solo_scan = 60;
	public int BuildCooldown;
	private int outofcombat = 0;
	public float targetSquish;
	public float squish;
	public float oSquish;
	private boolean wasOnGround;
	protected int attackCool = 60;
	private int peritick = 0;
	private boolean officer_woundedReport = false;
	private DamageSource officer_death;

	static class MiMageBeam extends Goal {
		private final EntityMi guardian;
		public int attackTime;

		public MiMageBeam(EntityMi mi) {
			guardian = mi;
			m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			LivingEntity livingentity = guardian.m_5448_();
			if (!guardian.canAttack) // Doesn't activate during stunlock
				return false;
			else if (livingentity != null && livingentity.m_6084_()) {
				return guardian.m_21574_().m_148306_(livingentity) && guardian.m_20270_(guardian.m_5448_()) < 30.0F;
			} else {
				return false;
			}
		}

		@Override
		public boolean m_8045_() {
			// Without a target this is false whatever super returns, because the ternary tests the
			// whole && expression.
			return super.m_8045_() && guardian.m_5448_() != null ? guardian.m_20280_(guardian.m_5448_()) > 1.0 : false;
		}

		@Override
		public void m_8056_() {
			attackTime = -20;
			guardian.laser = -20;
			guardian.m_21573_().m_26573_();
			if (guardian.m_5448_() != null) {
				guardian.m_21563_().m_24960_(guardian.m_5448_(), 90.0F, 90.0F);
			}
			guardian.f_19812_ = true;
		}

		@Override
		public void m_8041_() {
			guardian.laser = 0;
			guardian.setActiveAttackTarget(0);
		}

		@Override
		public void m_8037_() {
			LivingEntity livingentity = guardian.m_5448_();
			if (livingentity != null) {
				guardian.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
				// attackTime and laser climb by 2 per call from -20, so the target is marked on
				// the 10th call and the shot fires on the 40th.
				attackTime = attackTime + 2;
				guardian.laser = guardian.laser + 2;
				if (this.attackTime == 0) {
					guardian.setActiveAttackTarget(guardian.m_5448_().m_142049_());
				} else if (attackTime >= 60) {
					attackTime = -20;
					guardian.laser = -20;
					int f = 0;
					// HARD adds 40 to the effect duration, giving 160 instead of 120.
					if (guardian.f_19853_.m_46791_() == Difficulty.HARD) {
						f = f + 40;
					}
					// The pitch divisor is between 0.8 and 1.2, so the pitch falls between about
					// 0.83 and 1.25.
					guardian.m_5496_(SoundEvents.f_12558_, 1.0F, 1.0F / (guardian.m_21187_().nextFloat() * 0.4F + 0.8F));

					if (!(livingentity instanceof Player)) {
						livingentity.m_6469_(DamageSource.m_19367_(guardian, guardian), 7.0F);
					} else {
						livingentity.m_6469_(DamageSource.m_19367_(guardian, guardian), 4.0F);
					}
					livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 120 + f, 3));

					// Clearing the target makes the continue check fail, so the goal stops and its
					// stop step resets laser and the active target.
					guardian.m_6710_(null);
					guardian.setActiveAttackTarget(0);
				}
			}

			super.m_8037_();
		}
	}

	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128405_("Color", getColor());
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		setColor(nbt.m_128451_("Color"));
		// The weapon goal is re-chosen only after Color and the inherited state are read.
		reassessWeaponGoal();
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		super.m_8061_(slot, stack);
		// The weapon goal is reassessed only off the client side, the same check the interaction
		// code uses.
		if (!f_19853_.f_46443_){
			reassessWeaponGoal();
		}
	}

	public void setCosmeticSlot(EquipmentSlot slot, ItemStack stack) { // Sets the slot without reassessing the weapon goal
		super.m_8061_(slot, stack);
	}

	@Override
	public double m_6049_() {
		if (isTonking()) {
			return 1.0;
		}
		return 0.3;
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return 0.35F;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22281_, 2.0)
				.m_22268_(Attributes.f_22283_, 1.0).m_22268_(Attributes.f_22277_, 45.0)
				.m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22278_, 0.20000000298023224)
				.m_22268_(Attributes.f_22288_, 1.5).m_22268_(Attributes.f_22284_, 0.0);
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	@Override
	protected SoundEvent m_7515_() {
		if (!this.m_21023_(MobEffects.f_19609_) && m_5448_() == null) {
			return ModSounds.MI_AMBIENT.get();
		} else {
			return null;
		}
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		if (this.m_21023_(MobEffects.f_19606_)) {
			return SoundEvents.f_12346_;
		} else {
			return ModSounds.MI_HURT.get();
		}
	}

	protected SoundEvent m_5592_() {
		// A tamed officer dies with no sound.
		if (isTame() && isPatrolLeader()) { 
			return null;
		} else {
			return ModSounds.MI_DEATH.get();
		}
	}

	protected float m_6108_() {
		return 0.96F;
	}

	public void sayYes() {
		if (isPatrolLeader()) {
			this.m_5496_(ModSounds.OFFICER_YES.get(), 1.0F, 0.95F + (f_19796_.nextFloat() * 0.1F));
		} else {
			this.m_5496_(ModSounds.MI_YES.get(), 1.0F, 0.95F + (f_19796_.nextFloat() * 0.1F));
		}
	}

	// Cancels walking noises
	protected void m_7355_(BlockPos pos, BlockState blockstate) {
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (isTame()) { //Applies when tamed
			if (source.m_7639_() instanceof EntityMi) {
				EntityMi mi = (EntityMi) source.m_7639_();
				// Owners are compared by reference, so two tamed Mis that both have a null owner
				// also spare each other.
				if (mi.getOwner() == getOwner()) {
					return false;
				}
			} else if (source.m_7639_() == getOwner() && getOwner() instanceof Player) {
				/* Hits by the owner deal a quarter of the damage; an empty-handed hit also clears the target. */ 
				if(((Player) getOwner()).m_21205_().m_41619_()) {
					m_6710_(null);
				}
				// The owner's hit is quartered here, and may be halved again below, so 8 becomes 2
				// and then 1.
				amount = amount / 4;
			}
			// The raw amount is checked before the Loon and threat reductions below. The officer
			// then keeps 1 health and takes no damage, once per Tactic cycle.
			if (isPatrolLeader() && amount >= m_21223_() && (Tactic != "OfficerDeath" && Tactic != "OfficerDeath2")) { //Officer survives lethal damage once
				this.m_20331_(true);
				scan = 999;
				Tactic = "OfficerDeath";
				officer_death = source;
				TacticTimer = 200;
				this.m_21153_(1.0F);
				return false;
			}
			if (officer_woundedReport && this.m_21223_() < 20.0F) {
				officer_woundedReport = false;
				this.m_5496_(ModSounds.OFFICER_HURT.get(), 3.0F, 1.0F / (this.m_21187_().nextFloat() * 0.2F + 0.9F));
			}

		} else { //Applies when wild
			// Only wild attackers are ignored. A tamed Mi can still hurt a wild one.
			if (source.m_7639_() instanceof EntityMi) { //Wild Mis do not hurt wild Mis
				EntityMi mi = (EntityMi) source.m_7639_();
				if (!mi.isTame()) {
					return false;
				}
			}
		}

		/* Passengers ignore suffocation damage; riding a Loon softens hits above 2 damage. */
		float dmg = amount; 
		if (this.m_20159_()) {
			if (source == DamageSource.f_19310_) {
				return false;
			} else if (this.m_20202_() instanceof EntityLoon && dmg > 2.0F) {
				dmg = dmg - 1.0F;
			}
		}

		if (this.m_6673_(source)) {
			return false;
		} else if (source instanceof EntityDamageSource && friendsGoal != null) {
			this.friendsGoal.notifyHurt();

			//Polearm Block
			if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.f_19796_.nextInt(5) == 0 && !source.m_19384_() && !source.m_19387_()) { 
				this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 3, false, false));
				this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, false, false));
				setBlocking(20);
			}

			//Retreat
			if (this.m_21187_().nextInt(5)==0) {
				setStretching(10);
			}

			// This applies after the Loon reduction, so 6 becomes 5 and then 2.5.
			if (!isTargetThreat(source.m_7639_())) { //If damage source wasn't a threat, halves the damage
				dmg = dmg / 2.0F; 
			}
			BuildCooldown = 10;
		}

		// The adjusted dmg is passed on, not amount.
		return super.m_6469_(source, dmg);
	}

	public int m_8100_() {
		return 160; 
	}

	public boolean isFood(ItemStack stack) {
		Item item = stack.m_41720_();
		return item.m_41472_();
	}

	public boolean targetMi() {
		if (!Peace) {
			return true;
		}
		return false;
	}

	// Click interactions go here. Everything after the client check only applies if the Mi is tamed.
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		Item item = itemstack.m_41720_();

		if (this.f_19853_.f_46443_) {
			boolean flag = this.isTame();
			return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
		} else {
			if (isTame()) {
				if (isFood(itemstack) && this.m_21223_() < this.m_21233_()) { //Heal
					if (!player.m_7500_()) {
						// Creative players keep the item.
						itemstack.m_41774_(1);
					}
					// Healing is the item's m_41473_().m_38744_() doubled, so 4 gives 8.
					this.m_5634_((float) item.m_41473_().m_38744_() * 2.0F);
					return InteractionResult.SUCCESS;
				} else if (isPatrolLeader() && itemstack.m_41720_() instanceof BannerItem && getOwner() == player) {
					// The banner is copied, the held stack is not shrunk, and PASS is still
					// returned. setCosmeticSlot leaves the weapon goal unchanged.
					this.setCosmeticSlot(EquipmentSlot.HEAD, itemstack.m_41777_()); // Hat
				}
			}
			return InteractionResult.PASS;
		}
	}

	// AI code goes here
	@Override
	public void m_8119_() {
		// Shield Block Timer
		if(this.m_21254_()) {
			reduceBlocking();
		}

		// Hold body rotation while standing still
		if(!isFlyer() && (!isSpecialMover() && this.m_20184_().f_82479_ == 0.0D && this.m_20184_().f_82481_ == 0.0D)) {
			this.f_20883_ = this.f_19859_;
		}

		// Shield timer
		if(shield > 0) {
			shield--;
			// This goes through the equipment override rather than setCosmeticSlot, so the weapon
			// goal is re-chosen when the gem arrives.
			if(shield == 60) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
			}
		}

		// Counters that tick once every 20 ticks
		if (!this.f_19853_.m_5776_() && peritick-- < 1) {
			peritick = 20;
			if (attackCool > 0) {
				// Starting from 60, this reaches 0 after 3 passes. A value that is not a multiple
				// of 20 goes below 0.
				attackCool = attackCool - 20;
			}
			if (this.m_5448_() instanceof Player) {
				if (Greeting && !demandFirst && !Peace) {
					Greeting = false;
					this.m_5496_(ModSounds.MI_OPENING.get(), 4.0F, 1.0F / (this.m_21187_().nextFloat() * 0.1F + 0.95F));
					scan = 80;
					this.f_21344_.m_26573_();
					this.f_21343_.m_24901_();
					if (MissionType=="Hunt") {
						this.m_5496_(ModSounds.MUSIC_HUNT.get(), 4.0F, 1.0F);
					}
					for (EntityMi mi : findMiFriends()) {
						// Every Mi with the same owner within 16 blocks gets 80 more solo_scan,
						// once per greeting.
						mi.solo_scan += 80;
					}			
				} 
				if (aggroID==1) {
					this.m_6710_(null);
				}
			} 

			if (this.m_5448_() instanceof EntityMi) {
				EntityMi mi = (EntityMi) this.m_5448_();
				if (!mi.targetMi() 
						|| (aggroID==1 && mi.isTame())
						|| (isTame() && mi.Weapon=="Train")
						) { 
					this.m_6710_(null);
				}
			}

			// Break these blocks at its position
			if (this.f_19853_.m_8055_(this.m_142538_()).m_60713_(Blocks.f_50033_) || this.f_19853_.m_8055_(this.m_142538_()).m_60713_(Blocks.f_50083_)) {
				this.f_19853_.m_46961_(this.m_142538_(), false);
			}

			// Wild Mis break boats they ride
			if (!isTame() && this.m_20202_() instanceof Boat) { 
				this.m_20202_().m_6469_(DamageSource.f_19318_, 25.0F);
			}

			if (isTame()) { //Out of combat heal
				if (f_20916_ < 1 && this.m_21223_() < this.m_21233_()) {
					outofcombat += 20;
					// Each pass adds 20, so the first heal comes at 400 after 20 clean passes.
					// Resetting to 360 then heals every 2 passes until the Mi is hurt or reaches
					// full health.
					if (outofcombat >399) {
						outofcombat = 360;
						this.m_5634_(1.0F);
					}
				} else {
					outofcombat = 0;
				}
			}
		}

		// Builder AI
		if (isPatrolling() && MissionType != "Scout" && isBuilder() && !this.m_20159_()) {
			BuilderMi();
		}

		// Squish Decay
		squish += (targetSquish - squish) * 0.5F;
		oSquish = squish;
		super.m_8119_();

		// Apply squish
		if (this.isSquishing()) {
			targetSquish = -1.0F;
			reduceSquishing();
		} else if (this.isStretching()) {
			targetSquish = 4.5F;
			reduceStretching();
		} else if (this.f_19861_ && !wasOnGround) {
			targetSquish = -0.5F;
		} else if (!this.f_19861_ && wasOnGround) {
			targetSquish = 1.0F;
		}
		// This is updated after the checks above, so landing and take-off each set a target only
		// on the tick they change.
		wasOnGround = this.f_19861_;
		decreaseSquish();
	}

	// Particle effects go here
	@Override
	public void m_8107_() {
		// Flamethrower
		if (this.isFlamethrowering()) {
			if (!(this.hasActiveAttackTarget()) || this.getActiveAttackTarget() == null) {
				return;
			}
			Vec3 vec = new Vec3(
					this.getActiveAttackTarget().m_20182_().f_82479_ - this.m_20182_().f_82479_,
					this.getActiveAttackTarget().m_20182_().f_82480_ - this.m_20182_().f_82480_,
					this.getActiveAttackTarget().m_20182_().f_82481_ - this.m_20182_().f_82481_).m_82541_();
			for (int i = 0; i < 90; i++) {
				// (i)/12 and (i)/6 are integer divisions, so offsets rise in steps. At i = 30, x
				// uses 2.8 and z uses 5.8.
				this.f_19853_.m_7106_(ParticleTypes.f_123744_,
						this.m_20185_() + vec.f_82479_ * (0.8D + (i)/12),
						this.m_20186_() + vec.f_82480_ + 0.5D,
						this.m_20189_() + vec.f_82481_ * (0.8D + (i)/6),
						vec.f_82479_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D,
						vec.f_82480_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D,
						vec.f_82481_ * 0.2 + this.m_21187_().nextGaussian() * 0.08D - 0.04D);
			}
			// Clearing the target and the flag limits this to one burst each time flamethrowering
			// is set.
			this.setActiveAttackTarget(0);
			this.setFlaming(false);
		}
		super.m_8107_();
	}
	
	private List<EntityMi> findMiFriends() {
		return this.f_19853_.m_6443_(EntityMi.class, this.m_142469_().m_82400_(16.0),
				friend -> friend.getOwner() == this.getOwner() && friend.Weapon != "Train");
	}

	public boolean m_203441_(FluidState fluid) {
		if(fluid.m_205070_(FluidTags.f_13132_) && InfermiumArmor) {
			return true;
		} else {
			return false;
		}
	}
}
