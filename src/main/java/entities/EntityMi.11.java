package entities;
import block.ModBlocks;
import block.TileEntityRadar;
import com.mimedex.ModSounds;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class EntityMi extends EntityPatrollus implements RangedAttackMob{
	public int scan2=600;

	public static class ScanTravel extends Goal{
		private final EntityMi tamable;

		public ScanTravel(EntityMi mob, double speed) {
			
			tamable=mob;
		}

		public boolean m_8036_() {
			// Each check costs 2 from scan2, so the initial 600 gives 300 checks before a scan can
			// start.
			if(tamable.isPatrolLeader() && !tamable.isTame() && (tamable.MissionType=="Scout"||tamable.MissionType=="Guardian"||tamable.MissionType=="Explore") && tamable.Objective==null && tamable.PowerLevel>0) {
				tamable.scan2-=2;
				return tamable.scan2<1&&tamable.TacticTimer<5;
			}
			return false;
		}
		public boolean m_8045_() {
			// scan2 is reset only when a team is found, so with no team the goal keeps running.
			return  tamable.scan2<1;
		}
		
		public void m_8056_() {
			Random rr=tamable.f_19796_;
			List<EntityPatrollus> team=findTeam();
			if(!team.isEmpty()) {
				// This delay stands unless the chosen tactic sets its own longer one below.
				tamable.scan2=200;
				int i=0;
				int highest=0;
				int number=0;
				int probability=1;
				// pick the tactic with the highest random score
				for(int tr=0;tr<6;tr++) {
					number=rr.nextInt(30);
					switch (tr) {
					case 0:
						number=0;
						break;
					case 1:
						if(!tamable.f_19853_.m_46461_())number=0;//resources
						break;
					case 2:
						number+=5;
						if(tamable.Ammo<2)number=0;
						break;

					default:
						break;
					}
					if(number>highest) {
						i=tr;
						highest=number;
						// Resources and Mines, when they win, go ahead only one time in four.
						if(tr==1||tr==3)
							probability=4;
						else
							probability=1;
					}
				}
				// i stays 0 when every score is 0, so nothing happens.
				if(i>0 && rr.nextInt(probability)==0) {
					
					switch (i) {
					case 1:
						int sca=1600;
						tamable.scan2=sca;
						for(EntityPatrollus mi:team) {
							((EntityMi)mi).scan2=sca;
							mi.Tactic="Resources";
							mi.TacticPos=tamable.m_142538_();
							mi.TacticTimer=300;
						}
						break;
					case 2:
						List<TickingBlockEntity> ents=tamable.f_19853_.f_151512_;
						BlockPos block1=null;
						for(TickingBlockEntity bop:ents) {
							if(tamable.m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_())<625 && bop.m_142280_().equals("mimedex:beacon") ) {
								block1=bop.m_142689_();
								break;
							}
						}
						if(block1!=null) {
							tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 3, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F+ 0.9F));
							tamable.scan2=1200;
							// Logistics and Ammo are spent even if a radar already stands above
							// the beacon.
							tamable.Logistics--;
							tamable.Ammo--;
							
							if(!tamable.f_19853_.m_8055_(block1.m_7494_()).m_60713_(ModBlocks.MI_RADAR.get())) {
							tamable.f_19853_.m_7731_(block1.m_7494_(), ModBlocks.MI_RADAR.get().m_49966_(), 3);
							((TileEntityRadar)tamable.f_19853_.m_7702_(block1.m_7494_())).Tech=tamable.PowerLevel;
							}
						}
						break;
					case 3:
						tamable.scan2=800;
						int Maxmine=2+rr.nextInt(3);
						for(EntityPatrollus mi:team) {
							((EntityMi)mi).scan2=800;
							if(Maxmine>0) {
								Maxmine--;
								mi.Tactic="Mines";
								// The x and z offsets each range from -9 to 10. The next line
								// drops the point to the surface.
								mi.TacticPos=tamable.m_142538_().m_142082_(10-rr.nextInt(20), 3, 10-rr.nextInt(20));
								mi.TacticPos=tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
								mi.TacticTimer=100;
							}
						}
						break;
					}
				}
				
			}
		}
		

		public void m_8041_() {
			
		}
		
		public void m_8037_() {}		

		
		private List<EntityPatrollus> findTeam(){
			return tamable.f_19853_.m_6443_(EntityPatrollus.class,tamable.m_142469_().m_82400_(20),(candidate)->{return candidate.canJoinPatrol() && candidate.getOwner()==null && candidate.Weapon!="Train" && (candidate.MissionType==tamable.MissionType||candidate.MissionType=="Scout");});
		}

	}
	
	public static class ScanOfficer extends Goal{
		private final EntityMi tamable;

		public ScanOfficer(EntityMi mob, double speed) {
			
			tamable=mob;
		}

		public boolean m_8036_() {
			if(tamable.isPatrolLeader() &&tamable.isTame()) {
				tamable.scan-=2;
				return tamable.scan<1;
			}
			return false;
		}
		
		public boolean m_8045_() {
			return tamable.scan<1;
		}
		
	}

}
