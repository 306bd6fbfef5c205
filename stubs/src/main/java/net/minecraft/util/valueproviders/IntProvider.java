// Stand-in for Minecraft's net.minecraft.util.valueproviders.IntProvider.
package net.minecraft.util.valueproviders;

import java.util.Random;

public abstract class IntProvider {
    // host: a value drawn from the provider
    public abstract int sample(Random random);
}
