/*
 * Hooks the mimedex mod into Forge biome loading, passing each BiomeLoadingEvent to ModGeneration
 * for ores, trees and flowers in that order.
 */
package gen;

import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="mimedex")
public class ModWorldEvents {

    @SubscribeEvent
    public static void biomeLoadingEvent(final BiomeLoadingEvent event) {

        ModGeneration.generateOres(event);
        ModGeneration.generateTrees(event);

        ModGeneration.generateFlowers(event);
    }
}
