/*
 * Gets a level from TestHost first, then checks the render layers recorded for MIPLANT and
 * MITREAN_GLASS. It builds the renderer registered for TONK_TURRET from a new
 * EntityRendererProvider.Context. The texture must be loon.png for a wild turret,
 * loon_friendly_green.png when tamed with colour 2, and loon_friendly.png with colour 9.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mimedex.TestHost;

import block.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

/** J3: client setup sets the render layers and binds renderers that pick their textures. */
class RenderTonkTurretTest {
    @Test
    @SuppressWarnings("unchecked")
    void boundRendererPicksTextureByColourWhenTamed() {
        ServerLevel level = TestHost.level();
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(ModBlocks.MIPLANT.get()));
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.LAYERS.get(ModBlocks.MITREAN_GLASS.get()));
        // The unchecked cast is why the method suppresses warnings. PROVIDERS hands back a
        // provider without the EntityTonkTurret type argument.
        EntityRendererProvider<EntityTonkTurret> provider = (EntityRendererProvider<EntityTonkTurret>) EntityRenderers.PROVIDERS.get(ModEntities.TONK_TURRET.get());
        EntityRenderer<EntityTonkTurret> renderer = provider.m_174009_(new EntityRendererProvider.Context());
        EntityTonkTurret turret = ModEntities.TONK_TURRET.get().m_20615_(level);
        assertEquals("mimedex:textures/entity/loon.png", renderer.m_5478_(turret).toString());
        // setTame(true) comes first, and both colour checks below run on a tamed turret.
        turret.setTame(true);
        turret.setColor(2);
        assertEquals("mimedex:textures/entity/loon_friendly_green.png", renderer.m_5478_(turret).toString());
        // Colour 9 maps to the plain friendly texture rather than a coloured one.
        turret.setColor(9);
        assertEquals("mimedex:textures/entity/loon_friendly.png", renderer.m_5478_(turret).toString());
    }
}
