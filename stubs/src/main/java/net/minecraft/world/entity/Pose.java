// Stand-in for Minecraft's net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * The game's enum has more poses, such as SLEEPING.
     */
    STANDING;
}
