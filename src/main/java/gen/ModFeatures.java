/*
 * Builds the mod's world-generation features as static holders: tree, flower-patch, ore and
 * single-block configured features, plus checked placed forms of the two tree types that feed
 * random-selector features. Two private builders make tree configurations, which the static fields
 * finish and wrap with FeatureUtils.m_206488_ under a string name. Each ore field pairs a
 * target-block list with a vein size, and the list is declared just above the holder that reads
 * it. Java runs static initializers in textual order, so every field must come after the fields it
 * reads. Class setup calls get() on ModBlocks entries, so those blocks must exist when this class
 * first loads.
 */
package gen;

import block.ModBlocks;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.DarkOakFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds only static fields and private builders. ModPlacedFeatures reads its holders, so the first
 * such read initializes this class.
 */
public class ModFeatures {

    


    //GENERAL TREES
    private static TreeConfiguration.TreeConfigurationBuilder createMitrean() {
        // The trunk is 4 tall plus a random 0 to 2 from the first random term and nothing from the
        // second, so 4 to 6 logs, under a blob canopy of radius 2. Only this builder gets the
        // extra m_68244_ call; the large variant does not.
        return createStraightBlobTree(ModBlocks.MITREAN_LOG_PURE.get(),
                ModBlocks.MITREAN_LEAVES.get(), 4,2, 0, 2).m_68244_();
    }

    /**
     * Both Mitrean variants use the same log and leaves blocks and differ only in trunk, canopy
     * and feature size.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createMitreanLarge() {
        // The fancy trunk has base 3 and a first random term of 11, giving heights of 3 to 14. The
        // canopy takes radius 2, offset 4 and height 4. The feature size also gets an OptionalInt
        // of 4, which the three-argument size in createStraightBlobTree lacks.
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.MITREAN_LOG_PURE.get()),
                new FancyTrunkPlacer(3, 11, 0),
                BlockStateProvider.m_191382_(ModBlocks.MITREAN_LEAVES.get()),
                new FancyFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(4), 4),
                new TwoLayersFeatureSize(0, 0, 0, OptionalInt.of(4)));
    }

    /**
     * Shared builder for straight-trunk, blob-canopy trees. The log and leaves are each wrapped in
     * a BlockStateProvider, the three ints go to the trunk placer, and foliageRadius is the only
     * canopy value a caller can set.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createStraightBlobTree (
            Block logBlock, Block leavesBlock, int baseHeight,
            int heightRandA, int heightRandB, int foliageRadius
    ) {
        // The canopy offset of 0, canopy height of 3 and feature size (1, 0, 1) are fixed here, so
        // changing them changes every tree built through this method.
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(logBlock),
                new StraightTrunkPlacer(baseHeight, heightRandA, heightRandB),
                BlockStateProvider.m_191382_(leavesBlock),
                new BlobFoliagePlacer(ConstantInt.m_146483_(foliageRadius), ConstantInt.m_146483_(0), 3),
                new TwoLayersFeatureSize(1, 0, 1));
    }

    //FAMILIAR
    public static final Holder<ConfiguredFeature<TreeConfiguration, ?>> FAMILIAR = FeatureUtils.m_206488_("familiar_small", Feature.f_65760_,
            (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.FAMILIAR_LOG.get()),
                    new DarkOakTrunkPlacer(6, 2, 1), BlockStateProvider.m_191382_(ModBlocks.FAMILIAR_LEAVES.get()),
                    new DarkOakFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0)),
                    new ThreeLayersFeatureSize(1, 1, 0, 1, 2,
                            OptionalInt.empty()))).m_68244_().m_68251_());
    /**
     * m_68251_ turns the builder into the TreeConfiguration that the holder's type asks for. The
     * Mitrean blocks are read when this class loads.
     */
    public static final Holder<ConfiguredFeature<TreeConfiguration, ?>> MITREAN_SMALL = FeatureUtils.m_206488_("mitrean_small", Feature.f_65760_,
            createMitrean().m_68251_());

    /**
     * MITREAN_CHECKED wraps this holder rather than MITREAN_SMALL, so the Mitrean spawn feature
     * only places the large form.
     */
    public static final Holder<ConfiguredFeature<TreeConfiguration, ?>> MITREAN_LARGE = FeatureUtils.m_206488_("mitrean_large", Feature.f_65760_,
            createMitreanLarge().m_68251_());





    /**
     * Pairs the FAMILIAR tree with the result of PlacementUtils.m_206493_ on the Familiar sapling
     * block. It must stay below FAMILIAR, because reading that field earlier would give null.
     */
    public static final Holder<PlacedFeature> FAMILIAR_CHECKED = PlacementUtils.m_206513_("familiar_checked",
            FAMILIAR, PlacementUtils.m_206493_(ModBlocks.FAMILIAR_SAPLING.get()));
    /**
     * The selector has one entry with chance 0.5 and uses the same feature as its default. On a
     * roll below 0.5 the entry is placed, otherwise the default is, so FAMILIAR_CHECKED is placed
     * either way and the 0.5 never changes the result.
     */
    public static final Holder<ConfiguredFeature<RandomFeatureConfiguration, ?>> FAMILIAR_SPAWN = FeatureUtils.m_206488_("familiar_spawn",
            Feature.f_65754_, new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(FAMILIAR_CHECKED, 0.5F)),
                    FAMILIAR_CHECKED));

    /**
     * Same pattern as the Familiar pair, built on MITREAN_LARGE and the Mitrean sapling block.
     */
    public static final Holder<PlacedFeature> MITREAN_CHECKED = PlacementUtils.m_206513_("mitrean_checked",
            MITREAN_LARGE, PlacementUtils.m_206493_(ModBlocks.MITREAN_SAPLING.get()));
    /**
     * As with FAMILIAR_SPAWN, the single 0.5 entry and the default are the same holder, so each
     * spawn places MITREAN_CHECKED.
     */
    public static final Holder<ConfiguredFeature<RandomFeatureConfiguration, ?>> MITREAN_SPAWN = FeatureUtils.m_206488_("mitrean_spawn",
            Feature.f_65754_, new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(MITREAN_CHECKED, 0.5F)),
                    MITREAN_CHECKED));

    //FLOWERS
    public static final Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> FAMILIAR_BLOOM = FeatureUtils.m_206488_("familiar_bloom",
        Feature.f_65761_,
        new RandomPatchConfiguration(8, 6, 2,
            PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.FAMILIAR_BLOOM.get()))))
    );
    



    // ORES
    public static final List<OreConfiguration.TargetBlockState> NETHER_INFERMIUM_ORES = List.of(
        OreConfiguration.m_161021_(OreFeatures.f_195075_, ModBlocks.INFERMIUM_ORE.get().m_49966_()),
        OreConfiguration.m_161021_(OreFeatures.f_195075_, ModBlocks.INFERMIUM_ORE.get().m_49966_())
    );
    /**
     * Vein size 6 over the Infermium targets, which use a different rule test from the overworld
     * lists below.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> INFERMIUM_ORE = FeatureUtils.m_206488_("infermium_ore",
        Feature.f_65731_, new OreConfiguration(NETHER_INFERMIUM_ORES, 6));


    /**
     * Each overworld ore list puts the first rule test with the plain block and the second with
     * its deepslate-named variant. A single vein can then hold either block, depending on which
     * rule the replaced block matches.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MISTRUM_ORES = List.of(
        OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.MISTRUMORE.get().m_49966_()),
        OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.MISTRUMORE_DEEPSLATE.get().m_49966_())
    );
    /**
     * Vein size 8. ModPlacedFeatures places this same holder twice, with different counts and
     * height ranges.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MISTRUM_ORE = FeatureUtils.m_206488_("mistrum_ore",
        Feature.f_65731_, new OreConfiguration(OVERWORLD_MISTRUM_ORES, 8));

    /**
     * Same two-rule-test layout as the Mistrum list, using the Forgotten ore blocks.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_FORGOTTEN_ORES = List.of(
        OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.FORGOTTENORE.get().m_49966_()),
        OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.FORGOTTENORE_DEEPSLATE.get().m_49966_())
    );
    /**
     * Vein size 6, placed once by FORGOTTEN_ORE_PLACED.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> FORGOTTEN_ORE = FeatureUtils.m_206488_("forgotten_ore",
        Feature.f_65731_, new OreConfiguration(OVERWORLD_FORGOTTEN_ORES, 6));

    /**
     * Same layout with the Metallium ore blocks.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_METALLIUM_ORES = List.of(
        OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.METALLIUMORE.get().m_49966_()),
        OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.METALLIUMORE_DEEPSLATE.get().m_49966_())
    );
    /**
     * Vein size 15 is the largest of the ore veins here, though the rock and soil veins go up to
     * 25. ModPlacedFeatures places this holder twice.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> METALLIUM_ORE = FeatureUtils.m_206488_("metallium_ore",
        Feature.f_65731_, new OreConfiguration(OVERWORLD_METALLIUM_ORES, 15));

    /**
     * The geode, rock, soil and Mistrum-Metallium lists use one block for both rule tests, so the
     * same block is placed whichever target matches.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MISTRUM_GEODE = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.SPAWN_MISTRUM_GEODE.get().m_49966_()),
            OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.SPAWN_MISTRUM_GEODE.get().m_49966_())
    );
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MISTRUM_ROCK = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.MISTRUM_ROCK.get().m_49966_()),
            OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.MISTRUM_ROCK.get().m_49966_())
    );
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MISTRUM_SOIL = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.MISTRUM_SOIL.get().m_49966_()),
            OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.MISTRUM_SOIL.get().m_49966_())
    );
    /**
     * Metallium ore set in Mistrum stone has its own list and holder, which lets
     * METALLIUM_ORE_PLACED3 give it a separate count and height range.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_METALLIUM_ORE_MISTRUM = List.of(
        OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.METALLIUMORE_MISTRUM.get().m_49966_()),
        OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.METALLIUMORE_MISTRUM.get().m_49966_())
    );
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_FORGOTTEN_ROCK = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.FORGOTTEN_ROCK.get().m_49966_()),
            OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.FORGOTTEN_ROCK.get().m_49966_())
    );

    /**
     * Vein size 3, the smallest in this class, for the geode-spawn block.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MISTRUM_GEODE = FeatureUtils.m_206488_("mistrum_geode",
            Feature.f_65731_, new OreConfiguration(OVERWORLD_MISTRUM_GEODE,3));
    /**
     * Sizes 25 and 20 make the rock and soil veins the largest in this class.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MISTRUM_ROCK = FeatureUtils.m_206488_("mistrum_rock",
            Feature.f_65731_, new OreConfiguration(OVERWORLD_MISTRUM_ROCK,25));
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MISTRUM_SOIL = FeatureUtils.m_206488_("mistrum_soil",
            Feature.f_65731_, new OreConfiguration(OVERWORLD_MISTRUM_SOIL,20));
    /**
     * Size 14, one below plain METALLIUM_ORE.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> METALLIUM_ORE_MISTRUM = FeatureUtils.m_206488_("metallium_ore_mistrum",
            Feature.f_65731_, new OreConfiguration(OVERWORLD_METALLIUM_ORE_MISTRUM, 14));
    /**
     * Size 20, the same as MISTRUM_SOIL.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> FORGOTTEN_ROCK = FeatureUtils.m_206488_("forgotten_rock",
            Feature.f_65731_, new OreConfiguration(OVERWORLD_FORGOTTEN_ROCK,20));




    //Structures
    public static final Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> SPAWN_REDOUBT = FeatureUtils.m_206488_("spawn_redoubt",
            Feature.f_65763_,
            new RandomPatchConfiguration(1, 1, 1,
                    PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SPAWN_REDOUBT.get()))))
    );

    /**
     * Like SPAWN_REDOUBT, this patch makes a single try, so each placement sets at most one
     * SPAWN_RUINS block.
     */
    public static final Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> SPAWN_RUINS = FeatureUtils.m_206488_("spawn_ruins",
            Feature.f_65763_,
            new RandomPatchConfiguration(1, 1, 1,
                    PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SPAWN_RUINS.get()))))
    );

    
    /**
     * Same single-try patch for the abandoned-altar block. Its placed form in ModPlacedFeatures
     * has its own rarity value.
     */
    public static final Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> SPAWN_ALTAR = FeatureUtils.m_206488_("spawn_altar",
            Feature.f_65763_,
            new RandomPatchConfiguration(1, 1, 1,
                    PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SPAWN_ABANDONED_ALTAR.get()))))
    );
}
