// Stand-in for Minecraft's net.minecraft.world.level.material.Material.
package net.minecraft.world.level.material;

// Only solidity is kept: solid materials block motion and count as solid ground.
public final class Material {
    public static final Material AIR = new Material(false); // host: air
    public static final Material LIQUID = new Material(false); // host: lava, water
    public static final Material DECORATION = new Material(false); // host: torches, cobweb, signs
    public static final Material f_76274_ = new Material(true); // leaves
    public static final Material f_76275_ = new Material(true); // amethyst-like
    public static final Material f_76278_ = new Material(true); // stone
    public static final Material f_76279_ = new Material(true); // metal
    public static final Material f_76281_ = new Material(true); // heavy metal
    public static final Material f_76282_ = new Material(true); // barrier-like
    public static final Material f_76300_ = new Material(false); // plant
    public static final Material f_76312_ = new Material(true); // glass
    public static final Material f_76314_ = new Material(true); // dirt
    public static final Material f_76315_ = new Material(true); // grass
    public static final Material f_76320_ = new Material(true); // wood

    private final boolean solid;

    private Material(boolean solid) {
        this.solid = solid;
    }

    // solid
    public boolean m_76333_() {
        return this.solid;
    }

    // blocks motion
    public boolean m_76334_() {
        return this.solid;
    }

    // solid and blocking
    public boolean m_76337_() {
        return this.solid;
    }
}
