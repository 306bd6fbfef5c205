/*
 * Builds a water pool, puts a wild submirine in it at x -5 and a player at x 6.5, and ticks up to
 * 150 times until the player's m_21223_ falls below m_21233_. Passing needs an EntityTorpimi seen
 * on some tick and a final reading below m_21233_.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** J21: submirine and torpedoes. */
class EntitySubmirineTest {
    /** A pool of water 17 wide, from y 56 up to the surface at y 63, with a wild submirine in it. */
    private static EntitySubmirine subInPool(ServerLevel level, int y) {
        // x and z each run from -8 to 8, 17 columns, and h runs from 56 to 63, 8 layers. That
        // gives 17 * 17 * 8 = 2312 water blocks, each set with flag 2.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                for (int h = 56; h <= 63; h++) {
                    level.m_7731_(new BlockPos(x, h, z), Blocks.f_49990_.m_49966_(), 2);
                }
            }
        }
        // The test does not use the returned entity. It finds the torpedoes through
        // level.entities() instead.
        return ModEntities.SUBMIRINE.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(-5, y, 0), MobSpawnType.SPAWN_EGG, false, false);
    }

    @Test
    void torpedoesHomeOnATargetInWaterAndHurtIt() {
        ServerLevel level = TestHost.level();
        subInPool(level, 58);
        ServerPlayer player = TestHost.player(level, 6.5, 0.5);
        // The player is moved down to y 58, the submirine's height, so both sit inside the water
        // between y 56 and 63.
        player.m_6034_(6.5, 58.0D, 0.5);
        boolean launched = false;
        for (int i = 0; i < 150 && player.m_21223_() == player.m_21233_(); i++) {
            TestHost.tick(level, 1);
            // |= keeps a single torpedo sighting, even if that torpedo is gone by the last tick.
            launched |= level.entities().stream().anyMatch(e -> e instanceof EntityTorpimi);
        }
        assertTrue(launched);
        assertTrue(player.m_21223_() < player.m_21233_());
    }
}
