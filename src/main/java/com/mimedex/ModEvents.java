/*
 * Supplies Forge with attribute sets for the mod's custom entity types. A single static handler
 * runs when the mod bus fires EntityAttributeCreationEvent. It calls put once per type, pairing
 * each ModEntities entry with the attributes built from that entity class's createAttributes. Each
 * entry is read with get(), so ModEntities must already be registered through the mod bus when
 * this event fires.
 */
package com.mimedex;

import entities.EntityBilloo;
import entities.EntityBombimi;
import entities.EntityCarrymi;
import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityIncinerator;
import entities.EntityLegacian;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityRelicoid;
import entities.EntitySubmirine;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import entities.EntityTorpimi;
import entities.EntityUltragoob;
import entities.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the mod bus by annotation, so no manual registration is needed in MimeDex.
 */
@Mod.EventBusSubscriber(modid = MimeDex.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * Supplies the attribute set for each custom entity type. Every entity type that gets a
     * renderer in MimeDex has a matching put here.
     */
    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event)
    {
        //Register attributes.
        event.put(ModEntities.MI.get(), EntityMi.createAttributes().m_22265_());
        // Each put follows the same pattern: the registered type comes from ModEntities, and the
        // chained call after createAttributes finishes the value that put receives.
        event.put(ModEntities.LOON.get(), EntityLoon.createAttributes().m_22265_());
        event.put(ModEntities.GOOB.get(), EntityGoob.createAttributes().m_22265_());
        event.put(ModEntities.COMMANDO.get(), EntityCommando.createAttributes().m_22265_());
        event.put(ModEntities.INCINERATOR.get(), EntityIncinerator.createAttributes().m_22265_());
        event.put(ModEntities.ULTRAGOOB.get(), EntityUltragoob.createAttributes().m_22265_());
        event.put(ModEntities.TONK.get(), EntityTonk.createAttributes().m_22265_());
        // The turret is its own entity type, apart from TONK, so it needs a separate put with
        // attributes from its own class.
        event.put(ModEntities.TONK_TURRET.get(), EntityTonkTurret.createAttributes().m_22265_());
        event.put(ModEntities.BILLOO.get(), EntityBilloo.createAttributes().m_22265_());
        event.put(ModEntities.SUBMIRINE.get(), EntitySubmirine.createAttributes().m_22265_());
        event.put(ModEntities.CARRYMI.get(), EntityCarrymi.createAttributes().m_22265_());
        event.put(ModEntities.PLANE.get(), EntityPlane.createAttributes().m_22265_());
        event.put(ModEntities.BOMBIMI.get(), EntityBombimi.createAttributes().m_22265_());
        event.put(ModEntities.TORPIMI.get(), EntityTorpimi.createAttributes().m_22265_());
        // Any entity type added to ModEntities needs a line here in this same form, along with a
        // renderer line in MimeDex.clientSetup, to keep the two lists in step.
        event.put(ModEntities.LEGACIAN.get(), EntityLegacian.createAttributes().m_22265_());
        event.put(ModEntities.RELICOID.get(), EntityRelicoid.createAttributes().m_22265_());
    }
}
