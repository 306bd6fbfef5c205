// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

// The potions Mi leaders throw down on themselves: when regrouping, and for strength.
public class Potions {
    public static final Potion f_43589_ = new Potion("regeneration", new MobEffectInstance(MobEffects.f_19605_, 900, 0));
    public static final Potion f_43590_ = new Potion("strength", new MobEffectInstance(MobEffects.f_19600_, 3600, 0));
}
