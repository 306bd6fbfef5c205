/*
 * A rideable mob that steers itself through three goals, Drive, SubEngage and SubPatrol, and keeps
 * the state they share on the entity: the flyTarget waypoint, the moveFirst flag and the CargoMis
 * count. SubTarget and SubTargetHead pick waypoints by sampling columns where the OCEAN_FLOOR and
 * MOTION_BLOCKING heightmaps differ by more than 3 blocks. SubNavigate turns the current waypoint
 * into a velocity and a matching yaw. moveFirst is set true in m_8119_, and the goals clear it
 * after steering, so helper calls made after that do nothing until m_8119_ runs again. CargoMis is
 * stored under the "Mis" tag.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import item.ItemMiridiumController;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntitySubmirine extends EntityMi  {

	/**
	 * How many units SubEngage can still launch. It is set to 3 at spawn and drops by one per unit
	 * actually spawned. SubPatrol refills it to 3 when the mob comes back near its colony target.
	 */
	int CargoMis = 0;
	int GoDeploy = 0;

	public EntitySubmirine(EntityType<? extends EntitySubmirine> type, Level worldIn) {
		super(type, worldIn);
		this.f_21364_ = 50;
	}

	protected void m_8099_() {
		
		// Drive, SubEngage and SubPatrol are registered with the numbers 2, 4 and 6, and the
		// search goal is added to a separate list.
		this.f_21345_.m_25352_(2, new Drive(this));
		this.f_21345_.m_25352_(4, new SubEngage(this));
		this.f_21345_.m_25352_(6, new SubPatrol(this));
		this.f_21346_.m_25352_(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
	}

	public double m_6049_() {

		return 0.4D;
	}
	protected boolean isBuilder() {

		return false;
	}

	public boolean m_20068_() {
		
		return true;
	}
	
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) { return false; }

	public boolean isObject() {
		
		return true;
	}
	public boolean isFlyer() {
		
		return true;
	}
	public boolean m_6146_() {
		
		return true;
	}

	public void m_8119_() {
	
		// This must come before super so that the navigation helpers are allowed to move the mob
		// again on this call.
		this.moveFirst = true;
		super.m_8119_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		
		return Monster.m_21552_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22284_, 12.0D).m_22268_(Attributes.f_22281_, 2.0D).m_22268_(Attributes.f_22283_, 1.0D).m_22268_(Attributes.f_22277_, 96.0D).m_22268_(Attributes.f_22279_, (double)0.2F).m_22268_(Attributes.f_22278_, (double)0.5F);
	}

	public void m_7380_(CompoundTag compound) {

		super.m_7380_(compound);
		// This tag key has to match the one read in m_7378_, or the cargo count is lost on reload.
		compound.m_128405_("Mis", this.CargoMis);
	}

	public void m_7378_(CompoundTag compound) {

		super.m_7378_(compound);
		this.CargoMis = compound.m_128451_("Mis");
	}

	protected SoundEvent m_7975_(DamageSource p_184601_1_) {
		
		return SoundEvents.f_12008_;
	}

	protected SoundEvent m_5592_() {
		
		return SoundEvents.f_12059_;
	}

	protected boolean m_6129_() {

		return false;
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag p_213386_4_) {
		
		// Converted mobs and tame mobs keep their current cargo; every other spawn starts with 3
		// units.
		if (reason != MobSpawnType.CONVERSION && !isTame()) {
			this.CargoMis = 3;
		}
		// The head item depends on the level's m_63946_ check: the mod's plating when it is true,
		// a vanilla block otherwise.
		if (this.f_19853_.m_6042_().m_63946_()) {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack((ItemLike) ModBlocks.INFERMIUM_PLATING.get()));
		} else {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50378_));
		}
		this.m_21409_(EquipmentSlot.HEAD, 0.0F);
		return super.m_6518_(world, difficulty, reason, livingdata, p_213386_4_);
		

	}

	public void m_5618_(float yaw) {
		
		// An exact comparison with the zero vector: a mob that is standing still keeps its last
		// heading and ignores the requested yaw.
		if (!this.m_20184_().equals(new Vec3(0.0D, 0.0D, 0.0D))) {
			this.m_146922_(yaw);
			super.m_5618_(yaw);
		}
	 }
	
	protected SoundEvent m_7515_() {
		
	      return ModSounds.TONK_DRIVE.get();
	   }
	
	public int m_8100_() {
		
		return 40;
	}
	
	public boolean isSpecialMover() {
		return true;
	}
	
	public InteractionResult m_6071_(Player player, InteractionHand hand) {

		// With a non-empty main hand, the call goes to super, but this method still returns PASS
		// whatever super returns. Mounting needs an empty hand, a free seat out of the 2 allowed
		// by m_7310_, and either the owner or aggroID 1.
		if (!player.m_21205_().m_41619_()) {
			super.m_6071_(player, hand);
		} else if (this.m_20197_().size() < 2 && isTame() && (player == getOwner() || this.aggroID == 1)) {
			player.m_20329_(this);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
	
	/**
	 * Only the first passenger can steer, and only when it is a Player who is the owner (or
	 * aggroID is 1). Drive stays inactive while this returns null, and a second passenger can
	 * never steer.
	 */
	@Nullable
	public Entity m_6688_() {
		
		if (this.m_20197_().isEmpty()) {
			return null;
		} else {
			if (this.m_20197_().get(0) instanceof Player && (this.m_20197_().get(0) == getOwner() || this.aggroID == 1)) {
				return this.m_20197_().get(0);
			}
			return null;
		}
	}
	protected boolean m_7310_(Entity entityIn) {
		
		return this.m_20197_().size() < 2;
	}
	
	public void m_7332_(Entity passenger) {
		
		if (this.m_20363_(passenger)) {
			float f = 0.0F;
			float f1 = 0.0F;
			// The seat height is the base offset (0.01 when m_146910_ is true) plus the
			// passenger's own offset.
			float f2 = (float) ((this.m_146910_() ? 0.01F : this.m_6048_()) + passenger.m_6049_());
			// The first passenger sits 0.1 ahead of the centre and any other passenger 0.5 behind
			// it. Both offsets lie on one horizontal axis.
			if (this.m_20197_().size() > 0) {
				int i = this.m_20197_().indexOf(passenger);
				if (i == 0) {
					f = 0.1F;
					f1 = 0.0F;
				} else {
					f = -0.5F;
					f1 = 0.0F;
				}
			}
			// The yaw in degrees is converted to radians and turned a further quarter-turn, so the
			// seat offsets follow the hull as it turns.
			Vec3 vector3d = (new Vec3(f, 0.0D, f1)).m_82524_(-this.m_146908_() * ((float)Math.PI / 180F) - ((float)Math.PI / 2F));
			passenger.m_6034_(this.m_20185_() + vector3d.f_82479_, this.m_20186_() + (double)f2, this.m_20189_() + vector3d.f_82481_);
		}
	}
	
	/**
	 * Lets a qualifying rider steer by looking where they want to go, and fires torpedoes at the
	 * current target while someone is riding.
	 */
	static class Drive extends Goal {
		private final EntitySubmirine mob;
		/**
		 * Torpedo state: Reload counts down only while a firing target is valid, and Ammo starts
		 * at 0, so the first valid pass only loads a salvo.
		 */
		private int Reload;
		private int Ammo;
		private LivingEntity trg;

		public Drive(EntitySubmirine entity) {
			this.mob = entity;
		}

		/**
		 * True only when the mob is tame, has passengers and m_6688_ returns a steering player.
		 * The same test is used to keep the goal running.
		 */
		public boolean m_8036_() {

			return this.mob.isTame() && this.mob.m_20160_() && this.mob.m_6688_() != null;
		}

		public boolean m_8045_() {

			return m_8036_();
		}

		public void m_8056_() {

			// Clears any autonomous waypoint so the patrol logic does not pull against the rider.
			this.mob.flyTarget = null;
		}

		public void m_8037_() {
			double spd = 0.35D;
			// The base speed is 0.35. It rises to 0.6 when the rider holds an
			// ItemMiridiumController in the main hand.
			if (((LivingEntity) this.mob.m_6688_()).m_21205_().m_41720_() instanceof ItemMiridiumController) { spd = 0.6D; }
			// Each call reapplies a 20-duration effect to every living passenger, so it stays on
			// for as long as they ride.
			for (Entity ent: this.mob.m_20197_()) {
				if (ent instanceof LivingEntity) {
					((LivingEntity)ent).m_7292_(new MobEffectInstance(MobEffects.f_19608_, 20, 0, false, false));
				}
			}
             // The mob moves when the rider's f_20902_ is positive, or when m_76178_ holds for the
             // state above the mob's block. In the second case the velocity keeps x and z but y
             // becomes -0.2, a steady downward pull.
             if (((LivingEntity) this.mob.m_6688_()).f_20902_ > 0.0F || this.mob.f_19853_.m_6425_(this.mob.m_142538_().m_7494_()).m_76178_()) {
            	Vec3 go = this.mob.m_6688_().m_20252_(1.0F).m_82541_().m_82542_(spd, spd, spd);
            	if (this.mob.f_19853_.m_6425_(this.mob.m_142538_().m_7494_()).m_76178_()) {
            		go = new Vec3(go.f_82479_, -0.2D, go.f_82481_);
            	}
               this.mob.m_20256_(go);
               Vec3 vector3d = this.mob.m_20184_();
               // 57.295776 converts radians to degrees. A velocity of (0,0,1) gives yaw 0 and
               // (1,0,0) gives -90. The yaw is then copied into three other fields so that all of
               // them agree.
               this.mob.m_146922_(-((float) Math.atan2(vector3d.f_82479_, vector3d.f_82481_)) * 57.295776F);
               this.mob.f_20883_ = this.mob.m_146908_();
               this.mob.f_19859_ = this.mob.m_146908_();
               this.mob.f_20884_ = this.mob.m_146908_();
             }
             this.trg = this.mob.m_5448_();
             // Because of the short-circuit, Reload only counts down while a target exists and
             // m_76178_ is false at its block. Starting from Reload 10, a shot comes on the 11th
             // such call.
             if (this.trg != null && !this.mob.f_19853_.m_6425_(this.trg.m_142538_()).m_76178_() && Reload-- < 1) {
                 this.Reload = 10;
                 if (this.Ammo > 0) {
                     this.Ammo--;
                     this.Reload = 10;
                     this.mob.spawnMiProjectile(ModEntities.TORPIMI.get(), this.mob.f_19853_, this.mob.m_20182_(), this.mob);
                     if (this.Ammo == 0) {
                          // After the last shot of a salvo the pause is 100 to 149 calls. When
                          // ammo is empty, the next valid pass loads 3 to 5 torpedoes.
                          this.Reload = 100 + this.mob.m_21187_().nextInt(50);
                     }
                 } else {
                     this.Ammo = 3 + this.mob.m_21187_().nextInt(3);
                 }
             }

             this.mob.moveFirst = false;
			
		}
		/**
		 * Drops the waypoint and zeroes the velocity so the mob does not drift on once the rider
		 * leaves.
		 */
		public void m_8041_() {

			this.mob.flyTarget = null;
			this.mob.m_20334_(0.0D, 0.0D, 0.0D);
		}
	}
	
	/**
	 * The search radius depends on Reason: 20 for "Point", 3 for "Guard" and "Patrol", 7 for
	 * "Follow". Any other reason keeps radius 20 around the mob's own position. The callers that
	 * use those other reasons set flyTarget first with SubTargetHead, so a random nearby point is
	 * only picked once that waypoint is reached.
	 */
	protected void SubNavigate(BlockPos td, double spd, String Reason) {
		if (!this.moveFirst) { return; }
		EntitySubmirine mi = this;
		Random rr = mi.f_19796_;
		BlockPos pos = mi.m_142538_();
		BlockPos trt = pos;
		BlockPos dest = null;
		int Surtsj = 20;
		if (Reason == "Point") {
			Surtsj = 20;
			trt = td;
		} else if (Reason == "Guard" || Reason == "Patrol") {
			Surtsj = 3;
			trt = td;
		} else if (Reason == "Follow") {
			Surtsj = 7;
			trt = td;
		}
		if (mi.flyTarget == null) {
			mi.flyTarget = SubTarget(trt, rr, this.f_19853_, Surtsj);
		} else {
			dest = mi.flyTarget;
			// A waypoint within 3 blocks (squared distance under 9) counts as reached and is
			// replaced with a fresh one.
			if (mi.m_20275_(dest.m_123341_(), dest.m_123342_(), dest.m_123343_()) < 9.0D) {
				mi.flyTarget = SubTarget(trt, rr, this.f_19853_, Surtsj);
			}
		}
		dest = mi.flyTarget;
		double Speed = 0.25D * spd;
		// The speed is 0.25 times spd, so spd 0.8 gives 0.2. Each axis is then scaled by a random
		// factor from 0.8 to 1.2 (0.16 to 0.24 here), and 0.005 is added to y.
		Vec3 move = new Vec3(dest.m_123341_() - pos.m_123341_(), dest.m_123342_() - pos.m_123342_(), dest.m_123343_() - pos.m_123343_()).m_82541_().m_82542_(Speed, Speed, Speed).m_82542_(0.8D + this.f_19796_.nextFloat() * 0.4D, 0.8D + this.f_19796_.nextFloat() * 0.4D, 0.8D + this.f_19796_.nextFloat() * 0.4D).m_82520_(0.0D, 0.005D, 0.0D);
		mi.m_20256_(move);
		Vec3 vector3d = this.m_20184_();
		this.m_146922_(-((float) Math.atan2(vector3d.f_82479_, vector3d.f_82481_)) * 57.295776F);
		this.f_20883_ = this.m_146908_();
		this.f_19859_ = this.m_146908_();
		this.f_20884_ = this.m_146908_();
	}
	
	/**
	 * Samples columns in a square around old, shrinking the radius by one per try. With ss 3 it
	 * tries radius 3 and then radius 2. It returns null when moveFirst is false.
	 */
	protected BlockPos SubTarget(BlockPos old, Random rr, Level wo, int ss) {
		if (!this.moveFirst) { return null; }
		BlockPos dest = old;
		BlockPos testpo = null;
		int diff = 0;
		boolean complete = false;
		int search = ss;
		while (!complete && search > 1) {
			// x and z offsets are uniform in [-search, search], and y is taken from the
			// OCEAN_FLOOR heightmap of that column.
			dest = wo.m_5452_(Heightmap.Types.OCEAN_FLOOR, old.m_142082_(f_19796_.nextInt(1 + search * 2) - search, 0, f_19796_.nextInt(1 + search * 2) - search));
			testpo = wo.m_5452_(Heightmap.Types.MOTION_BLOCKING, dest);
			diff = testpo.m_123342_() - dest.m_123342_();
			// When the gap is more than 3, a random height from 0 to gap-1 above the floor is
			// chosen. If no column qualifies, the last sampled floor position is returned (or old
			// itself when ss is 1 or less).
			if (diff > 3) {
				dest = dest.m_6630_(rr.nextInt(diff));
				complete = true;
			}
			search--;
		}
		return dest;
	}
	
	/**
	 * Walks along the unit vector toward trt, trying distances ss, ss-2, ... down to 0 or 1. For
	 * ss 20 that is up to 11 columns, nearest-to-target first.
	 */
	protected BlockPos SubTargetHead(BlockPos old, Random rr, Level wo, int ss, BlockPos trt, String reason) {
		if (!this.moveFirst) { return null; }
		BlockPos dest = old;
		BlockPos testpo = null;
		Vec3 there = new Vec3(trt.m_123341_() - old.m_123341_(), trt.m_123342_() - old.m_123342_(), trt.m_123343_() - old.m_123343_()).m_82541_();
		Vec3 use = null;
		int diff = 0;
		boolean complete = false;
		int search = ss;
		while (!complete && search > -1) {
			use = there.m_82542_(search, search, search);
			dest = wo.m_5452_(Heightmap.Types.OCEAN_FLOOR, old.m_142022_(use.f_82479_, use.f_82480_, use.f_82481_));
			testpo = wo.m_5452_(Heightmap.Types.MOTION_BLOCKING, dest);
			diff = testpo.m_123342_() - dest.m_123342_();
			if (diff > 3) {
				// "Deploy" places the waypoint at the full gap height, that is, the
				// MOTION_BLOCKING height. Every other reason picks a random height inside the gap.
				if (reason == "Deploy") { diff = diff; } else { diff = rr.nextInt(diff); }
				dest = dest.m_6630_(diff);
				complete = true;
			}
			search -= 2;
		}
		return dest;
	}
	
	/**
	 * Runs whenever there is no target. Untamed mobs roam toward the result of m_45930_ or cycle
	 * around their colony target. Tame mobs carry out the owner's Objective.
	 */
	static class SubPatrol extends Goal {
		private final EntitySubmirine mob;
		private int Reco;
		private LivingEntity trg;
		private String PreviousObjective;
		/**
		 * Grows by 5 per action pass while the untamed mob is tied to a colony. Passing 4000 takes
		 * 801 passes and sends it home.
		 */
		private int awayTime = 0;

		public SubPatrol(EntitySubmirine entity) {
			this.mob = entity;
		}

		public boolean m_8036_() {

			if (this.mob.m_5448_() == null) {
				return true;
			}
			return false;
		}

		public boolean m_8045_() {

			if (this.mob.m_5448_() == null) {
				return true;
			}
			return false;
		}

		public void m_8056_() {

			// A value of 0 makes the first call act at once. After that, Reco 5 means the goal
			// acts on every 6th call.
			this.Reco = 0;
		}

		public void m_8037_() {
			if (Reco-- < 1) {
				Reco = 5;
				if (!this.mob.isTame()) {
					// This branch only heads toward the m_45930_ entity when it is more than 100
					// blocks away. Nearer ones are left to the waypoint logic below.
					if (this.mob.Objective != "Colony") {
						trg = this.mob.f_19853_.m_45930_(mob, -1.0D);
						if (trg != null && mob.m_20270_(trg) > 100.0f) {
							this.mob.flyTarget = this.mob.SubTargetHead(this.mob.m_142538_(), this.mob.f_19796_, this.mob.f_19853_, 40, trg.m_142538_(), "");
						}
					} else {
						// Without a colony target, the objective is dropped and the pass returns
						// before SubNavigate, so the mob does not move on this pass.
						if (this.mob.ObjectiveTarget == null) {
							this.mob.Objective = null;
							return;
						} else {
							awayTime += 5;
							// The mob goes home when it has been away too long, is below full
							// health or is missing cargo. Within 10 blocks of home (squared
							// distance 100) with no target, it is healed to full, rearmed to 3 and
							// its timer resets.
							if (awayTime > 4000 || this.mob.m_21223_() < this.mob.m_21233_() || this.mob.CargoMis < 3) {
								this.mob.flyTarget = this.mob.SubTargetHead(this.mob.m_142538_(), this.mob.f_19796_, this.mob.f_19853_, 40, this.mob.ObjectiveTarget, "");
								if (this.mob.m_5448_() == null) {
									if (this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_()) < 100D) {
										awayTime = 0;
										this.mob.m_21153_(this.mob.m_21233_());
										this.mob.CargoMis = 3;
									}
								}
							} else {
								// While it is healthy and stocked, the mob roams freely until it
								// is more than about 63 blocks from home (squared distance 4000),
								// and then heads back.
								if (this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_()) > 4000.0D) {
									this.mob.flyTarget = this.mob.SubTargetHead(this.mob.m_142538_(), this.mob.f_19796_, this.mob.f_19853_, 40, this.mob.ObjectiveTarget, "");
								}
							}
						}
					}
					// The "Nav" reason keeps any waypoint set above, or picks a point within 20
					// blocks of the mob once none remains.
					this.mob.SubNavigate(this.mob.m_142538_(), 0.8D, "Nav");
					this.mob.moveFirst = false;
				} else {
					if (this.mob.Objective != null) {
						// Tame orders are only followed when m_76178_ is false at the mob's block
						// or 2 blocks below it.
						if (!this.mob.f_19853_.m_6425_(this.mob.m_142538_()).m_76178_() || !this.mob.f_19853_.m_6425_(this.mob.m_142538_().m_6625_(2)).m_76178_()) {
							// A changed objective discards the old waypoint, so the new order
							// starts from a fresh target.
							if (PreviousObjective != this.mob.Objective) {
								PreviousObjective = this.mob.Objective;
								this.mob.flyTarget = null;
							}
							// An early return here skips the moveFirst reset at the end of the
							// branch.
							if (this.mob.ObjectiveTarget != null && this.mob.Objective != "Follow" && this.mob.f_19853_.m_6425_(this.mob.ObjectiveTarget.m_7494_()).m_76178_() && this.mob.f_19853_.m_6425_(this.mob.ObjectiveTarget.m_7495_()).m_76178_()) {
								return;
							}
							if (this.mob.ObjectiveTarget2 != null && this.mob.Objective == "Patrol" && this.mob.f_19853_.m_6425_(this.mob.ObjectiveTarget2.m_7494_()).m_76178_() && this.mob.f_19853_.m_6425_(this.mob.ObjectiveTarget2.m_7495_()).m_76178_()) {
								return;
							}
							switch (this.mob.Objective) {
							case "Follow":
								if (this.mob.getOwner() != null) {
							    	if (this.mob.m_20270_(this.mob.getOwner()) > 5.0f) {
							    		// The mob moves once it is more than 5 blocks from the
							    		// owner. Beyond 10 blocks it also drops its waypoint and
							    		// sets Reco to 10, a longer pause before the next pass.
							    		if (this.mob.m_20270_(this.mob.getOwner()) > 10.0f) {
							    			this.mob.flyTarget = null;
							    			this.Reco = 10;
							    		}
							    		this.mob.SubNavigate(this.mob.getOwner().m_142538_(), 1.0D, "Follow");
									}
								}
								break;
							case "Point":
								this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Point");
								break;
							case "Patrol":
								// ObjectiveProgress switches between the two patrol points each
								// time one is reached within 7 blocks (squared distance 49).
								if (this.mob.ObjectiveProgress == 0) {
									this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Patrol");
									if (this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_()) < 49.0D) { this.mob.ObjectiveProgress = 1; }
								} else {
									this.mob.SubNavigate(this.mob.ObjectiveTarget2, 0.8D, "Patrol");
									if (this.mob.m_20275_(this.mob.ObjectiveTarget2.m_123341_(), this.mob.ObjectiveTarget2.m_123342_(), this.mob.ObjectiveTarget2.m_123343_()) < 49.0D) { this.mob.ObjectiveProgress = 0; }
								}
								break;
							case "Guard":
								// The mob stays idle within 7 blocks of the guard point and only
								// moves back once it is farther away.
								if (this.mob.m_20275_(this.mob.ObjectiveTarget.m_123341_(), this.mob.ObjectiveTarget.m_123342_(), this.mob.ObjectiveTarget.m_123343_()) > 49.0D) {
									this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Guard");
								}
								break;
							}
						}
					
					}
					this.mob.moveFirst = false;
				}
			}
		}

		public void m_8041_() { }
	}
	
	/**
	 * Runs whenever there is a target. It either approaches and launches units from CargoMis, or
	 * closes in. Torpedoes go out independently of both.
	 */
	static class SubEngage extends Goal {
		
		private final EntitySubmirine mob;
		private int Reco;
		private int Reload;
		private int Ammo;
		private LivingEntity trg;

		public SubEngage(EntitySubmirine entity) {
			
			this.mob = entity;
		}

		public boolean m_8036_() {

			if (this.mob.m_5448_() != null) {
				return true;
			}
			return false;
		}

		public boolean m_8045_() {

			if (this.mob.m_5448_() != null) {
				return true;
			}
			return false;
		}

		public void m_8056_() {

			this.Reco = 0;
			// The first torpedo cycle waits 21 calls before loading any ammo.
			this.Reload = 20;
		}

		public void m_8037_() {
	        this.trg = this.mob.m_5448_();
			if (Reco-- < 1) {
	            this.Reco = 5;
	            // Launching needs the target to be a Player, an EntityMi, or an entity whose
	            // m_21233_ is above 35, or else the mob's own health to be under 35. The target
	            // must also be within 30 blocks, m_76178_ must be true at its block, and cargo
	            // must remain.
	            if ((trg instanceof Player || this.mob.m_21223_() < 35.0F || trg instanceof EntityMi || trg.m_21233_() > 35.0F) && this.mob.m_20270_(trg) < 30.0f && this.mob.f_19853_.m_6425_(trg.m_142538_()).m_76178_() && this.mob.CargoMis > 0) {
	            	this.mob.flyTarget = this.mob.SubTargetHead(this.mob.m_142538_(), this.mob.f_19796_, this.mob.f_19853_, 20, trg.m_142538_(), "Deploy");
	        		this.mob.SubNavigate(this.mob.m_142538_(), 1.0D, "Deploy");
	        		// A unit is released only within 15 blocks, and only when m_76178_ holds 2
	        		// blocks above the mob.
	        		if (this.mob.m_20270_(trg) < 15.0f && this.mob.f_19853_.m_6425_(this.mob.m_142538_().m_6630_(2)).m_76178_()) {
	        			String sto = "Spear";
	        			EntityMi mi = this.mob.spawnMiTarget(ModEntities.MI.get(), null, sto, this.mob.f_19853_, this.mob.m_142538_().m_7494_(), false);
	                	// The launch vector is the unit direction to the target, with x and z
	                	// scaled by 1.2 and 0.7 added to y. A target due east gives (1.2, 0.7, 0).
	                	Vec3 vector3d1 = new Vec3(trg.m_142538_().m_123341_() - this.mob.m_142538_().m_123341_(), trg.m_142538_().m_123342_() - this.mob.m_142538_().m_123342_(), trg.m_142538_().m_123343_() - this.mob.m_142538_().m_123343_()).m_82541_().m_82542_(1.2D, 1.0D, 1.2D).m_82520_(0.0D, 0.7D, 0.0D);
	                	if (mi != null) {
	        				mi.m_20334_(vector3d1.f_82479_, vector3d1.f_82480_, vector3d1.f_82481_);
	        				// The pitch is 1 divided by a value from 0.9 to 1.1, so roughly 0.91
	        				// to 1.11.
	        				mi.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.mob.m_21187_().nextFloat() * 0.2F + 0.9F));
	        				this.mob.CargoMis--;
	           			 // Cargo is only spent when the spawn succeeded. Infermium gear takes
	           			 // precedence, and Miridium gear requires PowerLevel above 3.
	           			 if (this.mob.InfermiumArmor) {
	           				 mi.equipInfermium();
	           			 } else if (this.mob.PowerLevel > 3) {
	           				 mi.equipMiridium();
	           			 }
	        			}
	        		}
	            } else {
	               	if (this.mob.m_20270_(trg) > 10.0f) {
	               		this.mob.flyTarget = this.mob.SubTargetHead(this.mob.m_142538_(), this.mob.f_19796_, this.mob.f_19853_, 20, trg.m_142538_(), "");
	            	}
	               	this.mob.SubNavigate(this.mob.m_142538_(), 1.0D, "Engage");
	               	this.mob.moveFirst = false;
				}
			}
			// This uses the opposite m_76178_ result at the target's block to the launch branch,
			// so units and torpedoes never both qualify against the same target position. The
			// salvo timing matches Drive.
			if (!this.mob.f_19853_.m_6425_(this.trg.m_142538_()).m_76178_() && Reload-- < 1) {
	                this.Reload = 10;
	                if (this.Ammo > 0) {
	                    this.Ammo--;
	                    this.Reload = 10;
	                    this.mob.spawnMiProjectile(ModEntities.TORPIMI.get(), this.mob.f_19853_, this.mob.m_20182_(), this.mob);
	                    if (this.Ammo == 0) {
	                         this.Reload = 100 + this.mob.f_19796_.nextInt(50);
	                    }
	                } else {
	                    this.Ammo = 3 + this.mob.f_19796_.nextInt(3);
	                }
	            }		
		}
		public void m_8041_() { }
	}
}
