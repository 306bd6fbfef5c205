/*
 * Builds a level whose biome is a new Biome of the given category, sets dayTime and sets
 * GameRules.f_46124_ to false. It adds one player and ticks between the server started and
 * stopping events until a Legacian appears. In the hills at dayTime 0, within 72000 ticks, exactly
 * one Legacian must come, with mission 1 and fade above 3000. A NONE-category biome by day and a
 * MOUNTAIN biome at 13000 must give none within 6100 ticks.
 */
package com.mimedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import entities.EntityLegacian;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

import org.junit.jupiter.api.Test;

/** J7: TubianSpawner, run by ModSubscriptions' ticks, sends a ghost Legacian to a player in the hills. */
class TubianSpawnerTest {
    /** A level of the given biome category with one player, run until a Legacian appears or the ticks are spent (Mi waves off). */
    static List<EntityLegacian> run(Biome.BiomeCategory category, long dayTime, int ticks) {
        ServerLevel level = TestHost.level();
        // The name is the lower-cased enum name under the minecraft namespace, so EXTREME_HILLS
        // gives minecraft:extreme_hills.
        ResourceLocation name = new ResourceLocation("minecraft:" + category.name().toLowerCase());
        level.biome = new Holder.Reference<>(name, new Biome(name, category));
        level.dayTime = dayTime;
        level.m_46469_().set(GameRules.f_46124_, false);
        ServerPlayer player = TestHost.player(level, 0, 0);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
        try {
            // Stops on the first tick with any Legacian, so later ticks cannot add more before the
            // count is asserted.
            for (int i = 0; i < ticks && ghosts(level).isEmpty(); i++) {
                TestHost.tick(level, 1);
            }
        } finally {
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        }
        List<EntityLegacian> ghosts = ghosts(level);
        // Every Legacian found must be within 42 blocks of the player. When none are found, this
        // check has nothing to test.
        ghosts.forEach(ghost -> assertTrue(ghost.m_20270_(player) < 42));
        return ghosts;
    }

    static List<EntityLegacian> ghosts(ServerLevel level) {
        return level.entities().stream().filter(e -> e instanceof EntityLegacian).map(e -> (EntityLegacian) e).toList();
    }

    @Test
    void ghostLegacianComesToAPlayerInTheHills() {
        List<EntityLegacian> ghosts = run(Biome.BiomeCategory.EXTREME_HILLS, 0, 72000);
        assertEquals(1, ghosts.size());
        assertEquals(1, ghosts.get(0).mission);
        assertTrue(ghosts.get(0).fade > 3000);
    }

    @Test
    void noGhostOnThePlainsOrAtNight() {
        assertTrue(run(Biome.BiomeCategory.NONE, 0, 6100).isEmpty());
        assertTrue(run(Biome.BiomeCategory.MOUNTAIN, 13000, 6100).isEmpty());
    }
}
