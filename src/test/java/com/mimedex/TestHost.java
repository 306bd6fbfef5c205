package com.mimedex;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.Start;

/** The mod loaded once by the start's own loading code, and fresh flat overworlds to run jobs in. */
public final class TestHost {
    private TestHost() {
    }

    /** A new overworld of the loaded mod, with no player. */
    public static ServerLevel level() {
        try {
            // Runs on every level() call. Its checked failure is rethrown unchecked so that
            // callers need not declare it.
            Start.load(Path.of("target", "test-run"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Every level uses seed 1.
        return new ServerLevel(1L);
    }

    /** Adds a player standing on the ground at x, z. */
    public static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, "Player");
        // y 64 is the ground height that the tests use.
        player.m_6034_(x, 64.0D, z);
        level.m_7967_(player);
        return player;
    }

    /** Runs the level for the given server ticks, with the tick events posted as the game posts them. */
    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            Start.tick(level);
        }
    }
}
