// Stand-in for Minecraft's com.mojang.math.Matrix4f.
package com.mojang.math;

public final class Matrix4f {
    // Row-major, starting as the identity.
    public final float[] values = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.values, 0, this.values, 0, 16);
    }
}
