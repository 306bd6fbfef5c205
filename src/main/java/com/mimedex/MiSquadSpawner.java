/*
 * Spawns squads of Mi-family mobs around players on a server level, driven by two countdowns:
 * time() lowers them and tick() runs the passes that are due. When the spawn countdown expires,
 * mi() drops players near totems, holding wards or near a truce embassy, groups the rest, rolls an
 * overall mission type by Power and calls spawnWave for each group's target. When the check
 * countdown expires, check() refreshes Phase and Power, feeds nearby colony cores and embassies,
 * and turns off-hand summoner items into forced waves. spawnWave chooses a squad mission, spawn
 * point and point budget, then rolls units until the budget is spent. Every weighted roll shares
 * one mutable table (Mi_ID, Mi_WeightMin, Mi_WeightTotal), so each roll must clear it, fill it
 * with addWeightMi and then call getMi.
 */
package com.mimedex;

import block.ModBlocks;
import block.TileEntityCore;
import block.TileEntityEmbassy;

import com.mojang.logging.LogUtils;

import entities.EntityMi;
import entities.ModEntities;

import item.ItemSummoner;
import item.ItemTubianWard;
import item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap.Types;

import org.slf4j.Logger;

/**
 * Methods pass much of their state through the fields below rather than through arguments, so
 * results depend on which setter ran last (for example, spawnMi reads Mission, MissionDest and the
 * Target fields that spawnWave set just before).
 */
public class MiSquadSpawner {
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Spawn countdown, lowered by time(); when it is below 1, tick() resets it to 200 and runs
	 * mi(), which usually replaces it through setTick.
	 */
	private int tick = 0;
	/**
	 * Check countdown, lowered by time() and reset to 200 by check().
	 */
	private int check = 0;
	/**
	 * False until the first tick() call, which only initializes and returns without spawning.
	 */
	private boolean hasInit = false;
	private boolean voidSpawn = false;

	/**
	 * Unit budget of the squad being spawned; each spawned unit subtracts its cost, and spawning
	 * stops once it is 0 or less.
	 */
	private int Points = 0;
	/**
	 * 0 to 3 from setPower by level age, 4 in phase 2; also overwritten by a summoner item's Str
	 * or raised by a staffed embassy's powerLevel until the next setPower call.
	 */
	private int Power = 0;
	/**
	 * 1 normally and 2 when forced by config or when an active obelisk exists; setPower, check()
	 * and the embassies read it.
	 */
	private int Phase = 0;
	/**
	 * Number of players (capped at 5) grouped with the current target; spawnWave scales squad size
	 * from it.
	 */
	private int PlayersArea = 1;
	/**
	 * One-shot override for the next mission-type roll in mi(); case 4 queues 5 here so the next
	 * roll becomes type 5.
	 */
	private int nextMissionID;
	/**
	 * Both flags stay true until time() clears them, so a due pass runs on every tick() call made
	 * between two time() calls.
	 */
	private boolean executeTicks;
	private boolean executeChecks;
	// Mission vars
	private String Mission;
	/**
	 * Patrol target given to squad leaders; when null, leaders call findPatrolTarget instead.
	 */
	private BlockPos MissionDest;
	// Extra Mission vars
	private String TargetObjective;
	private BlockPos TargetLocation;
	private int TargetTechnique;
	private float TargetDirection;

	/**
	 * Squad mission of the wave in progress; set before findSpawn runs, because findSpawn refuses
	 * shallow spawns for missions 4 and 15.
	 */
	private int MissionID = 0;
	/**
	 * Reset to 0 by tick() before each spawn pass; 0 tells mi() to roll a fresh type.
	 */
	private int SelectedMissionType = 0;

	// Mi selection vars
	private List<Integer> Mi_ID = new ArrayList<Integer>();
	/**
	 * Number of entries in the weight table; Mi_ID and Mi_WeightMin hold one element per entry at
	 * the same index.
	 */
	private int Mi_Weights = 0;
	/**
	 * Running total before each entry was added, i.e. each entry's lower bound. Example: adding
	 * (0,40), (1,40), (2,20) gives bounds 0, 40, 80 and a total of 100.
	 */
	private List<Integer> Mi_WeightMin = new ArrayList<Integer>();
	private int Mi_WeightTotal = 0;

	/**
	 * Set at the start of each mi() pass; when it is 1, spawnWave offers only squad mission 16 for
	 * overall types 0 to 5.
	 */
	private int DimensionTypeID = 0; // 0 = normal earth; 1 = nether

	/**
	 * The first wait is 3000 to 5999 counts, or 3000 to 14999 once m_46467_ exceeds 2, each
	 * divided by the configured spawn rate in setTick (rate 2 turns 3000 to 5999 into about 1500
	 * to 3000).
	 */
	private void init(ServerLevel lev) {
		this.hasInit = true;
		setTick(3000 + lev.m_5822_().nextInt(3000));
		if (lev.m_46467_() > 2) {
			setTick(3000 + lev.m_5822_().nextInt(12000));
		}
		LOGGER.info("Initializing Mi spawn...");
	}

	/**
	 * init consumes the first call on its own, so countdowns start only from the second call.
	 */
	public void tick(ServerLevel lev) {
		if (!this.hasInit) {
			init(lev);
			return;
		}
		if (this.check < 1) {
			executeChecks = true;
		}

		if (this.tick < 1) {
			// Set before mi() runs, so if mi() returns early (night, config off, game rule off)
			// the next attempt is only 200 counts away.
			tick = 200;
			SelectedMissionType = 0;
			executeTicks = true;
		}

		// The spawn pass runs before the check pass when both fall due in the same call.
		if (executeTicks) {
			mi(lev);
		}
		if (executeChecks) {
			check(lev);
		}
	}

	/**
	 * The counters can go below zero and keep falling; tick() only tests for values below 1.
	 */
	public void time() {
		this.tick--;
		this.check--;
		executeTicks = false;
		executeChecks = false;
	}

	private void check(ServerLevel lev) {
		this.check = 200;
		// Phase is set before Power because setPower returns Power 4 as soon as Phase is 2.
		this.setPhase(lev);
		this.setPower(lev);

		// Closest central colony gains resources
		for (Player pe : lev.m_6907_()) {
			if (pe != null) {
				List<TickingBlockEntity> cols = lev.f_151512_;
				// Cores are fed only under the same m_46461_ or m_63967_ condition that mi()
				// requires for spawning.
				if (lev.m_46461_() || lev.m_6042_().m_63967_()) {
					BlockEntity colony = null;
					BlockEntity colonyselect = null;
					// Threshold of 160000 (400*400) for m_20275_; only Center cores below it
					// compete, and the closest one to this player wins.
					double d = 160000;
					for (TickingBlockEntity p : cols) {
						if (p.m_142280_().equals("mimedex:core")) {
							colony = lev.m_7702_(p.m_142689_());
							// The block entity is cast to TileEntityCore on the strength of its
							// "mimedex:core" id alone.
							if (((TileEntityCore) colony).Center && pe.m_20275_(p.m_142689_().m_123341_(), p.m_142689_().m_123342_(), p.m_142689_().m_123343_()) < d) {
								colonyselect = colony;
								d = pe.m_20275_(p.m_142689_().m_123341_(), p.m_142689_().m_123342_(), p.m_142689_().m_123343_());
							}
						}
					}
					// Each player adds 2 to their own nearest core, so two players sharing the
					// same nearest core give it 4 per check.
					if (colonyselect != null) {
						((TileEntityCore) colonyselect).ResourceGain += 2;
						((TileEntityCore) colonyselect).Phase = this.Phase;
					}
				}

				// Set Closest with Emmisary to be ambassador
				BlockEntity emb = null;
				// The embassy scan runs for each player whatever the time gate says.
				BlockEntity embselect = null;
				double d = 160000;
				for (TickingBlockEntity p : cols) {
					if (p.m_142280_().equals("mimedex:embassy")) {
						emb = lev.m_7702_(p.m_142689_());
						if (((TileEntityEmbassy) emb).isStaffed) {
							// Phase and Power are raised to the largest values saved in staffed
							// embassies and then written back to each one. Example: Power 1 and an
							// embassy holding 3 gives Power 3, and later embassies in the scan get
							// 3 too.
							if (((TileEntityEmbassy) emb).savePhase > Phase) {
								Phase = ((TileEntityEmbassy) emb).savePhase;
							}
							if (((TileEntityEmbassy) emb).powerLevel > Power) {
								Power = ((TileEntityEmbassy) emb).powerLevel;
							}
							((TileEntityEmbassy) emb).savePhase = this.Phase;
							((TileEntityEmbassy) emb).powerLevel = this.Power;
							if (pe.m_20275_(p.m_142689_().m_123341_(), p.m_142689_().m_123342_(), p.m_142689_().m_123343_()) < d) {
								embselect = emb;
								d = pe.m_20275_(p.m_142689_().m_123341_(), p.m_142689_().m_123342_(), p.m_142689_().m_123343_());
							}
						}
					}
				}
				// Only the closest staffed embassy below the same 160000 threshold gets gainPri,
				// once per player per check.
				if (embselect != null) {
					((TileEntityEmbassy) embselect).gainPri = true;
				}
			}
		}
		// A summoner in the off hand sets Power from its Str (4 in phase 2), which stays in effect
		// for the wave spawned here; the item's Size goes in as the overall type and the second
		// number forces the squad mission.
		for (Player pe : lev.m_6907_()) {
			if (pe.m_6844_(EquipmentSlot.OFFHAND).m_41720_() instanceof ItemSummoner) {
				ItemSummoner it = (ItemSummoner) pe.m_6844_(EquipmentSlot.OFFHAND).m_41720_();
				this.Power = it.Str;
				if (Phase == 2) {
					this.Power = 4;
				}
				switch (it.Summon) {
				case "Mi":
					// "Mi" only shortens the spawn countdown, so the normal mi() pass fires after
					// 20 more counts.
					this.tick = 20;
					break;
				case "Scout":
					spawnWave(pe, lev, it.Size, 1);
					break;
				case "Explore":
					spawnWave(pe, lev, it.Size, 2);
					break;
				case "Hunt":
					spawnWave(pe, lev, it.Size, 3);
					break;
				case "Diplomacy":
					spawnWave(pe, lev, 3, 11);
					break;
				case "Build":
					// Build forces squad mission 4 two times in three and mission 15 one time in
					// three.
					int bs = 4;
					if (lev.m_5822_().nextInt(3) == 0) {
						bs = 15;
					}
					spawnWave(pe, lev, it.Size, bs);
					break;
				default:
					break;
				}
				// Runs for every matched summoner, including unknown Summon values that spawn
				// nothing.
				pe.m_6844_(EquipmentSlot.OFFHAND).m_41774_(1);
			}
		}
	}

	public void mi(ServerLevel lev) {
		Random r = lev.m_5822_();
		// The whole pass is skipped at night unless the dimension has the m_63967_ flag, or when
		// the MI_SPAWN config or game rule f_46124_ is off; the countdown then stays at the 200
		// set by tick().
		if ((!lev.m_46461_() && !lev.m_6042_().m_63967_()) || !MiCon.MI_SPAWN.get() || !lev.m_46469_().m_46207_(GameRules.f_46124_)) {
			return;
		}

		this.setPhase(lev);

		// Plays starts as a copy of all players and works as the pool not yet handled; Targets
		// receives one player per group and PlaysInArea that group's size at the same index.
		List<ServerPlayer> Plays = new ArrayList<ServerPlayer>(lev.m_6907_());
		List<Player> Targets = new ArrayList<Player>();
		List<Integer> PlaysInArea = new ArrayList<Integer>();

		DimensionTypeID = 0;
		// Levels whose dimension type reports m_63946_ use the nether unit table in spawnWave.
		if (lev.m_6042_().m_63946_()) {
			DimensionTypeID = 1;
		}

		for (Player pe : lev.m_6907_()) {

			if (pe != null && Plays.contains(pe)) {
				boolean cancelled = false;

				List<TickingBlockEntity> all = lev.f_151512_;
				for (TickingBlockEntity e : all) {
					// A player within 64*64 of a totem is dropped from the pool, but the scan goes
					// on so an embassy truce can still stop the pass.
					if (e.m_142280_().equals("mimedex:totem") && pe.m_20275_(e.m_142689_().m_123341_(), e.m_142689_().m_123342_(), e.m_142689_().m_123343_()) < 64 * 64) {
						Plays.remove(pe);
						cancelled = true;
					}
					// A truce embassy within 256*256 of any player stops the whole pass for
					// everyone; the countdown becomes truceTime + 10 directly, without setTick's
					// rate scaling.
					if (e.m_142280_().equals("mimedex:embassy") && pe.m_20275_(e.m_142689_().m_123341_(), e.m_142689_().m_123342_(), e.m_142689_().m_123343_()) < 256 * 256
							&& ((TileEntityEmbassy) lev.m_7702_(e.m_142689_())).isTruce()) {
						this.tick = ((TileEntityEmbassy) lev.m_7702_(e.m_142689_())).truceTime + 10;
						return;
					}
				}
				// Every ward stack in the inventory is stepped one stage in the same pass
				// (TUBIAN_WARD to WARD2, WARD2 to WARD3, any other ward to WARD_USED), and players
				// within 10*10 of the holder are dropped as well.
				if (!cancelled) {
					for (int i = 0; i < pe.m_150109_().m_6643_(); i++) {
						ItemStack itemstack1 = pe.m_150109_().m_8020_(i);
						if (itemstack1.m_41720_() instanceof ItemTubianWard) {
							cancelled = true;
							Plays.remove(pe);
							for (Player pe2 : lev.m_6907_()) {
								if (pe2.m_20270_(pe) < 10 * 10) {
									Plays.remove(pe2);
								}
							}
							if (itemstack1.m_150930_(ModItems.TUBIAN_WARD.get())) {
								pe.m_150109_().m_6836_(i, ModItems.TUBIAN_WARD2.get().m_7968_());
							} else if (itemstack1.m_150930_(ModItems.TUBIAN_WARD2.get())) {
								pe.m_150109_().m_6836_(i, ModItems.TUBIAN_WARD3.get().m_7968_());
							} else {
								pe.m_150109_().m_6836_(i, ModItems.TUBIAN_WARD_USED.get().m_7968_());
							}
						}

					}
				}
			}
		}

		// Players left in the pool are grouped: the first one becomes a target and every player
		// within 10*10 of them (themselves included) leaves the pool and is counted, up to 5. The
		// count also includes players already dropped by totems or wards. Example: three players
		// standing together give one target with a group size of 3.
		for (Player pe : lev.m_6907_()) {

			if (pe != null && Plays.contains(pe)) {
				int io = 0;
				for (Player pe2 : lev.m_6907_()) {
					if (pe2.m_20270_(pe) < 10 * 10) {
						Plays.remove(pe2);
						if (io < 5) {
							io++;
						}
					}
				}
				Targets.add(pe);
				Plays.remove(pe);
				PlaysInArea.add(io);
			}
		}

		// Power is recomputed after setPhase so that phase 2 forces 4.
		this.setPower(lev);

		this.clearWeightMi();

		int typ = SelectedMissionType;
		// With nobody to target, a fresh roll waits 15000 to 22999 counts before the next attempt.
		if (Targets.isEmpty()) {
			if (typ == 0) {
				setTick(15000 + r.nextInt(8000));
			}
			return;
		}

		// Example at Power 3 with no embassies anywhere: the entries total 180, of which type 1
		// holds 40+10+10 = 60, type 2 holds 40, type 0 and type 3 each hold 40 and 30, and type 4
		// holds 10.
		if (typ == 0) {

			this.addWeightMi(0, 40);
			if (Power > 0) {
				this.addWeightMi(1, 40);
				this.addWeightMi(2, 20);
			}
			if (Power > 1) {
				this.addWeightMi(1, 10);
				this.addWeightMi(2, 10);
				if (this.allEmbassies(lev, null).isEmpty()) {
					this.addWeightMi(3, 30);
				}
			}
			if (Power > 2) {
				this.addWeightMi(1, 10);
				this.addWeightMi(2, 10);
				this.addWeightMi(4, 10);
			}

			typ = this.getMi(r);
			// A queued mission ID replaces the roll once and is then cleared.
			if (nextMissionID > 0) {
				typ = nextMissionID;
				nextMissionID = 0;
			}
			SelectedMissionType = typ;
		}
		this.clearWeightMi();

		// Each type sets its own wait through setTick, except type 4, which uses a fixed 13000 and
		// queues type 5.
		switch (typ) // Overall Mission type
		{
		case 0:
			setTick(28000 + r.nextInt(5500));
			break;
		case 1:
			setTick(33000 + r.nextInt(8000));
			break;
		case 2:
			setTick(47000 + r.nextInt(9000));
			break;
		case 3:
			setTick(24000 + r.nextInt(5500));
			break;

		case 4:
			tick = 13000;
			nextMissionID = 5;
			// If any target has an embassy in range, those embassies are warned and nothing spawns
			// this pass; otherwise type 4 squads spawn at once.
			if (this.announceArmy(lev, Targets)) {
				return;
			}
			break;
		case 5:
			setTick(54000 + r.nextInt(12000));
			break;
		default:
			break;
		}
		// Each target gets its own wave; PlaysInArea is read by the same index because it was
		// filled in step with Targets.
		int i = 0;
		for (Player pe : Targets) {
			this.PlayersArea = PlaysInArea.get(i);
			spawnWave(pe, lev, typ, 0);
			i++;
		}
	}

	/**
	 * Builds a weighted table of squad missions from the overall type, Power, config flags and the
	 * target's height, rolls one (unless force overrides it), then sets Mission, Points, spawn
	 * point and a unit table for that squad and spawns units until Points is spent.
	 */
	private void spawnWave(Player pe, ServerLevel lev, int typ, int force) {
		LOGGER.info("Spawning wave...");
		Random r = lev.m_5822_();
		float typo_size = 1;
		double typo_config = MiCon.MI_SPAWNSIZE.get();
		this.clearWeightMi();
		int missiontyp = 0;
		this.TargetTechnique = 0;
		switch (typ) // Overall Mission type
		{
		case 0:
			// In nether levels every overall type from 0 to 5 offers only mission 16.
			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			this.addWeightMi(0, 20);
			if (Power > 0 && MiCon.MI_SPAWN_GUARDIANS.get()) {
				this.addWeightMi(1, 20);
			}
			if (Power > 1 && MiCon.MI_UNIT_BILLOOS.get()) {
				this.addWeightMi(5, 20);
			}
			// The submarine mission is offered only when an ocean spot exists 60 to 100 blocks
			// from the target.
			if (Power > 1 && MiCon.MI_UNIT_SUBMIRINE.get() && findWaterSpawn(lev, pe.m_142538_(), 60, 100) != null) {
				this.addWeightMi(8, 30);
			}
			if (Power > 1 && MiCon.MI_UNIT_COMMANDOS.get()) {
				if (Power > 3) {
					this.addWeightMi(7, 5);
					this.addWeightMi(14, 4);
				} else {
					this.addWeightMi(7, 9);
				}
			}

			// Miners are weighted 30 below height 40 and 6 from 40 to 89, and not offered from 90
			// up.
			if (Power > 1 && MiCon.MI_SPAWN_MINERS.get() && pe.m_142538_().m_123342_() < 90) {
				if (pe.m_142538_().m_123342_() < 40) {
					this.addWeightMi(6, 30);
				} else {
					this.addWeightMi(6, 6);
				}
			}

			// Small

			typo_size = 0.8F;
			break;
		case 1:
			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			if (MiCon.MI_SPAWN_EXPLORERS.get()) {
				this.addWeightMi(2, 20);
			} else {
				this.addWeightMi(0, 20);
			}
			if (MiCon.MI_SPAWN_HUNTERS.get()) {
				this.addWeightMi(3, 12);
			}
			if (Power > 1) {
				if (MiCon.MI_SPAWN_BUILDERS.get()) {
					this.addWeightMi(4, 10);
					if (this.allColonies(lev, pe).isEmpty()) {
						this.addWeightMi(15, 20);
					}
				}
				if (MiCon.MI_SPAWN_MINERS.get() && pe.m_142538_().m_123342_() < 90) {
					if (pe.m_142538_().m_123342_() < 40) {
						this.addWeightMi(6, 30);
					} else {
						this.addWeightMi(6, 6);
					}
				}
				if (MiCon.MI_UNIT_COMMANDOS.get()) {
					if (Power > 3) {
						this.addWeightMi(7, 7);
						this.addWeightMi(14, 5);
					} else {
						this.addWeightMi(7, 12);
					}
				}
			}
			if (Power > 3) {
				if (MiCon.MI_UNIT_CARRYMI.get()) {
					this.addWeightMi(9, 7);
					if (MiCon.MI_UNIT_BILLOOS.get()) {
						if (pe.m_142538_().m_123342_() > 100) {
							this.addWeightMi(10, 10);
						}
					}
				}

			}
			break;
		case 2:

			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			if (MiCon.MI_SPAWN_EXPLORERS.get()) {
				this.addWeightMi(2, 20);
			} else {
				this.addWeightMi(0, 20);
			}
			if (MiCon.MI_SPAWN_HUNTERS.get()) {
				this.addWeightMi(3, 12);
			}

			if (Power > 1) {
				if (MiCon.MI_SPAWN_BUILDERS.get()) {
					this.addWeightMi(4, 10);
					if (this.allColonies(lev, pe).isEmpty()) {
						this.addWeightMi(15, 20);
					}
				}
			}

			if (Power > 2) {
				if (MiCon.MI_UNIT_BILLOOS.get()) {
					if (pe.m_142538_().m_123342_() > 100) {
						this.addWeightMi(10, 7);
					}
				}
			}
			typo_size = 1.3F;
			break;
		case 3:
			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			this.addWeightMi(11, 20);
			break;
		case 4:
			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			this.addWeightMi(12, 20);
			break;
		case 5:
			if (DimensionTypeID == 1) {
				this.addWeightMi(16, 20);
				break;
			}
			this.addWeightMi(13, 20);
			break;

		default:
			break;
		}

		// Group size scales the squad: 1 player gives 1.0, 5 give 2.2. Example: overall type 2
		// (1.3) with 3 players gives 1.3 * 1.6 = 2.08.
		typo_size *= (0.7F + PlayersArea * 0.3F);
		missiontyp = this.getMi(r);
		// A force of 1 stands for mission 0, because 0 already means no force.
		if (force > 0) {
			missiontyp = force;
			if (force == 1) {
				missiontyp = 0;
			}
		}

		// The mission table is cleared here so each case below can fill the same table with unit
		// weights.
		this.clearWeightMi();
		Points = 1;
		MissionDest = null;
		BlockPos spawnpoint = null;
		BlockPos spawnos = null;
		boolean isUnderground = false;
		this.MissionID = missiontyp;
		switch (missiontyp) // Overall mi squad mission type
		{
		case 0:
			Mission = "Scout";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 70, 100);

			// Example at Power 2 with 1 player, spawn size config 1 and a roll of 10: (31 + 10 +
			// 30) * 0.8 = 56.8 before rounding by Mth.m_14165_.
			Points = 31 + r.nextInt(20);
			Points += Power * 15;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			if (Power < 2) {
				this.addWeightMi(0, 40);
			}
			if (Power > 0) {
				this.addWeightMi(1, 30);
				this.addWeightMi(3, 10);
				this.addWeightMi(4, 10);
				this.addWeightMi(2, 25);
			}
			if (Power > 1) {
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
			}
			break;
		case 1:
			Mission = "Guardian";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 85, 115);
			Points = 31 + r.nextInt(20);
			Points += Power * 20;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(1, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);
			if (Power > 1) {
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
				this.addWeightMi(20, 3);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
			}
			break;
		case 2:
			Mission = "Explore";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 85, 115);
			Points = 31 + r.nextInt(20);
			Points += Power * 20;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(1, 30);
			this.addWeightMi(3, 20);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);
			if (Power > 1) {
				this.addWeightMi(5, 5);
				this.addWeightMi(7, 5);
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
				this.addWeightMi(20, 5);
			}
			if (Power > 2) {
				this.addWeightMi(10, 3);
				this.addWeightMi(12, 2);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
				this.addWeightMi(21, 2);
			}
			break;
		case 3:
			MissionDest = pe.m_142538_();
			spawnpoint = findSpawn(lev, pe.m_142538_(), 50, 70);
			Mission = "Hunt";
			Points = 41 + r.nextInt(20);
			Points += Power * 25;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(1, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);
			if (Power > 1) {
				this.addWeightMi(5, 5);
				this.addWeightMi(6, 7);
				this.addWeightMi(7, 5);
				this.addWeightMi(8, 12);
				this.addWeightMi(9, 12);
				this.addWeightMi(20, 5);
			}
			if (Power > 2) {
				this.addWeightMi(10, 4);
				this.addWeightMi(12, 2);
				this.addWeightMi(14, 2);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
				this.addWeightMi(11, 2);
				this.addWeightMi(16, 2);
				this.addWeightMi(21, 2);
			}

			break;
		case 4:
			Mission = "Build";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 120, 150);
			Points = 61 + r.nextInt(30);
			Points += Power * 25;
			// Build squads use the size factor squared, so larger groups grow them faster than
			// other missions.
			Points = Mth.m_14165_(Points * (typo_size * typo_size) * typo_config);
			this.addWeightMi(0, 40);
			this.addWeightMi(1, 30);
			this.addWeightMi(3, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);

			if (Power > 1) {
				this.addWeightMi(5, 5);

				this.addWeightMi(7, 5);
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
			}
			if (Power > 2) {
				this.addWeightMi(10, 3);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
			}
			break;
		case 5:
			Mission = "Alone";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 95, 125);
			Points = 10;
			Points += Power * 10;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(12, 10);
			break;
		case 6:
			Mission = "Miners";
			spawnpoint = pe.m_142538_();
			Points = 21 + r.nextInt(20);
			Points += Power * 10;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(3, 10);
			isUnderground = true;
			break;
		case 7:
			Mission = "Assassinate";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 50, 75);
			Points = 11 + r.nextInt(20);
			Points += Power * 15;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(6, 10);
			break;
		case 8:
			Mission = "Alone";
			// Calls findWaterSpawn again and again until it returns a position.
			while (spawnpoint == null) {
				spawnpoint = findWaterSpawn(lev, pe.m_142538_(), 60, 100);
			}
			Points = 10;
			Points += Power * 10;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(13, 10);
			break;
		case 9:
			Mission = "Alone";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 95, 125);
			Points = 20;
			Points += Power * 10;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(11, 10);
			break;
		case 10:
			MissionDest = pe.m_142538_();
			Mission = "AirRaid";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 75, 105);
			Points = 21 + r.nextInt(20);
			Points += Power * 25;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(15, 10);
			this.addWeightMi(12, 5);
			break;
		case 11:
			Mission = "Diplomacy";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 50, 65);
			Points = 11 + r.nextInt(10);
			Points += Power * 5;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(18, 10);
			break;
		case 12:
			MissionDest = pe.m_142538_();
			Mission = "Message";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 50, 65);
			Points = 11 + r.nextInt(10);
			Points += Power * 5;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(18, 10);
			break;
		case 13:
			Mission = "Hunt";
			MissionDest = pe.m_142538_();
			spawnpoint = findSpawn(lev, pe.m_142538_(), 50, 70);
			Points = 71 + r.nextInt(30);
			Points += Power * 50;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(1, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);
			if (Power > 1) {
				this.addWeightMi(5, 5);
				this.addWeightMi(6, 7);
				this.addWeightMi(7, 5);
				this.addWeightMi(8, 12);
				this.addWeightMi(9, 12);
				this.addWeightMi(20, 5);
			}
			if (Power > 2) {
				this.addWeightMi(10, 4);
				this.addWeightMi(12, 2);
				this.addWeightMi(14, 2);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
				this.addWeightMi(11, 2);
				this.addWeightMi(16, 2);
				this.addWeightMi(21, 3);
			}
			// The technique is given only to the first leader, because it is reset to 0 after the
			// first unit spawns.
			this.TargetTechnique = 1 + r.nextInt(3);
			break;
		case 14:
			Mission = "Snipers";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 75, 105);
			Points = 11 + r.nextInt(20);
			Points += Power * 15;
			Points = Mth.m_14165_(Points * typo_size * typo_config);
			this.addWeightMi(16, 10);
			break;
		case 15:
			Mission = "Build";
			spawnpoint = findSpawn(lev, pe.m_142538_(), 30, 60);
			// Derived from the spawn point with m_7495_, or null when no spawn point was found.
			MissionDest = spawnpoint == null ? null : spawnpoint.m_7495_();
			Points = 61 + r.nextInt(30);
			Points += Power * 25;
			Points = Mth.m_14165_(Points * (typo_size * typo_size) * typo_config);
			this.addWeightMi(0, 40);
			this.addWeightMi(1, 30);
			this.addWeightMi(3, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);

			if (Power > 1) {
				this.addWeightMi(5, 5);
				this.addWeightMi(7, 5);
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
			}
			if (Power > 2) {
				this.addWeightMi(10, 3);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
			}
			isUnderground = true;
			break;
		case 16:
			Mission = "Build";
			// Joins the nearest Center core within 200 blocks when one exists; otherwise it picks
			// a nether spot at height 55 to 84 and steps it with m_7495_ until the block there
			// passes m_60767_().m_76337_(). While fluid states at m_6625_(9) or m_6625_(3) are not
			// empty, it rerolls the spot, at most 20 times.
			spawnpoint = this.findExistingColonySpawn(lev, pe.m_142538_(), 200);
			if (spawnpoint == null) {
				spawnpoint = findNetherSpawn(lev, pe.m_142538_(), 50, 80);
				int tries = 20;
				while (!(lev.m_8055_(spawnpoint).m_60767_().m_76337_())) {
					if (!lev.m_6425_(spawnpoint.m_6625_(9)).m_76178_() || !lev.m_6425_(spawnpoint.m_6625_(3)).m_76178_()) {
						if (tries > 0) {
							tries -= 1;
							spawnpoint = findNetherSpawn(lev, pe.m_142538_(), 50, 80);
						}
					}
					spawnpoint = spawnpoint.m_7495_();
				}
			}

			MissionDest = spawnpoint.m_7495_();
			Points = 41 + r.nextInt(30);
			Points += Power * 20;
			Points = Mth.m_14165_(Points * (typo_size * typo_size) * typo_config);
			this.addWeightMi(0, 40);
			this.addWeightMi(1, 30);
			this.addWeightMi(3, 30);
			this.addWeightMi(4, 10);
			this.addWeightMi(2, 25);
			this.addWeightMi(22, 20);
			if (Power > 1) {
				this.addWeightMi(5, 5);
				this.addWeightMi(7, 5);
				this.addWeightMi(8, 10);
				this.addWeightMi(9, 10);
			}
			if (Power > 2) {
				this.addWeightMi(10, 3);
				this.addWeightMi(14, 3);
			}
			if (Power > 3) {
				this.addWeightMi(17, 20);
				this.addWeightMi(19, 10);
			}
			isUnderground = true;
			break;
		default:
			break;
		}

		// With no spawn point the wave ends without spawning, though Mission, Points and MissionID
		// are already set.
		if (spawnpoint == null) {
			return;
		}

		boolean lead = true;
		int minumber = 0;
		// For missions 6, 15 and 16, setExtraParameters can move the spawn point and carve out a
		// chamber there.
		spawnpoint = setExtraParameters(pe, lev, spawnpoint, missiontyp);

		List<EntityMi> spawngroup = new ArrayList<EntityMi>();
		// Costs are subtracted after a unit spawns, so the last unit can overshoot. Example:
		// Points 20, Spear (12) leaves 8, Bow (14) leaves -6, and the loop ends with 2 units.
		while (Points > 0) {
			minumber++;
			int mi = getMi(r);
			// A leader is never unit 14; it becomes a spear unit instead.
			if (lead && mi == 14) {
				mi = 1;
			}

			if (!MiCon.MI_UNIT_COMMANDOS.get()) {
				if (mi == 6 || mi == 16) {
					mi = 4;
				}
			}
			if (!MiCon.MI_UNIT_WIZARDS.get()) {
				if (mi == 7) {
					mi = 2;
				}
			}
			// The substitutions run in this order, so they chain: with carrymi, billoos and tonks
			// all disabled, unit 11 becomes 12, then 10, then 5.
			if (!MiCon.MI_UNIT_CARRYMI.get()) {
				if (mi == 11) {
					mi = 12;
				}
			}
			if (!MiCon.MI_UNIT_BILLOOS.get()) {
				if (mi == 12) {
					mi = 10;
				}
			}
			if (!MiCon.MI_UNIT_TONKS.get()) {
				if (mi == 10) {
					mi = 5;
				}
			}
			if (!MiCon.MI_UNIT_INCINERATORS.get()) {
				if (mi == 14) {
					mi = 5;
				}
			}
			// Underground squads all stand at the exact spawn point; the others are spread up to 5
			// blocks per axis and placed with the heightmap.
			if (isUnderground) {
				spawnos = spawnpoint;
			} else {
				spawnos = findGridSpawn(lev, spawnpoint, 6);
			}
			switch (mi) {
			case 0:
				Points -= 8;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "", spawnos, lead));
				break;
			case 1:
				Points -= 12;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Spear", spawnos, lead));
				break;
			case 2:
				Points -= 14;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Bow", spawnos, lead));
				break;
			case 3:
				Points -= 10;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Pickaxe", spawnos, lead));
				break;
			case 4:
				Points -= 12;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Sword", spawnos, lead));
				break;
			case 5:
				Points -= 25;
				spawngroup.add(spawnMi(lev, ModEntities.GOOB.get(), "", spawnos, lead));
				break;
			case 6:
				Points -= 20;
				spawngroup.add(spawnMi(lev, ModEntities.COMMANDO.get(), "", spawnos, lead));
				break;
			case 7:
				Points -= 20;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Gem", spawnos, lead));
				break;
			case 8:
				Points -= 14;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Rider", spawnos, lead));
				break;
			case 9:
				Points -= 16;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "RiderBow", spawnos, lead));
				break;
			case 10:
				Points -= 50;
				spawngroup.add(spawnMi(lev, ModEntities.TONK.get(), "", spawnos, lead));
				break;
			case 11:
				Points -= 100;
				spawngroup.add(spawnMi(lev, ModEntities.CARRYMI.get(), "", spawnos, lead));
				break;
			case 12:
				Points -= 50;
				// Aerial units are placed at m_6630_(40) from the ground position.
				spawngroup.add(spawnMi(lev, ModEntities.BILLOO.get(), "", spawnos.m_6630_(40), lead));
				break;
			case 13:
				Points -= 50;
				spawngroup.add(spawnMi(lev, ModEntities.SUBMIRINE.get(), "", spawnos, lead));
				break;
			case 14:
				Points -= 60;
				spawngroup.add(spawnMi(lev, ModEntities.INCINERATOR.get(), "", spawnos, lead));
				break;
			case 15:
				Points -= 35;
				spawngroup.add(spawnMi(lev, ModEntities.PLANE.get(), "", spawnos.m_6630_(40), lead));
				break;
			case 16:
				Points -= 30;
				spawngroup.add(spawnMi(lev, ModEntities.COMMANDO.get(), "Rifle", spawnos, lead));
				break;
			case 17:
				Points -= 15;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "SpearMiridium", spawnos, lead));
				break;
			case 18:
				Points -= 10;
				// Unit 18 is a plain Mi given Items.f_42660_ in the head slot.
				EntityMi m18 = spawnMi(lev, ModEntities.MI.get(), "", spawnos, lead);
				m18.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));
				spawngroup.add(m18);
				break;
			case 19:
				Points -= 17;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Pistol", spawnos, lead));
				break;
			case 20:
				Points -= 35;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Mortimi", spawnos, lead));
				// Units 20 and 21 add two entities for a single cost.
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Mortimi", spawnos, lead));
				break;
			case 21:
				Points -= 80;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Tonkmi", spawnos, lead));
				spawngroup.add(spawnMi(lev, ModEntities.TONK.get(), "Turret", spawnos, lead));
				break;
			case 22:
				Points -= 20;
				spawngroup.add(spawnMi(lev, ModEntities.MI.get(), "Flamethrower", spawnos, lead));
			default:
				break;
			}

			this.TargetTechnique = 0;
			// Mission 13 squads keep the first two units as leaders
			if (minumber > 2 || MissionID != 13) {
				lead = false;
			}
		}

		// When the spawn point is below height 10 (except missions 10 and 5), each run of six
		// units is put onto one new empty BILLOO spawned at m_6630_(100) from the last unit's
		// position. A unit's existing first passenger is re-attached to that unit. With i counting
		// 0 to 5 and then wrapping, units 1 to 6 share the first BILLOO, units 7 to 12 the second,
		// and so on.
		if (spawnpoint.m_123342_() < 10) {
			if (missiontyp != 10 && missiontyp != 5) {
				int i = 0;
				EntityMi blip = null;
				for (EntityMi mi : spawngroup) {
					if (i == 0) {
						blip = spawnMi(lev, ModEntities.BILLOO.get(), "Empty", spawnos.m_6630_(100), lead);
					}
					Entity pass = null;
					if (!mi.m_20197_().isEmpty()) {
						pass = mi.m_20197_().get(0);
					}
					mi.m_20329_(blip);
					if (pass != null) {
						pass.m_20329_(mi);
					}
					i++;
					if (i > 5) {
						i = 0;
					}
				}
			}

		}

	}

	/**
	 * Power counts how many day thresholds m_46467_ / 24000 has reached. The thresholds are
	 * 7/14/24 by default, 6/10/20 on normal and 4/8/14 on hard, each scaled by MI_UPGRADE_TIME.
	 * Example: hard difficulty, factor 1, value 240000 gives 10 days, which passes 4 and 8, so
	 * Power is 2.
	 */
	private void setPower(ServerLevel lev) {
		if (Phase == 2) {
			Power = 4;
			return;
		}
		long Spawn[] = { 7, 14, 24 };
		if (lev.m_46791_() == Difficulty.NORMAL) {
			Spawn[0] = 6;
			Spawn[1] = 10;
			Spawn[2] = 20;
		} else if (lev.m_46791_() == Difficulty.HARD) {
			Spawn[0] = 4;
			Spawn[1] = 8;
			Spawn[2] = 14;
		}
		double SpawnF = MiCon.MI_UPGRADE_TIME.get();
		Power = 0;
		for (int i = 2; i >= 0; i--) {
			Spawn[i] = Mth.m_14165_(Spawn[i] * SpawnF);
			if (lev.m_46467_() / 24000 >= Spawn[i]) {
				Power++;
			}
		}
	}

	// Set up extra parameters given to the spawned mis, like objectives
	private BlockPos setExtraParameters(Player pe, ServerLevel lev, BlockPos spa, int missiontyp) {
		// The objective fields are reset first, so missions without a case below spawn units with
		// no objective and direction 0.
		TargetDirection = 0;
		this.TargetObjective = null;
		this.TargetLocation = null;
		switch (missiontyp) {
		case 6:// Miners
			Random random = lev.m_5822_();
			int modx = 0;
			int modz = 0;
			// Miners start 30 blocks from the player on one random axis, and TargetDirection takes
			// the m_122435_ value of the opposite side's Direction, pointing back toward the
			// player.
			if (random.nextBoolean()) {
				if (random.nextBoolean()) {
					modx = 30;
					TargetDirection = (float) Direction.WEST.m_122435_();
				} else {
					modx = -30;
					TargetDirection = (float) Direction.EAST.m_122435_();
				}
			} else {
				if (random.nextBoolean()) {
					modz = 30;
					TargetDirection = (float) Direction.NORTH.m_122435_();
				} else {
					modz = -30;
					TargetDirection = (float) Direction.SOUTH.m_122435_();
				}
			}
			spa = pe.m_142538_().m_142082_(modx, 0, modz);

			// Above height 50, the start is first placed with the heightmap when m_45527_ holds at
			// the player, then moved 30 down for a TunnelUp objective. From 1 to 50 it takes Path
			// with the target below the start. At 0 or lower it moves 30 up for Tunnel.
			if (pe.m_142538_().m_123342_() > 50) {
				if (lev.m_45527_(pe.m_142538_())) {
					spa = lev.m_5452_(Types.MOTION_BLOCKING_NO_LEAVES, spa);
				}
				this.TargetObjective = "TunnelUp";
				spa = spa.m_6625_(30);
				this.TargetLocation = spa;
			} else if (pe.m_142538_().m_123342_() > 0) {
				this.TargetObjective = "Path";
				this.TargetLocation = spa.m_7495_();
			} else {
				this.TargetObjective = "Tunnel";
				spa = spa.m_6630_(30);
				this.TargetLocation = spa;
			}
			// Carves a 5x5, four-high box with offsets -2..2 and heights -1..2: floor cells
			// matching the Blocks.f_50016_ default state become MISTRUM_BRICK. Any other cell in
			// the box not matching that state, floor included, is broken unless m_45527_ holds
			// three above it.
			for (int rr = 0; rr < 5; rr++) {
				for (int rr2 = 0; rr2 < 5; rr2++) {
					for (int rr3 = 0; rr3 < 4; rr3++) {
						BlockPos rrpos = spa.m_142082_(-2 + rr, rr3 - 1, -2 + rr2);
						if (rr3 == 0 && lev.m_8055_(rrpos) == Blocks.f_50016_.m_49966_()) {
							lev.m_7731_(rrpos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
						} else if (lev.m_8055_(rrpos) != Blocks.f_50016_.m_49966_() && !lev.m_45527_(rrpos.m_6630_(3))) {
							lev.m_46961_(rrpos, false);
						}
					}
				}
			}
			break;
		case 7:
			this.TargetObjective = "Assassinate";

			break;
		case 11:
			this.TargetObjective = "Diplomacy";

			break;
		case 14:
			this.TargetObjective = "Snipers";

			break;
		case 15:

			int goUnder = 30 + lev.m_5822_().nextInt(30);
			// The start moves by m_6625_ with its own height minus a random 30 to 59 before a 6x6
			// box (offsets -2..3) is carved the same way.
			spa = spa.m_6625_(spa.m_123342_() - goUnder);
			for (int rr = 0; rr < 6; rr++) {
				for (int rr2 = 0; rr2 < 6; rr2++) {
					for (int rr3 = 0; rr3 < 4; rr3++) {
						BlockPos rrpos = spa.m_142082_(-2 + rr, rr3 - 1, -2 + rr2);
						if (rr3 == 0 && lev.m_8055_(rrpos) == Blocks.f_50016_.m_49966_()) {
							lev.m_7731_(rrpos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
						} else if (lev.m_8055_(rrpos) != Blocks.f_50016_.m_49966_() && !lev.m_45527_(rrpos.m_6630_(3))) {
							lev.m_46961_(rrpos, false);
						}
					}
				}
			}
			break;
		case 16:

			// When the spot is already a MI_CORE block, the squad spawns at m_6630_(2) from it and
			// nothing is carved.
			if (lev.m_8055_(spa) == ModBlocks.MI_CORE.get().m_49966_()) {
				// Found a Mi Colony to join
				return spa.m_6630_(2);
			}

			for (int rr = 0; rr < 6; rr++) {
				for (int rr2 = 0; rr2 < 6; rr2++) {
					for (int rr3 = 0; rr3 < 4; rr3++) {
						// Here the box spans heights -3..0 instead of -1..2.
						BlockPos rrpos = spa.m_142082_(-2 + rr, rr3 - 3, -2 + rr2);
						if (rr3 == 0 && lev.m_8055_(rrpos) == Blocks.f_50016_.m_49966_()) {
							lev.m_7731_(rrpos, ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
						} else if (lev.m_8055_(rrpos) != Blocks.f_50016_.m_49966_() && !lev.m_45527_(rrpos.m_6630_(3))) {
							lev.m_46961_(rrpos, false);
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return spa;
	}

	/**
	 * Returns the position of the closest Center core whose m_123331_ distance from center is
	 * below radMax*radMax, or null when there is none.
	 */
	private BlockPos findExistingColonySpawn(ServerLevel lev, BlockPos center, int radMax) {
		BlockEntity colony = null;
		BlockEntity colonyselect = null;
		List<TickingBlockEntity> cols = lev.f_151512_;
		double d = radMax * radMax;
		for (TickingBlockEntity p : cols) {
			if (p.m_142280_().equals("mimedex:core")) {
				colony = lev.m_7702_(p.m_142689_());
				double distnow = p.m_142689_().m_123331_(center);
				if (((TileEntityCore) colony).Center) {
					if (distnow < d) {
						colonyselect = colony;
						d = distnow;
					}
				}
			}
		}
		if (colonyselect != null) {
			return colonyselect.m_58899_();
		}

		return null;
	}

	/**
	 * Tries up to 15 random points on a ring from radMin up to radMax - 1 around center, keeping
	 * the first that is not ocean or river and whose heightmap top is above 10. If none qualifies,
	 * the last point tried is used anyway. radMax must exceed radMin, because Random.nextInt
	 * throws for a bound of 0 or less.
	 */
	private BlockPos findSpawn(ServerLevel lev, BlockPos center, int radMin, int radMax) {
		Random r = lev.m_5822_();
		int complete = 0;
		int rad;
		BlockPos there = center;
		while (complete < 15) {
			rad = radMin + r.nextInt(radMax - radMin);
			double ang = r.nextDouble() * Math.PI * 2;
			int dx = (int) Math.ceil(Math.cos(ang) * rad);
			int dz = (int) Math.ceil(Math.sin(ang) * rad);
			there = new BlockPos(center.m_123341_() + dx, center.m_123342_(), center.m_123343_() + dz);
			complete++;
			if (Biome.m_204183_(lev.m_204166_(there)) != Biome.BiomeCategory.OCEAN && Biome.m_204183_(lev.m_204166_(there)) != Biome.BiomeCategory.RIVER) {
				if (lev.m_5452_(Types.MOTION_BLOCKING_NO_LEAVES, there).m_123342_() > 10) {
					complete = 15;
				}
			}
		}

		// A heightmap top below 10 is rejected only for build missions 4 and 15; other missions
		// accept it, which later triggers BILLOO transport.
		there = lev.m_5452_(Types.MOTION_BLOCKING_NO_LEAVES, there);
		if (there.m_123342_() < 10) {
			if (MissionID == 4 || MissionID == 15) {
				return null;
			}
		}
		return there;
	}

	/**
	 * Keeps findSpawn's x and z but replaces the height with a random 55 to 84.
	 */
	private BlockPos findNetherSpawn(ServerLevel lev, BlockPos center, int radMin, int radMax) {
		BlockPos po = findSpawn(lev, center, radMin, radMax);
		po = new BlockPos(po.m_123341_(), lev.m_5822_().nextInt(30) + 55, po.m_123343_());

		return po;
	}

	/**
	 * The check for 20 runs before the biome test, so only 19 points are ever tested, and the
	 * first ocean-category point wins; null means none was found.
	 */
	private BlockPos findWaterSpawn(ServerLevel lev, BlockPos center, int radMin, int radMax) {
		Random r = lev.m_5822_();
		int complete = 0;
		int rad;
		BlockPos there = center;
		while (complete < 20) {
			rad = radMin + r.nextInt(radMax - radMin);
			double ang = r.nextDouble() * Math.PI * 2;
			int dx = (int) Math.ceil(Math.cos(ang) * rad);
			int dz = (int) Math.ceil(Math.sin(ang) * rad);
			there = new BlockPos(center.m_123341_() + dx, center.m_123342_(), center.m_123343_() + dz);
			complete++;
			if (complete == 20) {
				return null;
			}
			if (Biome.m_204183_(lev.m_204166_(there)) == Biome.BiomeCategory.OCEAN) {
				complete = 20;
			}
		}

		there = lev.m_5452_(Types.MOTION_BLOCKING_NO_LEAVES, there);
		return there;
	}

	/**
	 * Each axis offset is 0 to radMax - 1 with a random sign, so 0 is twice as likely as any other
	 * value; radMax 6 gives -5..5.
	 */
	private BlockPos findGridSpawn(ServerLevel lev, BlockPos center, int radMax) {
		Random r = lev.m_5822_();
		int dx = r.nextInt(radMax);
		int dz = r.nextInt(radMax);
		if (r.nextBoolean()) {
			dx *= -1;
		}

		if (r.nextBoolean()) {
			dz *= -1;
		}

		BlockPos there = new BlockPos(center.m_123341_() + dx, center.m_123342_(), center.m_123343_() + dz);

		there = lev.m_5452_(Types.MOTION_BLOCKING_NO_LEAVES, there);
		return there;
	}

	/**
	 * Phase is never lowered here: values of 0 or 1 become 1 and 2 stays 2, unless config or an
	 * active obelisk sets it to 2.
	 */
	private void setPhase(ServerLevel lev) {
		if (MiCon.FORCE_PHASE_TWO.get()) {
			Phase = 2;
			return;
		}

		List<TickingBlockEntity> all = lev.f_151512_;
		for (TickingBlockEntity e : all) {
			if (e.m_142280_().equals("mimedex:tubian_obelisk_active")) {
				Phase = 2;
				return;
			}
		}
		if (Phase <= 1) {
			Phase = 1;
		}
	}

	/**
	 * Every wait except the truce and type-4 values goes through here, so a larger MI_SPAWNRATE
	 * shortens it.
	 */
	private void setTick(int i) {
		this.tick = Mth.m_14165_(i / MiCon.MI_SPAWNRATE.get());
	}

	/**
	 * Creates the entity, casts it to EntityMi, fills its mission fields from the current shared
	 * state, places it, finishes setup with m_6518_ as a PATROL spawn and adds it to the level
	 * with m_7967_.
	 */
	private EntityMi spawnMi(ServerLevel lev, EntityType<?> mitype, String wep, BlockPos here, boolean Leader) {
		EntityMi mi = (EntityMi) mitype.m_20615_(lev);

		if (Leader) {
			LOGGER.info("Spawning Mis: " + this.Mission);
			mi.setPatrolLeader(true);
			mi.Greeting = true;
			// Honor comes from getHonor, which measures distance from the new entity before
			// m_6034_ places it. Above 400, demandFirst is set when nextFloat() + honor/800
			// exceeds 1. Example: honor 600 gives about a 75% chance, and 800 or more always sets
			// it.
			double hon = (double) this.getHonor(lev, mi);
			if (hon > 400) {
				if (lev.m_5822_().nextFloat() + (hon / 800) > 1) {
					mi.demandFirst = true;
				}
			}
			if (this.MissionDest != null) {
				mi.setPatrolTarget(this.MissionDest);
			} else {
				mi.findPatrolTarget();
			}
			mi.Technique = this.TargetTechnique;
		}

		mi.MissionType = this.Mission;
		mi.Weapon = wep;
		mi.PowerLevel = Power;
		mi.Objective = this.TargetObjective;
		mi.ObjectiveTarget = this.TargetLocation;
		mi.ObjectiveDirection = this.TargetDirection;
		mi.m_6034_(here.m_123341_(), here.m_123342_(), here.m_123343_());
		mi.m_6518_(lev, lev.m_6436_(here), MobSpawnType.PATROL, null, null);

		lev.m_7967_(mi);

		return mi;
	}

	/**
	 * Starts new lists instead of emptying the old ones.
	 */
	private void clearWeightMi() {
		this.Mi_Weights = 0;
		this.Mi_WeightTotal = 0;
		this.Mi_ID = new ArrayList<Integer>();
		this.Mi_WeightMin = new ArrayList<Integer>();
	}

	/**
	 * Repeated IDs are allowed and add up: weight 40 and then weight 10 for the same ID give it
	 * 50.
	 */
	private void addWeightMi(int miID, int miWeight) {
		this.Mi_Weights++;
		this.Mi_ID.add(miID);
		this.Mi_WeightMin.add(this.Mi_WeightTotal);
		this.Mi_WeightTotal += miWeight;
	}

	/**
	 * Scans from the last entry down and returns the first whose lower bound is at most the roll.
	 * Example: bounds 0, 40, 80 with total 100, roll 85 picks index 2, roll 40 picks index 1. The
	 * table must not be empty, because nextInt(0) throws.
	 */
	private int getMi(Random r) {
		int rr = r.nextInt(this.Mi_WeightTotal);
		for (int i = this.Mi_Weights - 1; i >= 0; i--) {
			if (rr >= Mi_WeightMin.get(i)) {
				return Mi_ID.get(i);
			}
		}
		return 0;
	}

	/**
	 * An embassy within range of two players is warned twice; the result is true if any player had
	 * an embassy in range.
	 */
	protected boolean announceArmy(Level lev, List<Player> ples) {
		boolean okay = false;
		for (Player p : ples) {
			List<TileEntityEmbassy> embs = allEmbassies(lev, p);
			if (!embs.isEmpty()) {
				for (TileEntityEmbassy em : embs) {
					em.announceArmy();
				}
				okay = true;
			}
		}
		return okay;
	}

	/**
	 * Collects embassies whose m_20275_ from p is below 250000 (500*500); with p null every
	 * embassy counts, which mi() uses to check whether any exist at all.
	 */
	protected List<TileEntityEmbassy> allEmbassies(Level lev, Player p) {
		BlockEntity bor = null;
		List<TickingBlockEntity> ents = lev.f_151512_;
		List<TileEntityEmbassy> enti = new ArrayList<TileEntityEmbassy>();
		TileEntityEmbassy t;
		double distmax = 250000;
		for (TickingBlockEntity bop : ents) {
			if (bop.m_142280_().equals("mimedex:embassy")) {
				double disto = 1;
				if (p != null) {
					disto = p.m_20275_(bop.m_142689_().m_123341_(), bop.m_142689_().m_123342_(), bop.m_142689_().m_123343_());
				}
				if (disto < distmax) {
					bor = lev.m_7702_(bop.m_142689_());
					t = ((TileEntityEmbassy) bor);
					enti.add(t);
				}
			}
		}
		return enti;
	}

	/**
	 * Returns pri of the last in-range embassy in list order, not the closest one, or -1 when none
	 * is in range.
	 */
	protected double getHonor(Level lev, EntityMi p) {
		BlockEntity bor = null;
		List<TickingBlockEntity> ents = lev.f_151512_;
		double Honor = -1;
		double distmax = 250000;
		for (TickingBlockEntity bop : ents) {
			if (bop.m_142280_().equals("mimedex:embassy")) {
				double disto = 1;
				if (p != null) {
					disto = p.m_20275_(bop.m_142689_().m_123341_(), bop.m_142689_().m_123342_(), bop.m_142689_().m_123343_());
				}
				if (disto < distmax) {
					bor = lev.m_7702_(bop.m_142689_());
					Honor = ((TileEntityEmbassy) bor).pri;
				}
			}
		}
		return Honor;
	}

	/**
	 * Same range rule as allEmbassies, but for cores, and Center and non-Center cores alike are
	 * included.
	 */
	protected List<TileEntityCore> allColonies(Level lev, Player p) {
		BlockEntity bor = null;
		List<TickingBlockEntity> ents = lev.f_151512_;
		List<TileEntityCore> enti = new ArrayList<TileEntityCore>();
		TileEntityCore t;
		double distmax = 250000;
		for (TickingBlockEntity bop : ents) {
			if (bop.m_142280_().equals("mimedex:core")) {
				double disto = 1;
				if (p != null) {
					disto = p.m_20275_(bop.m_142689_().m_123341_(), bop.m_142689_().m_123342_(), bop.m_142689_().m_123343_());
				}
				if (disto < distmax) {
					bor = lev.m_7702_(bop.m_142689_());
					t = ((TileEntityCore) bor);
					enti.add(t);
				}
			}
		}
		return enti;
	}
}
