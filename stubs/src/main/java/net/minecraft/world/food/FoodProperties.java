// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean alwaysEat;
    private final boolean fast;
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturation = builder.saturation;
        this.alwaysEat = builder.alwaysEat;
        this.fast = builder.fast;
        this.effects = List.copyOf(builder.effects);
    }

    // nutrition
    public int m_38744_() {
        return this.nutrition;
    }

    // host: saturation modifier, eaten when full, eaten fast
    public float getSaturation() {
        return this.saturation;
    }

    public boolean canAlwaysEat() {
        return this.alwaysEat;
    }

    public boolean isFast() {
        return this.fast;
    }

    // host: each effect (made anew) with its chance
    public List<Map.Entry<MobEffectInstance, Float>> getEffects() {
        List<Map.Entry<MobEffectInstance, Float>> list = new ArrayList<>();
        this.effects.forEach(e -> list.add(new AbstractMap.SimpleEntry<>(e.getKey().get(), e.getValue())));
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;
        private boolean fast;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturation) {
            this.saturation = saturation;
            return this;
        }

        // can be eaten when full
        public Builder m_38765_() {
            this.alwaysEat = true;
            return this;
        }

        // eaten fast
        public Builder m_38766_() {
            this.fast = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            this.effects.add(new AbstractMap.SimpleEntry<>(effect, chance));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
