/*
 * Draws the torpimi with the shared ModelMi model, adds ModelMiGel and ModelMiHead as layers over
 * it, and always returns one fixed texture, whatever the entity. Its size comes from fixed
 * per-axis factors put on the pose stack, and RenderMi.squish then works on that same stack.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderTorpimi extends MobRenderer<EntityTorpimi, ModelMi<EntityTorpimi>> {
    private static final ResourceLocation TORPIMI_LOCATION = new ResourceLocation("mimedex:textures/entity/torpimi.png");

    public RenderTorpimi(EntityRendererProvider.Context p_174304_) {
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.2F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    /**
     * The factors go on the stack before squish is called, so squish starts from the already sized
     * pose.
     */
    protected void m_7546_(EntityTorpimi p_115983_, PoseStack p_115984_, float p_115985_) {
        p_115984_.m_85841_(1.125F, 0.8F, 1.125F);
        RenderMi.squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityTorpimi p_115974_) {
        return TORPIMI_LOCATION;
    }
}
