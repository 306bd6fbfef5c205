// Stand-in for Minecraft's com.mojang.math.Matrix3f.
package com.mojang.math;

public final class Matrix3f {
}
