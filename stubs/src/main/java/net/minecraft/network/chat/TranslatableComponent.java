// Stand-in for Minecraft's net.minecraft.network.chat.TranslatableComponent.
package net.minecraft.network.chat;

public class TranslatableComponent implements Component {
    private final String key;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    // host: the translation key
    public String getKey() {
        return this.key;
    }

    /**
     * Key here; Minecraft's returns the translation.
     */
    public String getString() {
        return this.key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
