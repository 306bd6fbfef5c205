/*
 * Registers the mod's block entity types with Forge through one deferred register, and binds each
 * type to one host block from ModBlocks and to the matching class's (BlockPos, BlockState)
 * constructor. Static initialisation creates nothing: each supplier runs only after
 * register(eventBus) has attached the register to the bus and Forge fires the block entity
 * registry event. Each block entity class shown looks up its own type through these fields in its
 * constructor, so none can be built before that registration.
 */
package block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry of every block entity type in the "mimedex" namespace. The id strings are
 * what saved worlds store, so renaming one orphans existing block entities of that type.
 */
public class ModTileEntities {
	/**
	 * Holds suppliers, not types; calling get() on any RegistryObject below before registration
	 * has run throws, since no value is present yet.
	 */
	public static DeferredRegister<BlockEntityType<?>> TILE_ENTITIES =
			DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "mimedex");
	
	/**
	 * The supplier calls ModBlocks.MI_SCAFFOLDING.get(), which works because Forge registers
	 * blocks before block entity types; the Block array lists the blocks allowed to host this
	 * entity, here just one.
	 */
	public static RegistryObject<BlockEntityType<TileEntityScaffolding>> SCAFFOLDING =
			TILE_ENTITIES.register("scaffolding", () -> BlockEntityType.Builder.m_155273_(
					TileEntityScaffolding::new, new Block[]{ModBlocks.MI_SCAFFOLDING.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityMortar>> MORTAR =
			TILE_ENTITIES.register("mortar", () -> BlockEntityType.Builder.m_155273_(
					TileEntityMortar::new, new Block[]{ModBlocks.MITOPIUM_MORTAR.get()}).m_58966_(null));
   
	public static RegistryObject<BlockEntityType<TileEntityBeacon>> BEACON =
			TILE_ENTITIES.register("beacon", () -> BlockEntityType.Builder.m_155273_(
					TileEntityBeacon::new, new Block[]{ModBlocks.MI_BEACON.get()}).m_58966_(null));
	/**
	 * Active and inactive beacons get separate types bound to separate blocks, each with its own
	 * class, although both classes store the same Tech field.
	 */
	public static RegistryObject<BlockEntityType<TileEntityBeaconInactive>> BEACON_INACTIVE =
			TILE_ENTITIES.register("beacon_inactive", () -> BlockEntityType.Builder.m_155273_(
					TileEntityBeaconInactive::new, new Block[]{ModBlocks.MI_BEACON_INACTIVE.get()}).m_58966_(null));
   
	public static RegistryObject<BlockEntityType<TileEntityFriendlyBeacon>> FRIENDLY_BEACON =
			TILE_ENTITIES.register("friendly_beacon", () -> BlockEntityType.Builder.m_155273_(
					TileEntityFriendlyBeacon::new, new Block[]{ModBlocks.FRIENDLY_BEACON.get()}).m_58966_(null));
   
	public static RegistryObject<BlockEntityType<TileEntityRadar>> RADAR =
			TILE_ENTITIES.register("radar", () -> BlockEntityType.Builder.m_155273_(
					TileEntityRadar::new, new Block[]{ModBlocks.MI_RADAR.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityStarpath>> STARPATH =
			TILE_ENTITIES.register("starpath", () -> BlockEntityType.Builder.m_155273_(
					TileEntityStarpath::new, new Block[]{ModBlocks.TUBIAN_STARPATH.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityForgottenCore>> FORGOTTEN_CORE =
			TILE_ENTITIES.register("forgotten_core", () -> BlockEntityType.Builder.m_155273_(
					TileEntityForgottenCore::new, new Block[]{ModBlocks.FORGOTTEN_CORE.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityForgottenAltar>> FORGOTTEN_ALTAR =
			TILE_ENTITIES.register("forgotten_altar", () -> BlockEntityType.Builder.m_155273_(
					TileEntityForgottenAltar::new, new Block[]{ModBlocks.FORGOTTEN_ALTAR.get()}).m_58966_(null));
	
	/**
	 * Several keys differ from both the field and the class name, as GEODE below shows with
	 * TileEntitySpawnMistrumGeode; only the key string identifies the type in the registry.
	 */
	public static RegistryObject<BlockEntityType<TileEntitySpawnForgottenRedoubt>> SPAWN_REDOUBT =
			TILE_ENTITIES.register("spawn_redoubt", () -> BlockEntityType.Builder.m_155273_(
					TileEntitySpawnForgottenRedoubt::new, new Block[]{ModBlocks.SPAWN_REDOUBT.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntitySpawnRuins>> SPAWN_RUINS =
			TILE_ENTITIES.register("spawn_ruins", () -> BlockEntityType.Builder.m_155273_(
					TileEntitySpawnRuins::new, new Block[]{ModBlocks.SPAWN_RUINS.get()}).m_58966_(null));
	public static RegistryObject<BlockEntityType<TileEntitySpawnRuinsSecondary>> SPAWN_RUINS_SECONDARY =
			TILE_ENTITIES.register("spawn_ruins_secondary", () -> BlockEntityType.Builder.m_155273_(
					TileEntitySpawnRuinsSecondary::new, new Block[]{ModBlocks.SPAWN_RUINS_SECONDARY.get()}).m_58966_(null));
	public static RegistryObject<BlockEntityType<TileEntitySpawnAbandonedAltar>> SPAWN_ABANDONED_ALTAR =
			TILE_ENTITIES.register("spawn_abandoned_altar", () -> BlockEntityType.Builder.m_155273_(
					TileEntitySpawnAbandonedAltar::new, new Block[]{ModBlocks.SPAWN_ABANDONED_ALTAR.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntitySpawnMistrumGeode>> GEODE =
			TILE_ENTITIES.register("geode", () -> BlockEntityType.Builder.m_155273_(
					TileEntitySpawnMistrumGeode::new, new Block[]{ModBlocks.SPAWN_MISTRUM_GEODE.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityTubianObeliskActive>> TUBIAN_OBELISK_ACTIVE =
			TILE_ENTITIES.register("tubian_obelisk_active", () -> BlockEntityType.Builder.m_155273_(
					TileEntityTubianObeliskActive::new, new Block[]{ModBlocks.TUBIAN_OBELISK_ACTIVE.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityCore>> CORE =
			TILE_ENTITIES.register("core", () -> BlockEntityType.Builder.m_155273_(
					TileEntityCore::new, new Block[]{ModBlocks.MI_CORE.get()}).m_58966_(null));
	
	public static RegistryObject<BlockEntityType<TileEntityEmbassy>> EMBASSY =
			TILE_ENTITIES.register("embassy", () -> BlockEntityType.Builder.m_155273_(
					TileEntityEmbassy::new, new Block[]{ModBlocks.MI_EMBASSY.get()}).m_58966_(null));
	
	/**
	 * Bound to the pure totem block only, so no other block can host a TileEntityTotem.
	 */
	public static RegistryObject<BlockEntityType<TileEntityTotem>> TOTEM =
			TILE_ENTITIES.register("totem", () -> BlockEntityType.Builder.m_155273_(
					TileEntityTotem::new, new Block[]{ModBlocks.TUBIAN_TOTEM_PURE.get()}).m_58966_(null));
	
	/**
	 * Call this once with the mod event bus during mod construction; until then none of the
	 * suppliers above run and every field here stays empty.
	 */
	public static void register(IEventBus eventBus) {
		TILE_ENTITIES.register(eventBus);
	}
}
