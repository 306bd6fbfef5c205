/*
 * Checks a Legacian with mission 1 against a player that is moved to stay 3 blocks east of it on
 * every tick. The loop counts how often the ghost's block position changes, until m_146910_ turns
 * true or 400 ticks pass. It then looks for a MEMORY item entity in the level and for
 * FAMILIAR_BLOOM at the last block position recorded.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import block.ModBlocks;
import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

/** J24: a Tubian ghost (Legacian) flees the player, then leaves a memory and a bloom. */
class EntityLegacianTest {
    @Test
    void ghostFleesThePlayerThenLeavesAMemoryAndABloom() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 3.5, 0.5);
        EntityLegacian ghost = ModEntities.LEGACIAN.get().m_20615_(level); // as TubianSpawner makes one
        ghost.mission = 1;
        ghost.m_6034_(0.5, 64.0D, 0.5);
        ghost.m_6518_(level, level.m_6436_(ghost.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(ghost);
        BlockPos last = ghost.m_142538_();
        int jumps = 0;
        for (int i = 0; i < 400 && !ghost.m_146910_(); i++) {
            // Adds a jump whenever the block position differs from the previous tick's. For
            // example, (0,64,0) to (1,64,0) adds one, while moves inside one block add nothing.
            jumps += ghost.m_142538_().equals(last) ? 0 : 1;
            last = ghost.m_142538_();
            // The player is placed before each tick, so the gap stays 3 on x wherever the ghost
            // went.
            player.m_6034_(ghost.m_20185_() + 3.0D, 64.0D, ghost.m_20189_()); // the player keeps up with it
            TestHost.tick(level, 1);
        }
        assertTrue(ghost.m_146910_());
        assertTrue(jumps >= 3, "jumps " + jumps);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity it && it.m_32055_().m_41720_() == ModItems.MEMORY.get()));
        // last holds the position read before the final tick, so the bloom is expected where the
        // ghost stood just before m_146910_ turned true.
        assertSame(ModBlocks.FAMILIAR_BLOOM.get(), level.m_8055_(last).m_60734_());
    }
}
