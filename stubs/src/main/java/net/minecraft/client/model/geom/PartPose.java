// Stand-in for Minecraft's net.minecraft.client.model.geom.PartPose.
package net.minecraft.client.model.geom;

/**
 * Offset only; Minecraft's also stores rotations.
 */
public class PartPose {
    public static final PartPose f_171404_ = new PartPose(0.0F, 0.0F, 0.0F);
    public final float x;
    public final float y;
    public final float z;

    private PartPose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
