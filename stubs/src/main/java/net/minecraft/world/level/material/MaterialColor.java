// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_164534_ = new MaterialColor(0x646464); // deepslate

    public final int col;

    /**
     * Unlike Minecraft's, takes no id.
     */
    public MaterialColor(int col) {
        this.col = col;
    }
}
