// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * Only five registries exist in this stub, while Forge's class holds many more, such as fluids
     * and biomes.
     */
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("minecraft:block");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("minecraft:item");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>("minecraft:entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new IForgeRegistry<>("minecraft:block_entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>("minecraft:sound_event");

    /** The order the host posts RegistryEvent.Register in. */
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, ENTITIES, BLOCK_ENTITIES, SOUND_EVENTS);
}
