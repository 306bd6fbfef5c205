// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BlockPredicateFilter.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.block.Block;

// Only where the block (a sapling) could survive.
public class BlockPredicateFilter extends PlacementFilter {
    public final Block survives;

    public BlockPredicateFilter(Block survives) {
        this.survives = survives;
    }

    @Override
    public String toString() {
        return "where " + this.survives + " survives";
    }
}
