// Stand-in for Forge's net.minecraftforge.api.distmarker.OnlyIn.
package net.minecraftforge.api.distmarker;

/**
 * Nothing strips marked members here, unlike Forge.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS) public @interface OnlyIn {
    Dist value();
}
