// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

// Block tags the mod tests, each named by its field; Blocks adds the members it has.
public final class BlockTags {
    public static final TagKey<Block> f_13073_ = new TagKey<>("f_13073_");
    public static final TagKey<Block> f_13106_ = new TagKey<>("f_13106_"); // logs
    public static final TagKey<Block> f_144266_ = new TagKey<>("f_144266_");
    public static final TagKey<Block> f_144274_ = new TagKey<>("f_144274_"); // dirt
    public static final TagKey<Block> f_144284_ = new TagKey<>("f_144284_");
}
