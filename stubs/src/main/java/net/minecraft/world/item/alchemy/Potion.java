// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potion.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;

// A named potion and the effects it gives; found again by its name.
public class Potion {
    private static final Map<String, Potion> BY_NAME = new HashMap<>();
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
        BY_NAME.put(name, this);
    }

    /**
     * Unknown names give null here, not Minecraft's empty potion.
     */
    public static Potion byName(String name) {
        return BY_NAME.get(name);
    }

    public String getName() {
        return this.name;
    }

    // Shared instances: whoever applies them should apply copies.
    public List<MobEffectInstance> getEffects() {
        return this.effects;
    }
}
