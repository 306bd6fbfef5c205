// Stand-in for Minecraft's net.minecraft.server.players.OldUsersConverter.
package net.minecraft.server.players;

public class OldUsersConverter {
}
