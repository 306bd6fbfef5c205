// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterial.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

// What an armour material gives each piece: durability and defence by slot, and a name.
public interface ArmorMaterial {
    int m_7366_(EquipmentSlot slot);

    int m_7365_(EquipmentSlot slot);

    String m_6082_();
}
