package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderMi extends MobRenderer<EntityMi, ModelMi<EntityMi>> {
    private static final ResourceLocation MI_LOCATION = new ResourceLocation("mimedex:textures/entity/mi.png");
    private static final ResourceLocation[] FRIENDLY_LOCATIONS = friendly("mi");

    public RenderMi(EntityRendererProvider.Context p_174304_) {
        // The shadow radius is 0.35.
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.35F);
        this.m_115326_(new ModelMiGel<>(this, p_174304_.m_174027_()));
        this.m_115326_(new ModelMiHead<>(this, p_174304_.m_174027_()));
    }

    protected void m_7546_(EntityMi p_115983_, PoseStack p_115984_, float p_115985_) {
        // On the 6-pixel cube this is about 0.66 blocks wide and 0.47 tall, before squish.
        p_115984_.m_85841_(1.75F, 1.25F, 1.75F);
        squish(p_115983_, p_115984_, p_115985_);
    }

    public ResourceLocation m_5478_(EntityMi p_115974_) {
        return byColor(p_115974_, MI_LOCATION, FRIENDLY_LOCATIONS);
    }

    /**
     * The friendly textures of a unit, indexed by color: 0 default, 1 blue, 2 green, 3 yellow,
     * 4 red, 5 black, named as RenderTonkTurret names the loon's.
     */
    static ResourceLocation[] friendly(String name) {
        // For "mi" the first entry is mimedex:textures/entity/mi_friendly.png.
        String base = "mimedex:textures/entity/" + name + "_friendly";
        // The order is fixed because byColor indexes this array by getColor, so reordering it
        // recolors units.
        return new ResourceLocation[]{new ResourceLocation(base + ".png"), new ResourceLocation(base + "_blue.png"), new ResourceLocation(base + "_green.png"), new ResourceLocation(base + "_yellow.png"), new ResourceLocation(base + "_red.png"), new ResourceLocation(base + "_black.png")};
    }

    /**
     * Untamed units use the plain texture. Tamed ones pick by color, and any unknown color falls
     * back to the default friendly texture.
     */
    static ResourceLocation byColor(EntityMi mi, ResourceLocation plain, ResourceLocation[] friendly) {
        if (!mi.isTame()) {
            return plain;
        }
        int color = mi.getColor();
        // Color 0, any negative value and anything from 6 up all give index 0. Color 4 gives _red;
        // color 9 gives the default.
        return color > 0 && color < friendly.length ? friendly[color] : friendly[0];
    }

    /**
     * Squish as RenderTonkTurret applies it: interpolated, damped by 3, volume kept.
     */
    static void squish(EntityMi mi, PoseStack pose, float partialTicks) {
        // oSquish and squish are blended by the partial tick, then divided by 3.
        float f1 = Mth.m_14179_(partialTicks, mi.oSquish, mi.squish) / 3.0F;
        float f2 = 1.0F / (f1 + 1.0F);
        // Squish 0.6 gives f1 = 0.2 and f2 ≈ 0.833, so width and depth go to ×0.833 and height to
        // ×1.2.
        pose.m_85841_(f2, 1.0F / f2, f2);
    }
}
