// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        this.poses.push(new Matrix4f());
    }

    public Matrix4f pose() {
        return this.poses.peek();
    }

    public void pushPose() {
        this.poses.push(new Matrix4f(this.poses.peek()));
    }

    public void popPose() {
        this.poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        float[] m = this.pose().values;
        for (int row = 0; row < 4; row++) {
            m[row * 4 + 3] += m[row * 4] * (float) x + m[row * 4 + 1] * (float) y + m[row * 4 + 2] * (float) z;
        }
    }

    /**
     * Scales only the pose matrix; Minecraft's PoseStack also updates a normal matrix, which this
     * stub lacks.
     */
    public void m_85841_(float x, float y, float z) {
        float[] m = this.pose().values;
        for (int row = 0; row < 4; row++) {
            m[row * 4] *= x;
            m[row * 4 + 1] *= y;
            m[row * 4 + 2] *= z;
        }
    }
}
