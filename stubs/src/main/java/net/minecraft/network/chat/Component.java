// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    // host: the plain text (a translatable component gives its key)
    String getString();
}
