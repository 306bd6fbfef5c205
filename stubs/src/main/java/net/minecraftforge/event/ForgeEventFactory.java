// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    public static EntityTeleportEvent.EnderEntity onEnderTeleport(LivingEntity entity, double targetX, double targetY, double targetZ) {
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(entity, targetX, targetY, targetZ);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    // The stand-in has no despawn or griefing events to post, so the defaults stand.
    public static Event.Result canEntityDespawn(Mob entity) {
        return Event.Result.DEFAULT;
    }

    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        // Forge posts an event whose allow or deny can override the rule; here the rule decides.
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }
}
