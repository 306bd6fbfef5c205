// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

/**
 * Places no logs, unlike Minecraft's.
 */
public class DarkOakTrunkPlacer extends TrunkPlacer {
    public DarkOakTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}
