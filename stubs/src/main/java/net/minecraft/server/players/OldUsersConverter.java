// Stand-in for Minecraft's net.minecraft.server.players.OldUsersConverter.
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class OldUsersConverter {
    // an owner stored as a string: its UUID, or null when it is not one (no name lookups here)
    public static UUID m_11083_(MinecraftServer server, String name) {
        try {
            return name.isEmpty() ? null : UUID.fromString(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
