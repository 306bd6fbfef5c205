/*
 * Client-side model of a single textured cube used by the unit renderers. The layer definition
 * builds the mesh, and a renderer bakes it from ModLayers.MI and passes the root part in. Drawing
 * then hands the pose, buffer, light and color straight to that root.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelMi<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public ModelMi(ModelPart p_170955_) {
        this.root = p_170955_;
    }

    public static LayerDefinition createInnerBodyLayer() {
        // One 6 × 6 × 6 cube resting on the ground, like a slime's inner body.
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The cube hangs off the mesh's root part. Its texture starts at pixel (0, 16) of a 64 ×
        // 32 sheet, so its box UVs sit in the lower part of the sheet.
        partdefinition.m_171599_("cube", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Empty, so nothing moves per frame. Every change of shape comes from the renderers' scaling.
     */
    @Override
    public void m_6973_(T p_entity, float p_limbSwing, float p_limbSwingAmount, float p_ageInTicks, float p_netHeadYaw, float p_headPitch) {
    }

    @Override
    public void m_7695_(PoseStack p_poseStack, VertexConsumer p_buffer, int p_packedLight, int p_packedOverlay, float p_red, float p_green, float p_blue, float p_alpha) {
        // Renders the whole baked tree from the root, tinted by the given color.
        this.root.m_104306_(p_poseStack, p_buffer, p_packedLight, p_packedOverlay, p_red, p_green, p_blue, p_alpha);
    }
}
