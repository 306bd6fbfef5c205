package entities;
import block.ModBlocks;
import block.TileEntityCore;
import com.mimedex.ModSounds;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.pathfinder.Path;

public class EntityMi extends EntityPatrollus implements RangedAttackMob 
{
	/**
	 * Cooldowns overwritten by the tactic setters: setTactic and setFriendlyTactic write scan, and
	 * setTravelTactic writes scan2.
	 */
	public int scan = 40;
	public int scan2 = 600;
	
	/**
	 * These helpers find nearby colony cores and beacons, pave the ground and fill signs. Tame Mis
	 * use the friendly block set and sign texts.
	 */
	public static class ColonyOrder extends Goal
	{
		private final EntityMi tamable;
		
		// Paves the block below the Mi with the matching colony block
		private void makeRoad() {
			Level world = tamable.f_19853_;
			BlockPos below = tamable.m_142538_().m_7495_();
			Block ground = world.m_8055_(below).m_60734_();
			// Three ground groups map to grass, brick and rock, and any other block is left alone.
			// For tame Mis only the brick changes, since convertedBlock has no mapping for the
			// grass or rock.
			if (ground != Blocks.f_50440_ && ground != Blocks.f_50599_ && ground != Blocks.f_50195_) {
				if (ground != Blocks.f_50493_ && ground != Blocks.f_49992_ && ground != Blocks.f_50125_) {
					if (ground != Blocks.f_50069_ && ground != Blocks.f_49994_) {
						return;
					}
					world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_ROCK.get()).m_49966_(), 3);
					return;
				}
				world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
				return;
			}
			world.m_7731_(below, convertedBlock((Block) ModBlocks.MISTRUM_GRASS.get()).m_49966_(), 3);
		}
		
		// Tame Mis build with the friendly variant of each block
		private Block convertedBlock(Block block) {
			if (!tamable.isTame()) {
				return block;
			}
			if (block == ModBlocks.MITREAN_LOG.get()) {
				return (Block) ModBlocks.FAMILIAR_LOG.get();
			}
			if (block == ModBlocks.MITREAN_PLANKS.get()) {
				return (Block) ModBlocks.FAMILIAR_PLANKS.get();
			}
			if (block == ModBlocks.MITREAN_PLANKS_SLAB.get()) {
				return (Block) ModBlocks.FAMILIAR_PLANKS_SLAB.get();
			}
			if (block == ModBlocks.MITREAN_TILES.get()) {
				return (Block) ModBlocks.FAMILIAR_TILES.get();
			}
			// Both brick kinds map to one friendly block and both slab kinds to one friendly slab.
			// Blocks without a mapping pass through unchanged.
			if (block != ModBlocks.MISTRUM_BRICK.get() && block != ModBlocks.MISTRUM_DARKBRICK.get()) {
				if (block != ModBlocks.MISTRUM_BRICK_SLAB.get() && block != ModBlocks.MISTRUM_DARKBRICK_SLAB.get()) {
					if (block == ModBlocks.MISTRUM_PILLAR.get()) {
						return (Block) ModBlocks.FORGOTTEN_PILLAR.get();
					}
					if (block == ModBlocks.MISTRUM_CHISELED.get()) {
						return (Block) ModBlocks.FORGOTTEN_ROCK.get();
					}
					// Barbs and mines both become scarstone.
					if (block == ModBlocks.METALLIUM_BARBS.get()) {
						return (Block) ModBlocks.TUBIAN_SCARSTONE.get();
					}
					if (block == ModBlocks.METALLIUM_MINE.get()) {
						return (Block) ModBlocks.TUBIAN_SCARSTONE.get();
					}
					if (block == ModBlocks.MI_BEACON.get()) {
						return (Block) ModBlocks.FRIENDLY_BEACON.get();
					}
					return block;
				}
				return (Block) ModBlocks.FORGOTTEN_BRICKS_SLAB.get();
			}
			return (Block) ModBlocks.FORGOTTEN_BRICKS.get();
		}
		
		private void randomSign(SignBlockEntity sign) {
			if (tamable.isTame()) {
				// nextInt(5) yields 0 to 4, so each text has a one-in-five chance and default is
				// never reached. Only indices 1 and 2 are written, and the others keep their text.
				switch (tamable.m_21187_().nextInt(5)) {
					case 0:
						sign.m_59732_(1, new TextComponent("TUBIAN"));
						sign.m_59732_(2, new TextComponent("TERRITORY"));
						break;
					case 1:
						sign.m_59732_(1, new TextComponent("PLAYER COLONY"));
						sign.m_59732_(2, new TextComponent("STAY OUT"));
						break;
					case 2:
						sign.m_59732_(1, new TextComponent("MI"));
						sign.m_59732_(2, new TextComponent("mi mi Mi mi"));
						break;
					case 3:
						sign.m_59732_(1, new TextComponent("PLAYERS WELCOME"));
						sign.m_59732_(2, new TextComponent("ALLIED MIS"));
						break;
					case 4:
						sign.m_59732_(1, new TextComponent("TUBIAN COLONY"));
						sign.m_59732_(2, new TextComponent("PROPERTY"));
						break;
					default:
						break;
				}
			} else {
				switch (tamable.m_21187_().nextInt(5)) {
					case 0:
						sign.m_59732_(1, new TextComponent("MI ALLIANCE"));
						sign.m_59732_(2, new TextComponent("TERRITORY"));
						break;
					case 1:
						sign.m_59732_(1, new TextComponent("MI BASE"));
						sign.m_59732_(2, new TextComponent("STAY OUT"));
						break;
					case 2:
						sign.m_59732_(1, new TextComponent("MI"));
						sign.m_59732_(2, new TextComponent("mi mi Mi mi"));
						break;
					case 3:
						sign.m_59732_(1, new TextComponent("NO PLAYERS"));
						sign.m_59732_(2, new TextComponent("MI TERRITORY"));
						break;
					case 4:
						sign.m_59732_(1, new TextComponent("MI COLONY"));
						sign.m_59732_(2, new TextComponent("PROPERTY"));
						break;
					default:
						break;
				}
			}
		}
		
		// First colony center core within 200 blocks horizontally
		private TileEntityCore nearbyColonyBase() {
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			List<TileEntityCore> cores = new ArrayList<>();
			for (TickingBlockEntity ticker : list) {
				// The core's x and z are paired with the Mi's own y, so a difference in height
				// never adds to the distance.
				double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
						ticker.m_142689_().m_123343_());
				// 40000.0 is 200 squared. A core 120 and 160 blocks off on the two axes gives
				// exactly 40000 and is left out by the strict <. The cast below relies on the id
				// check in this condition.
				if (ticker.m_142280_().equals("mimedex:core") && distance < 40000.0) {
					TileEntityCore core = (TileEntityCore) tamable.f_19853_.m_7702_(ticker.m_142689_());
					if (core.Center) {
						cores.add(core);
					}
				}
			}
			if (!cores.isEmpty()) {
				// This returns the first center core in list order, not the nearest one.
				return cores.get(0);
			}
			return null;
		}
		
		// Random colony core within 150 blocks horizontally
		private TileEntityCore nearbyColonyRandom() {
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			List<TileEntityCore> cores = new ArrayList<>();
			for (TickingBlockEntity ticker : list) {
				if (ticker.m_142280_().equals("mimedex:core")) {
					double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
							ticker.m_142689_().m_123343_());
					// 22500.0 is 150 squared, measured at the Mi's own height as in
					// nearbyColonyBase.
					if (distance < 22500.0) {
						cores.add((TileEntityCore) tamable.f_19853_.m_7702_(ticker.m_142689_()));
					}
				}
			}
			if (!cores.isEmpty()) {
				// nextInt needs a positive bound, which the isEmpty check guarantees.
				return cores.get(tamable.f_19796_.nextInt(cores.size()));
			}
			return null;
		}
		
		// Whether a core or beacon lies within 25 blocks horizontally
		private boolean nearbyBeacons() {
			List<TickingBlockEntity> list = tamable.f_19853_.f_151512_;
			for (TickingBlockEntity ticker : list) {
				double distance = tamable.m_20275_(ticker.m_142689_().m_123341_(), tamable.m_142538_().m_123342_(),
						ticker.m_142689_().m_123343_());
				// && binds tighter than ||, so a block entity is skipped if its id is none of the
				// three or if it is not closer than 625.0, which is 25 squared.
				if (!ticker.m_142280_().equals("mimedex:core") && !ticker.m_142280_().equals("mimedex:beacon")
						&& !ticker.m_142280_().equals("mimedex:friendly_beacon") || !(distance < 625.0)) {
					continue;
				}
				return true;
			}
			return false;
		}
	}
	
	/**
	 * This goal drives an EntityTrain through an "Operate" objective and runs timed actions such
	 * as Mortar and Teleport.
	 */
	public static class OperateOrder extends Goal
	{
		private final EntityTrain tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
		private int exe;
		private String exeType;
		private BlockPos exePlace;
		private int bomb;
		private int mining;
		private List<ItemStack> drops = new ArrayList<>();

		public OperateOrder(EntityTrain entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.m_21573_();
			// Only the MOVE flag is claimed, so goals using other flags can run alongside this
			// one.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			if (tamable.Objective == "Operate" && tamable.ObjectiveTarget != null) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean m_8045_() {
			if (tamable.Objective == "Operate" && tamable.ObjectiveTarget != null) {
				// m_8056_ copies ObjectiveTarget into CheckObjective, so this is an identity
				// check. Once ObjectiveTarget is replaced by a different object, the goal stops.
				if (tamable.CheckObjective == tamable.ObjectiveTarget) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		@Override
		public void m_8056_() {
			this.owner = tamable.getOwner();
			timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			// Movement and attacking stay off for the whole operation, and m_8041_ turns both back
			// on.
			tamable.allowMove = false;
			tamable.canAttack = false;
			mining = 0;
		}

		@Override
		public void m_8041_() {
			tamable.allowMove = true;
			tamable.canAttack = true;
		}

		@Override
		public void m_8037_() {
			if (exeType != null && exe > 0) {
				exe--;
				// exe counts down once per tick. The mortar sound plays at 80 and the blast at 20,
				// so the sound leads by 60 ticks.
				if (exe == 80 && exeType == "Mortar") {
					tamable.f_19853_.m_5594_(null, exePlace, ModSounds.MUSIC_MORTAR.get(), SoundSource.HOSTILE, 3.0F, 1.0F);
				}
				if (exe == 20) {
					switch (exeType) {
						case "Mortar":
							Explosion.BlockInteraction boom = Explosion.BlockInteraction.NONE;
							boom = Explosion.BlockInteraction.DESTROY;
							// The first call uses power 3.0 with no block interaction. The second
							// call, at 1.5 with true and DESTROY, is the one that acts on blocks.
							tamable.f_19853_.m_46511_(null, (double)exePlace.m_123341_(), (double)exePlace.m_123342_(), (double)exePlace.m_123343_(), 3.0F, Explosion.BlockInteraction.NONE);
							tamable.f_19853_.m_46518_(null, (double)exePlace.m_123341_(), (double)exePlace.m_123342_(), (double)exePlace.m_123343_(), 1.5F, true, boom);
							break;
						case "Teleport":
							tamable.ObjectiveProgress = 1;
							tamable.m_6021_(exePlace.m_123341_(), exePlace.m_123342_(), exePlace.m_123343_());
							// The divisor ranges from 0.95 to 1.05, so the pitch lands between
							// about 0.952 and 1.053.
							tamable.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							tamable.m_5496_(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
						case "ControlsOn":
							tamable.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
						case "ControlsOff":
							tamable.m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
							break;
					}
				}
				// Only Teleport clears exeType. Other types stay set at exe 0, and the exe > 0
				// check keeps them idle.
				if (exe == 0 && exeType == "Teleport") {
					tamable.m_5496_(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					exeType = null;
				}
			}
		}
	}
	
	public boolean setFriendlyTactic(String tac, int dur, BlockPos po, int cool) {
		// While an officer-death tactic is active, friendly orders are refused and return false.
		// setTactic below overwrites without that check.
		if (Tactic != "OfficerDeath" && Tactic != "OfficerDeath2") {
			Tactic = tac;
			TacticPos = po;
			TacticTimer = dur;
			scan = cool;
			return true;
		} else {
			return false;
		}
	}
	
	public boolean setTactic(String tac, int dur, BlockPos po, int cool) {
		Tactic = tac;
		TacticPos = po;
		TacticTimer = dur;
		scan = cool;
		return true;
	}
	
	public boolean setTravelTactic(String tac, int dur, BlockPos po, int cool) {
		Tactic = tac;
		TacticPos = po;
		TacticTimer = dur;
		// Travel tactics store their cooldown in scan2, while the other setters use scan.
		scan2 = cool;
		return true;
	}
	
	/**
	 * This goal runs the entity's current Tactic, setting speed, effects and the attack flag once
	 * at start.
	 */
	public static class ExecuteTactic extends Goal
	{
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;

		public ExecuteTactic(EntityMi entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.m_21573_();
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			if (tamable.Tactic == "") {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public boolean m_8045_() {
			// executing is fixed at start, so assigning a new Tactic ends this run even while the
			// timer is still positive.
			if (tamable.Tactic == executing && tamable.TacticTimer >= 1) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void m_8056_() {
			timeToRecalcPath = 0;
			executing = tamable.Tactic;
			// 1.3 is the default multiplier, and the cases below override it.
			go = speedModifier * 1.3;
			switch (tamable.Tactic) {
				case "Camp":
					peace = true;
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
					break;
				case "Mines":
					peace = true;
					break;
				case "Resources":
					peace = true;
					break;
				case "Surround":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
					go = speedModifier * 1.5;
					break;
				case "PointRun":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
					go = speedModifier * 1.5;
					tamable.canAttack = false;
					break;
				case "Advance":
					go = speedModifier * 1.5;
					break;
				case "Evacuate":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					// Only a target closer than 10 gets the effect and the sound.
					if (tamable.m_5448_() != null && tamable.m_20270_(tamable.m_5448_()) < 10) {
						tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false));
						tamable.m_5496_(SoundEvents.f_11930_, 3.0F, 1.0F / (tamable.f_19796_.nextFloat() * 0.2F + 0.9F));
					}
					break;
				case "Escape":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "Surrender":
					tamable.Peace = true;
					go = speedModifier * 1.0;
					tamable.canAttack = false;
					tamable.f_21343_.m_24901_();
					// Each held stack is passed to m_19998_ as its item and then shrunk by one.
					if (tamable.m_6844_(EquipmentSlot.MAINHAND) != null) {
						tamable.m_5810_();
						tamable.m_19998_(tamable.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
						tamable.m_6844_(EquipmentSlot.MAINHAND).m_41774_(1);
					}
					if (tamable.m_6844_(EquipmentSlot.OFFHAND) != null) {
						tamable.m_19998_(tamable.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
						tamable.m_6844_(EquipmentSlot.OFFHAND).m_41774_(1);
					}
					tamable.Weapon = "";
					break;
				case "Demand":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 3, false, false));
					tamable.Peace = true;
					go = speedModifier * 1.2;
					tamable.canAttack = false;
					tamable.f_21343_.m_24901_();
					tamable.Weapon = "";
					break;
				case "Descend":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 1, false, false));
					if (tamable.m_20159_() == true && tamable.m_20202_() instanceof EntityLoon) {
						((EntityLoon)tamable.m_20202_()).m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 1, false, false));
					}
					// Descend always runs 200 ticks, replacing the duration given to the setter.
					tamable.TacticTimer = 200;
					break;
				case "OfficerRetreat":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "OfficerDeath":
					go = speedModifier * 0.9;
					tamable.canAttack = false;
					break;
				case "ShieldProtect":
					go = speedModifier * 1.4;
					tamable.canAttack = false;
					break;
				case "OfficerPrepare":
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 90, 3, false, false));
					tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 1, false, false));
					// Spear holders block for the same 90 ticks the effects last. A mount that is
					// itself an EntityMi gets the same effects.
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(90);
					}
					if (tamable.m_20159_() == true && tamable.m_20202_() instanceof EntityMi) {
						EntityMi vehicle = (EntityMi)tamable.m_20202_();
						vehicle.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 90, 3, false, false));
						vehicle.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 1, false, false));
					}
					break;
			}
		}
	}
}
