/*
 * One shared layer key from which the unit renderers bake their cube model.
 */
package entities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModLayers {
    public static final ModelLayerLocation MI = new ModelLayerLocation(new ResourceLocation("mimedex", "mi"), "main");
}
