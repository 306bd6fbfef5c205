// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
    private ClientboundBlockEntityDataPacket() {
    }

    // nothing is sent
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        // Entity ignored; Minecraft's packet carries its update tag.
        return new ClientboundBlockEntityDataPacket();
    }
}
