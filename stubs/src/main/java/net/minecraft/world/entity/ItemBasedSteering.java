// Stand-in for Minecraft's net.minecraft.world.entity.ItemBasedSteering.
package net.minecraft.world.entity;

public class ItemBasedSteering {
}
