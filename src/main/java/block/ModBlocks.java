/*
 * Declares the mod's blocks as lazily built registry entries and, for the entries created through
 * registerBlock, a matching block item. Each field hands a name and a construction supplier to
 * BLOCKS, either directly or through registerBlock. The suppliers run only after
 * register(IEventBus) has attached BLOCKS to the bus and Forge fires the block registry event.
 * registerBlock also queues a BlockItem with the same name in ModItems.ITEMS, and that item's
 * supplier reads the block handle, so blocks must exist before items are built. A few suppliers
 * call get() on other entries of this register, which ties their behaviour to registration order.
 * The constant ToIntFunction fields and the two false-returning predicates are shared inputs to
 * the property chains below.
 */
package block;

import item.ModItemGroup;
import item.ModItems;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block of the "mimedex" namespace in one deferred register. Entries are only
 * created when Forge fires its registry event, so each RegistryObject here is unusable until that
 * point, and calling get() on one during class loading fails.
 */
public class ModBlocks {
    /**
     * Every field below adds to this single register under the namespace string given here. Each
     * name must be a valid resource path (lowercase, no spaces), otherwise register throws.
     * Because registerBlock reuses the same name in ModItems.ITEMS, a name repeated in either
     * register is rejected there too.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
            "mimedex");

    /**
     * Ignores the state it is given and returns 8 for every state of every block that receives it.
     * The property chains read this field inside their suppliers, so the field is read at registry
     * time, not when the class loads.
     */
    public static ToIntFunction<BlockState> Level8 = (state) -> {
        return 8;
    };
    /**
     * Same constant pattern, returning 12 for any state. It is shared by the mitrean and familiar
     * wood sets, the mistrum crystal and the two leaves blocks.
     */
    public static ToIntFunction<BlockState> Level12 = (state) -> {
        return 12;
    };
    /**
     * Returns 15 for any state. It is used by the beacons, the cores, the conduits, the sunstone
     * and the familiar bloom.
     */
    public static ToIntFunction<BlockState> Level15 = (state) -> {
        return 15;
    };

    // Always-false predicates for block property callbacks
    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {return false;}
    /**
     * Four-argument form that includes the EntityType so it matches the callback given to
     * m_60922_. Every forgotten-set block and the memory blocks get it, and it answers a boxed
     * false whatever the entity type, position or state.
     */
    private static Boolean nay(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entityType) {return false;}


    //plants & light sources
    public static final RegistryObject<Block> MIPLANT = BLOCKS.register("miplant", () -> new BlockMiPlant(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_).m_60953_(Level8)));
    /**
     * Declared and registered before MI_BEACON because the beacon's supplier calls get() on this
     * entry. DeferredRegister creates entries in the order they were registered. If these two
     * lines were swapped, that get() would run before this block exists and fail.
     */
    public static final RegistryObject<Block> MI_BEACON_INACTIVE = registerBlock("mi_beacon_inactive", () -> new BlockMi_Beacon_Inactive(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60953_(Level8).m_60978_(3.98F)));
    /**
     * The inactive block object itself is handed to the constructor, so the two blocks are linked
     * when they are built. This get() works only because it sits inside the supplier, which
     * executes during the registry event after MI_BEACON_INACTIVE was created.
     */
    public static final RegistryObject<Block> MI_BEACON = registerBlock("mi_beacon", () -> new BlockMi_Beacon(MI_BEACON_INACTIVE.get(), BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60953_(Level15).m_60978_(3.98F)));
    /**
     * Same property chain as MI_BEACON, but the constructor receives no other block, so it has no
     * registration-order dependency.
     */
    public static final RegistryObject<Block> FRIENDLY_BEACON = registerBlock("friendly_beacon", () -> new BlockFriendly_Beacon(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60953_(Level15).m_60978_(3.98F)));
    /**
     * Uses the single-value m_60978_ form with 0.2F and no Level function, unlike the beacons
     * around it.
     */
    public static final RegistryObject<Block> MI_SCAFFOLDING = registerBlock("mi_scaffolding", () -> new BlockMi_Scaffolding(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(0.2F)));

    //cores
    public static final RegistryObject<Block> MI_EMBASSY = BLOCKS.register("mi_embassy", () -> new BlockMi_Embassy(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60953_(Level15).m_60913_(9.98F, 40.0F)));
    /**
     * Shares the m_60913_ pair 9.98F and 40.0F with the embassy and radar but uses a different
     * Material constant. Unlike MI_EMBASSY just above, it goes through registerBlock and so gets
     * an item.
     */
    public static final RegistryObject<Block> MI_CORE = registerBlock("mi_core", () -> new BlockMi_Core(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60953_(Level15).m_60913_(9.98F, 40.0F)));
    public static final RegistryObject<Block> MI_RADAR = registerBlock("mi_radar", () -> new BlockMi_Radar(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60953_(Level15).m_60913_(9.98F, 40.0F)));
    /**
     * A plain RotatedPillarBlock with no custom class. MI_SUPPLIES and MI_SUPPLIES_GREAT are built
     * identically and differ only in their registry names.
     */
    public static final RegistryObject<Block> MI_SUPPLIES = registerBlock("mi_supplies", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.98F, 6.0F)));
    public static final RegistryObject<Block> MI_SUPPLIES_GREAT = registerBlock("mi_supplies_great", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.98F, 6.0F)));

    //totems, obelisks and waygates
    public static final RegistryObject<Block> TUBIAN_TOTEM = BLOCKS.register("tubian_totem", () -> new BlockTubian_Totem(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(3.98F, 6.0F)));
    /**
     * Registered straight on BLOCKS like the rest of the tubian group, so this class queues no
     * BlockItem for it. It and the pure variant copy the active totem's Material and m_60913_
     * pair.
     */
    public static final RegistryObject<Block> TUBIAN_TOTEM_INACTIVE = BLOCKS.register("tubian_totem_inactive", () -> new BlockTubian_TotemInactive(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(3.98F, 6.0F)));
    public static final RegistryObject<Block> TUBIAN_TOTEM_PURE = BLOCKS.register("tubian_totem_pure", () -> new BlockTubian_TotemPure(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(3.98F, 6.0F)));
    /**
     * The obelisk pair shares one property chain with -1.0F. This entry is a plain
     * RotatedPillarBlock, while the active entry on the next line uses the custom
     * BlockTubian_Obelisk class.
     */
    public static final RegistryObject<Block> TUBIAN_OBELISK = BLOCKS.register("tubian_obelisk", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(-1.0F)));
    public static final RegistryObject<Block> TUBIAN_OBELISK_ACTIVE = BLOCKS.register("tubian_obelisk_active", () -> new BlockTubian_Obelisk(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(-1.0F)));
    /**
     * Adds a SoundType to the stone chain and a much lower m_60913_ pair (2.0F, 4.0F) than the
     * neighbouring wardrock.
     */
    public static final RegistryObject<Block> TUBIAN_SCARSTONE = BLOCKS.register("tubian_scarstone", () -> new BlockTubian_Scarstone(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56718_).m_60913_(2.0F, 4.0F)));
    /**
     * A plain Block carrying the largest m_60913_ pair in this class, 200.0F and 400.0F. It has no
     * custom class and gets no item.
     */
    public static final RegistryObject<Block> TUBIAN_WARDROCK = BLOCKS.register("tubian_wardrock", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56718_).m_60913_(200.0F, 400.0F)));
    /**
     * Waygate and starpath share the totems' Material and 3.98F/6.0F pair but each has its own
     * block class.
     */
    public static final RegistryObject<Block> TUBIAN_WAYGATE = BLOCKS.register("tubian_waygate", () -> new BlockTubian_Waygate(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(3.98F, 6.0F)));
    public static final RegistryObject<Block> TUBIAN_STARPATH = BLOCKS.register("tubian_starpath", () -> new BlockStarpath(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(3.98F, 6.0F)));

    //mitrean block set
    public static final RegistryObject<Block> MITREAN_SAPLING = registerBlock("mitrean_sapling", () -> new BlockMysticalSapling(new TreeMitrean(), BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    /**
     * The pure log uses the custom BlockMitrean_Log class, while MITREAN_LOG on the next line is a
     * plain RotatedPillarBlock with the identical property chain.
     */
    public static final RegistryObject<Block> MITREAN_LOG_PURE = registerBlock("mitrean_log_pure", () -> new BlockMitrean_Log(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> MITREAN_LOG = registerBlock("mitrean_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * never is passed to two separate callbacks. Each receives a reference matching the
     * three-argument predicate shape, so both answer false for every state and position of these
     * leaves.
     */
    public static final RegistryObject<Block> MITREAN_LEAVES = registerBlock("mitrean_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_56740_).m_60953_(Level12).m_60977_().m_60955_().m_60960_(ModBlocks::never).m_60971_(ModBlocks::never).m_60978_(0.2F)));
    public static final RegistryObject<Block> MITREAN_PLANKS = registerBlock("mitrean_planks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * GlassBlock built with the wood Material and wood SoundType of the planks rather than a glass
     * Material, and with a single value of 1.0F.
     */
    public static final RegistryObject<Block> MITREAN_GLASS = registerBlock("mitrean_glass", () -> new GlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60955_().m_60978_(1.0F)));
    public static final RegistryObject<Block> MITREAN_TILES = registerBlock("mitrean_tiles", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> RED_MITREAN = registerBlock("red_mitrean", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * The slab repeats the planks' chain exactly, so it matches the full block in every property
     * set here.
     */
    public static final RegistryObject<Block> MITREAN_PLANKS_SLAB = registerBlock("mitrean_planks_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * StairBlock receives a supplier of a BlockState, not a state, so MITREAN_PLANKS.get() is
     * deferred until StairBlock asks for it. MITREAN_PLANKS must already be created by then, and
     * it is registered earlier in this same register.
     */
    public static final RegistryObject<Block> MITREAN_PLANKS_STAIRS = registerBlock("mitrean_planks_stairs", () -> new StairBlock(() -> MITREAN_PLANKS.get().m_49966_(),BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));


    /**
     * Same chain as the planks except that the m_60913_ pair is raised from 2.0F/3.0F to
     * 3.0F/4.0F, matching FAMILIAR_CORE.
     */
    public static final RegistryObject<Block> MITREAN_CORE = registerBlock("mitrean_core", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(3.0F, 4.0F)));

    //familiar block set
    public static final RegistryObject<Block> FAMILIAR_BLOOM = registerBlock("familiar_bloom", () -> new FlowerBlock(MobEffects.f_19611_, 200, BlockBehaviour.Properties.m_60926_(Blocks.f_50111_).m_60953_(Level15)));
    /**
     * A new TreeFamiliar is constructed when this supplier runs, so the sapling holds its own tree
     * instance rather than one shared with another block.
     */
    public static final RegistryObject<Block> FAMILIAR_SAPLING = registerBlock("familiar_sapling", () -> new BlockMysticalSapling(new TreeFamiliar(), BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    /**
     * As with mitrean, the familiar log uses a custom class (BlockFamiliar_Log) but keeps the
     * planks' property chain.
     */
    public static final RegistryObject<Block> FAMILIAR_LOG = registerBlock("familiar_log", () -> new BlockFamiliar_Log(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> FAMILIAR_LEAVES = registerBlock("familiar_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_56740_).m_60953_(Level12).m_60977_().m_60955_().m_60960_(ModBlocks::never).m_60971_(ModBlocks::never).m_60978_(0.2F)));
    /**
     * A plain Block given exactly the FAMILIAR_LEAVES chain. It therefore shares those callbacks
     * and values but none of LeavesBlock's own behaviour.
     */
    public static final RegistryObject<Block> FAMILIAR_LEAVES_GATE = registerBlock("familiar_leaves_gate", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_56740_).m_60953_(Level12).m_60977_().m_60955_().m_60960_(ModBlocks::never).m_60971_(ModBlocks::never).m_60978_(0.2F)));
    public static final RegistryObject<Block> FAMILIAR_PLANKS = registerBlock("familiar_planks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> FAMILIAR_TILES = registerBlock("familiar_tiles", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * The slab and stairs mirror the mitrean pattern and carry the familiar planks' exact chain.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANKS_SLAB = registerBlock("familiar_planks_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    /**
     * The state supplier reads FAMILIAR_PLANKS lazily. FAMILIAR_PLANKS is registered earlier in
     * this register, so it exists when StairBlock asks for it.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANKS_STAIRS = registerBlock("familiar_planks_stairs", () -> new StairBlock(() -> FAMILIAR_PLANKS.get().m_49966_(),BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> FAMILIAR_CORE = registerBlock("familiar_core", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(3.0F, 4.0F)));
    /**
     * Gate and planter are registered on BLOCKS directly, so unlike the rest of the familiar set
     * they receive no item from this class.
     */
    public static final RegistryObject<Block> FAMILIAR_GATE = BLOCKS.register("familiar_gate", () -> new BlockFamiliar_Gate(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60953_(Level12).m_60913_(3.0F, 4.0F)));
    /**
     * Same chain as FAMILIAR_GATE minus the Level12 function.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANTER = BLOCKS.register("familiar_planter", () -> new BlockFamiliar_Planter(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(3.0F, 4.0F)));


    //mistrum block set
    public static final RegistryObject<Block> MISTRUM_ROCK = registerBlock("mistrum_rock", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(2.98F)));
    /**
     * The pillar repeats the rock's chain, including m_60999_ and 2.98F, only swapping Block for
     * RotatedPillarBlock.
     */
    public static final RegistryObject<Block> MISTRUM_PILLAR = registerBlock("mistrum_pillar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(2.98F)));
    /**
     * Brick, chiseled, darkbrick and their slabs and stairs all use the same chain with 3.5F. They
     * differ only in name and class.
     */
    public static final RegistryObject<Block> MISTRUM_BRICK = registerBlock("mistrum_brick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    public static final RegistryObject<Block> MISTRUM_CHISELED = registerBlock("mistrum_chiseled", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    public static final RegistryObject<Block> MISTRUM_BRICK_SLAB = registerBlock("mistrum_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    /**
     * The stair state comes from MISTRUM_BRICK through a lazy supplier, so MISTRUM_BRICK must be
     * in this register before StairBlock reads it.
     */
    public static final RegistryObject<Block> MISTRUM_BRICK_STAIRS = registerBlock("mistrum_brick_stairs", () -> new StairBlock(() -> MISTRUM_BRICK.get().m_49966_(),BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    public static final RegistryObject<Block> MISTRUM_DARKBRICK = registerBlock("mistrum_darkbrick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    public static final RegistryObject<Block> MISTRUM_DARKBRICK_SLAB = registerBlock("mistrum_darkbrick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    /**
     * The dark stairs take their state from MISTRUM_DARKBRICK, registered two lines earlier.
     */
    public static final RegistryObject<Block> MISTRUM_DARKBRICK_STAIRS = registerBlock("mistrum_darkbrick_stairs", () -> new StairBlock(() -> MISTRUM_DARKBRICK.get().m_49966_(),BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    public static final RegistryObject<Block> MISTRUM_DARKCHISELED = registerBlock("mistrum_darkchiseled", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    /**
     * Built with a property chain identical to MISTRUM_BLOCK below, so the two differ only in name
     * and item.
     */
    public static final RegistryObject<Block> MISTRUM_CONDENSED = registerBlock("mistrum_condensed", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60953_(Level8).m_60918_(SoundType.f_56744_).m_60913_(2.5F, 4.0F)));

    //functional mistrum material blocks
    public static final RegistryObject<Block> MISTRUM_BLOCK = registerBlock("mistrum_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60953_(Level8).m_60918_(SoundType.f_56744_).m_60913_(2.5F, 4.0F)));
    /**
     * Uses a Material constant that no other entry here uses, with Level12 and the same SoundType
     * as the condensed and material blocks.
     */
    public static final RegistryObject<Block> MISTRUM_CRYSTAL = registerBlock("mistrum_crystal", () -> new BlockMistrum_Crystal(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60953_(Level12).m_60918_(SoundType.f_56744_).m_60978_(1.98F)));
    /**
     * The calls taking 1.2F and 1.5F appear only on the conduits and phantomrock. MITOPIUM_CONDUIT
     * differs from this entry only in its class and in the second of those values, 5.0F instead of
     * 1.5F.
     */
    public static final RegistryObject<Block> MISTRUM_CONDUIT = registerBlock("mistrum_conduit", () -> new BlockMistrum_Conduit(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level15).m_60956_(1.2F).m_60967_(1.5F).m_60913_(1.5F, 3.0F)));
    public static final RegistryObject<Block> MITOPIUM_CONDUIT = registerBlock("mitopium_conduit", () -> new BlockMitopium_Conduit(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level15).m_60956_(1.2F).m_60967_(5.0F).m_60913_(1.5F, 3.0F)));
    /**
     * Uses the same two extra calls as the conduits, with 1.5F and 0.5F, but no Level function.
     */
    public static final RegistryObject<Block> MISTRUM_PHANTOMROCK = registerBlock("mistrum_phantomrock", () -> new BlockMistrum_Phantomrock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60956_(1.5F).m_60967_(0.5F).m_60913_(1.5F, 3.0F)));
    /**
     * Shares the conduits' Material, Level15 and 1.5F/3.0F pair without their two extra calls.
     */
    public static final RegistryObject<Block> MITOPIUM_SUNSTONE = registerBlock("mitopium_sunstone", () -> new BlockMitopium_Sunstone(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level15).m_60913_(1.5F, 3.0F)));

    //odd condenser base structure
    public static final RegistryObject<Block> MITOPIUM_CONDENSER = registerBlock("mitopium_condenser", () -> new BlockMitopium_Condenser(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 4.0F)));
    /**
     * Registered without an item, unlike the condenser on the line above.
     */
    public static final RegistryObject<Block> MITOPIUM_MORTAR = BLOCKS.register("mitopium_mortar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 6.0F)));

    //mitopium material blocks
    public static final RegistryObject<Block> MITOPIUM_CONTROLS = BLOCKS.register("mitopium_controls", () -> new BlockMitopium_Controls(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 4.0F)));
    /**
     * The inactive controls go through registerBlock and get an item, while the active
     * MITOPIUM_CONTROLS above is registered on BLOCKS only.
     */
    public static final RegistryObject<Block> MITOPIUM_CONTROLS_INACTIVE = registerBlock("mitopium_controls_inactive", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 4.0F)));

    //mistrum soil block set
    public static final RegistryObject<Block> MISTRUM_SOIL = registerBlock("mistrum_soil", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60918_(SoundType.f_56739_).m_60978_(0.7F)));
    /**
     * The grass has a custom class, a different Material and SoundType from the soil, and a single
     * value of 0.8F against the soil's 0.7F.
     */
    public static final RegistryObject<Block> MISTRUM_GRASS = registerBlock("mistrum_grass", () -> new BlockMistrum_Grass(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60918_(SoundType.f_56740_).m_60978_(0.8F)));

    //mistrumore block set
    public static final RegistryObject<Block> MISTRUMORE = registerBlock("mistrumore", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level8).m_60999_().m_60978_(4.0F)));
    /**
     * Adds a SoundType and a MaterialColor on top of MISTRUMORE's chain and raises the single
     * value from 4.0F to 6.0F. The same three changes turn METALLIUMORE into its deepslate form.
     */
    public static final RegistryObject<Block> MISTRUMORE_DEEPSLATE = registerBlock("mistrumore_deepslate", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level8).m_60999_().m_60918_(SoundType.f_154677_).m_155949_(MaterialColor.f_164534_).m_60978_(6.0F)));



    //metallium block set
    public static final RegistryObject<Block> METALLIUMORE = registerBlock("metalliumore", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(4.0F)));
    /**
     * Deepslate variant built by the same three additions used for MISTRUMORE_DEEPSLATE, but
     * without Level8.
     */
    public static final RegistryObject<Block> METALLIUMORE_DEEPSLATE = registerBlock("metalliumore_deepslate", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60918_(SoundType.f_154677_).m_155949_(MaterialColor.f_164534_).m_60978_(6.0F)));
    /**
     * Identical chain to METALLIUMORE; only the registry name differs.
     */
    public static final RegistryObject<Block> METALLIUMORE_MISTRUM = registerBlock("metalliumore_mistrum", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(4.0F)));
    /**
     * The metallium block and plating share one chain with the pair 4.0F/10.0F.
     */
    public static final RegistryObject<Block> METALLIUM_BLOCK = registerBlock("metallium_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60999_().m_60913_(4.0F, 10.0F)));
    public static final RegistryObject<Block> METALLIUM_PLATING = registerBlock("metallium_plating", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60999_().m_60913_(4.0F, 10.0F)));
    /**
     * The miridium core and plating repeat the metallium chain with Level8 added.
     */
    public static final RegistryObject<Block> MIRIDIUM_CORE = registerBlock("miridium_core", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60953_(Level8).m_60999_().m_60913_(4.0F, 10.0F)));
    public static final RegistryObject<Block> MIRIDIUM_PLATING = registerBlock("miridium_plating", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60953_(Level8).m_60999_().m_60913_(4.0F, 10.0F)));

    //devices
    public static final RegistryObject<Block> METALLIUM_MINE = registerBlock("metallium_mine", () -> new BlockMetallium_Mine(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(0.5F, 8.0F)));
    /**
     * Shares the mine's Material and 0.5F/8.0F pair; the two differ only in their block classes.
     */
    public static final RegistryObject<Block> METALLIUM_BARBS = registerBlock("metallium_barbs", () -> new BlockMetallium_Barbs(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(0.5F, 8.0F)));

    //infermium block set
    public static final RegistryObject<Block> INFERMIUM_ORE = registerBlock("infermium_ore", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56730_).m_60999_().m_60978_(5.0F)));
    /**
     * Built as an OreBlock like INFERMIUM_ORE, with Level8 added and the single value lowered from
     * 5.0F to 3.0F.
     */
    public static final RegistryObject<Block> INFERMIUM_PLATING = registerBlock("infermium_plating", () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level8).m_60918_(SoundType.f_56730_).m_60999_().m_60978_(3.0F)));

    //forgotten block set
    public static final RegistryObject<Block> FORGOTTENORE = registerBlock("forgottenore", () -> new BlockForgotten_Ore(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level8).m_60999_().m_60978_(6.0F)));
    /**
     * Both forgotten ores use the custom BlockForgotten_Ore class. The deepslate form adds the
     * same SoundType and MaterialColor as the other deepslate ores but keeps 6.0F.
     */
    public static final RegistryObject<Block> FORGOTTENORE_DEEPSLATE = registerBlock("forgottenore_deepslate", () -> new BlockForgotten_Ore(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_(Level8).m_60999_().m_60918_(SoundType.f_154677_).m_155949_(MaterialColor.f_164534_).m_60978_(6.0F)));
    /**
     * nay is attached here and to every later forgotten block, so each of them answers false for
     * the entity-type callback.
     */
    public static final RegistryObject<Block> FORGOTTEN_ROCK = registerBlock("forgotten_rock", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60978_(2.98F)));
    /**
     * Registered on BLOCKS only, so the full bricks get no item from this class, while the cracked
     * bricks, stairs, slab and pillar around them do.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS = BLOCKS.register("forgotten_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(10.0F, 40.0F)));
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_CRACKED = registerBlock("forgotten_bricks_cracked", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(5.0F, 10.0F)));
    /**
     * The stair state is read lazily from FORGOTTEN_BRICKS, which exists in this register even
     * though it has no item.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_STAIRS = registerBlock("forgotten_bricks_stairs", () -> new StairBlock(() -> FORGOTTEN_BRICKS.get().m_49966_(),BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(10.0F, 40.0F)));
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_SLAB = registerBlock("forgotten_bricks_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(10.0F, 40.0F)));
    public static final RegistryObject<Block> FORGOTTEN_PILLAR = registerBlock("forgotten_pillar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(10.0F, 40.0F)));
    /**
     * Uses the forgotten stone chain with nay but a much lower pair, 2.0F/4.0F, and the custom
     * BlockShimmering_Tiles class.
     */
    public static final RegistryObject<Block> SHIMMERING_TILES = registerBlock("shimmering_tiles", () -> new BlockShimmering_Tiles(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60922_(ModBlocks::nay).m_60913_(2.0F, 4.0F)));

    //forgotten metal block set
    public static final RegistryObject<Block> OVERGROWN_METAL = BLOCKS.register("overgrown_metal", () -> new BlockOvergrown_Metal(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60999_().m_60913_(4.0F, 10.0F)));

    //forgotten machines and interactables
    public static final RegistryObject<Block> FORGOTTEN_CORE = BLOCKS.register("forgotten_core", () -> new BlockForgotten_Core(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60922_(ModBlocks::nay).m_60978_(-1.0F)));
    /**
     * Core and altar share the -1.0F chain and nay but use different Material constants and custom
     * classes.
     */
    public static final RegistryObject<Block> FORGOTTEN_ALTAR = BLOCKS.register("forgotten_altar", () -> new BlockForgotten_Altar(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60922_(ModBlocks::nay).m_60978_(-1.0F)));
    /**
     * The two supplies blocks are identical plain Blocks with nay and a 3.98F/6.0F pair, and both
     * get items.
     */
    public static final RegistryObject<Block> FORGOTTEN_SUPPLIES = registerBlock("forgotten_supplies", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60922_(ModBlocks::nay).m_60913_(3.98F, 6.0F)));
    public static final RegistryObject<Block> FORGOTTEN_SUPPLIES_GREAT = registerBlock("forgotten_supplies_great", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60922_(ModBlocks::nay).m_60913_(3.98F, 6.0F)));
    /**
     * The memory stone and vault are plain Blocks with the same -1.0F chain. They are registered
     * without items and differ only in name.
     */
    public static final RegistryObject<Block> MEMORY_STONE = BLOCKS.register("memory_stone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60922_(ModBlocks::nay).m_60978_(-1.0F)));
    public static final RegistryObject<Block> MEMORY_VAULT = BLOCKS.register("memory_vault", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60922_(ModBlocks::nay).m_60978_(-1.0F)));

    //mitopium altar
    public static final RegistryObject<Block> MITOPIUM_ALTAR = BLOCKS.register("mitopium_altar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(-1.0F)));

    //dimension and media structures
    public static final RegistryObject<Block> SPAWN_REDOUBT = registerBlock("spawn_redoubt", () -> new BlockSpawn_Redoubt(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60978_(-1.0F)));
    /**
     * The spawn blocks all share one Material and -1.0F. Each has its own class, and all go
     * through registerBlock, so each gets an item.
     */
    public static final RegistryObject<Block> SPAWN_RUINS = registerBlock("spawn_ruins", () -> new BlockSpawn_Ruins(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60978_(-1.0F)));
    public static final RegistryObject<Block> SPAWN_RUINS_SECONDARY = registerBlock("spawn_ruins_secondary", () -> new BlockSpawn_RuinsSecondary(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60978_(-1.0F)));
    public static final RegistryObject<Block> SPAWN_ABANDONED_ALTAR = registerBlock("spawn_abandoned_altar", () -> new BlockSpawn_AbandonedAltar(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60978_(-1.0F)));
    public static final RegistryObject<Block> SPAWN_MISTRUM_GEODE = registerBlock("spawn_mistrum_geode", () -> new BlockSpawn_MistrumGeode(BlockBehaviour.Properties.m_60939_(Material.f_76282_).m_60978_(-1.0F)));

    /**
     * Registers the block and, under the same name, a BlockItem in ModItems.ITEMS. The block's
     * RegistryObject is returned so it can be stored in a field and read by other suppliers. The
     * generic T keeps the concrete block type on the returned handle.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block)
    {
        // BLOCKS.register only records the name and supplier and returns a handle; no block is
        // constructed at this point.
        RegistryObject<T> toReturn =  BLOCKS.register(name, block);
        // Queued here because the item supplier needs the handle just returned. Using the same
        // name gives the item and the block one shared registry path.
        registerBlockItem(name, toReturn);
        return toReturn;
    }
    /**
     * Adds an item entry whose supplier wraps the given block handle. Every item made here is
     * placed in ModItemGroup.TAB_MI.
     */
    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block)
    {
        // block.get() sits inside the item supplier, so it runs during item registration, and
        // Forge registers blocks before items. Moving the get() outside the lambda would run it
        // during ModBlocks' class initialisation, before the block exists, and fail.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    }
    /**
     * Must be called with the mod event bus before the registry events fire. Until then no
     * supplier above runs and every RegistryObject stays empty. Calling it loads ModBlocks, which
     * runs every field initialiser and so queues all block items in ModItems.ITEMS as a side
     * effect. It attaches only BLOCKS; ModItems.ITEMS still has to be attached on its own.
     */
    public static void register(IEventBus eventBus)
    {
        // Passes the bus to the DeferredRegister, which listens for the block registry event and
        // creates the entries in the order they were registered above.
        BLOCKS.register(eventBus);
    }
}
