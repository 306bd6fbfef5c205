/*
 * Draws the incinerator as the shared cube scaled 3 × 2.15 × 3, with ModelMiGel and ModelMiHead
 * layers. Its texture is chosen by tame state and color.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderIncinerator extends MobRenderer<EntityIncinerator, ModelMi<EntityIncinerator>> {
    private static final ResourceLocation INCINERATOR_LOCATION = new ResourceLocation("mimedex:textures/entity/incinerator.png");
    /**
     * Built by RenderMi.friendly in this order: default first, then blue, green, yellow, red and
     * black.
     */
    private static final ResourceLocation[] FRIENDLY_LOCATIONS = RenderMi.friendly("incinerator");

    public RenderIncinerator(EntityRendererProvider.Context p_174304_) {
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.6F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    protected void m_7546_(EntityIncinerator p_115983_, PoseStack p_115984_, float p_115985_) {
        // Same body size as the goob, 1.125 × 0.81 × 1.125 blocks, before squish is applied.
        p_115984_.m_85841_(3.0F, 2.15F, 3.0F);
        RenderMi.squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityIncinerator p_115974_) {
        // Untamed incinerators always use the plain texture, whatever their color.
        return RenderMi.byColor(p_115974_, INCINERATOR_LOCATION, FRIENDLY_LOCATIONS);
    }
}
