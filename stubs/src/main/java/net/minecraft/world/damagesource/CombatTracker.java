// Stand-in for Minecraft's net.minecraft.world.damagesource.CombatTracker.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

// Keeps the last damage taken, for the death message.
public class CombatTracker {
    private DamageSource lastSource;

    public void record(DamageSource source) {
        this.lastSource = source;
    }

    /**
     * Gives only the key; the game also passes names as arguments.
     */
    public Component m_19293_() {
        return new TranslatableComponent(lastSource == null ? "death.attack.generic" : "death.attack." + lastSource.getMsgId());
    }
}
