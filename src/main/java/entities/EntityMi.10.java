package entities;
import block.TileEntityCore;
import com.mimedex.ModSounds;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class EntityMi extends EntityPatrollus implements RangedAttackMob{
	
	public int scan = 40;
	public int scan2 = 600;
	public int solo_scan = 60;
	
	protected boolean isTactician(){
		return this.isStrategist;
	}
	
	protected boolean isTargetThreat(){
		// With no m_5448_(), or when m_21224_() is true, there is no threat. Players and other
		// EntityMi always count, and anything else counts only when m_21233_() is above 20.
		if(m_5448_() == null){return false;}
		if(m_5448_().m_21224_()){return false;}
		if(m_5448_() instanceof Player || m_5448_() instanceof EntityMi){return true;}
		if(m_5448_().m_21233_() > 20F){return true;}
		return false;
	}
	
	protected boolean isTargetThreat(Entity ent){
		if(!(ent instanceof LivingEntity)){return false;}
		if(ent instanceof Player || ent instanceof EntityMi){return true;}
		if(((LivingEntity)ent).m_21233_() > 20F){return true;}
		return false;
	}
	
	static public class ScanTactic extends Goal{
		
		private final EntityMi tamable;
		public ScanTactic(EntityMi mob, double marching) {
			tamable = mob;
		}
		
		public boolean m_8036_() {
			if(tamable.isTactician()){
				// Each call lowers scan by 2 before the threat check, so the countdown runs even
				// without a threat. Starting from 40, it takes 20 calls to reach 0.
				tamable.scan -= 2;
				if (!tamable.isTargetThreat()) {return false;}
				else{return tamable.scan < 1 && (tamable.Tactic == null || tamable.Tactic == "");}
			}
			return false;
		}
		
		@Override
		public boolean m_8045_() {
		    return tamable.scan < 1 && tamable.isTargetThreat();
		}
		
		public void m_8056_() {
			Random rr = tamable.f_19796_;
			List<EntityMi> team = this.findTeam();
			// Every path leaves scan at 120 or more, so m_8045_ is false after this run. An empty
			// team or a missing m_5448_() still sets 200 and delays the next attempt.
			tamable.scan = 200;
			tamable.findPlayers(tamable, 64, 16, false);
			tamable.findTargets(tamable);
			int i=0;
			int highest = 0;
			int number = 0;
			
			if(!team.isEmpty() && tamable.m_5448_() != null){
				//Score every tactic with a random roll plus situational modifiers; the highest score wins
				for(int tr=0;tr<10;tr++){
					number=rr.nextInt(30);
					
					switch(tr){
					case 0://Regroup
						break;
					case 1://Form
						break;
					case 2://Charge
						break;
					case 3://Encircle
						// Encircle and Beacon are ruled out when the m_45527_ check fails above
						// this mob.
						if(!tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(5))){number=0;}
						break;
					case 4:
						// Index 4 is always zeroed, so it can never win.
						number=0;
						break;	
					case 5://Beacon
						if(!tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(5))){number=0;}
						else if(tamable.Logistics < 1){number=0;}
						else{number+=5;}
						break;
					case 6://Retreat
						// Retreat starts 35 below the roll, so it needs modifiers to win. Roll 29
						// with every bonus gives 29-35+10+20+10+10+25 = 69. With fewer than 3 men,
						// all three team-size bonuses apply.
						number-=35;
						if(tamable.m_5448_().m_21223_() < 6){number-=25;}
						if(tamable.m_5448_().m_21223_() > 16){number+=10;}
						if(tamable.m_21223_() < 20){number+=20;}
						if(tamable.findMen(tamable).size() < 3){number+=10;}
						if(tamable.findMen(tamable).size() < 4){number+=10;}
						if(tamable.findMen(tamable).size() < 5){number+=25;}
						break;
					case 7://Gadget
						switch(tamable.SpecialGadget){
						case 0:
							number=0;
							break;
						case 1:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) < 12 && tamable.m_20270_(tamable.m_5448_()) > 6){number+=10;}
							break;
						case 2:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) > 15){number+=15;}
							break;
						case 3:
							number-=5;
							if(tamable.m_20270_(tamable.m_5448_()) < 17 && tamable.m_20270_(tamable.m_5448_()) > 10){number+=15;}
							break;
						case 4:
							number+=10;
							break;
						case 5:
							number+=10;
							break;
						}
						break;
					case 8://Technique
						switch(tamable.Technique){
						case 0:
							number=0;
							break;
						case 1:
							if(tamable.m_20270_(tamable.m_5448_()) > 7){number+=10;}
							break;
						case 2:
							if(tamable.m_20270_(tamable.m_5448_()) > 7){number+=10;}
							break;
						case 3:
							number+=5;
							break;
						}
						break;
					case 9://Demand
						double hon = tamable.calculateHonor();
						// Demand is only possible against a Player with honor of at least 250. Its
						// base then replaces the roll with -35.
						if(hon < 250 || !(tamable.m_5448_() instanceof Player)){number=0;}
						else{
							number=-35;
							if(tamable.demandFirst){
								number+=60;
								// demandFirst is cleared while scoring, even when Demand then
								// loses to another tactic.
								tamable.demandFirst=false;
							}
							if(tamable.m_5448_().m_21223_() < 9){number+=20;}
							if(tamable.m_5448_().m_21223_() < 4){number+=15;if(hon > 450){number+=15;}}
							int men = tamable.findMen(tamable).size();
							if(men > 6){number+=10;}
							if(men > 11){number+=5;}
						}
						break;
					}
					
					// The comparison is strict and highest starts at 0, so a tactic must score
					// above 0 to win; ties keep the earlier index, and if nothing scores above 0,
					// i stays 0 and Regroup runs.
					if(number > highest){
						highest = number;
						i=tr;
					}
				}
				
				// The pitch is 1/(0.9 to 1.1), roughly 0.91 to 1.11. The variants with 0.1F+0.95F
				// give roughly 0.95 to 1.05.
				tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
				tamable.f_21344_.m_26573_();
				switch(i){
				case 0:
					tamable.scan = 200;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_REGROUP.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Regroup
						mi.scan = 200;
						mi.solo_scan += 80;
						mi.Tactic = "Regroup";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 3;
					}
					break;
				case 1:
					tamable.scan = 280;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_FORMATION.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Shield
						mi.scan = 280;
						mi.solo_scan += 80;
						mi.Tactic = "Shield";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 2;
					}
					break;
				case 2:
					tamable.scan = 280;
					tamable.setSquishing(15);
					tamable.setStretching(30);
					tamable.m_5496_(ModSounds.TACTIC_CHARGE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Charge
						mi.scan = 280;
						mi.solo_scan += 80;
						mi.Tactic = "Charge";
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 80;
						mi.Stance = 2;
					}
					break;
				case 3:
					tamable.scan = 220;
					tamable.m_5496_(ModSounds.TACTIC_SURROUND.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){//Encircle
						mi.scan = 220;
						mi.Tactic = "Surround";
						mi.solo_scan += 80;
						// The offsets are -9 to 10 on x and z. The +3 height is replaced by the
						// heightmap surface on the next line.
						mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(10-rr.nextInt(20),3,10-rr.nextInt(20));
						mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
						mi.TacticTimer = 80;
						mi.Stance = 1;
					}
					break;
				case 5:{//Beacon
					tamable.scan = 120;
					int max = 2 + rr.nextInt(3);
					tamable.m_5496_(ModSounds.MI_CALL.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
					for(EntityMi mi : team){
						if(max>0){
							mi.Tactic = "Beacon";
							// Each assigned member costs 2 Logistics. With 2 to 4 members, that is
							// 4 to 8.
							tamable.Logistics -= 2;
							max--;
							mi.solo_scan += 80;
							mi.TacticPos = tamable.m_142538_().m_142082_(10-rr.nextInt(20),3,10-rr.nextInt(20));
							mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 80;
						}
					}
					break;
				}
				case 6:{//Retreat/Surrender
					float frot = 0.3F;
					double hon = tamable.calculateHonor();
					// frot is 0.3, 0.7 above 50 honor, and 1.0 above 500. At 1.0 surrender is
					// always picked whenever the m_45527_ check passes.
					if(hon > 50){frot+=0.4F;if(hon > 500){frot+=0.3F;}}
					if(tamable.f_19796_.nextFloat() < frot && tamable.f_19853_.m_45527_(tamable.m_142538_().m_6630_(10))){
						tamable.scan = 14400;
						tamable.setStretching(20);
						tamable.m_5496_(ModSounds.MI_SURRENDER.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						for(EntityMi mi : team){//Surrender
							mi.scan = 14400;
							mi.solo_scan += 200;
							mi.Tactic = "Surrender";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 300;
						}
					}
					else{
						tamable.scan = 14400;
						tamable.setStretching(20);
						tamable.m_5496_(ModSounds.MI_RETREAT.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
						BlockPos run = null;
						TileEntityCore cor = tamable.findColony();
						if(cor != null){
							run = cor.m_58899_();
						}
						else{
							// DirX and DirZ are each -1 or 1, and Xgo and Zgo are 60 to 139. The
							// fallback point is diagonal, 60 to 139 blocks away on each axis.
							int DirX = -1 + (tamable.f_19796_.nextInt(2)*2);
							int DirZ = -1 + (tamable.f_19796_.nextInt(2)*2);
							int Xgo = 60+tamable.f_19796_.nextInt(80);
							int Zgo = 60+tamable.f_19796_.nextInt(80);
							run = tamable.m_142538_().m_142082_(Xgo*DirX,0,Zgo*DirZ);
							run = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, run);
						}
						int maxrun = 2+tamable.f_19796_.nextInt(3);
						int counto = 0;
						for(EntityMi mi : team){//Retreat
							counto++;
							mi.scan = 14400;
							// Only the first 2 to 4 members evacuate, but every member gets scan
							// 14400.
							if(counto<=maxrun){
								mi.Tactic = "Evacuate";
								mi.TacticPos = run;
								mi.TacticTimer = 3600;
								mi.solo_scan += 200;
							}
						}
					}
					break;
				}
				case 7://Gadget
					tamable.setSquishing(15);
					tamable.setStretching(30);
					switch(tamable.SpecialGadget){
					case 1:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.MI_GRENADE.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.scan = 160;
							mi.solo_scan += 100;
							mi.Tactic = "Grenade";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 2:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_ENDER.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.scan = 160;
							mi.solo_scan += 100;
							mi.Tactic = "Ender";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 3:
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_POTION.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						for(EntityMi mi : team){
							mi.solo_scan += 100;
							mi.scan = 160;
							mi.Tactic = "Strength";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
						}
						break;
					case 4:{
						// Clearing SpecialGadget makes the turret gadget single-use, since gadget
						// 0 always scores 0.
						tamable.SpecialGadget = 0;
						tamable.scan = 160;
						tamable.m_5496_(ModSounds.TACTIC_TURRET.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.8F));
						int maxrun = 1;
						int counto = 0;
						for(EntityPatrollus mi : team){
							counto++;
							((EntityMi)mi).scan = 160;
							// With maxrun 1, only the first team member deploys turrets.
							if(counto<=maxrun){
								mi.Tactic = "DeployTurrets";
								mi.TacticPos = tamable.m_142538_();
								mi.TacticTimer = 20+tamable.m_21187_().nextInt(40);
							}
						}
						break;
					}
					}
					break;
				case 8://Technique
					switch(tamable.Technique){
					case 1:
						tamable.scan = 200;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_BLITZKRIEG.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						for(EntityMi mi : team){
							mi.scan = 200;
							mi.Tactic = "Blitzkrieg";
							mi.solo_scan += 100;
							// The offsets are -3 to 3 around m_5448_(), then snapped to the
							// surface.
							mi.TacticPos = tamable.m_5448_().m_142538_().m_142082_(3-rr.nextInt(7),3,3-rr.nextInt(7));
							mi.TacticPos = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 410;
						}
						break;
					case 2:
						tamable.scan = 200;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_VOLLEY.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						for(EntityMi mi : team){
							mi.scan = 200;
							mi.solo_scan += 100;
							mi.Tactic = "Volley";
							mi.TacticPos = tamable.m_142538_();
							mi.TacticTimer = 90;
						}
						break;
					case 3:{
						BlockPos aegispi = tamable.m_5448_().m_142538_();
						tamable.scan = 340;
						tamable.setSquishing(15);
						tamable.setStretching(30);
						tamable.m_5496_(ModSounds.TACTIC_AEGIS.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
						boolean aegisinx = rr.nextBoolean();
						int aegischi = rr.nextBoolean() ? -1:1;
						// Starts half the team behind the target and steps aegischi per member, so
						// the line is centred on it. With 5 members and aegischi 1, the offsets
						// run -2 to 2.
						int aegisstart = (team.size()/2)*-aegischi;
						aegispi = aegisinx ? aegispi.m_142082_(aegisstart,0,0):aegispi.m_142082_(0,0,aegisstart);
						for(EntityMi mi : team){
							mi.scan = 340;
							mi.solo_scan += 100;
							mi.Tactic = "Aegis";
							mi.TacticPos = aegispi;
							mi.TacticTimer = 240;
							aegispi = aegisinx ? aegispi.m_142082_(aegischi,0,0):aegispi.m_142082_(0,0,aegischi);
						}
						break;
					}
					}
					break;
				case 9://Demand
					tamable.scan = 400;
					tamable.setStretching(20);
					tamable.m_5496_(ModSounds.MI_DEMAND.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
					for(EntityMi mi : team){
						mi.scan = 400;
						mi.Tactic = "Demand";
						mi.solo_scan += 100;
						mi.TacticPos = tamable.m_142538_();
						mi.TacticTimer = 300;
						mi.setBlocking(300);
					}
					break;
				}
			}
		}
		
		public void m_8041_() {
		}
		public void m_8037_() {
		}


		private List<EntityMi> findTeam(){
			// The candidates are EntityMi within a box grown by 20 on each side. Trainees, tame
			// ones and those on another mission are left out, except Scouts.
			List<EntityMi> team = tamable.f_19853_.m_6443_(EntityMi.class, tamable.m_142469_().m_82400_(20.0D), (cu) -> {
		      	return cu.canJoinPatrol() && !cu.isTame() && cu.Weapon != "Train" && (cu.MissionType == tamable.MissionType || cu.MissionType == "Scout");
		    });
			return team;
		}
		
	}
	
	private TileEntityCore findColony(){
		// Returns the first ticking block entity whose m_142280_() is "mimedex:core", or null
		// if none is found.
		List<TickingBlockEntity> ents = f_19853_.f_151512_;
		for(TickingBlockEntity bop : ents){
			if (bop.m_142280_().equals("mimedex:core")){
				return (TileEntityCore)f_19853_.m_7702_(bop.m_142689_());
			}
		}
		return null;
	}
	
	/**
	 * Timers only ever raise scan, scan2 and solo_scan to at least Timer. Larger values are kept.
	 */
	public void giveTactic(String tactic, BlockPos pos, int Timer){
		EntityPatrollus mi = this;
		mi.Tactic = tactic;
		mi.TacticPos = pos;
		mi.TacticTimer = Timer;
    	((EntityMi)mi).scan = (((EntityMi)mi).scan < Timer) ? Timer : ((EntityMi)mi).scan;
    	((EntityMi)mi).scan2 = (((EntityMi)mi).scan2 < Timer) ? Timer : ((EntityMi)mi).scan2;
    	((EntityMi)mi).solo_scan = (((EntityMi)mi).solo_scan < Timer) ? Timer : ((EntityMi)mi).solo_scan;
	}

}
