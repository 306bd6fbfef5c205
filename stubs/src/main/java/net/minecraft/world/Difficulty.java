// Stand-in for Minecraft's net.minecraft.world.Difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    // id: 0 peaceful to 3 hard
    public int m_19028_() {
        return ordinal();
    }
}
