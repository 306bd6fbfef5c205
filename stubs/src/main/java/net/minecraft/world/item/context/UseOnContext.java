// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

// An item used on a block: who, with which hand and stack, and which block face was hit.
public class UseOnContext {
    /**
     * Package-private here so BlockPlaceContext can read them; Minecraft keeps these fields
     * private.
     */
    final Level level;
    @Nullable
    final Player player;
    final InteractionHand hand;
    final ItemStack stack;
    final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.f_19853_, player, hand, player.m_21120_(hand), hit);
    }

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public BlockPos m_8083_() {
        return this.hit.getBlockPos();
    }

    public Direction m_43719_() {
        return this.hit.getDirection();
    }

    public ItemStack m_43722_() {
        return this.stack;
    }

    @Nullable
    public Player m_43723_() {
        return this.player;
    }

    public Level m_43725_() {
        return this.level;
    }
}
