// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

// Keeps its material and slot; durability and defence come from the material for that slot.
public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final EquipmentSlot slot;
    private final int defense;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        // Replaces any durability already set; Minecraft's ArmorItem keeps one set beforehand.
        super(properties.durability(material.m_7366_(slot)));
        this.material = material;
        this.slot = slot;
        this.defense = material.m_7365_(slot);
    }

    public ArmorMaterial getMaterial() {
        return this.material;
    }

    public EquipmentSlot getSlot() {
        return this.slot;
    }

    public int getDefense() {
        return this.defense;
    }
}
