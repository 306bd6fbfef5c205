// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

// A block's sound group, known by name; nothing is played.
public class SoundType {
    public static final SoundType STONE = new SoundType("stone"); // host: the default
    public static final SoundType f_154677_ = new SoundType("deepslate");
    public static final SoundType f_56718_ = new SoundType("basalt");
    public static final SoundType f_56730_ = new SoundType("netherrack");
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56744_ = new SoundType("glass");

    /**
     * Only a name; the game's sound types carry volume, pitch and sound events.
     */
    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
