// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

/**
 * Empty markers in this stub; the game's serializers also write and read values.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<Byte>() {};
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<Integer>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<Boolean>() {};
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<Optional<UUID>>() {};
}
