package item;

import net.minecraft.world.item.Tier;

/**
 * Tool materials. Durability and damage bonus rise from mistrum through metallium and miridium to
 * the Tubian relics.
 */
public enum ModItemTier implements Tier {
	/**
	 * Declaration order is not strength order, so ordinal() does not rank the tiers.
	 */
	MIRIDIUM(1500, 4.0F),
	MISTRUM(500, 3.0F),
	METALLIUM(1000, 3.5F),
	TUBIAN(2000, 4.5F);

	private final int uses;
	private final float damage;

	private ModItemTier(int uses, float damage) {
		this.uses = uses;
		this.damage = damage;
	}

	public int m_6609_() {
		return this.uses;
	}

	public float m_6631_() {
		return this.damage;
	}
}
