// Stand-in for Minecraft's net.minecraft.data.worldgen.features.OreFeatures.
package net.minecraft.data.worldgen.features;

import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Holds names only, not Minecraft's block matchers.
 */
public class OreFeatures {
    public static final RuleTest f_195072_ = new RuleTest("stone_ore_replaceables");
    public static final RuleTest f_195073_ = new RuleTest("deepslate_ore_replaceables");
    public static final RuleTest f_195075_ = new RuleTest("netherrack");
}
