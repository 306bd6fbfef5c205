/*
 * Draws the carrymi as the shared cube scaled to 2.5 × 1.8 × 2.5, with ModelMiGel and ModelMiHead
 * layers. Its texture comes from RenderMi's tame and color lookup.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderCarrymi extends MobRenderer<EntityCarrymi, ModelMi<EntityCarrymi>> {
    private static final ResourceLocation CARRYMI_LOCATION = new ResourceLocation("mimedex:textures/entity/carrymi.png");
    /**
     * Six friendly textures, indexed by color value, built once when this renderer class loads.
     */
    private static final ResourceLocation[] FRIENDLY_LOCATIONS = RenderMi.friendly("carrymi");

    public RenderCarrymi(EntityRendererProvider.Context p_174304_) {
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.5F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    protected void m_7546_(EntityCarrymi p_115983_, PoseStack p_115984_, float p_115985_) {
        // About 0.94 blocks wide and 0.68 tall before squish: 6/16 × 2.5 and 6/16 × 1.8.
        p_115984_.m_85841_(2.5F, 1.8F, 2.5F);
        RenderMi.squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityCarrymi p_115974_) {
        return RenderMi.byColor(p_115974_, CARRYMI_LOCATION, FRIENDLY_LOCATIONS);
    }
}
