/*
 * Runs two scenarios, each in its own fresh level from TestHost. First, a Commando with Weapon
 * "Bow" is ticked until it has been seen above y 65 and an AbstractArrow exists. Then an
 * Incinerator is ticked until the block at y 63 under it reads Blocks.f_50016_. Each loop keeps
 * the highest m_20186_ reading seen, so one leap on any tick is enough.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class EntityCommandoTest {
    /** J18: a Commando leaps about and shoots arrows; an Incinerator charges, leaps and explodes where it lands. */
    @Test
    void commandoLeapsAndShootsAndIncineratorLeapsAndExplodes() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        EntityCommando commando = ModEntities.COMMANDO.get().m_20615_(level);
        commando.Weapon = "Bow";
        commando.m_6034_(8, 64, 0);
        commando.m_6518_(level, level.m_6436_(commando.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(commando);
        double top = 0;
        boolean arrow = false;
        // Stops once both a leap and an arrow have been seen, or after 300 ticks. The |= keeps an
        // arrow sighting even if that arrow is gone on a later tick.
        for (int i = 0; i < 300 && !(top > 65 && arrow); i++) {
            TestHost.tick(level, 1);
            top = Math.max(top, commando.m_20186_());
            arrow |= level.entities().stream().anyMatch(e -> e instanceof AbstractArrow);
        }
        assertTrue(top > 65 && arrow, "top " + top + " arrow " + arrow);

        // A new level and player keep the Commando and its arrows out of the Incinerator scenario.
        level = TestHost.level();
        player = TestHost.player(level, 0, 0);
        EntityIncinerator incinerator = ModEntities.INCINERATOR.get().m_20615_(level);
        incinerator.m_6034_(8, 64, 0);
        level.m_7967_(incinerator);
        top = 0;
        boolean crater = false;
        for (int i = 0; i < 400 && !crater; i++) {
            TestHost.tick(level, 1);
            top = Math.max(top, incinerator.m_20186_());
            // Samples y 63 under the Incinerator's current x and z on each tick, so a hole counts
            // only if it lies beneath it on that tick.
            crater = level.m_8055_(new BlockPos(incinerator.m_20185_(), 63, incinerator.m_20189_())).m_60734_() == Blocks.f_50016_;
        }
        assertTrue(top > 65 && crater, "top " + top + " crater " + crater);
        // The player stands at the origin, 8 blocks from the start point, and must read below 20
        // afterwards, so what the Incinerator did has to reach it.
        assertTrue(player.m_21223_() < 20);
    }
}
