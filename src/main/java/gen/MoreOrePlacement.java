package gen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class MoreOrePlacement {

    /**
     * The usual ore placement: count tries per chunk, each spread over the chunk's square, at a
     * height drawn from the given range, and only in biomes that list the feature.
     */
    public static List<PlacementModifier> commonPlacement(int count, PlacementModifier height) {
        // The count comes first, so each try gets its own square offset and height; the biome
        // filter comes last.
        return List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), height, BiomeFilter.m_191561_());
    }
}
