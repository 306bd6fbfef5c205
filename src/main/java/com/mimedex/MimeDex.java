/*
 * Forge creates this class as the entry point for the mod id "mimedex". Its constructor wires up
 * the registries, the config and the event listeners. It hands the mod event bus to the entity,
 * item, tile entity, block and sound registries, and registers MiCon.SPEC as the common config. At
 * client setup it assigns block render layers and entity renderers, using objects those registries
 * provide. Most of the other handlers have empty bodies.
 */
package com.mimedex;

import block.ModBlocks;
import block.ModTileEntities;

import com.mojang.logging.LogUtils;

import entities.ModEntities;
import entities.RenderBilloo;
import entities.RenderBombimi;
import entities.RenderCarrymi;
import entities.RenderCommando;
import entities.RenderGoob;
import entities.RenderIncinerator;
import entities.RenderLegacian;
import entities.RenderLoon;
import entities.RenderMi;
import entities.RenderPlane;
import entities.RenderRelicoid;
import entities.RenderSubmirine;
import entities.RenderTonk;
import entities.RenderTonkTurret;
import entities.RenderTorpimi;
import entities.RenderUltragoob;

import item.ModItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MimeDex.MODID)
public class MimeDex {
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "mimedex";

    /**
     * Forge calls this once while loading the mod; it only attaches listeners, registries and
     * config to the buses, and their work happens when the matching events fire later.
     */
    public MimeDex() {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);

        // The same mod bus is fetched again and kept in a local variable for the register calls
        // and listeners below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();





        // Each registry class receives the mod bus. clientSetup and ModEvents later call get() on
        // entries of ModBlocks and ModEntities, so those entries depend on being registered
        // through this bus.
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModTileEntities.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModSounds.register(modEventBus);

        // Registers MiCon's spec as a COMMON config stored as mimedex-common.toml; reading
        // MiCon.SPEC here also runs MiCon's static block, which builds it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MiCon.SPEC, "mimedex-common.toml");



        modEventBus.addListener(this::setup);



        // clientSetup goes on the mod bus, because FMLClientSetupEvent is a mod-bus lifecycle
        // event that fires only on the client.
        modEventBus.addListener(this::clientSetup);
        // ModSubscriptions and this instance go on the global Forge bus, which carries game events
        // such as ServerStartingEvent rather than mod loading events.
        MinecraftForge.EVENT_BUS.register(new ModSubscriptions());
        MinecraftForge.EVENT_BUS.register(this);

    }

    private void setup(final FMLCommonSetupEvent event) {}

    /**
     * Runs on the client after registration has finished, so each get() call here resolves a block
     * or entity type that already exists.
     */
    private void clientSetup(final FMLClientSetupEvent event) {

        // Each of these blocks gets a render layer assigned; all of them share the same render
        // type except MITREAN_GLASS, which is given a different one.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAMILIAR_SAPLING.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MITREAN_SAPLING.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MISTRUM_CRYSTAL.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MIPLANT.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.METALLIUM_BARBS.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAMILIAR_BLOOM.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MITREAN_GLASS.get(), RenderType.m_110466_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MITREAN_LEAVES.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAMILIAR_LEAVES.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAMILIAR_LEAVES_GATE.get(), RenderType.m_110463_());


        // Pairs each entity type with a constructor reference for its renderer, which the client
        // calls when it builds that renderer.
        EntityRenderers.m_174036_(ModEntities.MI.get(), RenderMi::new);
        EntityRenderers.m_174036_(ModEntities.LOON.get(), RenderLoon::new);
        EntityRenderers.m_174036_(ModEntities.GOOB.get(), RenderGoob::new);
        EntityRenderers.m_174036_(ModEntities.INCINERATOR.get(), RenderIncinerator::new);
        EntityRenderers.m_174036_(ModEntities.ULTRAGOOB.get(), RenderUltragoob::new);

        EntityRenderers.m_174036_(ModEntities.COMMANDO.get(), RenderCommando::new);
        EntityRenderers.m_174036_(ModEntities.TONK.get(), RenderTonk::new);
        EntityRenderers.m_174036_(ModEntities.TONK_TURRET.get(), RenderTonkTurret::new);
        EntityRenderers.m_174036_(ModEntities.BILLOO.get(), RenderBilloo::new);
        EntityRenderers.m_174036_(ModEntities.SUBMIRINE.get(), RenderSubmirine::new);

        EntityRenderers.m_174036_(ModEntities.PLANE.get(), RenderPlane::new);
        EntityRenderers.m_174036_(ModEntities.CARRYMI.get(), RenderCarrymi::new);
        EntityRenderers.m_174036_(ModEntities.BOMBIMI.get(), RenderBombimi::new);
        EntityRenderers.m_174036_(ModEntities.TORPIMI.get(), RenderTorpimi::new);

        EntityRenderers.m_174036_(ModEntities.LEGACIAN.get(), RenderLegacian::new);
        EntityRenderers.m_174036_(ModEntities.RELICOID.get(), RenderRelicoid::new);
    }

    private void enqueueIMC(final InterModEnqueueEvent event) {}

    private void processIMC(final InterModProcessEvent event) {}

    /**
     * Receives game events because the constructor registered this instance on the Forge bus; the
     * body is empty.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}


    /**
     * A static nested subscriber on the mod bus, found through the annotation rather than any
     * register call; its block registry handler has an empty body.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {}
    }
}
