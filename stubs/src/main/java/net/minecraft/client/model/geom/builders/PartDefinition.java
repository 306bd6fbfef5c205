// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // Shares the builder's live list, so later boxes still join; Minecraft copies it here.
        PartDefinition child = new PartDefinition(cubes.cubes, pose);
        this.children.put(name, child);
        return child;
    }

    // The texture size only scales the cubes' u and v when drawn, so it is not kept.
    public ModelPart m_171583_(int textureWidth, int textureHeight) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        this.children.forEach((name, child) -> parts.put(name, child.m_171583_(textureWidth, textureHeight)));
        return new ModelPart(new ArrayList<>(this.cubes), parts, this.pose);
    }
}
