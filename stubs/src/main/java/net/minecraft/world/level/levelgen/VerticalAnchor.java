// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

public abstract class VerticalAnchor {
    // host: the height in a world whose bottom is at minY
    public abstract int resolve(int minY);

    // the bottom of the world
    public static VerticalAnchor m_158921_() {
        return new VerticalAnchor() {
            public int resolve(int minY) {
                return minY;
            }

            public String toString() {
                return "bottom";
            }
        };
    }

    // an absolute height
    public static VerticalAnchor m_158930_(int y) {
        return new VerticalAnchor() {
            public int resolve(int minY) {
                return y;
            }

            public String toString() {
                return "y " + y;
            }
        };
    }
}
