// Stand-in for Minecraft's net.minecraft.util.Mth.
package net.minecraft.util;

import java.util.Random;

public class Mth {
    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    // atan2(y, x)
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    // lerp from start to end
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    // random int from min to max inclusive
    public static int m_14072_(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
