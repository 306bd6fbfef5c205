// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * Minecraft's constructor takes a server, level and game profile rather than a name.
     */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }
}
