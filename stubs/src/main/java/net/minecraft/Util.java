// Stand-in for Minecraft's net.minecraft.Util.
package net.minecraft;

import java.util.UUID;

public class Util {
    // the nil UUID
    public static final UUID f_137441_ = new UUID(0L, 0L);
}
