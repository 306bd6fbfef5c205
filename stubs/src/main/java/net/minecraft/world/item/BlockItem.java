// Stand-in for Minecraft's net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    // The item of a block: its BlockItem, made plainly the first time for a block that has none; air has none.
    public static Item byBlock(Block block) {
        Item item = BY_BLOCK.get(block);
        if (item == null) {
            // Minecraft gives air for any block without an item; this stub makes one, and its
            // constructor keeps it in the map.
            item = block == Blocks.f_50016_ ? Items.AIR : new BlockItem(block, new Item.Properties());
        }
        return item;
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public String m_5524_() {
        return descriptionId("block", ForgeRegistries.BLOCKS.getKey(this.block));
    }

    // Places the block where the context points, if that spot is free; the stack loses one unless the player builds freely.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        BlockState state = place.m_7059_() ? this.block.m_5573_(place) : null;
        if (state == null) {
            return InteractionResult.PASS;
        }
        place.m_43725_().m_7731_(place.m_8083_(), state, 3);
        Player player = place.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) {
            place.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }
}
