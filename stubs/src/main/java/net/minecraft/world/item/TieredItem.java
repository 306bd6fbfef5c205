// Stand-in for Minecraft's net.minecraft.world.item.TieredItem.
package net.minecraft.world.item;

// Keeps the tier; the durability comes from it. Tools and swords keep their damage here, the tier bonus added.
public class TieredItem extends Item {
    private final Tier tier;
    private final float attackDamage;

    public TieredItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        // Overwrites any set durability; Minecraft keeps it.
        super(properties.durability(tier.m_6609_()));
        this.tier = tier;
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    public Tier m_43314_() {
        return this.tier;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }
}
