// Stand-in for Minecraft's net.minecraft.network.chat.TranslatableComponent.
package net.minecraft.network.chat;

public class TranslatableComponent implements Component {
}
