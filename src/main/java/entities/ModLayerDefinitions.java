/*
 * Client-only listener on the mod bus that registers ModelMi::createInnerBodyLayer under the
 * ModLayers.MI key, which RenderTonkTurret's constructor then looks up through m_174023_.
 */
package entities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimedex", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModLayerDefinitions {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(ModLayers.MI, ModelMi::createInnerBodyLayer);
    }
}
