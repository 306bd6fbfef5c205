/*
 * A rideable melee EntityMi that also implements IMiRide. Movement runs from m_7023_ into
 * IMiRide.travel, using an ItemBasedSteering built on two synced keys, and travel calls back
 * through travelWithInput to the parent m_7023_. m_6071_ seats a player only when the main hand is
 * empty, the mount is tame and it has no passenger; m_7310_ and m_6688_ keep riding to one
 * passenger, the first. m_7327_ reads two attribute values for damage and m_147240_ strength, and
 * adds three effects when a blow lands.
 */
package entities;

import block.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ItemBasedSteering;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityUltragoob extends EntityMi implements IMiRide {
    boolean Damage = false;
    private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.m_135353_(EntityLoon.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_BOOST_TIME = SynchedEntityData.m_135353_(EntityLoon.class, EntityDataSerializers.f_135028_);
    /**
     * Built on this entity's own f_19804_ with the two static keys, so the steering state lives in
     * this entity's synced data.
     */
    private final ItemBasedSteering steering = new ItemBasedSteering(this.f_19804_, DATA_BOOST_TIME, DATA_SADDLE_ID);

    public EntityUltragoob(EntityType<? extends EntityMi> entity, Level level) {
        super(entity, level);
        this.f_21364_ = 100;
        this.f_19793_ = 1.1F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_().m_22268_(Attributes.f_22276_, 125D).m_22268_(Attributes.f_22281_, 10D).m_22268_(Attributes.f_22282_, 6D).m_22268_(Attributes.f_22283_, 0.5D).m_22268_(Attributes.f_22288_, 3D).m_22268_(Attributes.f_22277_, 45F).m_22268_(Attributes.f_22279_, 0.2F).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22284_, 10D);
    }
    public double m_6049_() {
        return 0.6D;
    }

    public double m_6048_() {
        return 2.5D;
    }
    public boolean isBuilder() {
        return false;
    }

    /**
     * Parent handling is skipped only for states matching Blocks.f_50033_; every other block still
     * reaches super.
     */
    public void m_7601_(BlockState block, Vec3 vec3d) {
        if (!block.m_60713_(Blocks.f_50033_)) super.m_7601_(block, vec3d);
    }

    public boolean m_6146_() {
        return true;
    }
    public void m_8119_() {
        // Whenever m_20069_ holds, 0.05 is added to the vertical velocity before the parent's
        // per-call logic runs.
        if (this.m_20069_()) this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.05D, 0.0D));

        super.m_8119_();
    }
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
    // The head slot gets MITREAN_PLANKS before the parent's setup runs.
    this.m_8061_(EquipmentSlot.HEAD, new ItemStack((ItemLike) ModBlocks.MITREAN_PLANKS.get()));
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    public boolean m_7327_(Entity target) {
        // With the base values from createAttributes, f1 is 10 and f is 6. That gives m_147240_ a
        // strength of 3, along the sine and negative cosine of the yaw converted to radians.
        float f1 = (float)this.m_21133_(Attributes.f_22281_);
        float f = (float)this.m_21133_(Attributes.f_22282_);

        if (target instanceof Player) {
            Player player = (Player)target;
            // A player using a ShieldItem gets m_36384_(false) before the damage is applied.
            if (player.m_21211_().m_41720_() instanceof ShieldItem) {
                player.m_36384_(false);
            }
        }

        boolean flag = target.m_6469_(DamageSource.m_19370_(this), f1);

        if (flag) {
            m_19970_(this, target);
        	m_21335_(target);
            // Three follow-ups need a landed blow, a positive f and a LivingEntity target: the
            // 1.2/2/1.2 velocity scaling of this mob, and effects lasting 60, 40 and 20 at
            // amplifier 2.
            if (f > 0.0F && target instanceof LivingEntity) {
            	((LivingEntity)target).m_147240_(f * 0.5F, (double)Math.sin(this.m_146908_() * ((float)Math.PI / 180F)), (double)(-Math.cos(this.m_146908_() * ((float)Math.PI / 180F))));
                this.m_20256_(this.m_20184_().m_82542_(1.2D, 2D, 1.2D));
            	((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 2));
            	((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));
            	((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 2));
            }
        }

        return flag;
    }

	public InteractionResult m_6071_(Player pl, InteractionHand interactionHand) {
	    // A non-empty main hand goes to the parent, whose result is not used; this path returns
	    // PASS.
	    if (!pl.m_21205_().m_41619_()) {
	    	super.m_6071_(pl, interactionHand);
	    } else {
			// Seating needs no current passenger, isTame, and the player being the owner or
			// aggroID equal to 1.
			if (this.m_20197_().size() < 1 && this.isTame() && (pl == this.getOwner() || this.aggroID == 1)) {
				pl.m_20329_(this);
				return InteractionResult.SUCCESS;
			}
	    }
		return InteractionResult.PASS;
	}

	/**
	 * Caps riders at one.
	 */
	protected boolean m_7310_(Entity passenger) {
		return this.m_20197_().size() < 1;
	}

	@Nullable
	public Entity m_6688_() {
		if (this.m_20197_().isEmpty()) {
			return null;
		} else {
			return this.m_20197_().get(0);
		}
	}

    public boolean m_5807_() {
    	return true;
    }
    

    public boolean boost() {
         return false;
    }

    public void travelWithInput(Vec3 input) {
         // Calls the parent's m_7023_ directly; calling this.m_7023_ would re-enter travel and
         // recurse without end.
         super.m_7023_(input);
    }

    public void m_7023_(Vec3 pos) {
         travel(this, this.steering, pos);
    }

    public float getSteeringSpeed() {
         // With the base attribute of 0.2 this gives 0.13, before the multipliers in
         // IMiRide.travel.
         return (float)this.m_21133_(Attributes.f_22279_) * 0.65F;
    }
}
