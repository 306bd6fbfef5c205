// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.Boat.
package net.minecraft.world.entity.vehicle;

public class Boat extends net.minecraft.world.entity.Entity {
}
