// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.Boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends net.minecraft.world.entity.Entity {
    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }
}
