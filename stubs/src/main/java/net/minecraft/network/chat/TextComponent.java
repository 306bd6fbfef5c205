// Stand-in for Minecraft's net.minecraft.network.chat.TextComponent.
package net.minecraft.network.chat;

public class TextComponent implements Component {
}
