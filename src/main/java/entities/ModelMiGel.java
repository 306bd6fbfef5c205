package entities;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The outer gel drawn around the body. It bakes the same Mi layer as the body.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiGel<T extends Entity> extends RenderLayer<T, ModelMi<T>> {
    /**
     * Its own model instance, separate from the parent renderer's model.
     */
    private final ModelMi<T> model;

    public ModelMiGel(RenderLayerParent<T, ModelMi<T>> p_174536_, EntityModelSet p_174537_) {
        super(p_174536_);
        // Baked from ModLayers.MI, so its geometry matches the body's.
        this.model = new ModelMi<>(p_174537_.m_171103_(ModLayers.MI));
    }
}
