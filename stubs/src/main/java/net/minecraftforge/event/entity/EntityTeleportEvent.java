// Stand-in for Forge's net.minecraftforge.event.entity.EntityTeleportEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityTeleportEvent extends net.minecraftforge.eventbus.api.Event {
    private final double targetX;
    private final double targetY;
    private final double targetZ;

    /**
     * The entity argument is dropped in this stub, unlike Forge, whose event keeps it for
     * getEntity.
     */
    public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
    }

    public double getTargetX() {
        return targetX;
    }

    public double getTargetY() {
        return targetY;
    }

    public double getTargetZ() {
        return targetZ;
    }

    public static class EnderEntity extends EntityTeleportEvent {
        public EnderEntity(LivingEntity entity, double targetX, double targetY, double targetZ) {
            super(entity, targetX, targetY, targetZ);
        }
    }
}
