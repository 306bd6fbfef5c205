/*
 * Writes a mimedex-common.toml into a temp directory and loads it with Start.loadConfigs. The
 * changed spawn flag must then read false, while a spawn rate of 50.0 leaves MI_SPAWNRATE at 1.0.
 * The test then reloads from a "defaults" path that holds no such file.
 */
package com.mimedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.Start;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J2: the common config that MimeDex registers, read by the host from mimedex-common.toml. */
class MiConTest {
    @Test
    void changedValueIsReadAndOutOfRangeValueKeepsItsDefault(@TempDir Path dir) throws Exception {
        // Called only so that the mod is loaded before the configs are read. The returned level is
        // unused.
        TestHost.level();
        Path config = Files.createDirectories(dir.resolve("changed"));
        Files.writeString(config.resolve("mimedex-common.toml"),
                "[\"MI ALLIANCE configuration\"]\n\"Do Mi Spawning?\" = false\n\"Mi Spawn Rate\" = 50.0\n");
        Start.loadConfigs(config);
        assertFalse(MiCon.MI_SPAWN.get());
        assertEquals(1.0, MiCon.MI_SPAWNRATE.get());
        // The MiCon values are read through static fields, so the changed flag would carry into
        // later tests unless it is reloaded here.
        Start.loadConfigs(dir.resolve("defaults"));
    }
}
