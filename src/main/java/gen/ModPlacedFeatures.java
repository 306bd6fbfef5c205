/*
 * Turns the configured features into placed features by attaching placement modifiers, each under
 * its own string name. Trees get vegetation placement built from the values 0, 0.01F and 1. Ores
 * and the stone-like blobs get MoreOrePlacement.commonPlacement with a count and a height range.
 * Flowers and the three single-block spawns get a rarity filter, in-square spread,
 * PlacementUtils.f_195352_ and a biome filter, in that order. Every field reads a ModFeatures
 * holder, so that class is initialized first.
 */
package gen;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {

    /**
     * Wraps the random selector rather than FAMILIAR_CHECKED directly, so the sapling-based
     * checked feature runs inside this vegetation placement.
     */
    public static final Holder<PlacedFeature> FAMILIAR_LONE = PlacementUtils.m_206509_("familiar_lone",
            ModFeatures.FAMILIAR_SPAWN, VegetationPlacements.m_195479_(PlacementUtils.m_195364_(0, 0.01F, 1)));
    /**
     * Uses the same values as FAMILIAR_LONE, so both trees follow one placement rule.
     */
    public static final Holder<PlacedFeature> MITREAN_LONE = PlacementUtils.m_206509_("mitrean_lone",
            ModFeatures.MITREAN_SPAWN, VegetationPlacements.m_195479_(PlacementUtils.m_195364_(0, 0.01F, 1)));


    /**
     * The modifiers run in list order. The rarity filter with 16 decides first, then the position
     * is spread within the chunk and passed through f_195352_, and the biome filter runs last.
     */
    public static final Holder<PlacedFeature> FAMILIAR_BLOOM_PLACED = PlacementUtils.m_206513_("familiar_bloom_placed",
            ModFeatures.FAMILIAR_BLOOM, RarityFilter.m_191900_(16),
            InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());


    /**
     * MISTRUM_ORE_PLACED2 reuses the same holder, so the ore is placed by both: count 24 here, and
     * count 10 between anchors -50 and 60 there.
     */
    public static final Holder<PlacedFeature> MISTRUM_ORE_PLACED = PlacementUtils.m_206509_("mistrum_ore_placed",
        ModFeatures.MISTRUM_ORE,MoreOrePlacement.commonPlacement(24,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158930_(160))));
    public static final Holder<PlacedFeature> MISTRUM_ORE_PLACED2 = PlacementUtils.m_206509_("mistrum_ore_placed2",
        ModFeatures.MISTRUM_ORE,MoreOrePlacement.commonPlacement(10,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-50), VerticalAnchor.m_158930_(60))));

    /**
     * Count 8 for the Nether vein, with anchors from -20 to 60.
     */
    public static final Holder<PlacedFeature> INFERMIUM_ORE_PLACED = PlacementUtils.m_206509_("infermium_ore_placed",
        ModFeatures.INFERMIUM_ORE, MoreOrePlacement.commonPlacement(8,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-20), VerticalAnchor.m_158930_(60))));

    /**
     * There are three Metallium placements. The plain ore gets counts of 20 and 11, and
     * METALLIUM_ORE_PLACED3 uses the separate Mistrum-stone holder with a count of 17.
     */
    public static final Holder<PlacedFeature> METALLIUM_ORE_PLACED = PlacementUtils.m_206509_("metallium_ore_placed",
        ModFeatures.METALLIUM_ORE,MoreOrePlacement.commonPlacement(20,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-60), VerticalAnchor.m_158930_(40))));
    public static final Holder<PlacedFeature> METALLIUM_ORE_PLACED2 = PlacementUtils.m_206509_("metallium_ore_placed2",
        ModFeatures.METALLIUM_ORE,MoreOrePlacement.commonPlacement(11,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-50), VerticalAnchor.m_158930_(10))));
    public static final Holder<PlacedFeature> METALLIUM_ORE_PLACED3 = PlacementUtils.m_206509_("metallium_ore_placed3",
            ModFeatures.METALLIUM_ORE_MISTRUM,MoreOrePlacement.commonPlacement(17,
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-60), VerticalAnchor.m_158930_(30))));

    /**
     * Built with HeightRangePlacement.m_191680_, like the geode, rock and soil placements below,
     * while the ores above use m_191692_.
     */
    public static final Holder<PlacedFeature> FORGOTTEN_ORE_PLACED = PlacementUtils.m_206509_("forgotten_ore_placed",
        ModFeatures.FORGOTTEN_ORE, MoreOrePlacement.commonPlacement(35,
            HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(-60), VerticalAnchor.m_158930_(160))));


    public static final Holder<PlacedFeature> MISTRUM_GEODE_PLACED = PlacementUtils.m_206509_("mistrum_geode_placed",
            ModFeatures.MISTRUM_GEODE, MoreOrePlacement.commonPlacement(8,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(-40), VerticalAnchor.m_158930_(120))));
    /**
     * Mistrum rock and Forgotten rock share the highest count, 45, and the same anchors from -60
     * to 160.
     */
    public static final Holder<PlacedFeature> MISTRUM_ROCK_PLACED = PlacementUtils.m_206509_("mistrum_rock_placed",
            ModFeatures.MISTRUM_ROCK, MoreOrePlacement.commonPlacement(45,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(-60), VerticalAnchor.m_158930_(160))));
    public static final Holder<PlacedFeature> MISTRUM_SOIL_PLACED = PlacementUtils.m_206509_("mistrum_soil_placed",
            ModFeatures.MISTRUM_SOIL, MoreOrePlacement.commonPlacement(25,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(-10), VerticalAnchor.m_158930_(160))));
    public static final Holder<PlacedFeature> FORGOTTEN_ROCK_PLACED = PlacementUtils.m_206509_("forgotten_rock_placed",
            ModFeatures.FORGOTTEN_ROCK, MoreOrePlacement.commonPlacement(45,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(-60), VerticalAnchor.m_158930_(160))));
    /**
     * The three spawn placements differ only in their feature and rarity value: 550 for the
     * redoubt, 450 for the ruins and 250 for the altar.
     */
    public static final Holder<PlacedFeature> SPAWN_REDOUBT_PLACED = PlacementUtils.m_206513_("spawn_redoubt_placed",
            ModFeatures.SPAWN_REDOUBT,RarityFilter.m_191900_(550),
            InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());
    public static final Holder<PlacedFeature> SPAWN_RUINS_PLACED = PlacementUtils.m_206513_("spawn_ruins_placed",
            ModFeatures.SPAWN_RUINS,RarityFilter.m_191900_(450),
            InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());
    public static final Holder<PlacedFeature> SPAWN_ALTAR_PLACED = PlacementUtils.m_206513_("spawn_altar_placed",
            ModFeatures.SPAWN_ALTAR,RarityFilter.m_191900_(250),
            InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());

}
