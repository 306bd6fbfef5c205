// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<float[]> cubes = new ArrayList<>();
    private int u;
    private int v;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /**
     * Records no mirror flag or deformation, which Minecraft's boxes also carry.
     */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        this.cubes.add(new float[]{this.u, this.v, x, y, z, width, height, depth});
        return this;
    }
}
