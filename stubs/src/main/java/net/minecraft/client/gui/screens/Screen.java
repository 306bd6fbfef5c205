// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    // Whether Shift is held; set by the host.
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
