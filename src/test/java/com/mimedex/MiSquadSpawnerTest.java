/*
 * Posts ServerStartedEvent, ticks until the first EntityMi shows up, then posts
 * ServerStoppingEvent, and inspects that wave. With no summoner, a 6100-tick countdown must give
 * at least four Mi within 110 blocks of the player, with one leader. A SPAWNER_MI in the off hand
 * brings a wave within 40 ticks, unless a staffed embassy is in truce or the config turns spawning
 * off. A SPAWNER_HUNT1 at dayTime 15000 must bring an armed leader within 3 ticks and empty the
 * off hand.
 */
package com.mimedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import block.ModBlocks;
import block.TileEntityEmbassy;

import entities.EntityMi;
import entities.ModEntities;

import item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.loading.Start;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J6: Mi squad waves, run by ModSubscriptions' server and world ticks. */
class MiSquadSpawnerTest {
    /** Runs a started server on the level until a Mi appears or the ticks are spent; gives the Mi. */
    static List<EntityMi> run(ServerLevel level, int ticks) {
        // The stopping event is posted in finally, so a failing tick still ends the started state
        // before the next test.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
        try {
            // The loop stops on the first tick that has any Mi, so the list returned holds the
            // wave from that tick.
            for (int i = 0; i < ticks && mis(level).isEmpty(); i++) {
                TestHost.tick(level, 1);
            }
        } finally {
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        }
        return mis(level);
    }

    /**
     * toList gives a snapshot, so later ticks do not change a list already returned.
     */
    static List<EntityMi> mis(ServerLevel level) {
        return level.entities().stream().filter(e -> e instanceof EntityMi).map(e -> (EntityMi) e).toList();
    }

    @Test
    void countdownRunOutByDaySpawnsAScoutWaveNearThePlayer() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        List<EntityMi> wave = run(level, 6100);
        assertTrue(wave.size() >= 4);
        assertTrue(wave.stream().allMatch(mi -> mi.m_6095_() == ModEntities.MI.get() && mi.m_20270_(player) < 110));
        // Exactly one Mi of the wave may be patrol leader.
        assertEquals(1, wave.stream().filter(EntityMi::isPatrolLeader).count());
    }

    /** With a "Mi" summoner in the off hand the countdown runs out after about 20 ticks. */
    static ServerLevel summoned(Consumer<ServerLevel> setUp) {
        ServerLevel level = TestHost.level();
        TestHost.player(level, 0, 0).m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.SPAWNER_MI.get()));
        setUp.accept(level);
        run(level, 40);
        return level;
    }

    @Test
    void configAndTruceHoldTheWaveOff(@TempDir Path dir) throws Exception {
        // The baseline run with no set-up must give at least four Mi.
        assertTrue(mis(summoned(level -> {})).size() >= 4);
        assertTrue(mis(summoned(level -> {
            // The embassy stands 200 blocks east, with isStaffed set true and truceTime set to
            // 100, and no Mi may appear within the 40 ticks.
            level.m_7731_(new BlockPos(200, 64, 0), ModBlocks.MI_EMBASSY.get().m_49966_(), 3);
            TileEntityEmbassy embassy = (TileEntityEmbassy) level.m_7702_(new BlockPos(200, 64, 0));
            embassy.isStaffed = true;
            embassy.truceTime = 100;
        })).isEmpty());
        Path config = Files.createDirectories(dir.resolve("off"));
        // The file sets only the spawn flag, so the spawn rate keeps its default.
        Files.writeString(config.resolve("mimedex-common.toml"), "[\"MI ALLIANCE configuration\"]\n\"Do Mi Spawning?\" = false\n");
        Start.loadConfigs(config);
        try {
            assertTrue(mis(summoned(level -> {})).isEmpty());
        } finally {
            // Reloads in finally so the disabled flag never carries into later tests, even when
            // the assertion fails.
            Start.loadConfigs(dir.resolve("defaults"));
        }
    }

    @Test
    void huntSummonerForcesAnArmedWaveAtNightAndIsUsedUp() {
        ServerLevel level = TestHost.level();
        // dayTime 15000 is set before the player and summoner are added.
        level.dayTime = 15000;
        ServerPlayer player = TestHost.player(level, 0, 0);
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.SPAWNER_HUNT1.get()));
        List<EntityMi> wave = run(level, 3);
        assertTrue(wave.size() >= 4);
        // The leader's mission hat leaves it the weapon the spawner chose.
        EntityMi leader = wave.stream().filter(EntityMi::isPatrolLeader).findFirst().orElseThrow();
        // leader.Weapon is the failure message, so a failing run shows which weapon was chosen.
        assertFalse(leader.Weapon.isEmpty() || leader.m_21205_().m_41619_(), leader.Weapon);
        // The HUNT1 summoner must be gone from the off hand after the wave.
        assertTrue(player.m_6844_(EquipmentSlot.OFFHAND).m_41619_());
    }
}
