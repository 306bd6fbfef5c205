// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
}
