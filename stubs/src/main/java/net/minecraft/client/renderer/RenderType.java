// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout") {};
    private static final RenderType TRANSLUCENT = new RenderType("translucent") {};
    public final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    // Translucent entity drawing with the given texture; the stand-in keeps only its name.
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent " + texture) {};
    }
}
