/*
 * Draws the commando as a cube scaled 2 × 1.4 × 2 with ModelMiGel and ModelMiHead layers. It
 * chooses only between one wild and one friendly texture, with no color lookup.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderCommando extends MobRenderer<EntityCommando, ModelMi<EntityCommando>> {
    private static final ResourceLocation COMMANDO_LOCATION = new ResourceLocation("mimedex:textures/entity/commando.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/commando_friendly.png");

    public RenderCommando(EntityRendererProvider.Context p_174304_) {
        // Shadow radius 0.4 for a body 6/16 × 2 = 0.75 blocks wide.
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.4F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    protected void m_7546_(EntityCommando p_115983_, PoseStack p_115984_, float p_115985_) {
        // Squish is applied after the base scale. With squish 0.6, the 0.525-block height grows to
        // 0.63 and the 0.75-block width shrinks to 0.625.
        p_115984_.m_85841_(2.0F, 1.4F, 2.0F);
        RenderMi.squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityCommando p_115974_) {
        // Commandos are never recolored, so a tamed one has a single friendly texture.
        return p_115974_.isTame() ? FRIENDLY_LOCATION : COMMANDO_LOCATION;
    }
}
