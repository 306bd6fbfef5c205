package entities;
import com.mimedex.ModSounds;
import java.util.List;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {
	private boolean officer_teamSetReported = false;
	private boolean officer_normalReport = false;
	private DamageSource officer_death;

	/**
	 * Goal that applies the entity's current Tactic once, then clears Tactic and TacticTimer. An
	 * empty Tactic skips the switch but still resets the timer.
	 */
	public static class ExecuteTactic extends Goal {
		private final EntityMi tamable;
		private String executing;
		@Override
		public void m_8041_() {
			if (tamable.Tactic != "") {
				switch (tamable.Tactic) {
				case "Shield": 
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(200);
					}
					// The mount gets the same effects only when it is itself an EntityMi; the
					// instanceof check guards the cast.
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					}
					break;
				case "OfficerPrepare": 
					if (tamable.TacticTimer < 1) {
						// Pitch is 1 / (r * 0.2 + 0.9) with r in [0, 1), so it falls between about
						// 0.91 and 1.11.
						tamable.m_5496_(ModSounds.MI_CHARGE.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));	
						tamable.f_21343_.m_24901_(); 
					}
					break;
				case "ShieldProtect": 
					tamable.canAttack = true;
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_ , 200, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(200);
					}
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_ , 200, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 200, 3,false,false));
					}
					break;
				case "ChargeGo": 
					tamable.f_21343_.m_24901_(); 
					// m_24901_ runs on every call, but the charge sound plays only while
					// TacticTimer is below 1.
					if (tamable.TacticTimer < 1) {
						tamable.m_5496_(ModSounds.MI_CHARGE.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					// Durations are in ticks: 120 is six seconds, and amplifier 3 is level IV.
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120, 0,false,false));
					break;
				case "RegroupGo": 
					tamable.potion(tamable, Potions.f_43589_);
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 30, 4,false,false));
					break;
				case "PointRun":
					tamable.canAttack = true;
					break;
				case "Evacuate":
					tamable.canAttack = true;
					break;
				case "EvacuateCamp": 
					tamable.canAttack = true;
					break;
				case "Grenade": 	
					// only the leader always throws; others throw one time in four
					if(tamable.isPatrolLeader() || tamable.f_19796_.nextInt(4) == 0){
						tamable.f_21343_.m_24901_();
						Level wo = tamable.f_19853_;
						// Nothing spawns unless f_46443_ is false and m_5448_() returns a target,
						// because the throw is aimed from that target's position.
						if (!wo.f_46443_ && tamable.m_5448_() != null) {
							EntityBombimi en = ModEntities.BOMBIMI.get().m_20615_(wo);
							Vec3 posm = tamable.m_20182_();
							Vec3 post = tamable.m_5448_().m_20182_();
							en.m_20219_(posm.m_82520_(0,1,0));
							en.setGrenade();
							// Velocity is 0.15 of the offset plus 0.2 upward. A target 10 blocks
							// away on level ground gives 1.5 horizontal and 0.2 up, launched from
							// one block above the thrower.
							Vec3 move = new Vec3(post.f_82479_ - posm.f_82479_, post.f_82480_ - posm.f_82480_, post.f_82481_ - posm.f_82481_).m_82542_(0.15D,0.15D, 0.15D).m_82520_(0,0.2,0);
							en.m_20256_(move);
							wo.m_7967_(en);
						}
					}break;
				case "Ender": 
					tamable.f_21343_.m_24901_();
					Level wo = tamable.f_19853_;
					if (!wo.f_46443_ && tamable.m_5448_() != null) {
						// Pitch is 0.4 / (r * 0.4 + 0.8), between about 0.33 and 0.5.
						tamable.m_5496_(SoundEvents.f_11857_, 0.5F, 0.4F / (tamable.f_19796_.nextFloat() * 0.4F + 0.8F));
						ThrownEnderpearl enderpearlentity = new ThrownEnderpearl(wo, tamable);
						Vec3 posm = tamable.m_20182_();
						Vec3 post = tamable.m_5448_().m_20182_();
						enderpearlentity.m_37446_(new ItemStack(Items.f_42584_));
						// The pearl uses 0.1 of the offset plus 0.5 upward, so 10 blocks away
						// gives 1.0 horizontal and 0.5 up.
						Vec3 move = new Vec3(post.f_82479_ - posm.f_82479_, post.f_82480_ - posm.f_82480_, post.f_82481_ - posm.f_82481_).m_82542_(0.1D,0.1D, 0.1D).m_82520_(0,0.5,0);
						enderpearlentity.m_20256_(move);
						wo.m_7967_(enderpearlentity);
					}
					break;
				case "Strength": 
					tamable.potion(tamable, Potions.f_43590_);
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 30, 4,false,false));
					break;
				case "DeployTurrets" : 
					EntityMi mi = tamable.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", tamable.f_19853_, tamable.m_142538_().m_7494_(), false);
					mi.m_20329_(tamable);
					break;
				case "Aegis" :
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 3,false,false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 220, 2,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(220);
					}
					if (tamable.m_20159_() && tamable.m_20202_() instanceof EntityMi) {
						EntityMi v = ((EntityMi)tamable.m_20202_());
						v.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 3,false,false));
						v.m_7292_(new MobEffectInstance(MobEffects.f_19597_ , 220, 2,false,false));
					}
					break;
				case "MountLoon" :
					List<EntityLoon> lo = this.findMiLoonies();
					if (!lo.isEmpty()) {
						// Only the first matching loon is mounted.
						tamable.m_20329_(lo.get(0));
					}
					break;
				case "OfficerGreet2" : 
					tamable.f_21343_.m_24901_();
					if (tamable.isPatrolLeader()) {
						tamable.Tactic = "OfficerGreet3";
						executing = "OfficerGreet3";
						tamable.TacticTimer = 60;		
						// Reports are checked in priority order: retreat, then normal, then
						// greeting. Each report flag is cleared once its sound plays.
						if (tamable.officer_teamSetReported) {
							tamable.officer_teamSetReported = false;
							// Pitch is 1 / (r * 0.1 + 0.95), between about 0.95 and 1.05.
							tamable.m_5496_(ModSounds.OFFICER_RETREAT.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						} else if (tamable.officer_normalReport) {
							tamable.officer_normalReport = false;
							tamable.m_5496_(ModSounds.OFFICER_REPORT.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						} else {
							tamable.m_5496_(ModSounds.OFFICER_GREETING.get(), 3F, 1.0F / (tamable.f_19796_.nextFloat() * 0.1F + 0.95F));
						}
						break;
					} else {
						// Non-leaders only acknowledge with MI_YES.
						tamable.m_5496_(ModSounds.MI_YES.get(),2.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					break;
				case "OfficerDeath" : 
					tamable.m_20331_(false);
					tamable.Tactic = "OfficerDeath";
					tamable.m_6469_(tamable.officer_death, 100F);
					break;
				case "OfficerDeath2" : 
					tamable.m_20331_(false);
					tamable.Tactic = "OfficerDeath2";
					tamable.m_6469_(tamable.officer_death, 100F);
					break;
				case "OfficerRetreat" : 
					tamable.canAttack = true;
					break;
				}
			}
			tamable.Tactic = "";
			tamable.TacticTimer = 0;
		}
		
		private List<EntityLoon> findMiLoonies(){
			// Matches loons within 4 blocks of the bounding box that have no passengers and share
			// tamable's owner.
			return this.tamable.f_19853_.m_6443_(EntityLoon.class, tamable.m_142469_().m_82400_(4.0), (loonie) -> {
				return loonie.m_20197_().isEmpty() && (loonie.getOwner() == this.tamable.getOwner());
			});
		}
	}
}
