// Stand-in for Minecraft's net.minecraft.network.chat.TextComponent.
package net.minecraft.network.chat;

public class TextComponent implements Component {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return this.text;
    }

    @Override
    public String toString() {
        // Minecraft's also lists siblings and style.
        return this.text;
    }
}
