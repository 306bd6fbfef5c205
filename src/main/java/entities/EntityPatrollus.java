/*
 * Defines an abstract mob base that forms patrols, takes missions and sets up its gear and health.
 * At spawn, m_6518_ picks a hat and stats from MissionType, then equipSelf hands out the weapon
 * and armor tier. PatrolGoal runs each tick for everything except expeditions, while
 * ExpeditionGoal handles MissionType "Expedition". Both call findPatrolTarget to choose the next
 * destination and then pass the leader's target and Objective to nearby followers. Flying
 * subclasses take a different route through FlightNavigate, which keeps a cached waypoint in
 * flyTarget. The fields are persisted through m_7380_ and m_7378_, which must keep the same keys
 * and mission numbering.
 */
package entities;

import block.ModBlocks;
import block.TileEntityCore;
import block.TileEntityEmbassy;
import block.TileEntityForgottenAltar;

import com.mimedex.MiCon;

import item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event;

/**
 * Subclasses change behaviour by overriding isFlyer, isObject, canBeLeader and canJoinPatrol. The
 * armor and health code also checks the concrete subclass with instanceof.
 */
public abstract class EntityPatrollus extends EntityTrain {

	/**
	 * This is the destination shared between a leader and its followers. A null value means no
	 * target, and PatrolGoal then asks findPatrolTarget for one.
	 */
	private BlockPos patrolTarget;
	public boolean patrolLeader;
	private boolean patrolling;
	/**
	 * A patrol budget counted in ticks. It is reset to 1200 when a leader reaches its target or is
	 * left alone. Moving takes away 2, 20, 40 or 50 at a time. Once it drops below 1, a leader
	 * whose path fails is moved straight to the target by moveThere.
	 */
	protected int patroltime = 1200;
	/**
	 * For leaders this counts how many inactive beacons are left to place at reached targets. A
	 * value of exactly 1 together with MI_SPAWN_BUILDERS also makes the leader try to found a
	 * colony.
	 */
	public int Ammo = 0;
	public int Logistics = 0;
	public String MissionType = "Scout";
	public String Weapon = "";
	/**
	 * Set by a leader's PatrolGoal on each companion it picks up. It is not saved.
	 */
	public EntityPatrollus leader = null;
	public boolean isStrategist = false;
	/**
	 * The cached flight waypoint used by FlightNavigate. It is replaced once the mob is within 4
	 * blocks of it (a squared distance under 16).
	 */
	public BlockPos flyTarget = null;
	public boolean Greeting = false;
	public boolean Peace = false;
	public int SpecialGadget = 0;
	/**
	 * Set to 2 when a Build leader finds a central core already nearby. Set to 1 when some other
	 * mission joins such a core.
	 */
	protected int bringSupplies = 0;

	protected EntityPatrollus(EntityType<? extends EntityPatrollus> p_33002_, Level p_33003_) {
		super(p_33002_, p_33003_);
	}


	protected void m_8099_() {
		super.m_8099_();
		// Priority 5. Followers walk at speed 1.0 and leaders at 0.85.
		f_21345_.m_25352_(5, new PatrolGoal<>(this, 1.0D, 0.85D));

	}

	/**
	 * Writes the patrol state to the tag. MissionType goes in both as text and as a number from 1
	 * to 16, and m_7378_ reads the number back. Any name not in the switch is stored as 0, which
	 * reads back as "Scout".
	 */
	public void m_7380_(CompoundTag p_33031_) {
		super.m_7380_(p_33031_);
		if (this.patrolTarget != null) {
			p_33031_.m_128365_("PatrolTarget", NbtUtils.m_129224_(this.patrolTarget));
		}

		if (this.MissionType != null) {
			p_33031_.m_128359_("MissionType", this.MissionType);
			
			switch(this.MissionType) {
			case "Scout":
				p_33031_.m_128405_("MissionTypeID", 1);
				break;
			case "Alone":
				p_33031_.m_128405_("MissionTypeID", 2);
				break;
			case "Explore":
				p_33031_.m_128405_("MissionTypeID", 3);
				break;
			case "Hunt":
				p_33031_.m_128405_("MissionTypeID", 4);
				break;
			case "Miners":
				p_33031_.m_128405_("MissionTypeID", 5);
				break;
			case "Build":
				p_33031_.m_128405_("MissionTypeID", 6);
				break;
			case "Assassinate":
				p_33031_.m_128405_("MissionTypeID", 7);
				break;
			case "Structure":
				p_33031_.m_128405_("MissionTypeID", 8);
				break;
			case "Message":
				p_33031_.m_128405_("MissionTypeID", 9);
				break;
			case "Guardian":
				p_33031_.m_128405_("MissionTypeID", 10);
				break;
			case "FighterSquadron":
				p_33031_.m_128405_("MissionTypeID", 11);
				break;
			case "Expedition":
				p_33031_.m_128405_("MissionTypeID", 12);
				break;
			case "Airstrike":
				p_33031_.m_128405_("MissionTypeID", 13);
				break;
			case "Snipers":
				p_33031_.m_128405_("MissionTypeID", 14);
				break;
			case "Diplomacy":
				p_33031_.m_128405_("MissionTypeID", 15);
				break;
			case "Recon":
				p_33031_.m_128405_("MissionTypeID", 16);
				break;
			default:
				p_33031_.m_128405_("MissionTypeID", 0);
				break;
			
			}
			
			
		} else {
			// A null MissionType writes the text "None" and no MissionTypeID, so on load the
			// mission keeps its field default, "Scout".
			p_33031_.m_128359_("MissionType", "None");
		}

		p_33031_.m_128379_("PatrolLeader", this.patrolLeader);
		p_33031_.m_128379_("Patrolling", this.patrolling);
		p_33031_.m_128379_("Strategist", this.isStrategist);
		p_33031_.m_128379_("Greeting", this.Greeting);
		p_33031_.m_128379_("Peace", this.Peace);
		p_33031_.m_128405_("bringSupplies", bringSupplies);
		p_33031_.m_128405_("Ammo", this.Ammo);
		p_33031_.m_128405_("Logistics", this.Logistics);
		p_33031_.m_128405_("Gadget", this.SpecialGadget);
		// Only the "Train" weapon is saved, as a flag. Every other Weapon value is not written, so
		// it comes back empty after a load.
		if (this.Weapon == "Train") {
			p_33031_.m_128379_("Train", true);
		} else {
			p_33031_.m_128379_("Train", false);
		}
	}


	/**
	 * Reads the keys written by m_7380_. The mission comes from MissionTypeID and not from the
	 * text. For example, a stored ID of 10 restores "Guardian", and an ID of 0 or any unknown
	 * number restores "Scout".
	 */
	public void m_7378_(CompoundTag p_33018_) {
		super.m_7378_(p_33018_);
		if (p_33018_.m_128441_("PatrolTarget")) {
			this.patrolTarget = NbtUtils.m_129239_(p_33018_.m_128469_("PatrolTarget"));
		}

		if (p_33018_.m_128441_("MissionType")) {
		}
		if (p_33018_.m_128441_("MissionTypeID")) {
			switch(p_33018_.m_128451_("MissionTypeID")) {
			
			case 1:
				this.MissionType = "Scout";
				break;
			case 2:
				this.MissionType = "Alone";
				break;
			case 3:
				this.MissionType = "Explore";
				this.isStrategist = true;
				break;
			case 4:
				this.MissionType = "Hunt";
				this.isStrategist = true;
				break;
			case 5:
				this.MissionType = "Miners";
				break;
			case 6:
				this.MissionType = "Build";
				this.isStrategist = true;
				break;
			case 7:
				this.MissionType = "Assassinate";
				break;
			case 8:
				this.MissionType = "Structure";
				break;
			case 9:
				this.MissionType = "Message";
				break;
			case 10:
				this.MissionType = "Guardian";
				this.isStrategist = true;
				break;
			case 11:
				this.MissionType = "FighterSquadron";
				break;
			case 12:
				this.MissionType = "Expedition";
				break;
			case 13:
				this.MissionType = "Airstrike";
				break;
			case 14:
				this.MissionType = "Snipers";
				break;
			case 15:
				this.MissionType = "Diplomacy";
				break;
			case 16:
				this.MissionType = "Recon";
				break;
			default:
				this.MissionType = "Scout";
				break;
			
			}
			
		}

		// These reads run after the mission switch. So "Strategist" from the tag is the value
		// isStrategist ends up with.
		this.patrolLeader = p_33018_.m_128471_("PatrolLeader");
		this.patrolling = p_33018_.m_128471_("Patrolling");
		this.isStrategist = p_33018_.m_128471_("Strategist");
		this.Greeting = p_33018_.m_128471_("Greeting");
		this.Peace = p_33018_.m_128471_("Peace");
		this.bringSupplies = p_33018_.m_128451_("bringSupplies");
		this.Ammo = p_33018_.m_128451_("Ammo");
		this.Logistics = p_33018_.m_128451_("Logistics");
		this.SpecialGadget = p_33018_.m_128451_("Gadget");

		// Weapon is set only when the flag is true. Otherwise it keeps whatever value the field
		// held before.
		if (p_33018_.m_128441_("Train") && p_33018_.m_128471_("Train")) {
			this.Weapon = "Train";
		}
	}


	public boolean canBeLeader() {
		return true;
	}


	/**
	 * Sets the mob up on spawn. It marks the mob as patrolling and, for leaders, gives a name, a
	 * mission hat, a tactician health floor and a first target. Last it calls equipSelf before the
	 * parent's m_6518_, so the parent runs with the gear already in place.
	 */
	public SpawnGroupData m_6518_(ServerLevelAccessor p_33027_, DifficultyInstance p_33029_, MobSpawnType p_33030_,
			@Nullable SpawnGroupData p_33031_, @Nullable CompoundTag p_33032_) {
		// Any spawn reason other than PATROL or STRUCTURE turns patrolling on before the leader
		// checks.
		if (p_33030_ != MobSpawnType.PATROL && p_33030_ != MobSpawnType.STRUCTURE) {

			this.setPatrolling(true);

			if (p_33030_ != MobSpawnType.CONVERSION && p_33030_ != MobSpawnType.SPAWN_EGG
					&& this.f_19796_.nextFloat() < 0.0F && this.canBeLeader()) {
				this.patrolLeader = true;
				this.findPatrolTarget();
			}
		}
		if (this.isPatrolLeader()) {

			// A leader without a custom name gets a random rank and name, unless isObject is true
			// for this subclass.
			if (this.m_7770_() == null && !this.isObject()) {
				this.m_6593_(randomLeaderName());
			}
			boolean tactician = false;

			// The head item marks the mission. For Expedition, findPatrolTarget checks the head
			// item to decide whether the mob heads for a player. Hats go on through super, as
			// EntityMi.setCosmeticSlot does, so Weapon stays for equipSelf.
			switch (this.MissionType) {

			case "Explore":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42664_));
				this.Ammo = 10;
				tactician = true;
				this.isStrategist = true;
				break;
			case "Hunt":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42727_));
				this.Ammo = 0;
				tactician = true;
				this.isStrategist = true;
				break;

			case "Message":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));
				this.Peace = true;
				break;
			case "Diplomacy":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));
				this.Peace = true;
				break;
			case "Build":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42671_));
				this.Ammo = 1;
				this.isStrategist = true;
				break;
			case "Miners":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42667_));
				break;
			case "Expedition":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42672_));
				tactician = true;
				this.isStrategist = true;
				break;
			case "Guardian":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42661_));
				tactician = true;
				this.isStrategist = true;
				break;

			case "Scout":
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42673_));
				this.Ammo = 7;
				break;

			default:
				break;

			}

			// Explore, Hunt, Expedition and Guardian leaders get a health floor of 40. Both
			// f_22276_ and m_21153_ are given 40, and only when the current f_22276_ is below it.
			if (tactician && this.m_21133_(Attributes.f_22276_) < 40) {
				this.m_21051_(Attributes.f_22276_).m_22100_(40);
				this.m_21153_(40);
			}

			// Sets the head-slot value to 0, right after the mission hat has been put on.
			this.m_21409_(EquipmentSlot.HEAD, 0.0F);
			this.setPatrolling(true);

			// These four missions get no target here. Hunt and Message get one later, when
			// PatrolGoal finds patrolTarget null.
			if (this.MissionType != "Airstrike" && this.MissionType != "Hunt" && this.MissionType != "Message"
					&& this.MissionType != "Miners") {
				this.findPatrolTarget();
			}
		}
		// These two tweaks run for patrol, spawn-egg, command and summoned spawns, whether or not
		// the mob is a leader.
		if (p_33030_ == MobSpawnType.PATROL || p_33030_ == MobSpawnType.SPAWN_EGG
				|| p_33030_ == MobSpawnType.COMMAND || p_33030_ == MobSpawnType.MOB_SUMMONED) {

			if (this.MissionType == "Message") {
				this.m_21051_(Attributes.f_22279_).m_22100_(0.45D);
				this.m_21051_(Attributes.f_22277_).m_22100_(128.0D);
			}

			if (this.MissionType == "Diplomacy") {
				super.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));
				this.Peace = true;
			}
		}

		// equipSelf runs after the mission hats. Its armor step replaces the head item only for
		// non-leaders, so a leader keeps its hat.
		this.equipSelf();
		return super.m_6518_(p_33027_, p_33029_, p_33030_, p_33031_, p_33032_);
	}

	/**
	 * This and the next three checks look at the item in the hand returned by m_7655_. MITOPIUM
	 * counts both as wizard and as shielding.
	 */
	public boolean isWizard() {
		return (this.m_21120_(this.m_7655_()).m_41720_() == ModItems.MITOPIUM_GEM.get()
				|| this.m_21120_(this.m_7655_()).m_41720_() == ModItems.MITOPIUM.get());
	}

	public boolean isShielding() {
		return (this.m_21120_(this.m_7655_()).m_41720_() == ModItems.MITOPIUM.get());
	}

	public boolean isTonking() {
		return (this.m_21120_(this.m_7655_()).m_41720_() == ModItems.TONK_STAFF.get());
	}

	public boolean isFlaming() {
		return (this.m_21120_(this.m_7655_()).m_41720_() == ModItems.INFERMIUM_FLAMETHROWER.get());
	}

	/**
	 * Equips by the Weapon name, then rolls the armor tier, then may enchant the main hand. The
	 * local weapon flag marks the melee and bow kinds that can be enchanted. Pistol, Rifle,
	 * Mortimi, Flamethrower, Tonkmi and Gem are never enchanted here.
	 */
	public void equipSelf() {
		boolean weapon = false;
		switch (this.Weapon) {

		case "Spear":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
			this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
			weapon = true;
			break;
		case "SpearMiridium":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MIRIDIUM_SPEAR.get()));
			this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
			weapon = true;
			break;
		case "Pickaxe":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_PICKAXE.get()));
			this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42000_));
			weapon = true;
			break;
		case "Sword":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get()));
			weapon = true;
			break;
		case "Pistol":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get()));
			this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.MIRIDIUM_PISTOL.get()));
			break;
		case "Rifle":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MIRIDIUM_RIFLE.get()));
			break;
		case "Mortimi":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM_MORTAR.get()));
			break;
		case "Flamethrower":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.INFERMIUM_FLAMETHROWER.get()));
			// Untamed flamethrowers get infermium armor straight away. The roll below may call
			// equipInfermium a second time.
			if (!this.isTame()) {
				this.equipInfermium();
			}
			break;
		case "Tonkmi":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TONK_STAFF.get()));
			// Tonkmi carriers get the same 40 health floor that tactician leaders get.
			if (this.m_21133_(Attributes.f_22276_) < 40) {
				this.m_21051_(Attributes.f_22276_).m_22100_(40);
				this.m_21153_(40);
			}
			break;
		case "Bow":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
			weapon = true;
			break;
		case "ForgottenArt":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.FORGOTTEN_BLADE.get()));
			weapon = true;
			break;
		case "Gem":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
			break;
		case "Rider":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
			// The Rider kinds also spawn a LOON mount through spawnMount.
			spawnMount(ModEntities.LOON.get(), this.f_19853_, false);
			weapon = true;
			break;
		case "RiderBow":
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
			spawnMount(ModEntities.LOON.get(), this.f_19853_, false);
			weapon = true;
			break;

		default:
			break;

		}

		// When the level's m_6042_().m_63946_() flag is set, there is a 50% chance of infermium.
		// Otherwise a PowerLevel above 3 gives miridium. If the infermium roll fails, PowerLevel
		// is still checked for miridium.
		if (this.f_19853_.m_6042_().m_63946_() && f_19853_.m_5822_().nextBoolean()) {
			this.equipInfermium();
		} else if (this.PowerLevel > 3) {
			this.equipMiridium();
		}
		// The enchant needs an eligible weapon, PowerLevel above 3 and a 1 in 2 roll. Its level is
		// 12 + 2 × nextInt(8), an even number from 12 to 26.
		if (weapon && this.PowerLevel > 3 && this.f_19796_.nextInt(2) == 0) {
			this.m_8061_(EquipmentSlot.MAINHAND, EnchantmentHelper.m_44877_(this.f_19796_, this.m_21205_(),
					(int) (12.0F + (float) f_19796_.nextInt(8) * 2), false));
		}
	}

	public boolean hasArmor() {
		return (this.MiridiumArmor || this.ForgottenArmor || this.InfermiumArmor);
	}

	public boolean hasArmor(int i) {
		// The slot-style index matters for two tiers. Miridium counts only for index 0, infermium
		// counts for every index except 1, and forgotten counts for all of them.
		return (this.MiridiumArmor && i == 0 || this.ForgottenArmor || (this.InfermiumArmor && i != 1));
	}

	/**
	 * Infermium armor makes this true whatever the entity type's own m_20672_ says.
	 */
	public boolean m_5825_() {
		if (this.InfermiumArmor) {
			return true;
		}
		return this.m_6095_().m_20672_();
	}

	/**
	 * Switches the armor flags to infermium and sets the health that goes with it. Only a
	 * non-leader whose weapon is not "Gem", and who is not on an Assassinate mission, gets the
	 * plating on its head. Health is picked from the first matching branch, so the subclass checks
	 * come before the Tonkmi and leader cases.
	 */
	public void equipInfermium() {
		boolean weapon = false;

		if (!this.isPatrolLeader() && this.Weapon != "Gem") {
			weapon = true;
		}
		if (weapon && this.MissionType != "Assassinate") {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModBlocks.INFERMIUM_PLATING.get()));
		}
		this.ForgottenArmor = false;
		this.MiridiumArmor = false;
		this.InfermiumArmor = true;
		if (this instanceof EntityGoob) {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this instanceof EntityTonk) {
			this.m_21051_(Attributes.f_22276_).m_22100_(75.0D);
			this.m_21153_(75);
		} else if (this instanceof EntityTonkTurret) {
			this.m_21051_(Attributes.f_22276_).m_22100_(55.0D);
			this.m_21153_(55);
		} else if (this instanceof EntityBilloo) {
			this.m_21051_(Attributes.f_22276_).m_22100_(80.0D);
			this.m_21153_(80);
		} else if (this instanceof EntitySubmirine) {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this instanceof EntityIncinerator) {
			this.m_21051_(Attributes.f_22276_).m_22100_(85.0D);
			this.m_21153_(85);
		} else if (this instanceof EntityCommando) {
			this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
			this.m_21153_(30);
		} else if (this.Weapon == "Tonkmi") {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this.isPatrolLeader() && this.m_21133_(Attributes.f_22276_) < 55 && this.MissionType != "Assassinate"
				&& this.MissionType != "Snipers" && this.MissionType != "Scout") {
			this.setOfficerHealth();
			this.SpecialGadget = 1 + this.m_21187_().nextInt(4);
		} else if (this.m_21133_(Attributes.f_22276_) < 25) {
			this.m_21051_(Attributes.f_22276_).m_22100_(25.0D);
			this.m_21153_(25);
		}
	}

	/**
	 * Same structure as equipInfermium, with the same health values. It sets the miridium flag
	 * instead, and the plating is miridium.
	 */
	public void equipMiridium() {
		boolean weapon = false;
		if (!this.isPatrolLeader() && this.Weapon != "Gem") {
			weapon = true;
		}
		if (weapon && this.MissionType != "Assassinate") {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
		}
		this.MiridiumArmor = true;
		this.ForgottenArmor = false;
		this.InfermiumArmor = false;
		if (this instanceof EntityGoob) {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this instanceof EntityTonk) {
			this.m_21051_(Attributes.f_22276_).m_22100_(75.0D);
			this.m_21153_(75);
		} else if (this instanceof EntityTonkTurret) {
			this.m_21051_(Attributes.f_22276_).m_22100_(55.0D);
			this.m_21153_(55);
		} else if (this instanceof EntityBilloo) {
			this.m_21051_(Attributes.f_22276_).m_22100_(80.0D);
			this.m_21153_(80);
		} else if (this instanceof EntitySubmirine) {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this instanceof EntityIncinerator) {
			this.m_21051_(Attributes.f_22276_).m_22100_(85.0D);
			this.m_21153_(85);
		} else if (this instanceof EntityCommando) {
			this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
			this.m_21153_(30);
		} else if (this.Weapon == "Tonkmi") {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this.isPatrolLeader() && this.m_21133_(Attributes.f_22276_) < 55 && this.MissionType != "Assassinate"
				&& this.MissionType != "Snipers" && this.MissionType != "Scout") {
			this.setOfficerHealth();
			this.SpecialGadget = 1 + this.m_21187_().nextInt(4);
		} else if (this.m_21133_(Attributes.f_22276_) < 25) {
			this.m_21051_(Attributes.f_22276_).m_22100_(25.0D);
			this.m_21153_(25);
		}
	}

	/**
	 * The forgotten tier sets higher health per subclass and covers three more subclasses. Its
	 * leader case allows Snipers and uses a threshold of 70, and its fallback floor is 35.
	 */
	public void equipForgotten() {
		boolean weapon = false;
		if (this.Weapon != "Gem" && !this.isPatrolLeader()) {
			weapon = true;
		}
		if (weapon && this.MissionType != "Assassinate") {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModBlocks.FORGOTTEN_BRICKS.get()));
		}
		this.ForgottenArmor = true;
		this.MiridiumArmor = false;
		this.InfermiumArmor = false;
		if (this instanceof EntityGoob) {
			this.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
			this.m_21153_(60);
		} else if (this instanceof EntityTonk) {
			this.m_21051_(Attributes.f_22276_).m_22100_(100.0D);
			this.m_21153_(100);
		} else if (this instanceof EntityTonkTurret) {
			this.m_21051_(Attributes.f_22276_).m_22100_(70.0D);
			this.m_21153_(70);
		} else if (this instanceof EntityBilloo) {
			this.m_21051_(Attributes.f_22276_).m_22100_(100.0D);
			this.m_21153_(100);
		} else if (this instanceof EntitySubmirine) {
			this.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
			this.m_21153_(60);
		} else if (this instanceof EntityCommando) {
			this.m_21051_(Attributes.f_22276_).m_22100_(45.0D);
			this.m_21153_(45);
		} else if (this instanceof EntityPlane) {
			this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
			this.m_21153_(50);
		} else if (this instanceof EntityCarrymi) {
			this.m_21051_(Attributes.f_22276_).m_22100_(120.0D);
			this.m_21153_(120);
		} else if (this instanceof EntityUltragoob) {
			this.m_21051_(Attributes.f_22276_).m_22100_(150.0D);
			this.m_21153_(150);
		} else if (this.Weapon == "Tonkmi") {
			this.m_21051_(Attributes.f_22276_).m_22100_(70.0D);
			this.m_21153_(70);
		} else if (this.isPatrolLeader() && this.m_21133_(Attributes.f_22276_) < 70 && this.MissionType != "Assassinate"
				&& this.MissionType != "Scout") {
			this.setOfficerHealth();
		} else if (this.m_21133_(Attributes.f_22276_) < 35) {
			this.m_21051_(Attributes.f_22276_).m_22100_(35.0D);
			this.m_21153_(35);
		}
	}

	/**
	 * Together with reduceOfficerCooldown this makes a cycle. When officer_Cooldown counts down to
	 * 0 it becomes -4. The next four gainEXP calls each add 1 EXP and step the cooldown back up to
	 * 0, and then it is set to 200. Over one cycle that gives 4 EXP per 200 countdown steps.
	 */
	protected void gainEXP() {
		if (this.officer_Cooldown < 0) {
			this.officer_EXP += 1;
			this.officer_Cooldown += 1;
			if (this.officer_Cooldown == 0) {
				this.officer_Cooldown = 200;

			}

		}

		// A level-up costs 8 EXP, needs m_21223_ above 10 and stops at level 10. The sound pitch
		// is 1 divided by a value from 0.9 to 1.1.
		if (this.officer_EXP > 7 && this.m_21223_() > 10 && this.officer_LVL < 10) {
			this.officer_EXP -= 8;
			this.officer_LVL += 1;
			this.setOfficerHealth();
			m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 3, false, false));
			m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1, false, false));
			m_5496_(SoundEvents.f_12275_, 2.0F, 1.0F / (m_21187_().nextFloat() * 0.2F + 0.9F));

		}

	}

	/**
	 * Only positive values count down. When the count reaches 0 it becomes -4, which opens the
	 * window that gainEXP fills.
	 */
	protected void reduceOfficerCooldown() {
		if (this.officer_Cooldown > 0) {
			this.officer_Cooldown -= 1;
			if (this.officer_Cooldown == 0) {
				this.officer_Cooldown = -4;
			}
		}
	}

	/**
	 * Officer health is 40 with no armor, 55 with miridium or infermium and 70 with forgotten,
	 * plus 5 per officer_LVL. For example, forgotten at level 3 gives 70 + 15 = 85. The value is
	 * only ever raised here.
	 */
	public void setOfficerHealth() {
		float amn = 40;
		if (this.MiridiumArmor) {
			amn = 55;
		} else if (this.InfermiumArmor) {
			amn = 55;
		} else if (this.ForgottenArmor) {
			amn = 70;
		}

		amn += (float) (officer_LVL * 5);
		if (this.m_21233_() < amn) {
			this.m_21051_(Attributes.f_22276_).m_22100_((double) (amn));
			this.m_21153_(amn);
		}
	}

	/**
	 * Only untamed Scouts with no Objective, and with both m_21532_ and m_8023_ false, ask Forge's
	 * canEntityDespawn. DENY resets f_20891_, ALLOW discards the mob, and DEFAULT leaves both
	 * alone. Every other mob has f_20891_ reset.
	 */
	public void m_6043_() {
		if (!m_21532_() && !m_8023_() && !this.isTame() && this.Objective == null && this.MissionType == "Scout") {
			Event.Result result = ForgeEventFactory.canEntityDespawn(this);
			if (result == Event.Result.DENY) {
				this.f_20891_ = 0;
			} else if (result == Event.Result.ALLOW) {
				this.m_142467_(Entity.RemovalReason.DISCARDED);
			}
		} else {
			this.f_20891_ = 0;
		}
	}

	public static boolean checkPatrollingMonsterSpawnRules(EntityType<? extends EntityPatrollus> p_223322_0_,
			Level p_223322_1_, MobSpawnType p_223322_2_, BlockPos p_223322_3_, Random p_223322_4_) {
		return true;
	}

	public boolean m_6785_(double p_213397_1_) {
		// Uses the patrolling field, not isPatrolling. 16384 is 128 squared, so while patrolling
		// the result is true only beyond 128 blocks.
		return !this.patrolling || p_213397_1_ > 16384.0D;
	}

	/**
	 * Setting a target also turns patrolling on. Passing null clears the target, and patrolling
	 * stays on.
	 */
	public void setPatrolTarget(BlockPos p_213623_1_) {
		this.patrolTarget = p_213623_1_;
		this.patrolling = true;
	}
	
	public BlockPos getPatrolTarget() {
		return this.patrolTarget;
	}
	
	/**
	 * Horizontal distance to the target, ignoring Y. With no target it returns 0, which PatrolGoal
	 * reads as already arrived. For example, a target at x 10, z 0 and a mob at x 4, z 8 gives
	 * √(36 + 64) = 10.
	 */
	public double getPatrolTargetDistanceNoY() {
		if (this.patrolTarget == null) {
			return 0.0;
		}
		double xx = Math.abs(this.patrolTarget.m_123341_()-this.m_20185_())*Math.abs(this.patrolTarget.m_123341_()-this.m_20185_());
		double zz = Math.abs(this.patrolTarget.m_123343_()-this.m_20189_())*Math.abs(this.patrolTarget.m_123343_()-this.m_20189_());

		return Math.sqrt(xx+zz);
	}

	public boolean hasPatrolTarget() {
		return this.patrolTarget != null;
	}

	public void setPatrolLeader(boolean p_82806_1_) {
		this.patrolLeader = p_82806_1_;
		this.patrolling = true;
	}

	public boolean isPatrolLeader() {
		return this.patrolLeader;
	}

	public boolean canJoinPatrol() {
		return true;
	}

	/**
	 * Chooses patrolTarget by mission, and the checks run in order. Build uses the mob's own
	 * position. Guardian uses a nearby beacon or core. Expedition uses altar waypoints or a
	 * player. A mob wearing the expedition hat heads for a player. Anything else gets a random
	 * land spot. A Guardian that finds no block falls through to the later steps.
	 */
	public void findPatrolTarget() {
		this.patrolling = true;
		
		if (this.MissionType == "Build") {
			this.patrolTarget = this.m_142538_();
			
			return;
		}
		
		if (this.MissionType == "Guardian") {
			
			List<TickingBlockEntity> ents = this.f_19853_.f_151512_;
			List<TickingBlockEntity> hobs = new ArrayList<>();
			Iterator<TickingBlockEntity> entIterator = ents.iterator();

			while(entIterator.hasNext()) {
				TickingBlockEntity bop = entIterator.next();
				// Counts ticking block entities within 150 blocks (a squared distance under 22500)
				// whose m_142280_ is the mod's beacon or core.
				if (this.m_20275_(bop.m_142689_().m_123341_(), bop.m_142689_().m_123342_(), bop.m_142689_().m_123343_()) < 150*150 && (bop.m_142280_().equals("mimedex:beacon") || bop.m_142280_().equals("mimedex:core") )) {
					hobs.add(bop);
				}
			}
			
			if (!hobs.isEmpty()) {
				int rr = this.f_19796_.nextInt(hobs.size());

				// Each pass overwrites the target, so the result is entry rr, chosen at random
				// from 0 to size − 1.
				for(int r=0; r <= rr; r++) {
					
					TickingBlockEntity tar = hobs.get(r);
					this.patrolTarget = tar.m_142689_();
					
				}
				
				return;
			}
		}

		if (this.MissionType == "Expedition") {
			// With no expedition target, or no altar at it, the mission becomes Hunt and no target
			// is set. PatrolGoal then looks for one on a later tick.
			if (this.expeditionTarget == null) {
				this.MissionType = "Hunt";
				return;
			}
			TileEntityForgottenAltar core = this.f_19853_.m_7702_(this.expeditionTarget) instanceof TileEntityForgottenAltar altar ? altar : null;
			if (!(core instanceof TileEntityForgottenAltar)) {
				this.MissionType = "Hunt";
				return;
			} else {
				List<BlockPos> poses = core.romos;
				if (poses.isEmpty()) {
					// With the altar's list empty, a leader takes the position of the entity
					// returned by m_45930_ and switches to Hunt. Followers, or a call where that
					// returns null, leave with no target.
					if (this.f_19853_.m_45930_(this, -1) != null && this.isPatrolLeader()) {
						this.MissionType = "Hunt";
						this.patrolTarget = this.f_19853_.m_45930_(this, -1).m_142538_();
					}
					
					
					return;
					
				} else {
					Iterator<BlockPos> posIterator = poses.iterator();
					BlockPos destos = null;
					double maxy = 0;
					// Takes the highest entry. The target is then offset by -1 in X and +1 in Y
					// from that entry.
					while (posIterator.hasNext()) {
						BlockPos po = posIterator.next();
						if (destos == null || po.m_123342_() > maxy) {
							maxy = po.m_123342_();
							destos = po;
						}
					}
					this.patrolTarget = destos.m_142082_(-1, 1, 0);
					
					// Only the leader takes the chosen entry off the altar's list. Followers may
					// pick the same entry, and the leader's next call moves on to the next highest
					// one.
					if (this.isPatrolLeader()) {
						core.romos.remove(destos);
					}
					
					
					return;
				}
			}
			
		}

		// The player fallback also applies to mobs on other missions that have an expedition
		// target and wear the f_42672_ hat. With no entity found, the target stays whatever it was
		// before.
		if (this.expeditionTarget != null && this.m_6844_(EquipmentSlot.HEAD).m_41720_() == Items.f_42672_) {
			if (this.f_19853_.m_45930_(this, -1) != null) {
				this.patrolTarget = this.f_19853_.m_45930_(this, -1).m_142538_();
				return;
			}
			return;
		}

		// Up to 15 tries at a point offset by −50 to 49 blocks in X and Z, snapped to the top of
		// the heightmap. The first point outside ocean and river biomes with Y above 10 is kept by
		// jumping rr to 15. If every try fails, the last point tried is kept.
		for (int rr = 0; rr < 15; ++rr) {
			this.patrolTarget = this.m_142538_()
					.m_142082_(-50 + this.f_19796_.nextInt(100), 0, -50 + this.f_19796_.nextInt(100));
			this.patrolTarget = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.patrolTarget);
			Holder<Biome> biome = this.f_19853_.m_204166_(this.patrolTarget);
			Biome.BiomeCategory biome$category = Biome.m_204183_(biome);
			if (biome$category != Biome.BiomeCategory.OCEAN && biome$category != Biome.BiomeCategory.RIVER
					&& this.patrolTarget.m_123342_() > 10) {
				rr = 15;
			}
		}
	}

	/**
	 * Depends only on the tamed state, not on the patrolling field.
	 */
	protected boolean isPatrolling() {
		return !this.isTame();
	}

	public void setPatrolling(boolean p_205020_1_) {
		this.patrolling = p_205020_1_;
	}

	/**
	 * Runs expedition movement. A leader finds a waypoint, pulls in companions, walks there, and
	 * after enough passes moves the whole group straight to the target. reco spaces out the work
	 * between passes.
	 */
	public static class ExpeditionGoal<T extends EntityPatrollus> extends Goal {
		private final EntityPatrollus mob;
		/**
		 * reco is the tick counter between passes. underway counts the leader's passes since it
		 * last found a target.
		 */
		private int reco = 0;
		private int underway = 0;

		public ExpeditionGoal(T p_i49530_1_) {
			this.mob = p_i49530_1_;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		/**
		 * Active only while the mob has no m_5448_ and its mission is still Expedition. A switch
		 * to Hunt ends this goal.
		 */
		public boolean m_8036_() {
			return this.mob.m_5448_() == null && this.mob.MissionType == "Expedition";
		}

		public boolean m_8045_() {
			return this.m_8036_();
		}

		public void m_8037_() {
			// The post-decrement makes a pass run every 21 ticks. After reco is set to 20, the
			// check fails for values 20 down to 1 and passes at 0. Setting reco to 1 runs the next
			// pass two ticks later.
			if (this.reco-- < 1) {
				this.reco = 20;
				if (this.mob.isPatrolLeader()) {
					this.underway++;
					if (!this.mob.hasPatrolTarget()) {
						this.mob.findPatrolTarget();
						if (!this.mob.hasPatrolTarget()) {
							return;
						}
						
						// A fresh target resets underway and is copied to every companion.
						// Companions more than 24 blocks away get m_6021_ with the leader's
						// coordinates.
						this.underway = 0;
						Iterator<EntityPatrollus> companions = this.findPatrolCompanions().iterator();
						
						while(companions.hasNext()) {
							EntityPatrollus mi = companions.next();
							mi.setPatrolTarget(this.mob.patrolTarget);
							if (mi.m_20270_(this.mob) > 24) {
								mi.m_6021_(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
							}
						}
						
						// findPatrolTarget may have switched the leader to Hunt. In that case the
						// leader and its companions are sent to the altar's entros and switched to
						// Hunt too. The companion list is fetched again because the leader has
						// moved.
						if (this.mob.MissionType == "Hunt") {
							TileEntityForgottenAltar alt = (TileEntityForgottenAltar)this.mob.f_19853_.m_7702_(this.mob.expeditionTarget);
							BlockPos eyo = alt.entros;
							this.mob.m_6021_(eyo.m_123341_(), eyo.m_123342_(), eyo.m_123343_());
							companions = this.findPatrolCompanions().iterator();
							while(companions.hasNext()) {
								EntityPatrollus mi = companions.next();
								mi.MissionType = "Hunt";
								mi.m_6021_(eyo.m_123341_(), eyo.m_123342_(), eyo.m_123343_());
							}
						}
					}
					// Arrival means within 8 blocks (a squared distance under 64). The target is
					// cleared so a new one is chosen two ticks later.
					if (this.mob.m_20275_(this.mob.patrolTarget.m_123341_(), this.mob.patrolTarget.m_123342_(),this.mob.patrolTarget.m_123343_()) < 64) {
						this.mob.setPatrolTarget((BlockPos)null);
						this.reco = 1;
						return;
					}
				} else if (!this.mob.hasPatrolTarget()) {
					this.mob.findPatrolTarget();
					if (!this.mob.hasPatrolTarget()) {
						return;
					}
					if (this.mob.m_20275_(this.mob.patrolTarget.m_123341_(), this.mob.patrolTarget.m_123342_(),this.mob.patrolTarget.m_123343_()) < 64) {
						this.mob.setPatrolTarget((BlockPos)null);
						this.reco = 1;
						return;
					}
				}

				if (this.mob.hasPatrolTarget()) {
					BlockPos blockpos = this.mob.patrolTarget;
					Path po = this.mob.f_21344_.m_7864_(blockpos, 0);
					this.mob.f_21344_.m_26536_(po, 1.2);
					// More than 15 passes on one target, about 315 ticks, moves the leader and its
					// companions straight onto the target.
					if (this.underway > 15 && this.mob.isPatrolLeader() && this.mob.Objective != "Hunt") {
						this.moveThere(this.findPatrolCompanions());
					}

				}
			}
		}

		/**
		 * Companions are untamed, non-leader, non-Train mobs on an Expedition mission within 64
		 * blocks on every axis, not counting this mob.
		 */
		private List<EntityPatrollus> findPatrolCompanions() {
			return this.mob.f_19853_.m_6443_(EntityPatrollus.class,
					this.mob.m_142469_().m_82377_(64.0D, 64.0D, 64.0D),
					(p_220727_1_) -> p_220727_1_.canJoinPatrol() && !p_220727_1_.m_7306_(this.mob)
							&& !p_220727_1_.isPatrolLeader() && !p_220727_1_.isTame() && p_220727_1_.Weapon != "Train"
							&& p_220727_1_.MissionType == "Expedition");
		}

		/**
		 * Calls m_6021_ on the mob and on every listed companion with the patrol target's
		 * coordinates. It always returns true.
		 */
		private boolean moveThere(List<EntityPatrollus> targets) {
			boolean flag = true;
			this.mob.m_6021_(this.mob.getPatrolTarget().m_123341_(), this.mob.getPatrolTarget().m_123342_(),this.mob.getPatrolTarget().m_123343_());
			Iterator<EntityPatrollus> targetIterator = targets.iterator();

			while (targetIterator.hasNext()) {
				EntityPatrollus enti = targetIterator.next();
				enti.m_6021_(this.mob.getPatrolTarget().m_123341_(), this.mob.getPatrolTarget().m_123342_(),this.mob.getPatrolTarget().m_123343_());
			}

			return flag;
		}

	}

	/**
	 * General patrol movement for every mission except Expedition. cooldownUntil holds the game
	 * time before which the goal will not start again. Each delay set in m_8037_ is also taken off
	 * patroltime.
	 */
	public static class PatrolGoal<T extends EntityPatrollus> extends Goal {
		private final T mob;
		private final double speedModifier;
		private final double leaderSpeedModifier;
		private long cooldownUntil;

		public PatrolGoal(T p_i49530_1_, double p_i49530_2_, double p_i49530_4_) {
			this.cooldownUntil = 0L;
			this.mob = p_i49530_1_;
			this.speedModifier = p_i49530_2_;
			this.leaderSpeedModifier = p_i49530_4_;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_() {
			// flag is true while a cooldown is still running. A cooldownUntil of 0 or 1 never
			// blocks.
			boolean flag = this.mob.f_19853_.m_46467_() < this.cooldownUntil && this.cooldownUntil > 1;
			if (this.mob.MissionType == "Expedition") {
				return false;
			} else {
				// Looking for a target here means even a check that is then refused can move the
				// mob's destination.
				if (!this.mob.hasPatrolTarget()) {
					this.mob.findPatrolTarget();
					
				}
				return (this.mob.Objective == null || this.mob.Objective == "") && this.mob.isPatrolling()
						&& this.mob.hasPatrolTarget() && !flag && !this.mob.isTame();
			}
		}

		public void m_8056_() {
		}

		public void m_8041_() {
		}

		/**
		 * Only acts when navigation reports m_26571_, or every tick for flyers. A leader that has
		 * arrived runs the mission action and picks a new target. Otherwise the mob steps toward
		 * an offset waypoint and the leader shares it.
		 */
		public void m_8037_() {
			boolean flag = this.mob.isPatrolLeader();
			PathNavigation pathnavigator = this.mob.m_21573_();
			if ((pathnavigator.m_26571_() || this.mob.isFlyer())) {
				List<EntityPatrollus> list = this.findPatrolCompanions();
				// Planes take only companions on the same mission. Other mobs also take Scouts.
				if (this.mob instanceof EntityPlane) {
					list = this.findPatrolCompanionsSpecific();
				}

				// Alone leaders recruit no one. Otherwise each companion gets this leader, and a
				// target if it has none.
				if (flag && !list.isEmpty() && this.mob.MissionType != "Alone") {
					Iterator<EntityPatrollus> followers = list.iterator();

					while (followers.hasNext()) {
						EntityPatrollus patrollerentity = followers.next();
						patrollerentity.leader = this.mob;
						if (patrollerentity.patrolTarget == null) {
							patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());
						}
					}
				}

				// An untamed walker with no companions only resets patroltime and waits 50 ticks.
				// This applies to followers and leaders alike.
				if (this.mob.isPatrolling() && list.isEmpty() && !this.mob.isFlyer()) {
					this.mob.patroltime = 1200;
					this.cooldownUntil = this.mob.f_19853_.m_46467_() + 50L;
				} else {
					BlockPos blockpos;
					// Within 5 blocks horizontally and with no Objective, the leader counts as
					// arrived.
					if (flag && (this.mob.Objective == null || this.mob.Objective == "")
							&& this.mob.getPatrolTargetDistanceNoY() < 5 ) {
						this.mob.patroltime = 1200;

						// The mission action needs Ammo left or shouldRest true. It is skipped
						// when the target block is a beacon in either state, and for Guardians.
						if (((this.mob.Ammo > 0) || this.shouldRest())
								&& this.mob.f_19853_.m_8055_(this.mob.getPatrolTarget()) != ModBlocks.MI_BEACON_INACTIVE.get().m_49966_()
								&& this.mob.f_19853_.m_8055_(this.mob.getPatrolTarget()) != ModBlocks.MI_BEACON.get().m_49966_() && this.mob.MissionType != "Guardian") {
							// Colony logic runs for Build, or for a leader with exactly 1 Ammo
							// when MI_SPAWN_BUILDERS is on.
							if (this.mob.MissionType == "Build" || this.mob.Ammo == 1 && (Boolean)MiCon.MI_SPAWN_BUILDERS.get()) {
								List<TickingBlockEntity> cols = this.mob.f_19853_.f_151512_;
								boolean Go = true;
								BlockPos testpos = null;

								Iterator<TickingBlockEntity> colIterator = cols.iterator();
								while (colIterator.hasNext()) {
									TickingBlockEntity p = colIterator.next();
									// Looks for a core within 300 blocks (a squared distance under
									// 90000) whose TileEntityCore has Center set. The first one
									// found stops the scan and becomes testpos.
									if (p.m_142280_().equals("mimedex:core") && this.mob
											.m_20275_(p.m_142689_().m_123341_(), p.m_142689_().m_123342_(), p.m_142689_().m_123343_()) < 90000.0 && ((TileEntityCore)this.mob.f_19853_.m_7702_(p.m_142689_())).Center) {
										Go = false;
										testpos = p.m_142689_();
										break;
									}
								}

								if (this.mob.MissionType == "Build") {
									this.mob.Objective = "Colony";
									if (Go) {
										testpos = this.mob.getPatrolTarget();
										// The new core goes 3 blocks lower when the mob is below Y
										// 60 or the level's m_63946_ flag is set. It is then set
										// up with mode 2.
										if (this.mob.m_142538_().m_123342_() < 60 || this.mob.f_19853_.m_6042_().m_63946_()) {
											testpos = testpos.m_6625_(3);
										}

										this.mob.f_19853_.m_7731_(testpos, ModBlocks.MI_CORE.get().m_49966_(), 3);
										TileEntityCore co = (TileEntityCore)this.mob.f_19853_.m_7702_(testpos);
										co.setCore(2, this.mob.PowerLevel);
										this.mob.announceColony();
									} else {
										this.mob.bringSupplies = 2;
									}

									this.mob.ObjectiveTarget = testpos;
									Iterator<EntityPatrollus> followers = list.iterator();

									while(followers.hasNext()) {
										EntityPatrollus patrollerentity = followers.next();
										patrollerentity.Objective = this.mob.Objective;
										patrollerentity.ObjectiveTarget = testpos;
									}
								} else if (!Go) {
									this.mob.Objective = "Colony";
									this.mob.ObjectiveTarget = testpos;
									this.mob.bringSupplies = 1;
									Iterator<EntityPatrollus> followers = list.iterator();

									while(followers.hasNext()) {
										EntityPatrollus patrollerentity = followers.next();
										patrollerentity.Objective = this.mob.Objective;
										patrollerentity.ObjectiveTarget = testpos;
									}
								} else if (this.suitableColony(this.mob.getPatrolTarget())) {
									this.mob.Objective = "Colony";
									testpos = this.mob.getPatrolTarget();
									this.mob.f_19853_.m_7731_(testpos, ModBlocks.MI_CORE.get().m_49966_(), 3);
									TileEntityCore co = (TileEntityCore)this.mob.f_19853_.m_7702_(testpos);
									co.setCore(0, this.mob.PowerLevel);
									this.mob.announceColony();
									this.mob.ObjectiveTarget = testpos;
									Iterator<EntityPatrollus> followers = list.iterator();

									while(followers.hasNext()) {
										EntityPatrollus patrollerentity = followers.next();
										patrollerentity.Objective = this.mob.Objective;
										patrollerentity.ObjectiveTarget = testpos;
									}
								}
							} else {
								// The beacon branch uses up one Ammo each time. It places an
								// inactive beacon when the target is above Y 10, and puts f_50683_
								// on top while shouldRest holds.
								--this.mob.Ammo;
								if (this.mob.getPatrolTarget().m_123342_() > 10) {
									this.mob.f_19853_.m_7731_(this.mob.getPatrolTarget(), ModBlocks.MI_BEACON_INACTIVE.get().m_49966_(), 3);
								}

								if (this.shouldRest() && this.mob.f_19853_.m_8055_(this.mob.getPatrolTarget().m_7494_()) != Blocks.f_50683_.m_49966_()) {
									this.mob.f_19853_.m_7731_(this.mob.getPatrolTarget().m_7494_(), Blocks.f_50683_.m_49966_(), 3);
								}
							}
						}

						// While shouldRest holds, the leader stops, followers gather at its
						// position, and no new target is chosen.
						if (this.shouldRest()) {
							this.mob.f_21344_.m_26573_();
							Iterator<EntityPatrollus> followers = list.iterator();

							while(followers.hasNext()) {
								EntityPatrollus patrollerentity = followers.next();
								patrollerentity.setPatrolTarget(this.mob.m_142538_());
							}
						} else {
							// When moving on, any f_50683_ left above the old target is replaced
							// with f_50016_ before a new target is chosen and shared.
							if (this.mob.f_19853_.m_8055_(this.mob.getPatrolTarget().m_7494_()) == Blocks.f_50683_.m_49966_()) {
								this.mob.f_19853_.m_7731_(this.mob.getPatrolTarget().m_7494_(), Blocks.f_50016_.m_49966_(), 3);
							}

							this.mob.findPatrolTarget();
							Iterator<EntityPatrollus> followers = list.iterator();

							while(followers.hasNext()) {
								EntityPatrollus patrollerentity = followers.next();
								patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());
							}
						}
					} else {
						blockpos = null;
						// Builds an aim point beside the target. The mob-minus-target vector is
						// rotated with m_82524_(90), scaled by 0.4 and added to the target. The
						// waypoint is then 10 blocks from the mob toward that aim point, snapped
						// to the surface, so patrols curve around their goal instead of heading
						// straight at it.
						Vec3 Vec31 = new Vec3((double) this.mob.getPatrolTarget().m_123341_(), (double) this.mob.getPatrolTarget().m_123342_(), (double) this.mob.getPatrolTarget().m_123343_());			
						Vec3 Vec311 = this.mob.m_20182_();
						Vec3 Vec32 = Vec311.m_82546_(Vec31);
						
						Vec31 = Vec32.m_82524_(90.0F).m_82490_(0.4D).m_82549_(Vec31);
						Vec3 Vec33 = Vec31.m_82546_(Vec311).m_82541_().m_82490_(10.0D).m_82549_(Vec311);
						blockpos = new BlockPos(Vec33);
						blockpos = this.mob.f_19853_
								.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, blockpos);
						// Flyers use a 2-tick cooldown and aim at the top of the target's column,
						// lifted to the target's Y if that is higher. A plane does nothing until
						// both moveFirst and Flying are true.
						if (this.mob.isFlyer()) {
							this.cooldownUntil = this.mob.f_19853_.m_46467_() + 2L;
							this.mob.patroltime += -2;
							blockpos = mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.mob.getPatrolTarget());
							if (this.mob instanceof EntityPlane) {
								EntityPlane plane = (EntityPlane)this.mob;
								if (!plane.moveFirst || !plane.Flying) {
									return;
								}
							}
							
							if (this.mob.getPatrolTarget().m_123342_() > blockpos.m_123342_()) {
								blockpos = blockpos
										.m_6630_(this.mob.getPatrolTarget().m_123342_() - blockpos.m_123342_());
							}

							this.mob.FlightNavigate(blockpos, 1D, "Patrol");
							return;
						}

						// A target below Y 10 is given up in favour of the mob's own position.
						if (this.mob.getPatrolTarget().m_123342_() < 10) {
							this.mob.setPatrolTarget(this.mob.m_142538_());
						}
						// If m_26519_ returns false, the mob waits 20 ticks. A leader with
						// patroltime below 1 and no m_5448_ moves the group straight to the
						// target, and any other mob wanders.
						if (!pathnavigator.m_26519_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(),
								flag ? this.leaderSpeedModifier : this.speedModifier)) {
							if (this.mob.patroltime < 1 && flag && this.mob.m_5448_() == null) {
								this.moveThere(list);
							} else {
								this.moveRandomly();
							}
							this.cooldownUntil = this.mob.f_19853_.m_46467_() + 20L;
							this.mob.patroltime += -20;
						} else if (flag) {
							this.cooldownUntil = this.mob.f_19853_.m_46467_() + 50L;
							this.mob.patroltime += -50;
							Iterator<EntityPatrollus> followers = list.iterator();

							while (followers.hasNext()) {
								EntityPatrollus patrollerentity = followers.next();
								patrollerentity.setPatrolTarget(blockpos);
							}
						}
					}
				}
			}

		}

		/**
		 * Shared rest condition. m_46461_ and the level's m_63967_ flag must both be false, and
		 * Airstrike missions never rest.
		 */
		private boolean shouldRest() {
			return !this.mob.f_19853_.m_46461_() && !this.mob.f_19853_.m_6042_().m_63967_()
					&& this.mob.MissionType != "Airstrike";
		}

		/**
		 * A site needs m_45527_ to be true at pos and a Y of at least 10. All nine columns at
		 * offsets −6, 0 and 6 in X and Z must have a heightmap top, searched from 10 blocks above,
		 * within 3 of pos's Y. For example, Y 64 with one neighbour at 68 is rejected.
		 */
		private boolean suitableColony(BlockPos pos) {
			Level lev = this.mob.f_19853_;
			if (!lev.m_45527_(pos)) {
				return false;
			} else {
				int yo = pos.m_123342_();
				if (yo < 10) {
					return false;
				} else {
					for (int ix = -6; ix <= 6; ix += 6) {
						for (int iz = -6; iz <= 6; iz += 6) {
							BlockPos test = lev.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
									pos.m_142082_(ix, 10, iz));
							if (Math.abs(yo - test.m_123342_()) > 3) {
								return false;
							}
						}
					}

					return true;
				}
			}
		}

		/**
		 * Companions are untamed, non-leader, non-Train mobs within 35 blocks horizontally and 64
		 * vertically. They must be on this mob's mission or be Scouts.
		 */
		private List<EntityPatrollus> findPatrolCompanions() {
			return this.mob.f_19853_.m_6443_(EntityPatrollus.class,
					this.mob.m_142469_().m_82377_(35.0D, 64.0D, 35.0D),
					(p_220727_1_) -> p_220727_1_.canJoinPatrol() && !p_220727_1_.m_7306_(this.mob)
							&& !p_220727_1_.isPatrolLeader() && !p_220727_1_.isTame() && p_220727_1_.Weapon != "Train"
							&& (p_220727_1_.MissionType == this.mob.MissionType
									|| p_220727_1_.MissionType == "Scout"));
		}

		private List<EntityPatrollus> findPatrolCompanionsSpecific() {
			return this.mob.f_19853_.m_6443_(EntityPatrollus.class,
					this.mob.m_142469_().m_82377_(35.0D, 64.0D, 35.0D),
					(p_220727_1_) -> p_220727_1_.canJoinPatrol() && !p_220727_1_.m_7306_(this.mob)
							&& !p_220727_1_.isPatrolLeader() && !p_220727_1_.isTame() && p_220727_1_.Weapon != "Train"
							&& p_220727_1_.MissionType == this.mob.MissionType);
		}

		/**
		 * Same teleport-to-target as the expedition version. It always returns true.
		 */
		private boolean moveThere(List<EntityPatrollus> targets) {
			boolean flag = true;
			this.mob.m_6021_(this.mob.getPatrolTarget().m_123341_(), this.mob.getPatrolTarget().m_123342_(),this.mob.getPatrolTarget().m_123343_());
			Iterator<EntityPatrollus> targetIterator = targets.iterator();

			while (targetIterator.hasNext()) {
				EntityPatrollus enti = targetIterator.next();
				enti.m_6021_(this.mob.getPatrolTarget().m_123341_(), this.mob.getPatrolTarget().m_123342_(),this.mob.getPatrolTarget().m_123343_());
			}

			return flag;
		}

		/**
		 * Wanders to a surface point −8 to 7 blocks away in X and Z. While resting it stops
		 * navigation instead and reports true.
		 */
		private boolean moveRandomly() {
			if (!this.shouldRest()) {
				Random random = this.mob.m_21187_();
				BlockPos blockpos = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
						this.mob.m_142538_().m_142082_(-8 + random.nextInt(16), 0, -8 + random.nextInt(16)));
				return this.mob.m_21573_().m_26519_(blockpos.m_123341_(), blockpos.m_123342_(),
						blockpos.m_123343_(), this.speedModifier);
			} else {
				this.mob.m_21573_().m_26573_();
				return true;
			}
		}
	}

	
	/**
	 * Steers a flyer by setting its velocity straight away instead of using path navigation. The
	 * reason string sets the climb floor (TargetLift), the cruising height, and how far around the
	 * target a waypoint may land. A waypoint is cached in flyTarget until the mob comes within 4
	 * blocks of it. Some reasons also trigger an end action: despawn, death, landing, docking or
	 * pickup.
	 */
	protected void FlightNavigate(BlockPos target, double speed, String reason) {
		EntityPatrollus mi = this;
		if (mi instanceof EntityMi && !((EntityMi)mi).moveFirst) {
			return;
		} else {
			Random rr = mi.f_19796_;
			int TargetHeight = 20;
			int TargetLift = 15;
			int RadFly = 5;
			// Planes on ordinary patrols, and any "Point" flight, scatter waypoints up to 30
			// blocks around the target instead of 5.
			if ((this instanceof EntityPlane && this.MissionType != "FighterSquadron" && this.MissionType != "Airstrike"
					&& reason == "Patrol") || reason == "Point") {
				RadFly = 30;
			}
			
			BlockPos groundpos = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.m_142538_());
			BlockPos targetpos = null;
			BlockPos pos = mi.m_142538_();
			BlockPos dest = null;
			int dx = target.m_123341_() - pos.m_123341_();
			int dz = target.m_123343_() - pos.m_123343_();
			boolean findTarget = false;

			
			if (reason == "Patrol") {
				TargetLift = 15;
				TargetHeight = 25;
				if (this.MissionType == "Airstrike") {
					TargetLift = 40;
					TargetHeight = 50;
				}
			} else if (reason == "Escape") {
				TargetLift = 90;
				TargetHeight = 150;
			} else if (reason == "Crash") {
				TargetLift = -5;
				TargetHeight = 0;
				RadFly = 5;
			} else if (reason == "Dock" || reason == "Land" || reason == "Pickup" || reason == "Descend") {
				// Docking-type reasons switch to descending once within about 10.5 blocks
				// horizontally (a squared distance under 110).
				if (dx*dx + dz*dz < 110) {
					TargetLift = -5;
					TargetHeight = 0;
					RadFly = 1;
				}
			}

			if (mi.flyTarget == null) {
				findTarget = true;
			} else {
				dest = mi.flyTarget;
				if (mi.m_20275_(dest.m_123341_(), dest.m_123342_(), dest.m_123343_()) < 16) {
					findTarget = true;
				}
			}

			int Diff = 6;
			if (findTarget) {
				int modX;
				int modZ;
				switch (reason) {

				case "Strafe":
					TargetLift = 0;
					Diff = 6;
					if (this.MissionType == "Airstrike") {
						Diff = 12;
					}
					// A strafe aims at twice the offset to the target, so the flight passes over
					// the target and carries on beyond it.
					int goX = 2*(target.m_123341_() - mi.m_142538_().m_123341_());
					int goZ = 2*(target.m_123343_() - mi.m_142538_().m_123343_());
					dest = getFlyTarget(this.m_142538_(), this.m_142538_().m_142082_(goX, 0, goZ), Diff);
					break;
				case "PrepareStrafe":
					TargetLift = 8;
					 // The run-up point sits 22 blocks out along one random axis, with −20 to 19
					 // on the other axis and random signs.
					 modX = 22;
					 modZ = rr.nextInt(40) - 20;
					if (rr.nextBoolean()) {
						modZ = 22;
						modX = rr.nextInt(40) - 20;
					}
					if (rr.nextBoolean()) {
						modX *= -1;
					}
					if (rr.nextBoolean()) {
						modZ *= -1;
					}
					Diff = 12;
					if (this.MissionType == "Airstrike") {
						Diff = 18;
					}
					dest = getFlyTarget(this.m_142538_(), target.m_142082_(modX, 0, modZ), Diff);
					break;

				case "Land":
					TargetLift = 4;
					 // The landing approach starts 70 blocks out along one axis, with −40 to 39 on
					 // the other. It sits 7 blocks above the ground there, or 7 above the target's
					 // level if that is higher.
					 modX = 70;
					 modZ = rr.nextInt(80) - 40;
					if (rr.nextBoolean()) {
						modZ = 70;
						modX = rr.nextInt(80) - 40;
					}
					if (rr.nextBoolean()) {
						modX *= -1;
					}
					if (rr.nextBoolean()) {
						modZ *= -1;
					}
					dest = target.m_142082_(modX, 0, modZ);
					targetpos = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, dest).m_6630_(7);
					if (target.m_123342_() > targetpos.m_123342_()) {
						targetpos = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, dest).m_6630_(7 + target.m_123342_() - targetpos.m_123342_());
					}
					dest = targetpos;
					break;
					
				default:
					Diff = TargetHeight;
					// Beyond 128 blocks (16384 squared) the waypoint is a 64-block step toward the
					// target. Nearer in, it is a random point within RadFly of the target, −3 to 3
					// in Y, and at least Y 70.
					if (this.m_20275_(target.m_123341_(), target.m_123342_(), target.m_123343_()) > 16384) {
						Vec3 gro = new Vec3((double)(target.m_123341_() - pos.m_123341_()), (double)(target.m_123342_() - pos.m_123342_()), (double)(target.m_123343_() - pos.m_123343_())).m_82541_().m_82542_(64.0, 64.0, 64.0);
						dest = getFlyTarget(this.m_142538_(), new BlockPos(pos.m_123341_() + gro.f_82479_, pos.m_123342_() + gro.f_82480_, pos.m_123343_() + gro.f_82481_), Diff);
						break;
					} else {
						dest = getFlyTarget(this.m_142538_(), target.m_142082_(rr.nextInt(1 + RadFly*2) - RadFly, rr.nextInt(7) - 3, rr.nextInt(1 + RadFly*2) - RadFly), Diff);
						if (dest.m_123342_() < 70) {
							dest = dest.m_6630_(70 - dest.m_123342_());
						}
						
					}
					

				}

				mi.flyTarget = dest;
			}

			int Height = pos.m_123342_() - groundpos.m_123342_();
			double Speed = 0.15D*speed;
			Vec3 move = null;
			// Planes and airstrikes move at 0.35 × speed with ±5% jitter on each axis. Others move
			// at 0.15 × speed with ±20% jitter. Both get a small upward bias of 0.005.
			if (this.MissionType == "Airstrike" || this instanceof EntityPlane) {
				Speed = 0.35D*speed;
				move = new Vec3((double)(dest.m_123341_() - pos.m_123341_()), (double)(dest.m_123342_() - pos.m_123342_()), (double)(dest.m_123343_() - pos.m_123343_())).m_82541_().m_82542_(Speed, Speed, Speed).m_82542_(0.95D + (double)this.f_19796_.nextFloat() * 0.1D, 0.95D + (double)this.f_19796_.nextFloat() * 0.1D, 0.95D + (double)this.f_19796_.nextFloat() * 0.1D).m_82520_(0.0D, 0.005D, 0.0D);
			} else {
				move = new Vec3((double)(dest.m_123341_() - pos.m_123341_()), (double)(dest.m_123342_() - pos.m_123342_()), (double)(dest.m_123343_() - pos.m_123343_())).m_82541_().m_82542_(Speed, Speed, Speed).m_82542_(0.8D + (double)this.f_19796_.nextFloat() * 0.4D, 0.8D + (double)this.f_19796_.nextFloat() * 0.4D, 0.8D + (double)this.f_19796_.nextFloat() * 0.4D).m_82520_(0.0D, 0.005D, 0.0D);
			}
			// Below the climb floor, movement is halved and a climb of twice Speed is added. This
			// case takes priority over every end action below it.
			if (Height < TargetLift) {
				move = move.m_82542_(0.5D, 0.5D, 0.5D);
				move = move.m_82520_(0.0D, Speed*2, 0.0D);
			} else if (reason == "Strafe" && mi.m_20186_() > dest.m_123342_()) {
				move = move.m_82520_(0.0D, -0.5D, 0.0D);
			} else if (reason == "Escape") {
				mi.m_21373_();
				mi.m_142467_(Entity.RemovalReason.DISCARDED);
			} else if (reason == "Crash" || reason == "Land" || reason == "Dock" || reason == "Pickup") {
				// dx and dz are measured again against the chosen waypoint. Land and Pickup need
				// it within 4 blocks horizontally (a squared distance under 16).
				dx = (int) (dest.m_123341_() - pos.m_123341_());
					dz = (int)  (dest.m_123343_() - pos.m_123343_());
				if (reason == "Crash" && this.f_19853_.m_8055_(this.m_142538_().m_7495_()).m_60767_().m_76333_()) {
					mi.m_6074_();
				} else if (reason == "Land" && dx*dx + dz*dz < 16) {	
					// Land and Dock cast to EntityPlane, so only planes should be sent with those
					// reasons.
					EntityPlane plane = (EntityPlane)mi;
					plane.Flying = false;
					plane.Escape();
				} else if (reason == "Dock") {
					EntityPlane plane = (EntityPlane)mi;
					if (plane.homeo != null && plane.m_20270_(plane.homeo) < 16) {
						plane.Flying = false;
						plane.m_20329_(plane.homeo);
					}
				} else if (reason == "Pickup") {
					if (dx*dx + dz*dz < 16 && target.m_123342_()+8 > this.m_20186_()) {
						evacuateLads();
					}
				}
			}
			
			mi.m_20256_(move);
			Vec3 Vec31 = this.m_20184_();
			// Faces the mob along its new velocity and copies that yaw to the three other rotation
			// fields so they match.
			this.m_146922_(-((float) Math.atan2(Vec31.f_82479_, Vec31.f_82481_)) * (180F / (float) Math.PI));
			this.f_20883_ = this.m_146908_();
			this.f_19859_ = this.m_146908_();
			this.f_20884_ = this.m_146908_();
			// Every patrol flight step costs 40 patroltime.
			if (reason == "Patrol") {
				this.patroltime += -40;
			}
		}
	}

	/**
	 * Returns a point above the top of theirpos's column. Height is increased by how much higher
	 * our own ground is, and raised again if theirpos would still sit above the result. For
	 * example, with our ground at 70, theirs at 60, height 20 and theirpos at Y 100, height
	 * becomes 30, then 40, giving Y 100.
	 */
	private BlockPos getFlyTarget(BlockPos mypos, BlockPos theirpos, int height) {
		BlockPos myposbottom = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, mypos);
		BlockPos theirposbottom = this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, theirpos);
		BlockPos usetheir = theirposbottom;
		
		if (myposbottom.m_123342_() > theirposbottom.m_123342_()) {
			height += myposbottom.m_123342_()-theirposbottom.m_123342_();
		}
		
		if (theirpos.m_123342_()-height > theirposbottom.m_123342_()) {
			height += theirpos.m_123342_()-height-theirposbottom.m_123342_();
		}
		
		return usetheir.m_6630_(height);
	}
	
	/**
	 * Every EntityMi in range whose Tactic is "Surrender" gets m_21373_ and is then discarded.
	 */
	private void evacuateLads() {
		List<EntityMi> Evacs = this.evacuateLadsTargets();
		
		if (!Evacs.isEmpty()) {
			for(EntityMi mi : Evacs) {
				mi.m_21373_();
				mi.m_142467_(Entity.RemovalReason.DISCARDED);
			}
		}

	}

	private List<EntityMi> evacuateLadsTargets() {
		return this.f_19853_.m_6443_(EntityMi.class, this.m_142469_().m_82377_(24.0D, 48.0D, 24.0D), (p_233745_1_) -> p_233745_1_.Tactic == "Surrender");
	}


	public boolean isFlyer() {
		return false;
	}

	public boolean isSpecialMover() {
		return false;
	}

	public boolean isObject() {
		return false;
	}

	public void pingRadio(SoundEvent soundalert, int priority) {

	}

	/**
	 * Builds a name from a rank prefix, chosen from 10 cases, and a given name, chosen from 35.
	 * Each switch covers every value its nextInt can return.
	 */
	private TextComponent randomLeaderName() {
		String one = null;
		String two = null;
		switch (this.m_21187_().nextInt(10)) {

		case 0:
			one = "Sergeant ";
			break;
		case 1:
			one = "Leader ";
			break;
		case 2:
			one = "Corporal ";
			break;
		case 3:
			one = "Ranger ";
			break;
		case 4:
			one = "Officer ";
			break;
		case 5:
			one = "Scout ";
			break;
		case 6:
			one = "Commander ";
			break;
		case 7:
			one = "Commodore ";
			break;
		case 8:
			one = "Comrade ";
			break;
		case 9:
			one = "Ensign ";
			break;
		default:
			break;

		}

		switch (this.m_21187_().nextInt(35)) {

		case 0:
			two = "Mimi";
			break;
		case 1:
			two = "Dimitri";
			break;
		case 2:
			two = "Mirt";
			break;
		case 3:
			two = "Misoza";
			break;
		case 4:
			two = "Mio";
			break;
		case 5:
			two = "Chmi";
			break;
		case 6:
			two = "Brimi";
			break;
		case 7:
			two = "Chummi";
			break;
		case 8:
			two = "Krimi";
			break;
		case 9:
			two = "Ami";
			break;
		case 10:
			two = "Simi";
			break;
		case 11:
			two = "Wemmi";
			break;
		case 12:
			two = "Lemi";
			break;
		case 13:
			two = "Mipi";
			break;
		case 14:
			two = "Zimi";
			break;
		case 15:
			two = "Hi-Mi";
			break;
		case 16:
			two = "Domi";
			break;
		case 17:
			two = "Rami";
			break;
		case 18:
			two = "Sitami";
			break;
		case 19:
			two = "Emiko";
			break;
		case 20:
			two = "Links";
			break;
		case 21:
			two = "Rechts";
			break;
		case 22:
			two = "Oost";
			break;
		case 23:
			two = "West";
			break;
		case 24:
			two = "Minx";
			break;
		case 25:
			two = "Lyxmi";
			break;
		case 26:
			two = "Miri";
			break;
		case 27:
			two = "Timmi";
			break;
		case 28:
			two = "Albimi";
			break;
		case 29:
			two = "Bami";
			break;
		case 30:
			two = "Mint";
			break;
		case 31:
			two = "Qumi";
			break;
		case 32:
			two = "Milli";
			break;
		case 33:
			two = "Mixer";
			break;
		case 34:
			two = "Da Minci";
			break;
		default:
			break;

		}

		return new TextComponent(one + two);
	}

	/**
	 * Tells each embassy within range about a new colony. It is called right after a core is
	 * placed.
	 */
	protected void announceColony() {
		List<TileEntityEmbassy> embs = this.allEmbassies();
		
		if (!embs.isEmpty()) {
			Iterator<TileEntityEmbassy> embassyIterator = embs.iterator();
			
			while(embassyIterator.hasNext()) {
				TileEntityEmbassy em = embassyIterator.next();
				em.announceColony();
			}
		}
	}
	
	/**
	 * Scans the level's ticking block entities for the mod's embassy within 500 blocks (a squared
	 * distance under 250000), and looks up each match's block entity by position.
	 */
	protected List<TileEntityEmbassy> allEmbassies() {
		List<TickingBlockEntity> ents = this.f_19853_.f_151512_;
		Iterator<TickingBlockEntity> entIterator = ents.iterator();
		List<TileEntityEmbassy> enti = new ArrayList<>();
		
		double distmax = 250000;
		
		while(entIterator.hasNext()) {
			TickingBlockEntity bop = entIterator.next();
			if (bop.m_142280_().equals("mimedex:embassy")) {
				double disto = this.m_20275_(bop.m_142689_().m_123341_(), bop.m_142689_().m_123342_(), bop.m_142689_().m_123343_());
				if (disto < distmax) {
					enti.add((TileEntityEmbassy)this.f_19853_.m_7702_(bop.m_142689_()));
				}
			}
		}
		
		return enti;
	}

}
