// Stand-in for Minecraft's net.minecraft.world.item.BoneMealItem.
package net.minecraft.world.item;

/**
 * Grows nothing on use, unlike Minecraft's bone meal.
 */
public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }
}
