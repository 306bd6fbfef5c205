// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        // The effect and its duration are dropped; the game keeps them for suspicious stew.
        super(properties);
    }
}
