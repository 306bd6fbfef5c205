// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

// A class, not an enum, so that Forge's create can add categories.
public final class MobCategory {
    public static final MobCategory MISC = new MobCategory("misc", -1, true, true, 128);

    private final String name;
    private final int max;
    private final boolean isFriendly;
    private final boolean isPersistent;
    private final int despawnDistance;

    private MobCategory(String name, int max, boolean isFriendly, boolean isPersistent, int despawnDistance) {
        this.name = name;
        this.max = max;
        this.isFriendly = isFriendly;
        this.isPersistent = isPersistent;
        this.despawnDistance = despawnDistance;
    }

    /**
     * The enumName argument is dropped here, while Forge's create makes a real enum constant under
     * that name.
     */
    public static MobCategory create(String enumName, String name, int max, boolean isFriendly, boolean isPersistent, int despawnDistance) {
        return new MobCategory(name, max, isFriendly, isPersistent, despawnDistance);
    }

    @Override
    public String toString() {
        return name;
    }
}
