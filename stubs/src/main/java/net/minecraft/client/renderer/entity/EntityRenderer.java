// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    // Rendered within 64 blocks of the camera.
    public boolean m_5523_(T entity, Frustum frustum, double x, double y, double z) {
        // Frustum ignored; Minecraft culls by it too.
        return entity.m_20275_(x, y, z) < 64.0D * 64.0D;
    }

    /**
     * Empty; Minecraft's draws shown name tags.
     */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}
