// Stand-in for Minecraft's net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46124_ = new Key("doMobSpawning", true);
    public static final Key f_46127_ = new Key("universalAnger", false);
    public static final Key f_46132_ = new Key("mobGriefing", true);
    public static final Key f_46142_ = new Key("showDeathMessages", true);

    private final Map<Key, Boolean> values = new HashMap<>();

    // boolean rule
    public boolean m_46207_(Key key) {
        return this.values.getOrDefault(key, key.defaultValue());
    }

    // host: set a rule
    public void set(Key key, boolean value) {
        this.values.put(key, value);
    }

    /**
     * Boolean rules only here; Minecraft also has integer rules.
     */
    public record Key(String name, boolean defaultValue) {
    }
}
