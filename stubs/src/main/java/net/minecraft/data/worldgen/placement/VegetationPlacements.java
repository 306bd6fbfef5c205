// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.VegetationPlacements.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class VegetationPlacements {
    // tree placement: the count given, spread in the chunk, at the surface, in listed biomes
    public static List<PlacementModifier> m_195479_(PlacementModifier count) {
        // Minecraft also drops spots under water and uses the ocean floor heightmap.
        return List.of(count, InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_());
    }
}
