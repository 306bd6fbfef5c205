/*
 * Loads the mod through TestHost.level() and counts registry keys under MimeDex.MODID. Blocks,
 * entities, block entities and sound events must match exact counts, and items must exceed 170.
 * The test also checks that mimedex:miplant resolves to ModBlocks.MIPLANT, that every registered
 * entity type has an attribute supplier, that 16 renderer providers exist, and that the spawn-rate
 * config value is readable.
 */
package com.mimedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

import block.ModBlocks;

/** J1 and J3: the mod loaded by the start has its registries, attributes, config and renderers in place. */
class MimeDexLoadTest {
    /**
     * Counts registry keys by namespace, so only entries registered under the mod's id are
     * included.
     */
    private static long mine(IForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(MimeDex.MODID)).count();
    }

    @Test
    void loadingRegistersEverythingUnderTheModId() {
        TestHost.level();
        assertEquals(100, mine(ForgeRegistries.BLOCKS));
        assertEquals(16, mine(ForgeRegistries.ENTITIES));
        assertEquals(18, mine(ForgeRegistries.BLOCK_ENTITIES));
        assertEquals(77, mine(ForgeRegistries.SOUND_EVENTS));
        assertTrue(mine(ForgeRegistries.ITEMS) > 170);
        assertEquals(ModBlocks.MIPLANT.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("mimedex:miplant")));
        // Walks every entity type in the registry, not only the mod's, and each one needs a
        // supplier.
        ForgeRegistries.ENTITIES.getValues().forEach(type -> assertNotNull(EntityAttributeCreationEvent.getSupplier(type)));
        assertEquals(16, EntityRenderers.PROVIDERS.size());
        assertNotNull(MiCon.MI_SPAWNRATE.get());
    }
}
