// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// The game's sounds the mod plays, each named by its field.
public class SoundEvents {
    public static final SoundEvent f_11677_ = of("f_11677_");
    public static final SoundEvent f_11679_ = of("f_11679_");
    public static final SoundEvent f_11704_ = of("f_11704_");
    public static final SoundEvent f_11705_ = of("f_11705_");
    public static final SoundEvent f_11736_ = of("f_11736_");
    public static final SoundEvent f_11767_ = of("f_11767_");
    public static final SoundEvent f_11797_ = of("f_11797_");
    public static final SoundEvent f_11798_ = of("f_11798_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11857_ = of("f_11857_");
    public static final SoundEvent f_11887_ = of("f_11887_");
    public static final SoundEvent f_11892_ = of("f_11892_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_11928_ = of("f_11928_");
    public static final SoundEvent f_11930_ = of("f_11930_");
    public static final SoundEvent f_11931_ = of("f_11931_");
    public static final SoundEvent f_11997_ = of("f_11997_");
    public static final SoundEvent f_12008_ = of("f_12008_");
    public static final SoundEvent f_12009_ = of("f_12009_");
    public static final SoundEvent f_12010_ = of("f_12010_");
    public static final SoundEvent f_12019_ = of("f_12019_");
    public static final SoundEvent f_12037_ = of("f_12037_");
    public static final SoundEvent f_12038_ = of("f_12038_");
    public static final SoundEvent f_12039_ = of("f_12039_");
    public static final SoundEvent f_12040_ = of("f_12040_");
    public static final SoundEvent f_12041_ = of("f_12041_");
    public static final SoundEvent f_12042_ = of("f_12042_");
    public static final SoundEvent f_12059_ = of("f_12059_");
    public static final SoundEvent f_12275_ = of("f_12275_");
    public static final SoundEvent f_12313_ = of("f_12313_");
    public static final SoundEvent f_12346_ = of("f_12346_");
    public static final SoundEvent f_12382_ = of("f_12382_");
    public static final SoundEvent f_12496_ = of("f_12496_");
    public static final SoundEvent f_12512_ = of("f_12512_");
    public static final SoundEvent f_12553_ = of("f_12553_");
    public static final SoundEvent f_12558_ = of("f_12558_");
    public static final SoundEvent f_12601_ = of("f_12601_");

    /**
     * Each path is the field name rather than the sound's real id, and nothing is registered,
     * unlike Minecraft's registry-backed sounds.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
