// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement.
package net.minecraft.world.level.levelgen.placement;

// Tried `count` times per chunk, plus `extra` more with the given chance.
public class CountPlacement extends PlacementModifier {
    public final int count;
    public final float extraChance;
    public final int extra;

    public CountPlacement(int count, float extraChance, int extra) {
        this.count = count;
        this.extraChance = extraChance;
        this.extra = extra;
    }

    // tried `count` times per chunk
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count, 0.0F, 0);
    }

    @Override
    public String toString() {
        return "count " + this.count + " + " + this.extra + " at " + this.extraChance;
    }
}
