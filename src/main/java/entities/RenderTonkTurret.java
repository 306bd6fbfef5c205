/*
 * Client-side renderer for EntityTonkTurret that draws a ModelMi built from the ModLayers.MI
 * layer, with ModelMiGel and ModelMiHead layers stacked on it. Each frame, m_7392_ resets
 * f_114477_ before delegating to the parent. m_7546_ reshapes the pose stack from the entity's
 * squish values, and m_5478_ picks a texture from the tame flag and colour index.
 * ModLayerDefinitions must have registered the layer key, or the constructor's m_174023_ lookup
 * finds no definition.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class RenderTonkTurret extends MobRenderer<EntityTonkTurret, ModelMi<EntityTonkTurret>> {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");
    private static final ResourceLocation FRIENDLY_LOCATION4 = new ResourceLocation("mimedex:textures/entity/loon_friendly_red.png");
    private static final ResourceLocation FRIENDLY_LOCATION5 = new ResourceLocation("mimedex:textures/entity/loon_friendly_black.png");

    public RenderTonkTurret(EntityRendererProvider.Context p_174290_) {
        super(p_174290_, new ModelMi<>(p_174290_.m_174023_(ModLayers.MI)), 0.25F);
        // The gel layer is added before the head layer; each receives this renderer and the
        // context's m_174027_ result.
        this.m_115326_(new ModelMiGel<>(this, p_174290_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174290_.m_174027_()));
    }

    /**
     * Returns exactly what the parent returns, adding no extra rule of its own.
     */
    public boolean m_5523_(EntityTonkTurret p_116602_, Frustum p_116603_, double p_116604_, double p_116605_, double p_116606_) {
        if (super.m_5523_(p_116602_, p_116603_, p_116604_, p_116605_, p_116606_)) {
            return true;
        } else {
            return false;
        }
    }

    public void m_7392_(EntityTonkTurret p_116611_, float p_116612_, float p_116613_, PoseStack p_116614_, MultiBufferSource p_116615_, int p_116616_) {
        // Reassigned to 1.0 on every call before super runs, so any value set elsewhere is
        // overwritten each frame.
        this.f_114477_ = 1.0F;

        super.m_7392_(p_116611_, p_116612_, p_116613_, p_116614_, p_116615_, p_116616_);

    }

    /**
     * Writes one vertex. The three position floats go with the Matrix4f, and the three ints go
     * with 255 as a fourth value. The two trailing floats pass through m_7421_, followed by the
     * fixed OverlayTexture constant and 15728880, then the vector (0, 1, 0) with the Matrix3f.
     */
    private static void vertex(VertexConsumer p_115355_, Matrix4f p_115356_, Matrix3f p_115357_, float p_115358_, float p_115359_, float p_115360_, int p_115361_, int p_115362_, int p_115363_, float p_115364_, float p_115365_) {
        p_115355_.m_85982_(p_115356_, p_115358_, p_115359_, p_115360_).m_6122_(p_115361_, p_115362_, p_115363_, 255).m_7421_(p_115364_, p_115365_).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_85977_(p_115357_, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    /**
     * Applies 0.999 on all axes, a 0.001 y term and the 2.25/1.25/2.25 factors, then the squish
     * step. f1 is m_14179_ of the partial tick, oSquish and squish, divided by 3, and f2 =
     * 1/(f1+1) goes to x and z while y gets 1/f2. With f1 at 0.2, x and z get about 0.833 and y
     * 1.2. At 0 the step changes nothing, and f1 must stay above -1 for f2 to be finite and
     * positive.
     */
    protected void m_7546_(EntityTonkTurret p_230487_1_, PoseStack p_230487_2_, float p_230487_3_) {
        float f = 0.999F;
        p_230487_2_.m_85841_(0.999F, 0.999F, 0.999F);
        p_230487_2_.m_85837_(0.0D, (double) 0.001F, 0.0D);
        p_230487_2_.m_85841_(2.25F, 1.25F, 2.25F);
        float f1 = Mth.m_14179_(p_230487_3_, p_230487_1_.oSquish, p_230487_1_.squish) / 3.0F;
        float f2 = 1.0F / (f1 + 1.0F);
        p_230487_2_.m_85841_(f2, 1.0F / f2, f2);
    }

    public ResourceLocation m_5478_(EntityTonkTurret p_116609_) {
        // Only tame turrets get the friendly textures; an untamed one always gets loon.png
        // whatever its colour.
        if (p_116609_.isTame()) {
            switch (p_116609_.getColor()) {
                case 1:
                    return FRIENDLY_LOCATION1;
                case 2:
                    return FRIENDLY_LOCATION2;
                case 3:
                    return FRIENDLY_LOCATION3;
                case 4:
                    return FRIENDLY_LOCATION4;
                case 5:
                    return FRIENDLY_LOCATION5;
                // Colour 0 and any value outside 1–5 fall back to the plain friendly texture;
                // colour 7, for example, gives loon_friendly.png.
                case 0:
                default:
                    return FRIENDLY_LOCATION;
            }
        } else {
            return SLIME_LOCATION;
        }
    }
}
