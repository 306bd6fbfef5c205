/*
 * Runs an embassy on a 200-tick cycle: when isStaffed has been set since the last window, it
 * updates a priority score clamped to 0..900, counts idle windows, fires a pending exchange once
 * its timer expires, and sets ObjectiveProgress on the first staff Mi from getStaff to trigger its
 * next action. getStaff returns null when no Mi qualifies, so every use goes through staffTrue.
 * Exchange 4 summons a hunting party at exchangeTarget, sized by powerLevel, difficulty and nearby
 * players.
 */
package block;

import com.mimedex.MiCon;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TileEntityEmbassy extends BlockEntity {
	public double pri = 50;
	public boolean isStaffed = false;
	public boolean gainPri = false;
	public int savePhase = 1;
	public int idleTime = 250;
	public int exchangeTime = 0;
	public BlockPos exchangeTarget;
	public int exchange = 0;
	public int truceTime = 0;
	public int powerLevel = 0;
	public int stronk = 0;
	/**
	 * Starts at 1, becomes 2 after the high-priority announcement and 0 after the low one, so each
	 * announcement fires only when the side changes.
	 */
	private int announceSide = 1;
	public int idleTarget = 450;
	private static final Logger LOGGER = LogManager.getLogger();
	
	public TileEntityEmbassy(BlockPos pPos, BlockState pState) {
	      super((BlockEntityType) ModTileEntities.EMBASSY.get(), pPos, pState);
	   }
	
	public static void serverTick(Level lev, BlockPos p, BlockState state, TileEntityEmbassy dis) {
		long i = lev.m_46467_();
		// Work happens only on game times divisible by 200 and only if isStaffed was set since the
		// last window; clearing it here means a window with no fresh staffing is skipped entirely.
		if (i % 200L == 0L && dis.isStaffed) {
			Random rr = lev.m_5822_();
			dis.idleTime++;
			dis.isStaffed = false;
			
			if (dis.gainPri) {
				dis.gainPri = false;
				dis.pri += MiCon.MI_DIPLOMACY_CHARISMA.get();
			}
			if (dis.pri > 900) {dis.pri = 900;}
			if (dis.pri < 0)   {dis.pri = 0;}
			if (dis.pri > 600 && dis.announceSide < 2) {
				List<EntityMi> staff = dis.getStaff();
				if (dis.staffTrue(staff)) {
					dis.announceSide = 2;
					dis.idleTime -= 30;
					EntityMi mi = staff.get(0);
					mi.ObjectiveProgress = 8;
				}
			}
			if (dis.pri < 25 && dis.announceSide > 0) {
				List<EntityMi> staff = dis.getStaff();
				if (dis.staffTrue(staff)) {
					dis.announceSide = 0;
					dis.idleTime -= 30;
					EntityMi mi = staff.get(0);
					mi.ObjectiveProgress = 10;
				}
			}
			if (dis.exchange > 0) {
				dis.exchangeTime--;
				if (dis.exchangeTime < 1) {
					List<EntityMi> staff = dis.getStaff();
					if (!dis.staffTrue(staff)) {
						// Without staff the tick ends here, leaving the exchange pending and
						// skipping the truce countdown and idle check; exchangeTime keeps falling
						// and the exchange fires on the next staffed window.
						return;
					}
					EntityMi mi = staff.get(0);
					switch (dis.exchange){
					case 1:
						mi.ObjectiveProgress = 7;
						// Caps idleTime at idleTarget - 15, e.g. 435 with the default 450, so an
						// idle prompt needs at least 16 more staffed windows.
						if (dis.idleTime > dis.idleTarget - 15) {dis.idleTime = dis.idleTarget - 15;}
						break;
					case 4:
						// Must run before exchangeTarget is cleared below, since the spawn
						// position and the player count both read it.
						dis.spawnAttackers();
						break;
					}
					
					dis.exchange = 0;
					dis.exchangeTime = 0;
					dis.exchangeTarget = null;
				}
			}
			
			if (dis.truceTime > 0) {dis.truceTime--;}
			if (dis.pri > 50 && dis.idleTime > dis.idleTarget) {
				List<EntityMi> staff = dis.getStaff();
				// Once pri exceeds 50 and idleTime passes idleTarget, each staffed window has a 1
				// in 8 chance to prompt the staff Mi and reset the counter.
				if (rr.nextInt(8) == 0 && dis.staffTrue(staff)) {
					EntityMi mi = staff.get(0);
					mi.ObjectiveProgress = 5;
					dis.idleTime = 0;
				}
			}
		}
	}
	
	private boolean staffTrue(List<EntityMi> staff) {
		if (staff == null) {return false;}
		if (staff.isEmpty()) {return false;}
		return true;
	}
	
	protected void print(String message){
		LOGGER.info(message);
    }
	
	public void announceArmy() {
		List<EntityMi> staff = getStaff();
		if (this.staffTrue(staff)) {
			EntityMi mi = staff.get(0);
			this.idleTime = 50;
			mi.ObjectiveProgress = 12;
		}
	}
	
	public void announceColony() {
		List<EntityMi> staff = getStaff();
		if (this.staffTrue(staff)) {
			EntityMi mi = staff.get(0);
			this.idleTime -= 30;
			mi.ObjectiveProgress = 14;
		}
	}
	
	// Nearby Mi on a diplomacy mission to this embassy; null if there are none
	private List<EntityMi> getStaff(){
		Level lev = this.f_58857_;
    	int k = this.f_58858_.m_123341_();
		int l = this.f_58858_.m_123342_();
		int i1 = this.f_58858_.m_123343_();
		// The box is the embassy block grown 12 blocks along X and Z and 8 along Y, so 25 by 17 by
		// 25 blocks.
		AABB axisalignedbb = (new AABB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).m_82377_(12.0D, 8.0D, 12.0D);
		List<EntityMi> list = lev.m_45976_(EntityMi.class, axisalignedbb);
    	// Non-matching Mi are removed from the first list while a second copy is looped over; the
    	// match checks only X and Z of ObjectiveTarget, not Y.
    	List<EntityMi> list2 = lev.m_45976_(EntityMi.class, axisalignedbb);
    	for (EntityMi mi : list2) {
    		if (mi.MissionType == "Diplomacy"
    		&&  mi.ObjectiveTarget.m_123341_() == this.m_58899_().m_123341_()
    		&&  mi.ObjectiveTarget.m_123343_() == this.m_58899_().m_123343_()
    		&&  mi.ObjectiveProgress == 4) {}
    		else {list.remove(mi);}
    	}
    	
    	if(list.isEmpty()) {return null;}
		return list;
	}
	
	private void spawnAttackers() {
		Level lev = this.f_58857_;
		Random r = lev.f_46441_;
		
		// Example: powerLevel 2 gives 125 points; on normal with one nearby player diff stays 1.0,
		// so 125, and with no players it is 0.7, giving 88; more than three players doubles it.
		int pts = 75 + powerLevel*25;
		float diff = 0.8f;
		
		if (lev.m_46791_() == Difficulty.NORMAL) {diff = 1f;}
		else if(lev.m_46791_() == Difficulty.HARD) {diff = 1.2f;}
		
		if (this.nearbyPlayers().size() > 3) {diff *= 2f;}
		else {diff *= (0.7f + (this.nearbyPlayers().size() * 0.3f));}
		
		pts = Math.round(diff * pts);
		
		int summon = 0;
		
		BlockPos h = lev.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.exchangeTarget);
		spawnMiExpedition(ModEntities.MI.get(), "Leader", h);
		
		// The free leader is already spawned. Draws 0..34: 0-19 spear (14-19 a miridium spear when
		// powerLevel exceeds 3) and 20-26 bow cost 15; gem, commando and goob take two values each
		// at 25; 33-34 tonk costs 45. Spending can overshoot, and the loop stops at 15 or less.
		while (pts > 15) {
			summon = r.nextInt(35);
			if (summon < 20) {
				if (summon > 13 && powerLevel > 3) {
					spawnMiExpedition(ModEntities.MI.get(), "SpearMiridium", h);
				} else {
					spawnMiExpedition(ModEntities.MI.get(), "Spear", h);
				}
				pts -= 15;
			} else if (summon < 27) {
				spawnMiExpedition(ModEntities.MI.get(), "Bow", h);
				pts -= 15;
			} else if (summon < 29) {
				spawnMiExpedition(ModEntities.MI.get(), "Gem", h);
				pts -= 25;
			} else if (summon < 31) {
				spawnMiExpedition(ModEntities.COMMANDO.get(), "Bow", h);
				pts -= 25;
			} else if (summon < 33) {
				spawnMiExpedition(ModEntities.GOOB.get(), "", h);
				pts -= 25;
			} else {
				spawnMiExpedition(ModEntities.TONK.get(), "", h);
				pts -= 45;
			}
		}
	}
	
	private List<Player> nearbyPlayers(){
		Level lev = this.f_58857_;
		// Requires exchangeTarget to be set; the box reaches 64 blocks out along X and Z and 32
		// along Y.
		int k = this.exchangeTarget.m_123341_();
		int l = this.exchangeTarget.m_123342_();
		int i1 = this.exchangeTarget.m_123343_();
		AABB axisalignedbb = (new AABB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).m_82377_(64.0D, 32.0D, 64.0D);
		List<Player> list = lev.m_45976_(Player.class, axisalignedbb);
		return list;
	}
	
	private boolean spawnMiExpedition(EntityType<?> newmi, String wp, BlockPos pio) {
		Level lev = this.f_58857_;
		
		EntityMi mi = (EntityMi) newmi.m_20615_(lev);
       	Random r = lev.f_46441_;
       	
       	// Start above the target and move up until the block is no longer solid
       	BlockPos spo = pio.m_142082_(r.nextInt(17)-8, 25, r.nextInt(17)-8);
		while(lev.m_8055_(spo).m_60767_().m_76337_()) {spo = spo.m_7494_();}
		mi.m_7678_(((double)spo.m_123341_() + 0.5D), spo.m_123342_(), ((double)spo.m_123343_() + 0.5D), 0.0F, 0.0F);
		((ServerLevel)lev).m_47205_(mi);

		if (wp == "Leader") {mi.Weapon = "Spear"; mi.setPatrolLeader(true); mi.Greeting = true;}
		else {mi.Weapon = wp;}
       	mi.MissionType = "Hunt";
       	mi.Tactic = "Descend";
       	mi.TacticPos = this.exchangeTarget;
       	mi.Ammo = 5;
       	mi.PowerLevel = this.powerLevel;
       	
		mi.m_6518_((ServerLevel)lev, lev.m_6436_(this.m_58899_()), MobSpawnType.STRUCTURE, null, null);
		mi.m_21373_();
		return true;
	}
	
	@Override
	public void m_183515_(CompoundTag nb) {
        super.m_183515_(nb);
        nb.m_128347_("Pri", this.pri);
        nb.m_128405_("idleTime", this.idleTime);
        nb.m_128405_("truceTime", this.truceTime);
        nb.m_128405_("exchangeTime", this.exchangeTime);
        nb.m_128405_("exchange", this.exchange);
        nb.m_128405_("pow", this.powerLevel);
        nb.m_128405_("announce", this.announceSide);
        nb.m_128405_("Opel", this.savePhase);
        if (this.exchangeTarget != null) {nb.m_128365_("exchangeTarget", NbtUtils.m_129224_(this.exchangeTarget));}
	}
	
	@Override
	public void m_142466_(CompoundTag nb) {
		super.m_142466_(nb);
		this.pri = nb.m_128459_("Pri");
		this.idleTime = nb.m_128451_("idleTime");
		this.truceTime = nb.m_128451_("truceTime");
		this.exchangeTime = nb.m_128451_("exchangeTime");
		this.exchange = nb.m_128451_("exchange");
		this.powerLevel = nb.m_128451_("pow");
		this.announceSide = nb.m_128451_("announce");
		// isStaffed, gainPri, idleTarget and stronk are not read back, so after a reload they take
		// their field defaults.
		this.savePhase = nb.m_128451_("Opel");
		this.exchangeTarget = NbtUtils.m_129239_(nb.m_128469_("exchangeTarget"));
		this.m_6596_();
	}
	
	public boolean isTruce() {
		// True only while a truce timer runs and staff has marked the embassy since the last
		// 200-tick window cleared isStaffed.
		if (!this.isStaffed) {return false;}
		if (this.truceTime > 0) {
			return true;
		}
		return false;
	}
}
