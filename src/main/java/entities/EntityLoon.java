/*
 * Defines a tamable ground mount that one player at a time can ride and steer, using item-based
 * steering whose saddle flag and boost timer live in synched entity data. An empty-handed owner,
 * or any player when aggroID is 1, mounts it, and the first passenger then controls movement
 * through travel and travelWithInput. When not ridden, the MoveOrder goal walks it toward
 * TacticPos while Tactic is "LoonieMove", and it clears Tactic on arrival, when leashed or once
 * ridden.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ItemBasedSteering;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class EntityLoon extends EntityMi implements IMiRide {

	protected boolean isJumping;
	/**
	 * Both accessors are handed to the steering helper below, so they must be given defaults in
	 * m_8097_ before the steering reads them.
	 */
	private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.m_135353_(EntityLoon.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> DATA_BOOST_TIME = SynchedEntityData.m_135353_(EntityLoon.class,
			EntityDataSerializers.f_135028_);
	private final ItemBasedSteering steering = new ItemBasedSteering(this.f_19804_, DATA_BOOST_TIME,
			DATA_SADDLE_ID);

	public boolean isJumping() {
		return isJumping;
	}

	public void setIsJumping(boolean isJumping) {
		this.isJumping = isJumping;
	}

	public EntityLoon(EntityType<? extends EntityLoon> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Seeds the entries the steering helper shares: unsaddled, with no boost ticks left.
		this.f_19804_.m_135372_(DATA_SADDLE_ID, false);
		this.f_19804_.m_135372_(DATA_BOOST_TIME, 0);
	}

	@Override
	protected void m_8099_() {
		// The float goal has the lower number, so it takes priority over the move order.
		this.f_21345_.m_25352_(3, new EntityLoon.MoveOrder(this));
		this.f_21345_.m_25352_(2, new FloatGoal(this));
	}

	@Override
	public double m_6049_() {
		return 0.3D;
	}

	public boolean m_6146_() {
		return true;
	}

	@Override
	public boolean isObject() {
		return true;
	}

	@Override
	protected boolean m_7310_(Entity entity) {
		// Size below 1 means the entity is empty, so at most one rider is ever accepted.
		return this.m_20197_().size() < 1;
	}

	@Override
	public boolean isFlyer() {
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 0.35F;
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn) {
		return new GroundPathNavigation(this, worldIn);
	}

	/**
	 * The float-to-double casts widen the float values, so 0.4f becomes about 0.4000000059604645
	 * rather than exactly 0.4.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22283_, 1.0D)
				.m_22268_(Attributes.f_22277_, 45.0D)
				.m_22268_(Attributes.f_22279_, (double) 0.4f)
				.m_22268_(Attributes.f_22278_, (double) 0.2f);
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ModSounds.LOON_DRIVE.get(), 0.15F, 1.0F);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (!player.m_21205_().m_41619_()) {
			super.m_6071_(player, hand);
		} else {
			// Only reached with an empty main hand; the mount must be unridden and tame, and the
			// player must be its owner unless aggroID is 1.
			if (this.m_20197_().size() < 1 && this.isTame()
					&& ((player == this.getOwner()) || this.aggroID == 1)) {
				player.m_20329_(this);
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

	/**
	 * Called when the mob's health reaches 0.
	 */
	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);
	}

	@Override
	protected SoundEvent m_7515_() {
		return null;
	}

	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return null;
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	@Override
	protected SoundEvent m_5592_() {
		// Ambient and hurt sounds return null, so only death plays a sound.
		return SoundEvents.f_12313_;
	}

	public static class MoveOrder extends Goal {

		private final EntityMi tamable;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;

		/**
		 * Claims only the MOVE flag, so goals using other flags can run alongside it.
		 */
		public MoveOrder(EntityMi loon) {
			this.tamable = loon;
			this.navigation = loon.m_21573_();
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			return this.tamable.Tactic == "LoonieMove";
		}

		@Override
		public boolean m_8045_() {
			return this.tamable.Tactic == "LoonieMove";
		}

		@Override
		public void m_8056_() {
			// Starting at 0 makes the first tick drop the timer below 1 and plan a path at once.
			this.timeToRecalcPath = 0;
		}

		@Override
		public void m_8041_() {
		}

		@Override
		public void m_8037_() {
			--this.timeToRecalcPath;
			if (this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				// The target is one block above TacticPos; a squared distance under 1.0 means
				// within one block of it, e.g. standing at (10, 65.5, 5) for TacticPos (10, 64, 5)
				// gives 0.25.
				if (this.tamable.m_21523_() || this.tamable.m_20275_(this.tamable.TacticPos.m_123341_(),
						this.tamable.TacticPos.m_123342_() + 1, this.tamable.TacticPos.m_123343_()) < 1.0D
						|| !this.tamable.m_20197_().isEmpty()) {
					this.tamable.Tactic = "";
				}
				// The path is still planned on the tick Tactic is cleared, and the goal stops only
				// on its next continue check.
				this.path = this.tamable.m_21573_().m_26524_(this.tamable.TacticPos.m_123341_(),
						this.tamable.TacticPos.m_123342_() + 1, this.tamable.TacticPos.m_123343_(), 0);
				this.navigation.m_26536_(this.path, 1.2F);
			}
		}
	}

	@Override
	public void m_5618_(float yBodyRot) {
		if (this.m_20184_() != new Vec3(0d, 0d, 0d)) {
			this.f_19859_ = yBodyRot;
			super.m_5618_(yBodyRot);
		}
	}

	@Override
	@Nullable
	public Entity m_6688_() {
		// The first passenger is the one treated as driver.
		return this.m_20197_().isEmpty() ? null : (Entity) this.m_20197_().get(0);
	}

	@Override
	public boolean m_5807_() {
		return true;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// Routes all movement through the shared ride logic, which calls travelWithInput.
		this.travel(this, this.steering, travelVector);
	}

	@Override
	public float getSteeringSpeed() {
		// With the base speed of about 0.4, the steering speed is about 0.34.
		return (float) this.m_21133_(Attributes.f_22279_) * 0.85F;
	}

	@Override
	public void m_8119_() {
		if (this.m_20069_()) {
			// Adds 0.05 upward velocity every tick spent in water, before the parent tick applies
			// movement.
			this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.05D, 0.0D));
		}

		super.m_8119_();
	}

	@Override
	public void travelWithInput(Vec3 travelVector) {
		// Calls the parent's travel, because this class's own override sends movement back into
		// travel and would recurse.
		super.m_7023_(travelVector);
	}

	@Override
	public boolean boost() {
		return this.steering.m_20845_(this.m_21187_());
	}

}
