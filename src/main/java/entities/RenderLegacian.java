/*
 * Draws the legacian as a tall bare cube. It has no ModelMiGel or ModelMiHead layers and no
 * squish, and uses one texture for tame and wild alike.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderLegacian extends MobRenderer<EntityLegacian, ModelMi<EntityLegacian>> {
    private static final ResourceLocation LEGACIAN_LOCATION = new ResourceLocation("mimedex:textures/entity/legacian.png");

    public RenderLegacian(EntityRendererProvider.Context p_174304_) {
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.3F);
    }

    protected void m_7546_(EntityLegacian p_115983_, PoseStack p_115984_, float p_115985_) {
        // The body is 0.5625 blocks wide and about 1.28 tall, and with no squish call the shape
        // never changes.
        p_115984_.m_85841_(1.5F, 3.4F, 1.5F);
    }

    public ResourceLocation m_5478_(EntityLegacian p_115974_) {
        return LEGACIAN_LOCATION;
    }
}
