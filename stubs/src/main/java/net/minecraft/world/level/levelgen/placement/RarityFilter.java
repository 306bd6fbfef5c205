// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter.
package net.minecraft.world.level.levelgen.placement;

// Tried once in `chance` chunks.
public class RarityFilter extends PlacementFilter {
    /**
     * Only records the chance; unlike Minecraft's, filters nothing.
     */
    public final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    @Override
    public String toString() {
        return "rarity 1/" + this.chance;
    }
}
