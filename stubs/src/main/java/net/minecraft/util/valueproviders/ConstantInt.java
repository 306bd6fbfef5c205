// Stand-in for Minecraft's net.minecraft.util.valueproviders.ConstantInt.
package net.minecraft.util.valueproviders;

public class ConstantInt extends IntProvider {
}
