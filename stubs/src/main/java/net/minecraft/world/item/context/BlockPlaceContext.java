// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

// Where a block would be placed: the clicked spot if it is air, else the one beside the clicked face.
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(player.f_19853_, player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        super(context.level, context.player, context.hand, context.stack, context.hit);
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        // Only air is replaced here; Minecraft also places into replaceable blocks such as tall
        // grass.
        return this.level.m_8055_(clicked).m_60713_(Blocks.f_50016_) ? clicked : clicked.m_142300_(this.m_43719_());
    }

    public boolean m_7059_() {
        return this.level.m_8055_(this.m_8083_()).m_60713_(Blocks.f_50016_);
    }

    // The direction the player looks most along: up or down when steep, else the horizontal facing.
    public Direction m_7820_() {
        float pitch = this.player.m_146909_();
        if (pitch < -45.0F) {
            return Direction.UP;
        }
        if (pitch > 45.0F) {
            return Direction.DOWN;
        }
        return Direction.m_122364_(this.player.m_146908_());
    }
}
