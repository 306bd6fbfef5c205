/*
 * Draws a second, translucent pass of the Mi model as a layer of a parent renderer. On each
 * m_6494_ call the layer first updates its own model with the entity, limb swing, limb swing
 * amount, age, and head yaw and pitch. It then fetches a translucent entity buffer textured for
 * that entity by the parent and draws the model into it with the incoming light.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The outer gel drawn around the body. It bakes the same Mi layer as the body.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiGel<T extends Entity> extends RenderLayer<T, ModelMi<T>> {
    /**
     * Built once per layer and reused for every entity the layer draws; the parent's model is not
     * used here.
     */
    private final ModelMi<T> model;

    public ModelMiGel(RenderLayerParent<T, ModelMi<T>> p_174536_, EntityModelSet p_174537_) {
        super(p_174536_);
        this.model = new ModelMi<>(p_174537_.m_171103_(ModLayers.MI));
    }

    public void m_6494_(PoseStack p_117470_, MultiBufferSource p_117471_, int p_117472_, T p_117473_, float p_117474_, float p_117475_, float p_117476_, float p_117477_, float p_117478_, float p_117479_) {
        this.model.m_6973_(p_117473_, p_117474_, p_117475_, p_117477_, p_117478_, p_117479_);
        // m_117347_ asks the parent's m_5478_, so the texture follows the parent renderer's choice
        // for each entity.
        VertexConsumer vertexconsumer = p_117471_.m_6299_(RenderType.m_110473_(this.m_117347_(p_117473_)));
        this.model.m_7695_(p_117470_, vertexconsumer, p_117472_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
