/*
 * Creates a MiSquadSpawner and a TubianSpawner once the server has started, drops both when it
 * stops, and drives them from tick events in between. Each world's END tick calls tick(level), and
 * each server END tick calls time().
 */
package com.mimedex;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class ModSubscriptions {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both fields stay null outside the span from start to stop, which is why every handler checks
     * them. In TubianSpawner.tick and TubianSpawner.time, the name resolves to this field, not to
     * the type.
     */
    public TubianSpawner TubianSpawner = null;
    public MiSquadSpawner miSquadSpawner = null;

    public MiSquadSpawner getSpawner() {
        return this.miSquadSpawner;
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartedEvent event) {
        miSquadSpawner = new MiSquadSpawner();
        TubianSpawner = new TubianSpawner();
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        LOGGER.info("Disabling Mi Spawners...");
        miSquadSpawner = null;
        TubianSpawner = null;
    }

    @SubscribeEvent
    public void WorldTick(TickEvent.WorldTickEvent event) {
        // Each world passed on is cast to ServerLevel, so only worlds for which m_5776_() returns
        // false may get this far.
        if (event.phase == TickEvent.Phase.END && !event.world.m_5776_()) {
            if(miSquadSpawner != null){
                miSquadSpawner.tick((ServerLevel) event.world);
            }
            if(TubianSpawner != null){
                TubianSpawner.tick((ServerLevel) event.world);
            }
        }
    }

    @SubscribeEvent
    public void ServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if(miSquadSpawner != null)
                miSquadSpawner.time();
            if(TubianSpawner != null)
                TubianSpawner.time();
        }
    }
}
