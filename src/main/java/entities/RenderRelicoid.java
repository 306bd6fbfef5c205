/*
 * Draws the relicoid as a tall bare cube, like the legacian but broader. It has no extra layers
 * and no squish, and uses a single texture.
 */
package entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderRelicoid extends MobRenderer<EntityRelicoid, ModelMi<EntityRelicoid>> {
    private static final ResourceLocation RELICOID_LOCATION = new ResourceLocation("mimedex:textures/entity/relicoid.png");

    public RenderRelicoid(EntityRendererProvider.Context p_174304_) {
        super(p_174304_, new ModelMi<>(p_174304_.m_174023_(ModLayers.MI)), 0.45F);
    }

    protected void m_7546_(EntityRelicoid p_115983_, PoseStack p_115984_, float p_115985_) {
        // About 0.84 blocks wide and 1.74 tall, the same height as the billoo but fixed, since no
        // squish is applied.
        p_115984_.m_85841_(2.25F, 4.65F, 2.25F);
    }

    public ResourceLocation m_5478_(EntityRelicoid p_115974_) {
        return RELICOID_LOCATION;
    }
}
