// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// The server's overworld: a flat world, ticked by the host.
public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
    private static final int RANDOM_TICK_SPEED = 3; // random ticks per 4096 blocks a tick

    public ServerLevel(long seed) {
        super(false, seed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) (List<?>) this.players;
    }

    // host: one game tick
    public void hostTick() {
        this.gameTime++;
        this.dayTime++;
        this.tickingBlockEntities = true;
        for (Iterator<TickingBlockEntity> it = this.f_151512_.iterator(); it.hasNext(); ) {
            TickingBlockEntity ticker = it.next();
            if (ticker.isRemoved()) {
                it.remove();
            } else {
                ticker.tick();
            }
        }
        this.tickingBlockEntities = false;
        this.f_151512_.addAll(this.pendingTickers);
        this.pendingTickers.clear();
        // Each listed position gets a 3 in 4096 chance a tick; Minecraft instead picks that many
        // random positions in each 16-block cube section.
        for (BlockPos pos : new ArrayList<>(this.randomTicking)) {
            if (this.f_46441_.nextInt(4096) < RANDOM_TICK_SPEED) {
                BlockState state = m_8055_(pos);
                if (state.m_60734_().m_6724_(state)) {
                    state.m_60734_().m_7455_(state, this, pos, this.f_46441_);
                }
            }
        }
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.m_146910_()) {
                entity.m_8119_();
                touchBlocks(entity);
            }
        }
        this.entities.removeIf(Entity::m_146910_);
        this.players.removeIf(Entity::m_146910_);
    }

    // the block the entity is in, and the one it stands on
    private void touchBlocks(Entity entity) {
        // Only the entity's own block is touched, where Minecraft checks each block its box
        // overlaps.
        BlockPos pos = entity.m_142538_();
        BlockState state = m_8055_(pos);
        state.m_60734_().m_7892_(state, this, pos, entity);
        if (entity.m_20096_()) {
            BlockState below = m_8055_(pos.m_7495_());
            below.m_60734_().m_141947_(this, pos.m_7495_(), below, entity);
        }
    }
}
