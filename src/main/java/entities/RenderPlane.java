/*
 * Draws the plane as a wide, low cube with ModelMiGel and ModelMiHead layers. Its texture is
 * chosen by tame state and color.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderPlane extends MobRenderer<EntityPlane, ModelMi<EntityPlane>> {
    private static final ResourceLocation PLANE_LOCATION = new ResourceLocation("mimedex:textures/entity/plane.png");
    private static final ResourceLocation[] FRIENDLY_LOCATIONS = RenderMi.friendly("plane");

    public RenderPlane(EntityRendererProvider.Context p_174304_) {
        // Shadow radius 0.7, as for the tonk, which has the same width.
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.7F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    protected void m_7546_(EntityPlane p_115983_, PoseStack p_115984_, float p_115985_) {
        // About 1.31 blocks wide and 0.6 tall before squish. A squish of 0.6 would make it about
        // 1.09 wide and 0.72 tall.
        p_115984_.m_85841_(3.5F, 1.6F, 3.5F);
        RenderMi.squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityPlane p_115974_) {
        return RenderMi.byColor(p_115974_, PLANE_LOCATION, FRIENDLY_LOCATIONS);
    }
}
