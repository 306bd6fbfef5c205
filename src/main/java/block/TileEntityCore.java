/*
 * Runs a colony "core" block entity. One core per colony acts as the center and, from a server
 * tick, drives a goal cycle that founds new cores, turns plain cores into tech buildings of a
 * numbered Type, spawns and arms EntityMi units, and sends idle units on numbered missions. Every
 * core, center or not, rebuilds its own 7x7 building one block per pass in construction, guided by
 * targetBuild and shouldMine. Colony membership is not stored but recomputed each pass from the
 * level's ticking block entities and from entity boxes. Spending goes through the center's
 * counter, which spendResources scales by colony level and config growth factors. The isTubian
 * flag, set with an owner by convertToPlayer, switches the block palette, taming and enemy rules,
 * and terraformingPulse then rewrites nearby blocks.
 */
package block;

import com.mimedex.MiCon;
import com.mojang.logging.LogUtils;

import entities.EntityCarrymi;
import entities.EntityMi;
import entities.EntityTonkTurret;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.slf4j.Logger;

public class TileEntityCore extends BlockEntity {
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Tick counter for serverTick. The main logic runs when the old value exceeds 99, so once
	 * every 101 ticks, and the counter then resets to 0.
	 */
	private int Count = 0;
	public boolean Done = false;
	public int Resources;
	public int ResourceGain;
	public int Type;
	public int StructureAdds;
	public int VarType;
	public int Tier;
	/**
	 * Goal 3 offers Type 13 and the wider Type range only while this exceeds 1. transferCore and
	 * the NBT methods carry it over.
	 */
	public int Phase = 1;
	/**
	 * Step of the center's goal state machine in serverTick: 0 chooses, 1 founds a new core, 2
	 * spawns units, 3 upgrades a plain core's Type, 4 arms units. It is not saved, so it restarts
	 * at 0 after a reload.
	 */
	private int Goal;
	/**
	 * Countdown of tick cycles until the next party is sent. It is tested before it is
	 * decremented, so at 1 a party goes every second cycle; Goal 1 (6) and Goal 3 (4) push it
	 * back.
	 */
	private int readyParty = 3;
	public int giveColor = 0;
	public int CoreLevel = 0;
	public int BaseType = 0;
	public int bridgeBlocks;
	public int miniStructures;
	public int defenseTurrets;
	public int defenseBlocks;
	public int turretMax;
	private boolean findDocks;
	/**
	 * Per-mission penalty that addWeightMiRecents adds to that mission's weight, indexed by
	 * mission ID (27 slots; the highest ID used is 23). A pick sets it to -8 and a failed mine
	 * search to -16, and it rises by 2 each time the mission is offered again.
	 */
	private int[] recents = new int[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	public boolean Center;
	/**
	 * Dock site found by findDocksPosition. hasDocks additionally requires a core block entity to
	 * stand there.
	 */
	private BlockPos Docks = null;
	public boolean DocksDone = false;
	public List<BlockPos> mines = new ArrayList<BlockPos>();
	public List<BlockPos> outposts = new ArrayList<BlockPos>();
	public List<BlockPos> outpost_candidates = new ArrayList<BlockPos>();
	public List<BlockPos> build_candidates = new ArrayList<BlockPos>();
	/**
	 * Colony units gathered by checkFriends. Its size drives the CoreLevel 1 to 2 upgrade and the
	 * Goal choices, and it is not saved.
	 */
	private List<EntityMi> friends = new ArrayList<EntityMi>();
	private UUID owner;
	/**
	 * Together with Mi_WeightMin, this forms a weighted table. Mi_ID holds mission IDs, and
	 * Mi_WeightMin holds the running total before each entry was added, so entry i covers rolls
	 * from its own minimum up to the next entry's minimum.
	 */
	private List<Integer> Mi_ID = new ArrayList<Integer>();
	private int Mi_Weights = 0;
	private List<Integer> Mi_WeightMin = new ArrayList<Integer>();
	private int Mi_WeightTotal = 0;
	private boolean isTubian;
	/**
	 * Pulses left in the ring terraform. Conversion sets it to 80, and terraformingPulse counts it
	 * down once per tick; it is not saved.
	 */
	private int Terraform = 0;
	
	public TileEntityCore(BlockPos pos, BlockState state) {
		super(ModTileEntities.CORE.get(), pos, state);
	}
	
	/**
	 * Marks this core as a colony center and grants resources from Level, Power and difficulty.
	 * The Level 2 branch reads BaseType before it is recomputed below, so the smallest grant
	 * applies only if BaseType was already 2. Example: Level 1, Power 2 on normal difficulty adds
	 * 100 + 2*50 = 200.
	 */
	public void setCore(int Level, int Power) {
		Center = true;
		// VarType is re-rolled (0 to 5) only when the level rises, so repeated calls at the same
		// level keep the decorative variant.
		if (CoreLevel < Level) {
			CoreLevel = Level;
			this.VarType = f_58857_.m_5822_().nextInt(6);
		}
		if (Level == 2) {
			if (BaseType == 2) {
				Resources += 50 + Power * 40;
			}
			else {
				if (f_58857_.m_46791_() != Difficulty.EASY && f_58857_.m_46791_() != Difficulty.PEACEFUL) {
					Resources += 200 + Power * 150;
				}
				else {
					Resources += 150 + Power * 80;
				}
			}
		}
		else {
			if (f_58857_.m_46791_() != Difficulty.EASY && f_58857_.m_46791_() != Difficulty.PEACEFUL) {
				Resources += 100 + Power * 50;
			}
			else {
				Resources += 50 + Power * 40;
			}
		}
		// BaseType 2 follows the dimension-type flag, 1 means the core sits below y 60, and 0
		// covers everything else. The nether unit list in serverTick keys on 2.
		BaseType = 0;
		if (this.f_58857_.m_6042_().m_63946_()) {
			BaseType = 2;
		}
		else if (m_58899_().m_123342_() < 60) {
			BaseType = 1;
		}
	}

	/**
	 * Searches for a dock site by sampling every third block from -100 to 99 along X, then along Z
	 * if none was found, ignoring offsets within 20 blocks of the core. The first ocean sample
	 * sets prevOcean. The next ocean sample stores the heightmap surface there (shifted by 3) as
	 * Docks and adds it to outposts. findDocks is set first, so serverTick calls this only once
	 * per loaded instance, even when nothing is found.
	 */
	private void findDocksPosition() {
		Level world = this.f_58857_;
		TileEntityCore mi = this;
		mi.findDocks = true;
		boolean prevOcean = false;
    	BlockPos surface = null;
    	for (int h = 0 - 100; h < 0 + 100; h += 3) {
    		surface = mi.m_58899_().m_142082_(h, 0, 0);
        	
            if (Biome.m_204183_(world.m_204166_(surface)) == Biome.BiomeCategory.OCEAN && Math.abs(h) > 20) {	            	
            	if (!prevOcean || Biome.m_204183_(world.m_204166_(surface)) != Biome.BiomeCategory.OCEAN) {
            		prevOcean = true;
            	}
            	else {
            		prevOcean = true;
            		// Setting h to 100 makes the loop test fail after the += 3, which ends the
            		// scan.
            		h = 100;
	            	Docks =  world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, surface).m_6630_(3);
	            	outposts.add(Docks);
            	}
            }
            else {
            	prevOcean = false;
            }
    	}
    	if (Docks == null) {
    		for (int p = 0 - 100; p < 0 + 100; p += 3) {
	    		surface = mi.m_58899_().m_142082_(0, 0, p);
	        	
	            if (Biome.m_204183_(world.m_204166_(surface)) == Biome.BiomeCategory.OCEAN && Math.abs(p) > 20) {	            	
	            	if (!prevOcean || Biome.m_204183_(world.m_204166_(surface)) != Biome.BiomeCategory.OCEAN) {
	            		prevOcean = true;
	            	}
	            	else {
	            		prevOcean = true;
	            		p = 100;
		            	Docks =  world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, surface).m_6630_(3);
		            	outposts.add(Docks);
	            	}
	            }
	            else {
	            	prevOcean = false;
	            }
	    	}
    	}
	}

	 /**
	  * Called every server tick for each core. Terraforming runs every tick; everything else runs
	  * once per 101 ticks. construction runs for every core, and the rest runs only on the center:
	  * income, friends, the CoreLevel upgrade, a party dispatch and the goal step. The returns
	  * inside the mine search and the goal code end the whole cycle, so later steps wait for the
	  * next one.
	  */
	 public static void serverTick(Level world, BlockPos pos, BlockState state, TileEntityCore mi) {
		mi.terraformingPulse();
		if (mi.Count++ > 99) {
			 mi.Count = 0;
			 mi.construction();
			 if (mi.Center) {
				 if (mi.ResourceGain > 0) {
					 // Income is capped: a gain of 20 becomes 12, and 3 is added, so at most 15
					 // resources arrive per cycle.
					 if (mi.ResourceGain > 12) {
						 mi.ResourceGain = 12;
					 }
					 mi.Resources += mi.ResourceGain + 3;
					 mi.ResourceGain = 0;
                 }
				 world = mi.f_58857_;
				 Random rand = mi.f_58857_.m_5822_();
				 
				 if (!mi.findDocks && mi.Docks == null) {
					 mi.findDocksPosition();
				 }
				 
				 // nearbyColony already includes this core, so after the add below base lists the
				 // center twice. Every base.size() threshold below uses that count.
				 List<TileEntityCore> base = mi.nearbyColony();
				 mi.checkFriends();
				 base.add(mi);
				 
				 // A level 1 center with more than 24 units moves to level 2, restarts from zero
				 // resources and goes straight to Goal 1, founding a core.
				 if (mi.CoreLevel == 1 && mi.friends.size() > 24) {
					 mi.CoreLevel = 2;
					 mi.Resources = 0;
					 mi.Goal = 1;
				 }
				 
				 // Reconvert may switch a player-owned colony back before the party and goal steps
				 // run.
				 mi.Reconvert();
				 
				 // The test sees the old value. With readyParty at 1 the sequence is 1 (skip, now
				 // 0), then 0 (send, reset to 1).
				 if (mi.readyParty-- < 1) {
					 mi.readyParty = 1;
					 
					 // These are two separate lists of the same units. employees is consumed by
					 // the dispatch loop, while employeesCopy is iterated to build priorities, so
					 // removing from one never disturbs the loop over the other.
					 List<EntityMi> employees = mi.nearbyUnemployed();
					 List<EntityMi> employeesCopy = mi.nearbyUnemployed();
					 List<EntityMi> priorities = new ArrayList<>();
					 int Party = 0;
					 
					 // The turret cap is half the base count; for example, 7 entries give 3.
					 mi.turretMax = base.size()/2;
					 
					 // At night in a base of type 0 the party gets ID 20. No switch case handles
					 // 20, so up to four units are sent with the core's own position as target.
					 if (!mi.isDaytime() && mi.BaseType == 0) {
						 Party = 20;
					 }
					 else {
						 //target priorities
						 mi.clearWeightMi();
						 
						 // The weighted mission table is rebuilt on every draw. Each
						 // addWeightMiRecents call applies and then eases that mission's penalty,
						 // so a mission left out of the table keeps its penalty unchanged.
						 if (mi.BaseType == 2) {
							 //nether unit list
							 mi.addWeightMiRecents(6, 15);	//generic unit
							 if (mi.bridgeBlocks < (base.size() * 120)) {
								 mi.addWeightMiRecents(4, 20);	//bridge scout
							 }
							 if (mi.bridgeBlocks < (base.size() * 120)) {
								 mi.addWeightMiRecents(9, 10);	//bridge builder
							 }
							 if (!mi.isTubian() && mi.outpost_candidates.size() > 0 && mi.outposts.size() < (base.size() / 3)) {
								 mi.addWeightMiRecents(10, 20);	//outpost scout
							 }
						 }
						 else {
							 //normal unit list
							 if (mi.mines.isEmpty()) {
								 mi.addWeightMiRecents(1, 25);	//mine scout
							 }
							 else {
								 mi.addWeightMiRecents(1, 15);
							 }
							 if (Biome.m_204183_(world.m_204166_(mi.f_58858_)) == Biome.BiomeCategory.FOREST) {
								 mi.addWeightMiRecents(2, 25);	//tree scout
							 }
							 else {
								 mi.addWeightMiRecents(2, 15);
							 }
							 if (mi.BaseType == 1 && mi.bridgeBlocks < (60+base.size() * 100)) {
								 mi.addWeightMiRecents(4, 10);	//bridge scout
								 mi.addWeightMiRecents(9, 10);	//bridge builder
							 }
							 else {
								 mi.addWeightMiRecents(3, 15);	//build scout
							 }
							 if (mi.CoreLevel > 0) {
								 mi.addWeightMiRecents(5, 15);	//explorer scout
								 if (mi.bridgeBlocks < (base.size() * 80)) {
									 mi.addWeightMiRecents(4, 15);	//bridge scout
								 }
							 }
							 if (mi.CoreLevel > 1) {
								 mi.addWeightMiRecents(6, 20);	//generic unit
								 if (mi.bridgeBlocks < (base.size() * 80)) {
									 mi.addWeightMiRecents(9, 10);	//bridge builder
								 }
								 if (mi.haveTechSpecific(base, 8) && mi.defenseTurrets < mi.turretMax) {
									 mi.addWeightMiRecents(22, 30);	//defense turret
								 }
								 if (mi.haveTechSpecific(base, 12) && !mi.hasDocks()) {
									 mi.addWeightMiRecents(23, 40);	//docks builder
								 }
								 if (mi.defenseBlocks < (base.size() * 35)) {
									 mi.addWeightMiRecents(7, 15);	//defense bloc
								 }
								 else {
									 mi.addWeightMiRecents(7, 10);	//defense bloc
								 }
								 if (mi.miniStructures < (base.size() / 2) && !mi.isTubian()) {
									 mi.addWeightMiRecents(8, 15);	//mini structs
								 } 
								 if (!mi.isTubian() && mi.outpost_candidates.size() > 0 && mi.outposts.size() < (base.size() / 5)) {
									 mi.addWeightMiRecents(10, 10);	//outpost scout
								 }
							 }
						 }
						 
						 // Draws a mission with probability proportional to its weight. Example:
						 // entries 6 (15), 4 (20) and 9 (10) cover 0-14, 15-34 and 35-44 of a
						 // total of 45, so a roll of 20 picks 4. The chosen mission then gets -8,
						 // so the next draw favours others.
						 Party = mi.getMi(rand);
						 
						 //refine priorities
						 mi.recents[Party] = -8;
					 }
					 
					 // PartyMax is how many units the mission takes. The switch lowers the default
					 // of 4 for missions 3, 5, 7, 8 and 9, and for 4 outside BaseType 2.
					 int PartyMax = 4;
					 //unit stat
					 switch (Party) {
					 case 1:
						 
					 break;
					 case 2:
						 
					 break;
					 case 3:
						 PartyMax = 1;
					 break;
					 case 4:
						 if (mi.BaseType != 2) {
							 PartyMax = 2;
						 }
					 break;
					 case 5:
						 PartyMax = 2;
					 break;
					 case 6:
						 
					 break;
					 case 7:
						 PartyMax = 2;
					 break;
					 case 8:
						 PartyMax = 1;
					 break;
					 case 9:
						 PartyMax = 2;
					 break;
					 case 10:
						 
					 break;
					 case 22:
						 
					 break;
					 case 23:
						 
					 break;
					 default:
						 
					 break;
					 }
					 
					 // A party goes out only when there are more idle units than both the party
					 // size and the base count.
					 if (employees.size() > PartyMax && employees.size() > base.size()) {
						 boolean pass = true;
						 int tries;
						 // The target defaults to the core itself. Missions without a destination
						 // search (6, 9, and 4 when BaseType is 2) send units there.
						 BlockPos target = mi.m_58899_();
						 int offX = 0;
						 int offZ = 0;
						 
						 //Send Party
						 switch (Party) {
						 case 1:
							 //Mine Scout
							 if (mi.mines.isEmpty() || (rand.nextInt(3) == 0 && mi.mines.size() < 4)) {
								//Destination Search
								 tries = 0;
								 // A new mine site is searched when there are none, or one time in
								 // three while fewer than 4 exist; otherwise a known mine is
								 // revisited. Each try lands 45 to 64 blocks out on a random axis
								 // and side, within 10 blocks sideways, and is accepted when the
								 // fluid test two blocks below the surface passes. After 20 failed
								 // tries the mission gets -16 and the whole cycle returns.
								 pass = true;
								 while (pass) {
									 tries++;
									 offX = 45 + rand.nextInt(20);
									 if (rand.nextBoolean()) {
										 offX *= -1;
									 }
									 offZ = rand.nextInt(21) - 10;
									 if (rand.nextBoolean()) {
										 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
									 }
									 else {
										 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
									 }
									 if (world.m_6425_(target.m_6625_(2)).m_76178_()) {
										 pass = false;
									 }
									 if (tries > 20) {
										 mi.recents[Party] = -16;
										 return;
									 }
								 }
								 mi.mines.add(target);
							 }
							 else {
								 target = mi.mines.get(rand.nextInt(mi.mines.size()));
							 }
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								// Non-Mi types leave the employee pool entirely, while unarmed or
								// pickaxe-carrying Mi move to the front of the line.
								if (mi2.m_6095_() != (EntityType)ModEntities.MI.get()) {
									employees.remove(mi2);
								}
								else if ((mi2.Weapon == "" || mi2.Weapon == "Pickaxe")) {
									priorities.add(mi2);
								}
							 }
						 break;
						 case 2:
							 //Tree Scout
							//Destination Search
							 offX = 20 + rand.nextInt(40);
							 // The tree scout lands 20 to 59 blocks out and up to 20 sideways,
							 // with no unit preference.
							 if (rand.nextBoolean()) {
								 offX *= -1;
							 }
							 offZ = rand.nextInt(41) - 20;
							 if (rand.nextBoolean()) {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
							 }
							 else {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
							 }
						 break;
						 case 3:
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								 // The build scout prefers Bow or Gem carriers and sends one unit
								 // 45 to 84 blocks out.
								 if ((mi2.Weapon == "Bow" || mi2.Weapon == "Gem")) {
									 priorities.add(mi2);
								 }
							 }
							//Destination Search
							 offX = 45 + rand.nextInt(40);
							 if (rand.nextBoolean()) {
								 offX *= -1;
							 }
							 offZ = rand.nextInt(41) - 20;
							 if (rand.nextBoolean()) {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
							 }
							 else {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
							 }
						 break;
						 case 4:
							 //Forest Crowd
							 if (mi.BaseType != 2) {
								 //Destination Search
								 offX = 25 + rand.nextInt(40);
								 // The destination lies 25 to 64 blocks out; with BaseType 2 no
								 // search runs and the target stays at the core.
								 if (rand.nextBoolean()) {
									 offX *= -1;
								 }
								 offZ = rand.nextInt(41) - 20;
								 if (rand.nextBoolean()) {
									 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
								 }
								 else {
									 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
								 }
							 }
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								 if (mi2.m_6095_() != (EntityType)ModEntities.MI.get()) {
										employees.remove(mi2);
									}
									else if (mi2.Weapon == "") {
										priorities.add(mi2);
									}
							 }
						 break;
						 case 5:
							 //Explorer
							 //Destination Search
							 offX = 40 + rand.nextInt(40);
							 // The explorer goes 40 to 79 blocks out and prefers unarmed units
							 // other than Goob.
							 if (rand.nextBoolean()) {
								 offX *= -1;
							 }
							 offZ = rand.nextInt(41) - 20;
							 if (rand.nextBoolean()) {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
							 }
							 else {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
							 }
							 //Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								 if ((mi2.Weapon == "" && mi2.m_6095_() != (EntityType)ModEntities.GOOB.get())) {
									priorities.add(mi2);
								 }
							 }
						 break;
						 case 6:
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								// The empty branch skips unarmed plain Mi and pickaxe carriers, so
								// every other unit is preferred.
								if ((mi2.Weapon == "" && mi2.m_6095_() == (EntityType)ModEntities.MI.get()) || mi2.Weapon == "Pickaxe") {
									
								}
								else {
									priorities.add(mi2);
								}
							 }
						 break;
						 case 7:
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								 // Prefers unarmed units and picks a destination 45 to 74 blocks
								 // out.
								 if (mi2.Weapon == "") {
									 priorities.add(mi2);
								 }
							 }
							//Destination Search
							 offX = 45 + rand.nextInt(30);
							 if (rand.nextBoolean()) {
								 offX *= -1;
							 }
							 offZ = rand.nextInt(41) - 20;
							 if (rand.nextBoolean()) {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
							 }
							 else {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
							 }
						 break;
						 case 8:
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								// Only plain Mi are eligible, unarmed ones first; one unit goes 35
								// to 64 blocks out.
								if (mi2.m_6095_() != (EntityType) ModEntities.MI.get()) {
									employees.remove(mi2);
								}
								else if (mi2.Weapon == "") {
									priorities.add(mi2);
								}
							 }
							//Destination Search
							 offX = 35 + rand.nextInt(30);
							 if (rand.nextBoolean()) {
								 offX *= -1;
							 }
							 offZ = rand.nextInt(41) - 20;
							 if (rand.nextBoolean()) {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
							 }
							 else {
								 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
							 }
						 break;
						 case 9:
								//Unit choice
								 for (EntityMi mi2 : employeesCopy) {
									// Keeps only plain Mi, unarmed first, and leaves the target at
									// the core.
									if (mi2.m_6095_() != (EntityType) ModEntities.MI.get()) {
										employees.remove(mi2);
									}
									else if (mi2.Weapon == "") {
										priorities.add(mi2);
									}
								 }
						 break;
						 case 10:
							//Destination Search
							 int r10 = rand.nextInt(mi.outpost_candidates.size());
							 // Picks a random stored candidate; this mission is only offered when
							 // outpost_candidates is non-empty.
							 target = mi.outpost_candidates.get(r10);
						 break;
						 case 22:
							 	//Unit choice
								 for (EntityMi mi2 : employeesCopy) {
									// Takes plain Mi only, unarmed first, and picks a destination
									// 45 to 74 blocks out.
									if (mi2.m_6095_() != (EntityType) ModEntities.MI.get()) {
										employees.remove(mi2);
									}
									else if (mi2.Weapon == "") {
										priorities.add(mi2);
									}
								 }
							 //Destination Search
								 offX = 45 + rand.nextInt(30);
								 if (rand.nextBoolean()) {
									 offX *= -1;
								 }
								 offZ = rand.nextInt(41) - 20;
								 if (rand.nextBoolean()) {
									 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offZ, 5, offX));
								 }
								 else {
									 target = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.m_58899_().m_142082_(offX, 5, offZ));
								 }
						 break;
						 case 23:
							//Destination
							 target = mi.Docks;
							//Unit choice
							 for (EntityMi mi2 : employeesCopy) {
								 // Targets the stored Docks; this mission is only offered while
								 // hasDocks is false.
								 if (mi2.Weapon == "") {
									 priorities.add(mi2);
								 }
							 }
						 break;
						 }
						 
						 // Each pick comes from priorities while any remain, then at random from
						 // the rest. The unit is removed from employees, so it cannot be sent
						 // twice. Each unit gets the mission ID as ObjectiveProgress, home and
						 // destination positions, and cleared checks.
						 while (!employees.isEmpty() && PartyMax > 0) {
							 EntityMi mi2br = null;
							 if (!priorities.isEmpty()) {
								 mi2br = priorities.get(rand.nextInt(priorities.size()));
								 priorities.remove(mi2br);
							 }
							 else {
								 mi2br = employees.get(rand.nextInt(employees.size()));
							 }
							 employees.remove(mi2br);
							 EntityMi mi2 = mi2br;
							
							 mi2.ObjectiveProgress = Party;
							 mi2.ObjectiveTarget = mi.m_58899_();
							 mi2.ObjectiveTarget2 = target;
							 mi2.CheckObjective = null;
							 mi2.CheckObjective2 = null;
							 PartyMax--;
						 }
					 }
				 }
				 
				 // Goals advance only while no enemy is near; under threat the stockpile is capped
				 // at 80 instead.
				 if (mi.nearbyEnemy() == false) {
					 //goal constructions
					 switch (mi.Goal) {
					 case 0:
						 // A player-owned colony takes these branches in order. It upgrades when
						 // more than two plain cores exist, and expands when a build candidate
						 // exists and units number fewer than three more than three per base
						 // entry. Otherwise it spawns while below five units per entry, and may
						 // switch to arming instead.
						 if (mi.isTubian()) {
							 if (mi.nearbyColonyPurpose().size() > 2) {
								 mi.Goal = 3;
							 }
							 else if (!mi.build_candidates.isEmpty() && ((base.size() * 3) - mi.friends.size()) < 3) {
								 mi.Goal = 1;
							 }
							 else {
								 if ((base.size() * 5) - mi.friends.size() > 0) {
									 mi.Goal = 2;
								 }
								 
								 if (mi.getTechs(base, 1).size() > 0 && rand.nextBoolean()) {
									 mi.Goal = 4;
								 }
							 }
						 }
						 else {
							 // Chess adds random noise from 0 to 10 to the unit shortfall (five
							 // per base entry minus units). Example: 4 entries and 22 units give
							 // -2; with noise 6.0 the score is 4.0, below 5, so a leveled core
							 // expands, or upgrades if more than two plain cores are near. A stock
							 // over 200 also forces this branch.
							 float Chess = rand.nextFloat() * 10f;
							 Chess += (base.size() * 5 - mi.friends.size()) * 1f;
							 if (mi.CoreLevel > 0 && (Chess < 5f || mi.Resources > 200)) {
								 mi.Goal = 1;
								 if (mi.nearbyColonyPurpose().size() > 2) {
									 mi.Goal = 3;
								 }
							 }
							 else {
								 mi.Goal = 2;
								 
								 if (mi.getTechs(base, 1).size() > 0 && rand.nextBoolean()) {
									 mi.Goal = 4;
								 }
							 }
						 }
					 break;
					 case 1:
						 // Goal 1 founds a new core once resources exceed 90. Every failed
						 // placement below returns with Goal already reset to 0, so the cost is
						 // charged only on success. Colonies with more than 15 base entries stop
						 // growing here.
						 if (mi.Resources > 90) {
							 mi.Goal = 0;
							 List<TileEntityCore> ex = mi.nearbyColonyExpand();
							 if (base.size() > 15) {
								 return;
							 }
							 mi.readyParty = 6;
							 BlockPos check = null;
							 if (mi.isTubian()) {
								 // Player-owned colonies build only on the first build candidate,
								 // which is consumed whether or not it succeeds. The spot must
								 // hold a FAMILIAR_CORE block and have no existing core within 6
								 // blocks on both X and Z.
								 check = mi.build_candidates.get(0);
								 mi.build_candidates.remove(mi.build_candidates.get(0));
								 if (world.m_8055_(check).m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
									 //passed
								 }
								 else {
									 return;
								 }
								 boolean Success = true;
								 for (TileEntityCore o : base) {
									 int dx = (int) Math.abs(o.m_58899_().m_123341_() - check.m_123341_());
									 int dz = (int) Math.abs(o.m_58899_().m_123343_() - check.m_123343_());
									 if (dx < 7 && dz < 7) {
										 Success = false;
									 }
								 }
								 if (!Success) {
									 return;
								 }
								 mi.outposts.add(check);
							 }
							 else {
								 // Up to 50 tries: pick a random expandable core, step 7 blocks
								 // along one axis and -2 to 2 along the other, and reject the spot
								 // if any base core lies within 6 on both axes. Example: a core at
								 // x 100 gives x 107 or 93. A spot above the surface is lowered by
								 // one.
								 int i = 50;
								 boolean Success = false;
								 BlockPos pos2;
								 check = null;
								 while (Success == false && i > 0) {
									 Success = true;
									 i--;
									 pos2 = ex.get(rand.nextInt(ex.size())).m_58899_();
									 int offset = 7;
									 if (!rand.nextBoolean()) {
										 offset *= -1;
									 }
									 if (rand.nextBoolean()) {
										 check = pos2.m_142082_(offset, 0, rand.nextInt(5) - 2);
									 }
									 else {
										 check = pos2.m_142082_(rand.nextInt(5) - 2, 0, offset);
									 }
									 for (TileEntityCore o : base) {
										 int dx = (int) Math.abs(o.m_58899_().m_123341_() - check.m_123341_());
										 int dz = (int) Math.abs(o.m_58899_().m_123343_() - check.m_123343_());
										 if (dx < 7 && dz < 7) {
											 Success = false;
										 }
									 }
									 if (Success) {
										 BlockPos surface = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, check);
										 if (surface.m_123342_() < check.m_123342_()) {
											 check = check.m_7495_();
										 }
									 }
								 }
								 // i reaching 0 also rejects a spot found on the last try.
								 if (check == null || i == 0) {
									 return;
								 }
							 }
							 // The cost is 70 plus 5 per base entry, before level and growth
							 // scaling. The new core inherits isTubian and gets a random VarType,
							 // and up to four idle units are sent to it.
							 mi.spendResources(70 + base.size() * 5);
							 world.m_7731_(check, ModBlocks.MI_CORE.get().m_49966_(), 3);
							 // The cast relies on placing the MI_CORE block having created a
							 // TileEntityCore at check.
							 TileEntityCore co = (TileEntityCore)world.m_7702_(check);
							 co.VarType = rand.nextInt(6);
							 co.isTubian = mi.isTubian;
							 List<EntityMi> mis = mi.nearbyMi();
							 int assigned = 0;
							 while (!mis.isEmpty() && assigned < 4) {
								 EntityMi mi2 = mis.get(rand.nextInt(mis.size()));
								 assigned++;
								 mis.remove(mi2);
								 mi2.ObjectiveTarget = check;
							 }
						 }
					 break;
					 case 2:
						 // Goal 2 spawns two or three units and stops early after any special
						 // unit. Each spawns at a random base core and costs 30 on top of what
						 // buildMi charges. A player-owned colony whose owner is not online, or
						 // which has no units, drops back to Goal 0 instead.
						 if (mi.Resources > 60)  {
							 if (mi.isTubian() && (mi.f_58857_.m_46003_(mi.owner) == null || mi.friends.size() == 0)) {
								 mi.Goal = 0;
								 return;	
							 }
							 else {
								 int colm = 2 + rand.nextInt(2);
								 int col = 0;
								 while (col < colm) {
									 col++;
									 mi.Goal = 0;
									 // No more spawns happen once more than 60 idle units are
									 // near.
									 if (mi.nearbyMi().size() > 60)  {
										 return;
									 }
									 String spawn = mi.buildMi(base);
									 if (spawn != "Mi") {
										 col = colm;
									 }
									 mi.GoMi(spawn, base.get(rand.nextInt(base.size())).m_58899_(), "", rand);
									 mi.spendResources(30);
								 }
							 }
						 }
					 break;
					 case 3:
						 // Goal 3 turns the first plain (Type 0) base core into a tech building.
						 // The loop re-rolls Type while the choice is rejected: Types 3, 9, 11 and
						 // 14 need the level check 10 blocks above to pass, 12 needs Docks, and
						 // unit types whose config switch is off are skipped.
						 if (mi.Resources > 60) {
							 mi.Goal = 0;
							 mi.readyParty = 4;
							 BlockPos check = null;
							 TileEntityCore co = null;
							 for (TileEntityCore od : base) {
								if (od.Type == 0) {
									co = od;
									break;
								}
							 }
							 if (co != null) {
								 mi.spendResources(50 + base.size() * 3);
								 boolean upg = true;
								 while (upg) {
									 upg = false;
									 // Preference order: BaseType 2 first gets Type 15, Phase
									 // above 1 first gets 13 and then any of 1 to 14, and
									 // otherwise Type 1 comes first and then any of 1 to 12. With
									 // two or fewer tech cores only 1 to 3 are possible. A known
									 // dock gives a one-in-four chance of 11 or 12 when that Type
									 // is missing.
									 if (!mi.haveTechSpecific(base, 15) && mi.BaseType == 2) {
										 co.Type = 15;
									 }
									 else if (mi.Phase > 1) {
										 if (!mi.haveTechSpecific(base, 13)) {
											 co.Type = 13;
										 }
										 else {
											 if (mi.getTechs(base, 0).size() > 2) {
												 co.Type = 1 + rand.nextInt(14);
												 if (mi.Docks != null && rand.nextInt(4) == 0 && !mi.haveTechSpecific(base, 11)) {
													 co.Type = 11;
												 }
											 }
											 else {
												 co.Type = 1 + rand.nextInt(3);
											 }
										 }
									 }
									 else {
										 if (mi.getTechs(base, 0).size() > 2) {
											 co.Type = 1 + rand.nextInt(12);
											 if (!mi.haveTechSpecific(base,  1)) {
												 co.Type = 1;
											 }
											 else if (mi.Docks != null && rand.nextInt(4) == 0 && !mi.haveTechSpecific(base, 12)) {
												 co.Type = 12;
											 }
										 }
										 else {
											 co.Type = 1 + rand.nextInt(3);
										 }
									 }
									 
									 if (!world.m_45527_(co.m_58899_().m_6630_(10)) && (co.Type == 3 || co.Type == 9 || co.Type == 11 || co.Type == 14)) {
										 upg = true;
									 }
									 else if (co.Type == 12 && mi.Docks == null) {
										 upg = true;
									 }
									 else if (MiCon.MI_UNIT_COMMANDOS.get() == false && co.Type == 4) {
										 upg = true;
									 }
									 else if (MiCon.MI_UNIT_TONKS.get() == false && co.Type == 10) {
										 upg = true;
									 }
									 else if (MiCon.MI_UNIT_BILLOOS.get() == false && co.Type == 11) {
										 upg = true;
									 }
									 else if (MiCon.MI_UNIT_SUBMIRINE.get() == false && co.Type == 12) {
										 upg = true;
									 }
									 else if (MiCon.MI_UNIT_CARRYMI.get() == false && co.Type == 14) {
										 upg = true;
									 }
								 }
								 // A Type of 0 would refund the charge; the break leaves the goal
								 // switch.
								 if (co.Type == 0) {
									 mi.spendResources(-(50 + base.size() * 3));
									 break;
								 }
								 else if (co.Type == 1 || co.Type == 2 || co.Type == 6 || co.Type == 7 || co.Type == 13) {
									 co.StructureAdds = 1;
								 }
								 // Tier (1 to 4) picks which side the stair is built on and raises
								 // the building height. Clearing Done makes construction run its
								 // full build and decoration again.
								 co.Tier = 1 + rand.nextInt(4);
								 co.Done = false;
								 List<EntityMi> mis = mi.nearbyMi();
								 int assigned = 0;
								 while (!mis.isEmpty() && assigned < 4) {
									 EntityMi mi2 = mis.get(rand.nextInt(mis.size()));
									 assigned++;
									 mis.remove(mi2);
									 mi2.ObjectiveTarget = co.m_58899_();
								 }
							 }
						 }
					 break;
					 case 4:
						 // Goal 4 arms nearby units on a budget of 25 plus 3 per base entry, with
						 // at most 15 picks and repeats allowed. Unarmed plain Mi get a weapon
						 // chosen by a random StructureAdds 1 core's Type. Any unit without armor
						 // gets Infermium if a Type 15 core exists, or else Miridium if a Type 13
						 // core exists. Each cost comes off points and is also spent from
						 // Resources.
						 if (mi.Resources > 30) {
							 List<EntityMi> mitos = mi.nearbyEquippable();
							 List<TileEntityCore> techs = mi.getTechs(base, 1);
							 mi.Goal = 0;
							 if (!mitos.isEmpty() && !techs.isEmpty()) {
								 int i = 15;
								 int points = 25 + base.size() * 3;
								 while (points > 0 && i > 0) {
									 i--;
									 EntityMi unit = mitos.get(rand.nextInt(mitos.size()));
									 unit.setColor(mi.giveColor);
									 if (unit.Weapon == "" && unit.m_6095_() == (EntityType) ModEntities.MI.get()) {
										 int Typus = techs.get(rand.nextInt(techs.size())).Type;
										 // A Type not listed here leaves the unit unarmed, but the
										 // pick still counts against the 15.
										 switch (Typus) {
										 case 1:
											 points -= 10;
											 mi.spendResources(10);
											 unit.Weapon = "Spear";
											 if (rand.nextBoolean()) {
												 unit.Weapon = "Bow";
											 }
											 mi.GiveWeapon(unit);
										 break;
										 case 2:
											 points -= 5;
											 mi.spendResources(5);
											 unit.Weapon = "Pickaxe";
											 mi.GiveWeapon(unit);
										 break;
										 case 6:
											 points -= 20;
											 mi.spendResources(20);
											 unit.m_5496_(SoundEvents.f_11679_, 1.0F, 1.0F);
											 unit.Weapon = "Gem";
											 mi.GiveWeapon(unit);
										 break;
										 case 7:
											 points -= 15;
											 mi.spendResources(15);
											 unit.Weapon = "Rider";
											 if (rand.nextBoolean()) {
												 unit.Weapon = "RiderBow";
											 }
											 mi.GiveWeapon(unit);
										 break;
										 case 13:
											 points -= 15;
											 mi.spendResources(15);
											 unit.Weapon = "SpearMiridium";
											 if (rand.nextBoolean()) {
												 unit.Weapon = "Pistol";
											 }
											 mi.GiveWeapon(unit);
										 break;
										 case 15:
											 points -= 20;
											 mi.spendResources(20);
											 unit.Weapon = "Flamethrower";
											 mi.GiveWeapon(unit);
										 break;
										 }
										 
									 }
									 if (unit.hasArmor() == false) {
										 if (mi.haveTechSpecific(base,  15)) {
											 points -= 4;
											 mi.spendResources(4);
											 unit.equipInfermium();
											 unit.m_5496_(SoundEvents.f_11679_, 1.0F, 1.0F);
										 }
										 else if (mi.haveTechSpecific(base,  13)) {
											 points -= 5;
											 mi.spendResources(5);
											 unit.equipMiridium();
											 unit.m_5496_(SoundEvents.f_11679_, 1.0F, 1.0F);
										 }
									 }
								 }
							 }
						 }
					 break;
					 default:
					 break;
					 }
				 }
				 else if (mi.Resources > 80) {
					 mi.Resources = 80;
				 }
			 }
		 }
	}
	
	/**
	 * Chooses the next unit type to spawn and pays for it. It tries in order: a Billoo when a Type
	 * 11 core exists and none is in the 200-block box; with a Type 14 core and either no Carrymi
	 * or fewer than 3 Planes, a Plane if an idle Carrymi has a free seat, otherwise a Carrymi; a
	 * Submirine when docks exist; then Tonk, Commando and Goob; and finally a plain Mi.
	 */
	private String buildMi(List<TileEntityCore> base) {
		int roll = 1 + f_58857_.m_5822_().nextInt(22);
		boolean commando = haveTechSpecific(base, 4);
		boolean goob = haveTechSpecific(base, 5);
		boolean tonk = haveTechSpecific(base, 10);
		boolean billoo = haveTechSpecific(base, 11);
		boolean carrymi = haveTechSpecific(base, 14);
		boolean submirine = hasDocks();
		if (billoo && !haveSpecificMi((EntityType)ModEntities.BILLOO.get())) {
			spendResources(55);
			return "Billoo";
		}
		else if (carrymi && (!haveSpecificMi((EntityType)ModEntities.CARRYMI.get()) || haveMiAmount((EntityType)ModEntities.PLANE.get()) < 3)) {
			for (EntityMi mi : nearbyMi()) {
				if (mi instanceof EntityCarrymi) {
					if (mi.m_20197_().size() < 3) {
						spendResources(30);
						return "Plane";
					}
				}
			}
			spendResources(75);
			return "Carrymi";
		}
		else if (submirine && !haveSpecificMi((EntityType)ModEntities.SUBMIRINE.get())) {
			spendResources(55);
			return "Submirine";
		}
		else if (tonk && (roll > 20 || !haveSpecificMi((EntityType)ModEntities.TONK.get()))) {
			spendResources(45);
			return "Tonk";
		}
		else if (commando && (!haveSpecificMi((EntityType)ModEntities.COMMANDO.get()) || ((!goob && roll < 5) || (goob && (roll < 7 && roll > 3))))) {
			Resources -= 20;
			return "Commando";
		}
		else if (goob && (!haveSpecificMi((EntityType)ModEntities.GOOB.get()) || roll < 4 || (!commando && roll < 5))) {
			Resources -= 30;
			return "Goob";
		}
		return "Mi";
	}

	/**
	 * Plays the sound and calls equipSelf after the caller has set the unit's Weapon string.
	 */
	private void GiveWeapon(EntityMi unit) {
		unit.m_5496_(SoundEvents.f_11679_, 1.0F, 1.0F);
		unit.equipSelf();
	}

	/**
	 * A stored dock counts only while a core block entity still stands at it.
	 */
	private boolean hasDocks() {
		if (this.Docks == null) return false;
		if (f_58857_.m_7702_(Docks) instanceof TileEntityCore) return true;
		return false;
	}

	/**
	 * Returns the first idle nearby Carrymi with fewer than 3 passengers, or null. GoMi seats a
	 * new Plane in it.
	 */
	private EntityMi getEmptyCarrymi() {
		for (EntityMi mi : nearbyMi()) {
			if (mi instanceof EntityCarrymi) {
				if (mi.m_20197_().size() < 3) {
					return mi;
				}
			}
		}
		return null;
	}

	/**
	 * Creates a unit of the named kind at loc, gives it the colony objective, the given weapon and
	 * the core's color, and adds it to the level. Unknown names and "Mi" create a plain Mi, and
	 * "Mortar" is a plain Mi made into a Mortimi guard. A player-owned colony tames it to the
	 * online owner, otherwise to the owner of the center's first friend, and discards it when
	 * neither exists.
	 */
	private void GoMi(String entity, BlockPos loc, String weapon, Random rand) {
		EntityMi mi;
		switch (entity) {
			case "Goob":
				mi = ((EntityMi)((EntityType)ModEntities.GOOB.get()).m_20615_(f_58857_));
			break;
			case "Commando":
				mi = ((EntityMi)((EntityType)ModEntities.COMMANDO.get()).m_20615_(f_58857_));
			break;
			case "Tonk":
				mi = ((EntityMi)((EntityType)ModEntities.TONK.get()).m_20615_(f_58857_));
			break;
			case "Turret":
				mi = ((EntityMi)((EntityType)ModEntities.TONK_TURRET.get()).m_20615_(f_58857_));
			break;
			case "Billoo":
				mi = ((EntityMi)((EntityType)ModEntities.BILLOO.get()).m_20615_(f_58857_));
			break;
			case "Submirine":
				mi = ((EntityMi)((EntityType)ModEntities.SUBMIRINE.get()).m_20615_(f_58857_));
			break;
			case "Carrymi":
				mi = ((EntityMi)((EntityType)ModEntities.CARRYMI.get()).m_20615_(f_58857_));
			break;
			case "Plane":
				mi = ((EntityMi)((EntityType)ModEntities.PLANE.get()).m_20615_(f_58857_));
			break;
			case "Mortar":
				mi = ((EntityMi)((EntityType)ModEntities.MI.get()).m_20615_(f_58857_));
			break;
			default:
			case "Mi":
				mi = ((EntityMi)((EntityType)ModEntities.MI.get()).m_20615_(f_58857_));
				// No case in this switch does anything; the weapon reaches the unit through
				// mi.Weapon below.
				switch (weapon) {
				case "":
					
				break;
				case "Pickaxe":
					
				break;
				case "Spear":
					
				break;
				case "Bow":
					
				break;
				case "Gem":
					
				break;
				default:
					
				break;
				}
			break;
		}
		
		BlockPos spawnPos = loc;
		// A Billoo spawns at least 10 above loc and moves up one block at a time until the level's
		// check on that position passes.
		if (entity == "Billoo") {
			spawnPos = loc.m_6630_(10);
			while (!this.f_58857_.m_45527_(spawnPos)) {
				spawnPos = spawnPos.m_7494_();
			}
		}
		// Sea units spawn 3 below the stored Docks position, regardless of loc.
		if (entity == "Submirine" || entity == "Battlecruiser") {
			spawnPos = Docks.m_6625_(3);
		}
		// The unit is placed one block above spawnPos.
		mi.m_20035_(spawnPos.m_7494_(), 0.0F, 0.0F);
		mi.Objective = "Colony";
		mi.ObjectiveTarget = loc;
		mi.Weapon = weapon;
		mi.MissionType = "Build";
		mi.setColor(this.giveColor);
		if (isTubian()) {
			boolean flag = false;
			if (owner != null) {
				Player player = f_58857_.m_46003_(owner);
				if (player != null) {
					mi.tame(player);
					flag = true;
				}
			}
			if (!flag) {
				TileEntityCore co = getCenter();
				if (co != null && !co.friends.isEmpty()) {
					mi.tame(co.friends.get(0).getOwnerUUID());
				}
				else {
					mi.m_142687_(Entity.RemovalReason.DISCARDED);
				}
			}
		}
		if (entity == "Mortar") {
			mi.Objective = "Guard";
			mi.ObjectiveTarget = loc.m_7495_();
			mi.Weapon = "Mortimi";
		}
		// Spawn finalization uses the STRUCTURE spawn type before the entity is added to the
		// level.
		mi.m_6518_((ServerLevel)f_58857_, this.f_58857_.m_6436_(m_58899_()), MobSpawnType.STRUCTURE, null, null);
        ((ServerLevel)f_58857_).m_47205_(mi);
        // After it is added, a Plane is seated in a Carrymi with a free seat, when one exists.
        if (entity == "Plane") {
        	EntityMi carrier = getEmptyCarrymi();
        	if (carrier != null) {
        		mi.m_20329_(carrier);
        	}
        }
		mi.m_21373_();
	}

	/**
	 * Builds this core's 7x7 building one block at a time. The scan runs from the floor (y -1 for
	 * Type 2, else 0) up to y 4, or y 7 with a Tier. targetBuild handles design blocks; shouldMine
	 * decides whether other spots are cleared or filled with floor, corner logs, roof or top trim.
	 * Goes starts at 1 and drops to 0 on a change, so at most one block changes per call. Only a
	 * scan with no change reaches the finishing steps and sets Done.
	 */
	public void construction() {
		int Goes = 1;
		Level world = this.f_58857_;
		Random rand = world.m_5822_();
		int miny = 0;
		int may = 5;
		if (Tier > 0) {
			may = 8;
		}
		if (this.Type == 2) {
			miny = -1;
		}
		for (int iy = miny; iy < may; ++iy) {
			for (int ix = (0 - 3); ix < (0 + 4); ++ix) {
				for (int iz = (0 - 3); iz < (0 + 4); ++iz) {
					BlockPos min = this.m_58899_().m_142082_(ix, iy, iz);
					int build = targetBuild(ix, iy, iz);
					if (build > 0) {
						// A build value of 1 means the block was already right; 2 means
						// targetBuild just placed it.
						if (build > 1) {
							--Goes;
						}
					}
					else {
						if (shouldMine(min, iy)) {
							--Goes;
							// Once Done is set, a stray solid block inside the frame is broken
							// with drops; before that, spots are filled according to height and
							// position.
							if (!world.m_8055_(min).m_60713_(Blocks.f_50016_) && this.Done) {
								world.m_46961_(min, true);
								world.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);
							}
							else if (iy == miny) {
								world.m_7731_(min, this.convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
							}
							else if (Math.abs(ix) == 3 && Math.abs(iz) == 3) {
								world.m_7731_(min, this.convertedBlock(ModBlocks.MITREAN_LOG.get()).m_49966_(), 3);
							}
							else if (iy == 4) {
								if (this.Tier > 0) {
									world.m_7731_(min, this.convertedBlock(ModBlocks.MITREAN_PLANKS.get()).m_49966_(), 3);
								}
								else {
									world.m_7731_(min, this.convertedBlock(ModBlocks.MITREAN_PLANKS_SLAB.get()).m_49966_(), 3);
								}
							}
							else if (iy == 7 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
								world.m_7731_(min, this.convertedBlock(ModBlocks.MISTRUM_BRICK_SLAB.get()).m_49966_(), 3);
							}
							else if (!world.m_8055_(min).m_60713_(Blocks.f_50016_) &&
									(world.m_6425_(min).m_76170_() || world.m_6425_(min).m_76178_())) {
								// Remaining non-air blocks that pass either fluid check are
								// cleared to air.
								world.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);
							}
							else {
								// Nothing changed here, so the decrement above is undone and the
								// scan continues.
								++Goes;
							}
						}
					}
					if (Goes < 1) {
						return;
					}
				}
			}
		}
		// On first completion the four corner pillars are extended downward until each reaches a
		// block whose material test passes. Unless DocksDone is set, diagonal chiseled stairs are
		// then laid on all four sides, and finally the Type's decoration or units are added.
		if (!Done) {

			boolean PillarScan = true;
			int i = 0;
			// i goes -1, -2 and so on; the loop ends on the first level where all four corners
			// already pass.
			while (PillarScan) {
				--i;
				PillarScan = false;
				if (!world.m_8055_(m_58899_().m_142082_( -3, i, -3)).m_60767_().m_76337_()) {
					PillarScan = true;
					world.m_7731_(m_58899_().m_142082_(-3, i, -3), this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				}
				if (!world.m_8055_(m_58899_().m_142082_(3, i, -3)).m_60767_().m_76337_()) {
					PillarScan = true;
					world.m_7731_(m_58899_().m_142082_(3, i, -3), this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				}
				if (!world.m_8055_(m_58899_().m_142082_(-3, i, 3)).m_60767_().m_76337_()) {
					PillarScan = true;
					world.m_7731_(m_58899_().m_142082_(-3, i, 3), this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				}
				if (!world.m_8055_(m_58899_().m_142082_(3, i, 3)).m_60767_().m_76337_()) {
					PillarScan = true;
					world.m_7731_(m_58899_().m_142082_(3, i, 3), this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				}
			}
			if (!DocksDone) {
				PillarScan = true;
				i = 1;
				BlockPos pos;
				// i runs from 0 to -2, and each side's block shifts one step along its wall per
				// level down.
				while (PillarScan && i > -3) {
					--i;
					PillarScan = false;
					pos = m_58899_().m_142082_(-4, i, -2 -i);
					if (!world.m_8055_(pos).m_60767_().m_76337_()) {
						PillarScan = true;
						world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
					}
					pos = m_58899_().m_142082_(4, i, 2 + i);
					if (!world.m_8055_(pos).m_60767_().m_76337_()) {
						PillarScan = true;
						world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
					}
					pos = m_58899_().m_142082_(-2 -i, i, 4);
					if (!world.m_8055_(pos).m_60767_().m_76337_()) {
						PillarScan = true;
						world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
					}
					pos = m_58899_().m_142082_(2 + i, i, -4);
					if (!world.m_8055_(pos).m_60767_().m_76337_()) {
						PillarScan = true;
						world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
					}
				}
			}
			
			BlockPos pos = null;
			switch (this.Type) {
			default:
				
			break;
			case 1:
				pos = null;
				// Places four MITREAN_CORE blocks at random spots 1 or 2 blocks from the center at
				// height 5; repeated picks may land on the same spot.
				for (int mt = 0; mt < 4; ++mt) {
					int bix = 1 + rand.nextInt(2);
					int biz = 1 + rand.nextInt(2);
					if (rand.nextBoolean()) {
						bix *= -1;
					}
					if (rand.nextBoolean()) {
						biz *= -1;
					}
					pos = m_58899_().m_142082_(bix, 5, biz);
					world.m_7731_(pos, this.convertedBlock(ModBlocks.MITREAN_CORE.get()).m_49966_(), 3);
				}
			break;
			case 2:
				pos = null;
				// Same pattern as Type 1, with MISTRUMORE.
				for (int mt = 0; mt < 4; ++mt) {
					int bix = 1 + rand.nextInt(2);
					int biz = 1 + rand.nextInt(2);
					if (rand.nextBoolean()) {
						bix *= -1;
					}
					if (rand.nextBoolean()) {
						biz *= -1;
					}
					pos = m_58899_().m_142082_(bix, 0, biz);
					world.m_7731_(pos.m_6630_(5), this.convertedBlock(ModBlocks.MISTRUMORE.get()).m_49966_(), 3);
				}
			break;
			case 3:
				// Tops the center column with two pillars and spawns a Turret at height 10, where
				// nearbyTurret later looks.
				pos = m_58899_().m_142082_(0, 8, 0);
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				pos = m_58899_().m_142082_(0, 9, 0);
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				pos = m_58899_().m_142082_(0, 10, 0);
				GoMi("Turret", pos, "", rand);
			break;
			case 9:
				pos = null;
				// Places two pillars at height 5 within one block of the center, each with a
				// Mortar on top. An occupied spot is retried through mt--, so the loop repeats
				// until two free spots are found.
				for (int mt = 0; mt < 2; ++mt) {
					int bix = 0 + rand.nextInt(2);
					int biz = 0 + rand.nextInt(2);
					if (rand.nextBoolean()) {
						bix *= -1;
					}
					if (rand.nextBoolean()) {
						biz *= -1;
					}
					pos = m_58899_().m_142082_(bix, 5, biz);
					if (!world.m_8055_(pos).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) {
						world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
						GoMi("Mortar", pos.m_7494_(), "", rand);
					}
					else {
						mt--;
					}
				}
			break;
			case 14:
				// Spawns a Carrymi above the roof.
				pos = m_58899_().m_142082_(0, 7, 0);
				GoMi("Carrymi", pos, "", rand);
			break;
			}
		}
		else if (this.Type == 3) {
			// Later passes only replace lost units, paid for by the center.
			fixTurret(rand, world);
		}
		else if (this.Type == 9) {
			fixMortar(rand, world);
		}
		
		Done = true;
	}
	
	/**
	 * Decides whether a spot outside the design may be cleared. Air and foreign blocks give true;
	 * the colony's own palette blocks, after convertedBlock, give false and are left standing.
	 * Plank slabs are kept only on Type 0 cores, and the Blocks.f_50683_ block only at night.
	 */
	private boolean shouldMine(BlockPos pos, int y) {
		BlockState state = f_58857_.m_8055_(pos);
		if (state.m_60713_(Blocks.f_50016_)) return true;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MI_CORE.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_BRICK.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_BRICK_SLAB.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MITREAN_PLANKS.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MITREAN_PLANKS_SLAB.get())) && Type == 0) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK_SLAB.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MITREAN_GLASS.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MITREAN_LOG.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUM_GRASS.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MITREAN_CORE.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.MISTRUMORE.get()))) return false;
		if (state.m_60713_(this.convertedBlock(ModBlocks.METALLIUM_PLATING.get()))) return false;
		if (state.m_60713_(Blocks.f_50683_) && !this.isDaytime()) return false;
		return true;
	}

	/**
	 * True when the level's day flag or the dimension-type flag is set. It controls night parties,
	 * clearing above the core and shouldMine.
	 */
	private boolean isDaytime() {
		return (this.f_58857_.m_46461_() || this.f_58857_.m_6042_().m_63967_());
	}

	/**
	 * Places block at pos if it is not already there. It returns 2 for a change and 1 for already
	 * correct, the codes construction counts.
	 */
	private int targetBlock(Level world, BlockPos pos, Block block) {
		if (!world.m_8055_(pos).m_60713_(block)) {
			world.m_7731_(pos, block.m_49966_(), 3);
			return 2;
		}
		return 1;
	}
	
	/**
	 * Adds newly seen colony units from the wide nearbyAllMi box and drops members whose m_21224_
	 * check is true. The removal loops over a copy so the list being looped over never changes.
	 */
	private void checkFriends() {
		for (EntityMi mi : nearbyAllMi()) {
			if (!friends.contains(mi)) {
				friends.add(mi);
			}
		}
		List<EntityMi> copy = new ArrayList<EntityMi>(friends);
		for (EntityMi mi : copy) {
			if (mi.m_21224_()) {
				friends.remove(mi);
			}
		}
	}
	
	/**
	 * Returns 0 if (ix, iy, iz) is not part of the design, else targetBlock's 1 or 2. The checks
	 * run in order: the core block itself, the block above the core (kept clear in daytime), the
	 * Tier stair, the Type shape, then the VarType trim. The first match wins, so a Type block
	 * overrides VarType trim at the same spot.
	 */
	private int targetBuild(int ix, int iy, int iz) {
		BlockPos min = this.m_58899_().m_142082_(ix, iy, iz);
		Level world = this.f_58857_;
		if (world.m_8055_(min).m_60713_(this.convertedBlock(ModBlocks.MI_CORE.get()))) return 1;
		if (world.m_8055_(min.m_7495_()).m_60713_(this.convertedBlock(ModBlocks.MI_CORE.get())) && this.isDaytime()) return this.targetBlock(world, min, Blocks.f_50016_);
		if (Tier > 0) {
			int i = 0;
			int k = Tier;
			// The stair climbs three steps along the side chosen by Tier; for example, Tier 1
			// gives (-3, 1, -2), (-3, 2, -1) and (-3, 3, 0). The blocks at y 4 and 5 over each
			// step are kept as air, cutting a hole in the roof, and the middle step also gets a
			// block under it.
			while (i < 3) {
				++i;
				BlockPos pos = null;
				if (k == 1) {
					pos = m_58899_().m_142082_( -3, i, -3 + i);
				}
				else if (k == 2) {
					pos = m_58899_().m_142082_(3, i, 3 - i);
				}
				else if (k == 3) {
					pos = m_58899_().m_142082_( -3 + i, i, 3);
				}
				else {
					pos = m_58899_().m_142082_(3 - i, i, -3);
				}
				if (ix == pos.m_123341_() - m_58899_().m_123341_() && iz == pos.m_123343_() - m_58899_().m_123343_()) {
					if ((iy == i)) {
						world.m_7731_(pos.m_6630_(4 - i), Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(pos.m_6630_(5 - i), Blocks.f_50016_.m_49966_(), 3);
						return this.targetBlock(world, pos, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()));
					}
					else if (iy == i - 1 && i == 2) {
						return this.targetBlock(world, pos.m_7495_(), this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()));
					}
					else if (iy == 4 || iy == 5) {
						return this.targetBlock(world, pos.m_6630_(iy - i), Blocks.f_50016_);
					}
				}
			}
		}
		// Type shapes: most add a roof or top feature at y 4 or 5. Types 11, 12, 14 and 20 wall
		// the upper edge from y 5 up, and 13 to 15 also plate the floor.
		switch (Type) {
		default:
			
		break;
		case 1:
			if (iy == 5 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_BRICK.get()));
			}
		break;
		case 2:
			// Type 2 digs out the floor inside the ring but leaves MISTRUM_ROCK in place.
			if (iy == 0 && Math.abs(ix) < 3 && Math.abs(iz) < 3) {
				if (!world.m_8055_(min).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_ROCK.get()))) {
					return this.targetBlock(world, min, Blocks.f_50016_);
				}
				else {
					return 1;
				}
			}
		break;
		case 3:
			if (iy > 4 && (Math.abs(ix) < 1 && Math.abs(iz) < 1)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()));
			}
			else if (iy == 5 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()));
			}
		break;
		case 4:
			if (iy == 5 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_GRASS.get()));
			}
			else if (iy == 5 && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK_SLAB.get()));
			}
		break;
		case 5:
			if (iy == 5 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_GRASS.get()));
			}
			else if (iy == 5 && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_BRICK_SLAB.get()));
			}
		break;
		case 6:
			if (iy == 6 && (Math.abs(ix) < 1 && Math.abs(iz) < 1)) {
				return this.targetBlock(world, min, Blocks.f_50489_);
			}
			else if (iy == 5 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, Blocks.f_50259_);
			}
		break;
		case 7:
			if (iy == 4 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.METALLIUM_PLATING.get()));
			}
		break;
		case 8:
			if (iy == 5 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, Blocks.f_49996_);
			}
		break;
		case 10:
			if (iy == 4 && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.METALLIUM_PLATING.get()));
			}
		break;
		case 11:
			if (iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_GLASS.get()));
			}
			else if (iy == 4 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.METALLIUM_PLATING.get()));
			}
		break;
		case 12:
			if (iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, Blocks.f_50378_);
			}
			else if (iy == 4 && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.METALLIUM_PLATING.get()));
			}
		break;
		case 13:
			if ((iy == 4 || iy == 0) && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MIRIDIUM_PLATING.get()));
			}
		break;
		case 14:
			if (iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_GLASS.get()));
			}
			else if ((iy == 4 || iy == 0) && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MIRIDIUM_PLATING.get()));
			}
		break;
		case 15:
			if ((iy == 4 || iy == 0) && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.INFERMIUM_PLATING.get()));
			}
		break;
		case 20:
			if (iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				return this.targetBlock(world, min, Blocks.f_50378_);
			}
			else if ((iy == 0 || iy == 4) && (Math.abs(ix) < 3 && Math.abs(iz) < 3)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_GLASS.get()));
			}
		break;
		}
		
		// VarType trim: 1 lays grass around the core at floor level, and 2 fills the four corner
		// columns, where |ix|+|iz| is 6, with pillar. 3 to 5 swap the floor and the y 4 roof edge
		// to their own material.
		switch (this.VarType) {
		default:
			
		break;
		case 1:
			if (iy ==  0 && (Math.abs(ix) < 2 && Math.abs(iz) < 2)) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_GRASS.get()));
			}
		break;
		case 2:
			if ((Math.abs(ix) + Math.abs(iz)) > 5) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()));
			}
		break;
		case 3:
			if (iy == 0) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()));
			}
			else if (iy == 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				if (Tier > 0) {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_BRICK.get()));
				}
				else {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_BRICK_SLAB.get()));
				}
			}
		break;
		case 4:
			if (iy == 0) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK.get()));
			}
			else if (iy == 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				if (Tier > 0) {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK.get()));
				}
				else {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MISTRUM_DARKBRICK_SLAB.get()));
				}
			}
		break;
		case 5:
			if (iy == 0) {
				return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_PLANKS.get()));
			}
			else if (iy == 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) {
				if (Tier > 0) {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_PLANKS.get()));
				}
				else {
					return this.targetBlock(world, min, this.convertedBlock(ModBlocks.MITREAN_PLANKS_SLAB.get()));
				}
			}
		break;
		}
		return 0;
	}
	
	/**
	 * Turns this core's building into scaffolding. It converts the corner pillars downward while
	 * they continue, then the four stair lines, then the 7x7 box, plus the turret column of a Type
	 * 3. When the first embassy's pri is above 0, every embassy loses 25 divided by the diplomacy
	 * leniency setting, for example 12.5 at leniency 2.
	 */
	public void destroySelf() {
		Level world = this.f_58857_;
		boolean PillarScan = true;
		int i = 0;
		while (PillarScan) {
			--i;
			PillarScan = false;
			if (world.m_8055_(m_58899_().m_142082_( -3, i, -3)).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) {
				PillarScan = true;
				world.m_7731_(m_58899_().m_142082_(-3, i, -3), this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			if (world.m_8055_(m_58899_().m_142082_(3, i, -3)).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) {
				PillarScan = true;
				world.m_7731_(m_58899_().m_142082_(3, i, -3), this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			if (world.m_8055_(m_58899_().m_142082_(-3, i, 3)).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) {
				PillarScan = true;
				world.m_7731_(m_58899_().m_142082_(-3, i, 3), this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			if (world.m_8055_(m_58899_().m_142082_(3, i, 3)).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()))) {
				PillarScan = true;
				world.m_7731_(m_58899_().m_142082_(3, i, 3), this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
		}
		PillarScan = true;
		i = 1;
		BlockPos pos;
		// Unlike construction, this scan has no lower limit; it continues down as long as chiseled
		// blocks continue on any side.
		while (PillarScan) {
			--i;
			PillarScan = false;
			pos = m_58899_().m_142082_(-4, i, -2 -i);
			if (world.m_8055_(pos).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()))) {
				PillarScan = true;
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			pos = m_58899_().m_142082_(4, i, 2 + i);
			if (world.m_8055_(pos).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()))) {
				PillarScan = true;
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			pos = m_58899_().m_142082_(-2 -i, i, 4);
			if (world.m_8055_(pos).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()))) {
				PillarScan = true;
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
			pos = m_58899_().m_142082_(2 + i, i, -4);
			if (world.m_8055_(pos).m_60713_(this.convertedBlock(ModBlocks.MISTRUM_CHISELED.get()))) {
				PillarScan = true;
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
			}
		}

		BlockPos scanPos = m_58899_();
		int lo = 0;
		int hei = 5;
		if (Tier > 0) hei = 8;
		if (this.Type == 2) lo = -1;
		for (int rr = 0; rr < 7; rr++) {
			for (int rr2 = lo; rr2 < hei; rr2++) {
				for (int rr3 = 0; rr3 < 7; rr3++) {
					scanPos = m_58899_().m_142082_(rr - 3, rr2, rr3 - 3);
					if (m_58899_() != scanPos && world.m_8055_(scanPos) != Blocks.f_50016_.m_49966_()) {
						world.m_7731_(scanPos, this.convertedBlock(ModBlocks.MI_SCAFFOLDING.get()).m_49966_(), 3);
					}
				}
			}
		}
		if (this.Type == 3) {
			scanPos = m_58899_().m_142082_(0, 8, 0);
			world.m_7731_(scanPos, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
			scanPos = m_58899_().m_142082_(0, 9, 0);
			world.m_7731_(scanPos, ModBlocks.MI_SCAFFOLDING.get().m_49966_(), 3);
		}
		if (this.calculateHonor() > 0) {
			this.addHonor(-25D * (1D / ((Double)MiCon.MI_DIPLOMACY_LENIENCY.get())));
		}
	}
	
	/**
	 * Hands the center role and its stored state to the first other core in range. The position
	 * lists are passed by reference, so both cores share them afterward. Goal, friends and the
	 * weighting state are not copied and start fresh on the new center.
	 */
	public void transferCore() {
		List<TileEntityCore> corl = nearbyColony();
		corl.remove(this);
		if (!corl.isEmpty()) {
			TileEntityCore cor = corl.get(0);
			cor.Center = true;
			cor.Resources = this.Resources;
			cor.Phase = this.Phase;
			cor.CoreLevel = this.CoreLevel;
			cor.BaseType = this.BaseType;
			cor.defenseTurrets = this.defenseTurrets;
			cor.miniStructures = this.miniStructures;
			cor.StructureAdds = this.StructureAdds;
			cor.bridgeBlocks = this.bridgeBlocks;
			cor.defenseBlocks = this.defenseBlocks;
			cor.mines = this.mines;
			cor.outposts = this.outposts;
			cor.outpost_candidates = this.outpost_candidates;
			cor.build_candidates = this.build_candidates;
			cor.Docks = this.Docks;
			cor.owner = this.owner;
			cor.isTubian = this.isTubian;
		}
	}

	/**
	 * Replaces Mortimi units on a Type 9 core when no enemy is near and none is found around the
	 * roof. It needs a center with at least 50 resources and some units, and charges 50 before
	 * placing. A free pillar spot gets a pillar and a Mortar; after 10 occupied picks a Mortar is
	 * placed on an occupied spot anyway, which ends the loop.
	 */
	private void fixMortar(Random rand, Level world) {
		if (this.nearbyEnemy()) return;
		if (this.nearbyMortimi()) return;
		TileEntityCore cor = getCenter();
		if (cor == null) return;
		if (cor.Resources < 50 || cor.friends.isEmpty()) return;
		cor.spendResources(50);
		
		BlockPos pos = null;
		int tries = 0;
		for (int mt = 0; mt < 2; ++mt) {
			int bix = 0 + rand.nextInt(2);
			int biz = 0 + rand.nextInt(2);
			if (rand.nextBoolean()) {
				bix *= -1;
			}
			if (rand.nextBoolean()) {
				biz *= -1;
			}
			pos = m_58899_().m_142082_(bix, 5, biz);
			if (!world.m_8055_(pos).m_60713_(ModBlocks.MISTRUM_PILLAR.get())) {
				world.m_7731_(pos, this.convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
				GoMi("Mortar", pos.m_7494_(), "", rand);
			}
			else if (++tries > 9) {
				GoMi("Mortar", pos.m_7494_(), "", rand);
			}
			else {
				mt--;
			}
		}
	}

	/**
	 * True if any EntityMi with Weapon "Mortimi" is within 8 blocks of the spot 5 above the core.
	 */
	private boolean nearbyMortimi() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_() + 5;
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(8.0f, 8.0f, 8.0f);
		List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	List<EntityMi> list2 = new ArrayList<EntityMi>(list);
    	for (EntityMi mi : list2) {
    		if (mi.Weapon != "Mortimi") {
    			list.remove(mi);
    		}
    	}
    	if (list.isEmpty()) {
    		return false;
    	}
		return true;
	}

	/**
	 * Uses the same gating and 50 charge as fixMortar, then spawns one Turret 10 above the core.
	 */
	private void fixTurret(Random rand, Level world) {
		if (this.nearbyEnemy()) return;
		if (this.nearbyTurret()) return;
		TileEntityCore cor = getCenter();
		if (cor == null) return;
		if (cor.Resources < 50 || cor.friends.isEmpty()) return;
		cor.spendResources(50);
		
		BlockPos pos = m_58899_().m_142082_(0, 10, 0);
		GoMi("Turret", pos, "", rand);
	}

	/**
	 * True if a turret entity is within 4 blocks of the turret spot 10 above the core.
	 */
	private boolean nearbyTurret() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_() + 10;
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(4.0f, 4.0f, 4.0f);
		List<EntityTonkTurret> list = f_58857_.m_45976_(EntityTonkTurret.class, box);
    	if (list.isEmpty()) {
    		return false;
    	}
		return true;
	}

	/**
	 * Includes this core. Y is taken from the other entity, so only the horizontal offset counts.
	 * Cores listed in outposts are included at any distance. The cast assumes every
	 * "mimedex:core" ticker is a TileEntityCore.
	 */
	private List<TileEntityCore> nearbyColony() {
		List<TickingBlockEntity> list = this.f_58857_.f_151512_;
		List<TileEntityCore> list2 = new ArrayList<TileEntityCore>();
		for (TickingBlockEntity mi : list) {
			double d = mi.m_142689_().m_123331_(new Vec3i(this.m_58899_().m_123341_(), mi.m_142689_().m_123342_(), this.m_58899_().m_123343_()));
			// The bound applies to m_123331_ of the two positions; nearbyColonyPurpose and
			// nearbyColonyExpand use the smaller bounds 5041 and 4096 on the same measure.
			if (mi.m_142280_().equals("mimedex:core") && (d < 9216 || this.outposts.contains(mi.m_142689_()))) {
				list2.add((TileEntityCore)f_58857_.m_7702_(mi.m_142689_()));
			}
		}
		return list2;
	}
	
	/**
	 * Lists tech cores, those with Type above 0. A target of 0 takes all of them; any other target
	 * keeps only cores with that StructureAdds.
	 */
	private List<TileEntityCore> getTechs(List<TileEntityCore> list, int target) {
		List<TileEntityCore> list2 = new ArrayList<TileEntityCore>();
		for (TileEntityCore mi : list) {
			if (mi.Type > 0 && (target == 0 || mi.StructureAdds == target)) {
				list2.add(mi);
			}
		}
		return list2;
	}
	
	/**
	 * True if any listed core has exactly this Type; a target of 0 matches plain cores.
	 */
	private boolean haveTechSpecific(List<TileEntityCore> list, int target) {
		for (TileEntityCore mi : list) {
			if (mi.Type == target) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Lists plain (Type 0) cores within a tighter bound than nearbyColony; Goal 0 upgrades once
	 * more than two exist.
	 */
	private List<TileEntityCore> nearbyColonyPurpose() {
		List<TickingBlockEntity> list = this.f_58857_.f_151512_;
		List<TileEntityCore> list2 = new ArrayList<TileEntityCore>();
		for (TickingBlockEntity mi : list) {
			double d = mi.m_142689_().m_123331_(new Vec3i(this.m_58899_().m_123341_(), mi.m_142689_().m_123342_(), this.m_58899_().m_123343_()));
			if (mi.m_142280_().equals("mimedex:core") && (d < 5041) && ((TileEntityCore)f_58857_.m_7702_(mi.m_142689_())).Type == 0) {
				list2.add((TileEntityCore)f_58857_.m_7702_(mi.m_142689_()));
			}
		}
		return list2;
	}

	/**
	 * Lists cores that a new core may be founded next to: within a tighter bound than nearbyColony
	 * and with DocksDone false.
	 */
	private List<TileEntityCore> nearbyColonyExpand() {
		List<TickingBlockEntity> list = this.f_58857_.f_151512_;
		List<TileEntityCore> list2 = new ArrayList<TileEntityCore>();
		for (TickingBlockEntity mi : list) {
			double d = mi.m_142689_().m_123331_(new Vec3i(this.m_58899_().m_123341_(), mi.m_142689_().m_123342_(), this.m_58899_().m_123343_()));
			if (mi.m_142280_().equals("mimedex:core") && (d < 4096) && !((TileEntityCore)f_58857_.m_7702_(mi.m_142689_())).DocksDone) {
				list2.add((TileEntityCore)f_58857_.m_7702_(mi.m_142689_()));
			}
		}
		return list2;
	}

	/**
	 * Returns idle colony units (Objective "Colony", progress 0 or less) within 80 blocks across
	 * and 32 vertically. It excludes LOON and turret types and units whose tame state does not
	 * match the colony's. Two queries are made so one list can be pruned while the other is looped
	 * over.
	 */
	private List<EntityMi> nearbyMi() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(80.0f, 32.0f, 80.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
    	for (EntityMi mi : list) {
        	if (!(mi.Objective == "Colony" && mi.ObjectiveProgress <= 0) || mi.m_6095_() == ModEntities.LOON.get() || mi.m_6095_() == ModEntities.TONK_TURRET.get() || (this.isTubian() && !mi.isTame()) || (!this.isTubian() && mi.isTame())) {
        		list2.remove(mi);
        	}
    	}
    	return list2;
	}
	
	/**
	 * For a player-owned colony, an enemy is any untamed EntityMi within 16 blocks across and 8
	 * vertically. Otherwise an enemy is any player for whom both m_7500_ and m_5833_ are false, or
	 * any tamed EntityMi.
	 */
	private boolean nearbyEnemy() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(16.0f, 8.0f, 16.0f);
		if (this.isTubian()) {
			List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
			for (EntityMi mi : list) {
				if (!mi.isTame()) return true;
			}
		}
		else {
	    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
	    	List<Player> list2 = f_58857_.m_45976_(Player.class, box);
	    	for (Player mi : list2) {
				if (!mi.m_7500_() && !mi.m_5833_()) return true;
			}
	    	for (EntityMi mi : list) {
				if (mi.isTame()) return true;
			}
		}
    	return false;
	}
	
	/**
	 * Works like nearbyMi over a 100 by 48 box and includes busy units. Its results feed friends
	 * and Reconvert.
	 */
	private List<EntityMi> nearbyAllMi() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(100.0f, 48.0f, 100.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
    	for (EntityMi mi : list) {
        	if (!(mi.Objective == "Colony") || mi.m_6095_() == ModEntities.LOON.get() || mi.m_6095_() == ModEntities.TONK_TURRET.get() || (this.isTubian() && !mi.isTame()) || (!this.isTubian() && mi.isTame())) {
        		list2.remove(mi);
        	}
    	}
    	return list2;
	}
	
	/**
	 * True if a colony unit of this type is within 200 blocks across and 48 vertically.
	 */
	private boolean haveSpecificMi(EntityType<?> type) {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(200.0f, 48.0f, 200.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	for (EntityMi mi : list) {
        	if (mi.m_6095_() == type && mi.Objective == "Colony") {
        		return true;
        	}
    	}
    	return false;
	}
	
	/**
	 * Counts colony units of this type in the same 200 by 48 box; buildMi uses it to count Planes.
	 */
	private int haveMiAmount(EntityType<?> type) {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(200.0f, 48.0f, 200.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	int i = 0;
    	for (EntityMi mi : list) {
        	if (mi.m_6095_() == type && mi.Objective == "Colony") {
        		i++;
        	}
    	}
    	return i;
	}

	/**
	 * Returns colony units within 48 across and 16 vertically, busy or idle, whose tame state
	 * matches. Goal 4 arms from these.
	 */
	private List<EntityMi> nearbyEquippable() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(48.0f, 16.0f, 48.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
    	for (EntityMi mi : list) {
        	if (!(mi.Objective == "Colony") || (this.isTubian() && !mi.isTame()) || (!this.isTubian() && mi.isTame())) {
        		list2.remove(mi);
        	}
    	}
    	return list2;
	}

	/**
	 * Returns idle colony units that have a target, excluding objects other than Tonks and units
	 * whose tame state does not match. One unit is held back per target: the first unit seen at
	 * each ObjectiveTarget is dropped and later ones are kept. Example: three idle units aiming at
	 * core A and one at B leave two from A.
	 */
	private List<EntityMi> nearbyUnemployed() {
		int x = this.f_58858_.m_123341_();
		int y = this.f_58858_.m_123342_();
		int z = this.f_58858_.m_123343_();
		AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82377_(48.0f, 16.0f, 48.0f);
    	List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
    	List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
    	List<BlockPos> poses = new ArrayList<BlockPos>();
    	for (EntityMi mi : list) {
        	if (!(mi.Objective == "Colony" && mi.ObjectiveProgress <= 0 && mi.ObjectiveTarget != null) || (mi.isObject() && !(mi.m_6095_() == ModEntities.TONK.get())) || (this.isTubian() && !mi.isTame()) || (!this.isTubian() && mi.isTame())) {
        		list2.remove(mi);
        	}
        	else if (poses.contains(mi.ObjectiveTarget)) {
        		
        	}
        	else {
        		list2.remove(mi);
        		poses.add(mi.ObjectiveTarget);
        	}
    	}
    	return list2;
	}
	
	/**
	 * Saves state under fixed keys; the four position lists and Docks are written only when
	 * present. Goal, Count, readyParty, recents, friends, Terraform and findDocks are not saved.
	 */
	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128379_("Center", this.Center);
		tag.m_128379_("Done", this.Done);
		tag.m_128379_("DocksDone", this.DocksDone);
		tag.m_128379_("isTubian", this.isTubian);
		tag.m_128405_("Resources", this.Resources);
		tag.m_128405_("VarType", this.VarType);
		tag.m_128405_("giveColor", this.giveColor);
		tag.m_128405_("CoreLevel", this.CoreLevel);
		tag.m_128405_("BaseType", this.BaseType);
		tag.m_128405_("Type", this.Type);
		tag.m_128405_("Tier", this.Tier);
		tag.m_128405_("StructureAdds", this.StructureAdds);
		tag.m_128405_("Phase", this.Phase);
		tag.m_128405_("Bridges", this.bridgeBlocks);
		tag.m_128405_("Strucs", this.miniStructures);
		tag.m_128405_("Turrets", this.defenseTurrets);
		tag.m_128405_("DefenseBlocks", this.defenseBlocks);
		if (owner != null) {
			tag.m_128362_("Owner", owner);
		}
		if (!mines.isEmpty()) {
			ListTag tagList = new ListTag();
			for (BlockPos pos : mines) {
				tagList.add(NbtUtils.m_129224_(pos));
			}
			tag.m_128365_("Mines", tagList);
		}
		if (!this.outposts.isEmpty()) {
			ListTag tagList = new ListTag();
			for (BlockPos pos : outposts) {
				tagList.add(NbtUtils.m_129224_(pos));
			}
			tag.m_128365_("Outposts", tagList);
		}
		if (!this.outpost_candidates.isEmpty()) {
			ListTag tagList = new ListTag();
			for (BlockPos pos : outpost_candidates) {
				tagList.add(NbtUtils.m_129224_(pos));
			}
			tag.m_128365_("Outpost_Candidates", tagList);
		}
		if (!this.build_candidates.isEmpty()) {
			ListTag tagList = new ListTag();
			for (BlockPos pos : build_candidates) {
				tagList.add(NbtUtils.m_129224_(pos));
			}
			tag.m_128365_("Build_Candidates", tagList);
		}
		if (this.Docks != null) {
			tag.m_128365_("Docks", NbtUtils.m_129224_(this.Docks));
		}
	}
	
	/**
	 * Restores the saved fields; missing keys load as false or 0, and position lists are appended
	 * to the lists the instance starts with. After a reload findDocks is false again, so a center
	 * without Docks searches once more.
	 */
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.Center = tag.m_128471_("Center");
		this.Done = tag.m_128471_("Done");
		this.isTubian = tag.m_128471_("isTubian");
		this.Resources = tag.m_128451_("Resources");
		this.VarType = tag.m_128451_("VarType");
		this.giveColor = tag.m_128451_("giveColor");
		this.CoreLevel = tag.m_128451_("CoreLevel");
		this.BaseType = tag.m_128451_("BaseType");
		this.Type = tag.m_128451_("Type");
		this.Tier = tag.m_128451_("Tier");
		this.StructureAdds = tag.m_128451_("StructureAdds");
		this.Phase = tag.m_128451_("Phase");
		this.bridgeBlocks = tag.m_128451_("Bridges");
		this.miniStructures = tag.m_128451_("Strucs");
		this.defenseTurrets = tag.m_128451_("Turrets");
		this.defenseBlocks = tag.m_128451_("DefenseBlocks");
		if (tag.m_128441_("Owner")) {
			this.owner = tag.m_128342_("Owner");
		}
		if (tag.m_128441_("Mines")) {
			ListTag tagList = (ListTag) tag.m_128423_("Mines");
			for (int i = 0; i < tagList.size(); i++) {
				this.mines.add(NbtUtils.m_129239_(tagList.m_128728_(i)));
			}
		}
		if (tag.m_128441_("Outposts")) {
			ListTag tagList = (ListTag) tag.m_128423_("Outposts");
			for (int i = 0; i < tagList.size(); i++) {
				this.outposts.add(NbtUtils.m_129239_(tagList.m_128728_(i)));
			}
		}
		if (tag.m_128441_("Outpost_Candidates")) {
			ListTag tagList = (ListTag) tag.m_128423_("Outpost_Candidates");
			for (int i = 0; i < tagList.size(); i++) {
				this.outpost_candidates.add(NbtUtils.m_129239_(tagList.m_128728_(i)));
			}
		}
		if (tag.m_128441_("Build_Candidates")) {
			ListTag tagList = (ListTag) tag.m_128423_("Build_Candidates");
			for (int i = 0; i < tagList.size(); i++) {
				this.build_candidates.add(NbtUtils.m_129239_(tagList.m_128728_(i)));
			}
		}
		this.DocksDone = tag.m_128471_("DocksDone");
		if (tag.m_128441_("Docks")) {
			Docks = NbtUtils.m_129239_(tag.m_128469_("Docks"));
		}
		this.m_6596_();
	}
	
	/**
	 * Returns pri of the first embassy among the level's tickers, or 0 when there is none.
	 */
	private double calculateHonor() {
		List<TickingBlockEntity> ents = this.f_58857_.f_151512_;
        TileEntityEmbassy embassy = null;
		for (TickingBlockEntity ticker : ents) {
        	if (ticker.m_142280_().equals("mimedex:embassy")) {
        		embassy = (TileEntityEmbassy)this.f_58857_.m_7702_(ticker.m_142689_());
        		break;
        	}
        }
		if (embassy == null) {
			return 0;
		}
		else {
			return embassy.pri;
		}
	}

	/**
	 * Adds honor to pri of every embassy ticker in the level, not only the first.
	 */
	private void addHonor(double honor) {
		List<TickingBlockEntity> ents = this.f_58857_.f_151512_;
        for (TickingBlockEntity ticker : ents) {
        	if (ticker.m_142280_().equals("mimedex:embassy")) {
        		((TileEntityEmbassy)this.f_58857_.m_7702_(ticker.m_142689_())).pri += honor;
        	}
        }
	}
	
	/**
	 * Charges amount after scaling it: 3x for player-owned colonies, 3x at CoreLevel 1 and 4x at
	 * CoreLevel 0. The result is divided by the matching growth setting and truncated to int.
	 * Example: 30 at CoreLevel 0 with growth 2.0 costs 30*4/2 = 60. A negative amount refunds on
	 * the same scale.
	 */
	private void spendResources(float amount) {
		if (this.isTubian()) {
			amount *= 3;
			Resources = (int) (Resources - (amount/(Double)MiCon.MI_TUBIAN_GROWTH.get()));
		}
		else {
			if (this.CoreLevel == 1) {
				amount *= 3;
			}
			else if (this.CoreLevel == 0) {
				amount *= 4;
			}
			Resources = (int) (Resources - (amount/(Double)MiCon.MI_COLONY_GROWTH.get()));
		}
	}
	
	/**
	 * Empties the weighted table before a new draw.
	 */
	private void clearWeightMi() {
		this.Mi_Weights = 0;
		this.Mi_WeightTotal = 0;
		this.Mi_ID = new ArrayList<Integer>();
		this.Mi_WeightMin = new ArrayList<Integer>();
	}
	
	/**
	 * Adds a mission at its raw weight, without any recents penalty.
	 */
	private void addWeightMi(int miID, int miWeight) {
		this.Mi_Weights++;
		this.Mi_ID.add(miID);
		this.Mi_WeightMin.add(this.Mi_WeightTotal);
		this.Mi_WeightTotal += miWeight;
	}
	
	/**
	 * Adds a mission with its weight lowered by its recents penalty, then eases the penalty by 2.
	 * Example: weight 15 just after a pick (-8) counts as 7, and the next offer sees -6.
	 */
	private void addWeightMiRecents(int miID, int miWeight) {
		this.Mi_Weights++;
		this.Mi_ID.add(miID);
		this.Mi_WeightMin.add(this.Mi_WeightTotal);
		this.Mi_WeightTotal += miWeight + recents[miID];
		if (recents[miID] < 0) {
			recents[miID] += 2;
		}
	}
	
	/**
	 * Rolls a number in [0, total) and scans from the last entry down for the first whose lower
	 * bound is at or below the roll. It returns 0 only if no entry matches.
	 */
	private int getMi(Random rand) {
		int rr = rand.nextInt(this.Mi_WeightTotal);
				
		for (int i = this.Mi_Weights - 1; i >= 0; i--) {
			if (rr >= Mi_WeightMin.get(i)) {
				return Mi_ID.get(i);
			}
		}
		
		return 0;
	}

	/**
	 * Returns the first core in range flagged Center, this core included, or null.
	 */
	public TileEntityCore getCenter() {
		List<TileEntityCore> col = nearbyColony();
		for (TileEntityCore co : col) {
			if (co.Center) {
				return co;
			}
		}
		return null;
	}

	/**
	 * Makes the colony player-owned: every core in range becomes isTubian. The center restarts at
	 * 100 resources, CoreLevel 2 and Goal 0, with the player as owner. Terraform 80 starts 80
	 * ticks of widening rings that swap the block palette. Returns false when no center is in
	 * range.
	 */
	public boolean convertToPlayer(Player player) {
		TileEntityCore cor = getCenter();
		if (cor == null) return false;
		cor.isTubian = true;
		for (TileEntityCore co : nearbyColony()) {
			co.isTubian = true;
		}
		cor.Resources = 100;
		cor.CoreLevel = 2;
		cor.Terraform = 80;
		cor.owner = player.m_142081_();
		cor.Goal = 0;
		return true;
	}
	
	/**
	 * Reverses convertToPlayer but leaves the owner field set. The same 80-tick ring then swaps
	 * blocks back.
	 */
	public boolean convertToMitopia() {
		TileEntityCore cor = getCenter();
		if (cor == null) return false;
		cor.isTubian = false;
		for (TileEntityCore co : nearbyColony()) {
			co.isTubian = false;
		}
		cor.Resources = 100;
		cor.CoreLevel = 2;
		cor.Terraform = 80;
		cor.Goal = 0;
		return true;
	}
	
	/**
	 * Each tick while Terraform is above 0, this rewrites a square ring of four walls at distance
	 * disto = 80 - Terraform, from 16 below to 16 above the core. disto runs 1, 2, ... 80, so the
	 * change spreads outward. Terraform is decremented first, so disto is never 0 and the step
	 * disto*2 never stalls. Example: disto 10 visits x -10 and 10 across z -10..10, then the z
	 * walls likewise.
	 */
	private void terraformingPulse() {
		if (Terraform == 0) return;
		Terraform--;
		int disto = 80 - Terraform;
		for (int ix = -disto; ix <= disto; ix += disto * 2) {
			for (int iy = -16; iy <= 16; iy++) {
				for (int iz = -disto; iz <= disto; iz++) {
					Terraform(m_58899_().m_142082_(ix, iy, iz));
				}
			}
		}
		for (int iz = -disto; iz <= disto; iz += disto * 2) {
			for (int iy = -16; iy <= 16; iy++) {
				for (int ix = -disto; ix <= disto; ix++) {
					Terraform(m_58899_().m_142082_(ix, iy, iz));
				}
			}
		}
	}
	
	/**
	 * A player-owned colony reverts when an enemy is near and no colony unit remains in the wide
	 * box.
	 */
	private void Reconvert() {
		if (!isTubian()) return;
		if (nearbyEnemy() && nearbyAllMi().isEmpty()) {
			convertToMitopia();
			return;
		}
	}
	
	/**
	 * When isTubian is set, maps a palette block to its player-owned counterpart; all other blocks
	 * pass through unchanged. construction, shouldMine and targetBuild route through this so their
	 * blocks match the current owner.
	 */
	private Block convertedBlock(Block block) {
		if (!isTubian()) return block;
		if (block == ModBlocks.MITREAN_LOG.get()) {
			return ModBlocks.FAMILIAR_LOG.get();
		}
		else if (block == ModBlocks.MITREAN_PLANKS.get()) {
			return ModBlocks.FAMILIAR_PLANKS.get();
		}
		else if (block == ModBlocks.MITREAN_PLANKS_SLAB.get()) {
			return ModBlocks.FAMILIAR_PLANKS_SLAB.get();
		}
		else if (block == ModBlocks.MITREAN_TILES.get()) {
			return ModBlocks.FAMILIAR_TILES.get();
		}
		else if (block == ModBlocks.MISTRUM_BRICK.get() || block == ModBlocks.MISTRUM_DARKBRICK.get()) {
			return ModBlocks.FORGOTTEN_BRICKS.get();
		}
		else if (block == ModBlocks.MISTRUM_BRICK_SLAB.get() || block == ModBlocks.MISTRUM_DARKBRICK_SLAB.get()) {
			return ModBlocks.FORGOTTEN_BRICKS_SLAB.get();
		}
		else if (block == ModBlocks.MISTRUM_PILLAR.get()) {
			return ModBlocks.FORGOTTEN_PILLAR.get();
		}
		else if (block == ModBlocks.MISTRUM_CHISELED.get()) {
			return ModBlocks.FORGOTTEN_ROCK.get();
		}
		else if (block == ModBlocks.MITREAN_CORE.get()) {
			return ModBlocks.FAMILIAR_CORE.get();
		}
		else if (block == ModBlocks.MI_BEACON.get() || block == ModBlocks.MI_BEACON_INACTIVE.get()) {
			return ModBlocks.FRIENDLY_BEACON.get();
		}
		return block;
	}
	
	/**
	 * Swaps one block between palettes according to isTubian. In player-owned mode it also clears
	 * MI_BEACON, METALLIUM_MINE and METALLIUM_BARBS, turning the block below a mine or barbs into
	 * scarstone. The other mode turns scarstone back into soil with barbs on top.
	 */
	private void Terraform(BlockPos pos) {
		Level level = this.f_58857_;
		BlockState state = level.m_8055_(pos);
		if (this.isTubian()) {
			if (state.m_60713_(ModBlocks.MITREAN_LOG.get())) {
				level.m_7731_(pos, ModBlocks.FAMILIAR_LOG.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MITREAN_PLANKS.get())) {
				level.m_7731_(pos, ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MITREAN_PLANKS_SLAB.get())) {
				level.m_7731_(pos, ModBlocks.FAMILIAR_PLANKS_SLAB.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MITREAN_TILES.get())) {
				level.m_7731_(pos, ModBlocks.FAMILIAR_TILES.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MISTRUM_BRICK.get()) || state.m_60713_(ModBlocks.MISTRUM_DARKBRICK.get())) {
				level.m_7731_(pos, ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MISTRUM_BRICK_SLAB.get()) || state.m_60713_(ModBlocks.MISTRUM_DARKBRICK_SLAB.get())) {
				level.m_7731_(pos, ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MISTRUM_PILLAR.get())) {
				level.m_7731_(pos, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MISTRUM_CHISELED.get())) {
				level.m_7731_(pos, ModBlocks.FORGOTTEN_ROCK.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MI_BEACON.get())) {
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MITREAN_CORE.get())) {
				level.m_7731_(pos, ModBlocks.FAMILIAR_CORE.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.METALLIUM_MINE.get())) {
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				level.m_7731_(pos.m_7495_(), ModBlocks.TUBIAN_SCARSTONE.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.METALLIUM_BARBS.get())) {
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				level.m_7731_(pos.m_7495_(), ModBlocks.TUBIAN_SCARSTONE.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.MI_BEACON.get()) || state.m_60713_(ModBlocks.MI_BEACON_INACTIVE.get())) {
				level.m_7731_(pos, ModBlocks.FRIENDLY_BEACON.get().m_49966_(), 3);
			}
		}
		else {
			if (state.m_60713_(ModBlocks.FAMILIAR_LOG.get())) {
				level.m_7731_(pos, ModBlocks.MITREAN_LOG.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FAMILIAR_PLANKS.get())) {
				level.m_7731_(pos, ModBlocks.MITREAN_PLANKS.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FAMILIAR_PLANKS_SLAB.get())) {
				level.m_7731_(pos, ModBlocks.MITREAN_PLANKS_SLAB.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FAMILIAR_TILES.get())) {
				level.m_7731_(pos, ModBlocks.MITREAN_TILES.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FORGOTTEN_BRICKS.get())) {
				level.m_7731_(pos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FORGOTTEN_BRICKS_SLAB.get())) {
				level.m_7731_(pos, ModBlocks.MISTRUM_BRICK_SLAB.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FORGOTTEN_PILLAR.get())) {
				level.m_7731_(pos, ModBlocks.MISTRUM_PILLAR.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FORGOTTEN_ROCK.get())) {
				level.m_7731_(pos, ModBlocks.MISTRUM_CHISELED.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FAMILIAR_CORE.get())) {
				level.m_7731_(pos, ModBlocks.MITREAN_CORE.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.TUBIAN_SCARSTONE.get())) {
				level.m_7731_(pos.m_7494_(), ModBlocks.METALLIUM_BARBS.get().m_49966_(), 3);
				level.m_7731_(pos, ModBlocks.MISTRUM_SOIL.get().m_49966_(), 3);
			}
			else if (state.m_60713_(ModBlocks.FRIENDLY_BEACON.get())) {
				level.m_7731_(pos, ModBlocks.MI_BEACON.get().m_49966_(), 3);
			}
		}
	}
	public boolean isTubian() {
		return isTubian;
	}
}
