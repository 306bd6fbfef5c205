package entities;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The head drawn on top of the body, added after the gel. It bakes the Mi layer too.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiHead<T extends Entity> extends RenderLayer<T, ModelMi<T>> {
    /**
     * Its own model instance, separate from the parent renderer's and the gel's.
     */
    private final ModelMi<T> model;

    public ModelMiHead(RenderLayerParent<T, ModelMi<T>> p_174540_, EntityModelSet p_174541_) {
        super(p_174540_);
        // Baked from ModLayers.MI too, so the head shares the body's geometry.
        this.model = new ModelMi<>(p_174541_.m_171103_(ModLayers.MI));
    }
}
