package item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Armour materials. Miridium outlasts and outguards metallium on every piece. The name, with the
 * mod id, is where the armour textures are looked up.
 */
public enum ModArmorTier implements ArmorMaterial {
	/**
	 * Arguments run feet, legs, chest, head: miridium gives boots 3, leggings 6, chestplate 8 and
	 * helmet 3.
	 */
	MIRIDIUM("mimedex:miridium", 33, 3, 6, 8, 3),
	METALLIUM("mimedex:metallium", 20, 2, 5, 6, 2);

	private final String name;
	private final int durabilityMultiplier;
	private final int feet, legs, chest, head;

	private ModArmorTier(String name, int durabilityMultiplier, int feet, int legs, int chest, int head) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.feet = feet;
		this.legs = legs;
		this.chest = chest;
		this.head = head;
	}

	/**
	 * The chestplate lasts longest and the helmet least: 16, 15, 13 and 11 times the multiplier.
	 */
	public int m_7366_(EquipmentSlot slot) {
		switch (slot) {
			case CHEST: return 16 * this.durabilityMultiplier;
			case LEGS: return 15 * this.durabilityMultiplier;
			case FEET: return 13 * this.durabilityMultiplier;
			// HEAD and every non-armour slot land here; a miridium helmet gets 11 * 33 = 363.
			default: return 11 * this.durabilityMultiplier;
		}
	}

	public int m_7365_(EquipmentSlot slot) {
		switch (slot) {
			case CHEST: return this.chest;
			case LEGS: return this.legs;
			case FEET: return this.feet;
			// Any slot that is not chest, legs or feet gets the head value.
			default: return this.head;
		}
	}

	public String m_6082_() {
		return this.name;
	}
}
