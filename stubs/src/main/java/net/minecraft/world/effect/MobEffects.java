// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

// The game's effects the mod gives, each named by its field.
public class MobEffects {
    /**
     * None has a category, colour or registry entry, unlike Minecraft's registered effects.
     */
    public static final MobEffect f_19591_ = new MobEffect("f_19591_");
    public static final MobEffect f_19596_ = new MobEffect("f_19596_");
    public static final MobEffect f_19597_ = new MobEffect("f_19597_");
    public static final MobEffect f_19599_ = new MobEffect("f_19599_");
    public static final MobEffect f_19600_ = new MobEffect("f_19600_");
    public static final MobEffect f_19603_ = new MobEffect("f_19603_");
    public static final MobEffect f_19604_ = new MobEffect("f_19604_");
    public static final MobEffect f_19605_ = new MobEffect("f_19605_");
    public static final MobEffect f_19606_ = new MobEffect("f_19606_");
    public static final MobEffect f_19607_ = new MobEffect("f_19607_");
    public static final MobEffect f_19608_ = new MobEffect("f_19608_");
    public static final MobEffect f_19609_ = new MobEffect("f_19609_");
    public static final MobEffect f_19610_ = new MobEffect("f_19610_");
    public static final MobEffect f_19611_ = new MobEffect("f_19611_");
    public static final MobEffect f_19613_ = new MobEffect("f_19613_");
    public static final MobEffect f_19614_ = new MobEffect("f_19614_");
    public static final MobEffect f_19615_ = new MobEffect("f_19615_");
    public static final MobEffect f_19617_ = new MobEffect("f_19617_");
    public static final MobEffect f_19619_ = new MobEffect("f_19619_");
    public static final MobEffect f_19620_ = new MobEffect("f_19620_");
}
