// Stand-in for Minecraft's com.mojang.math.Matrix4f.
package com.mojang.math;

public final class Matrix4f {
}
