// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

// The game's own items that the mod names, each a real Item; the comment says how the mod uses it.
public class Items {
    public static final Item AIR = new Item(new Item.Properties()); // what an empty stack holds
    public static final Item f_42411_ = new BowItem(new Item.Properties().durability(384)); // the bow
    public static final Item f_42412_ = new Item(new Item.Properties()); // arrows dropped by Mi
    public static final Item f_42740_ = new ShieldItem(new Item.Properties().durability(336)); // the shield
    public static final Item f_42413_ = new Item(new Item.Properties()); // flamethrower fuel
    public static final Item f_42749_ = new Item(new Item.Properties()); // the guns' other ammunition
    public static final Item f_42000_ = new Item(new Item.Properties()); // miner's off-hand item
    /**
     * A plain Item here; Minecraft's ender pearl has its own throwing item class.
     */
    public static final Item f_42584_ = new Item(new Item.Properties()); // ender pearl
    public static final Item f_42736_ = new Item(new Item.Properties()); // thrown potion
    // Hats that mark a Mi's mission or rank.
    public static final Item f_42660_ = new Item(new Item.Properties());
    public static final Item f_42661_ = new Item(new Item.Properties());
    public static final Item f_42663_ = new Item(new Item.Properties());
    public static final Item f_42664_ = new Item(new Item.Properties());
    public static final Item f_42667_ = new Item(new Item.Properties());
    public static final Item f_42671_ = new Item(new Item.Properties());
    public static final Item f_42672_ = new Item(new Item.Properties());
    public static final Item f_42673_ = new Item(new Item.Properties());
    public static final Item f_42727_ = new Item(new Item.Properties());
}
