/*
 * Declares the items the mod registers under the mimedex namespace, each held in a public
 * RegistryObject field so other code can reach it later through get(). When ModItems is first
 * loaded, the field initialisers only queue a name and a supplier on ITEMS. The Item objects are
 * built later, when Forge fires item registration after register(IEventBus) has attached ITEMS to
 * the mod bus. Each supplier picks a vanilla item class or one of the mod's own Item subclasses
 * and gives it an Item.Properties chain, tooltip key strings and fixed numbers or strings that
 * tell entries of the same class apart. Block items and the seed fetch their block from ModBlocks
 * inside the supplier, so they rely on the block entries being filled first.
 */
package item;

import block.ModBlocks;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All fields below are static initialisers, so the JVM runs them top to bottom the first time
 * anything touches ModItems, including the call to register(IEventBus) at the bottom. That
 * guarantees every ITEMS.register call has run before the register method body hands ITEMS to the
 * bus. DeferredRegister keeps the entries in declaration order. Calling get() on any field here
 * before Forge's item registration has run throws instead of returning null, so no static
 * initialiser in this or another class may call get() on these fields.
 */
public class ModItems {
    /**
     * All names below become "mimedex:<name>". That id is the key stored in saved worlds and
     * the path used to look up models and textures. Renaming an entry means stacks saved under the
     * old name no longer resolve. Names must be lowercase, and registering the same name twice
     * throws.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mimedex");

    //ITEM START!
    public static final RegistryObject<Item> MISEED = ITEMS.register("miseed",
            () -> new BlockItem(ModBlocks.MIPLANT.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemTooltip takes a first key, an optional second key and the properties. This entry fills
     * both keys, while most entries below pass null as the second. The keys are plain strings that
     * nothing here checks, so a misspelt key still compiles and registers.
     */
    public static final RegistryObject<Item> MISTRUM = ITEMS.register("mistrum",
            () -> new ItemTooltip("tooltip.mimedex.mitium", "tooltip.mimedex.qmitium", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * A bare Item with no subclass gets all its behaviour from the Item.Properties chain. Here
     * that chain is only the m_41491_ call with ModItemGroup.TAB_MI, which every entry in this
     * class also makes.
     */
    public static final RegistryObject<Item> MISTRUMREFINED = ITEMS.register("mistrumrefined",
            () -> new Item(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM = ITEMS.register("mitopium",
            () -> new Item(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemMiGem receives no tooltip key or other argument here, so whatever text or behaviour it
     * has comes from inside that class.
     */
    public static final RegistryObject<Item> MITOPIUM_GEM = ITEMS.register("mitopium_gem",
            () -> new ItemMiGem(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM = ITEMS.register("metallium",
            () -> new ItemTooltip("tooltip.mimedex.metallium", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_INGOT = ITEMS.register("metallium_ingot",
            () -> new ItemTooltip("tooltip.mimedex.metallium_ingot", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The m_41487_ call takes 16 here. It is the only entry in this class that passes 16; the
     * others that call it pass 1 or 4.
     */
    public static final RegistryObject<Item> BOMBIMI = ITEMS.register("bombimi",
            () -> new ItemBombimi("tooltip.mimedex.bombimi", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(16)));
    public static final RegistryObject<Item> ANCIENT_MITOPIUM = ITEMS.register("ancient_mitopium",
            () -> new ItemAncientMitopium(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> STARPATH_SHARD = ITEMS.register("starpath_shard",
            () -> new ItemStarpathShard(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Item.Properties setters return the same builder, so the order of calls in a chain does not
     * matter unless one setter is called twice. Here m_41486_ comes before m_41491_, while most
     * entries call it after.
     */
    public static final RegistryObject<Item> MEMORY = ITEMS.register("memory",
            () -> new ItemMemory(new Item.Properties().m_41486_().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The only entry in this stretch that combines m_41486_ with m_41487_(1). Each call is
     * independent of the other.
     */
    public static final RegistryObject<Item> MEMORY_OF_CIVILIZATION = ITEMS.register("memory_of_civilization",
            () -> new ItemMemoryOfCivilization(new Item.Properties().m_41486_().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    /**
     * This and the next two entries add m_41486_ to an ItemTooltip. Miridium cube is the one of
     * the three that also passes a second key.
     */
    public static final RegistryObject<Item> INFERMIUM_EMBER = ITEMS.register("infermium_ember",
            () -> new ItemTooltip("tooltip.mimedex.infermium_ember", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> MIRID_SCRAP = ITEMS.register("mirid_scrap",
            () -> new ItemTooltip("tooltip.mimedex.mirid_scrap", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> MIRIDIUM_CUBE = ITEMS.register("miridium_cube",
            () -> new ItemTooltip("tooltip.mimedex.miridium_cube", "qtooltip.mimedex.miridium_cube", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> FAMILIAR_PETAL = ITEMS.register("familiar_petal",
            () -> new ItemTooltip("tooltip.mimedex.familiar_petal", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemForgottenShard takes only properties here. Its tooltip, if any, is not supplied from
     * this table.
     */
    public static final RegistryObject<Item> FORGOTTEN_SHARD = ITEMS.register("forgotten_shard",
            () -> new ItemForgottenShard(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MI_ESSENCE = ITEMS.register("mi_essence",
            () -> new ItemTooltip("tooltip.mimedex.mi_essence", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Another bare Item like mistrumrefined and mitopium. Turning it into an ItemTooltip would
     * mean adding a key string here.
     */
    public static final RegistryObject<Item> GOOBIE_ESSENCE = ITEMS.register("goobie_essence",
            () -> new Item(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * The FoodProperties is built inside the supplier, so a new FoodProperties object is made only
     * when the registry event runs the supplier. These rations call m_38766_ where the four foods
     * below call m_38765_, and they add no effect and no m_41487_ limit.
     */
    public static final RegistryObject<Item> MISTRUM_RATIONS = ITEMS.register("mistrum_rations",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).m_38766_().m_38767_()).m_41491_(ModItemGroup.TAB_MI)));
    /**
     * effect() takes a supplier and a probability. The supplier runs each time the effect is
     * applied, so every eater gets a fresh MobEffectInstance instead of sharing one. With 1.0F as
     * the probability, the effect is applied on every bite.
     */
    public static final RegistryObject<Item> MISTRUM_FRUIT = ITEMS.register("mistrum_fruit",
            () -> new ItemTooltip("tooltip.mimedex.mistrum_fruit", null, new Item.Properties().m_41487_(4).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).m_38765_().effect(() -> {
                // MobEffectInstance takes effect, duration in ticks and amplifier. 600 ticks at
                // the standard 20 ticks per second is 30 seconds. Amplifier 0 is level I, because
                // the amplifier counts from zero.
                return new MobEffectInstance(MobEffects.f_19605_, 600, 0);
            }, 1.0F).m_38767_()).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MISTRUM_BULB = ITEMS.register("mistrum_bulb",
            () -> new ItemTooltip("tooltip.mimedex.mistrum_bulb", null, new Item.Properties().m_41487_(4).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).m_38765_().effect(() -> {
                // Same food stats, duration and level as mistrum_fruit. Only the MobEffects field
                // differs.
                return new MobEffectInstance(MobEffects.f_19606_, 600, 0);
            }, 1.0F).m_38767_()).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_REED = ITEMS.register("mitopium_reed",
            () -> new ItemTooltip("tooltip.mimedex.mitopium_reed", null, new Item.Properties().m_41487_(4).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).m_38765_().effect(() -> {
                // Amplifier 3 gives level IV (3 + 1), for the same 600 ticks, or 30 seconds. That
                // makes this the strongest effect among the four foods here.
                return new MobEffectInstance(MobEffects.f_19596_, 600, 3);
            }, 1.0F).m_38767_()).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_ORB = ITEMS.register("mitopium_orb",
            () -> new ItemTooltip("tooltip.mimedex.mitopium_orb", null, new Item.Properties().m_41487_(4).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).m_38765_().effect(() -> {
                // Amplifier 1 gives level II for 30 seconds. Changing 600 here changes only this
                // food, because each food builds its own instance.
                return new MobEffectInstance(MobEffects.f_19617_, 600, 1);
            }, 1.0F).m_38767_()).m_41491_(ModItemGroup.TAB_MI)));

    /**
     * In vanilla SwordItem, the attack damage modifier is the int argument plus the tier's attack
     * damage bonus, added to the player's base of 1. Here that is ModItemTier.MIRIDIUM's bonus + 4
     * + 1. Attack speed is the player's base of 4.0 plus the float argument, so -2.4F gives 1.6
     * swings per second. The tier also supplies durability and mining level to every tool that
     * shares it.
     */
    public static final RegistryObject<Item> MIRIDIUM_SWORD = ITEMS.register("miridium_sword",
            () -> new SwordItem(ModItemTier.MIRIDIUM, 4, -2.4F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * ItemGreatsword takes a key, tier, an int and a float in the same shape as SwordItem. It
     * shares the sword's tier and the int 4, but passes -3.1F instead of -2.4F. What the subclass
     * does with those numbers is decided inside ItemGreatsword.
     */
    public static final RegistryObject<Item> MIRIDIUM_GREATSWORD = ITEMS.register("miridium_greatsword",
            () -> new ItemGreatsword("tooltip.mimedex.miridium_greatsword", ModItemTier.MIRIDIUM, 4, -3.1F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * Vanilla PickaxeItem adds its int to the tier bonus the same way SwordItem does, so this
     * pickaxe deals MIRIDIUM's bonus + 1 + 1. Its speed is 4.0 - 2.8 = 1.2 swings per second.
     */
    public static final RegistryObject<Item> MIRIDIUM_PICKAXE = ITEMS.register("miridium_pickaxe",
            () -> new PickaxeItem(ModItemTier.MIRIDIUM, 1, -2.8F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * ShovelItem takes a float damage base: MIRIDIUM's bonus + 1.5, plus the player's 1. Its speed
     * is 4.0 - 3.0 = 1.0.
     */
    public static final RegistryObject<Item> MIRIDIUM_SHOVEL = ITEMS.register("miridium_shovel",
            () -> new ShovelItem(ModItemTier.MIRIDIUM, 1.5F, -3.0F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * The axe has the highest damage base of the miridium tools at 7.0 and the slowest speed: 4.0
     * - 3.1 = 0.9 swings per second.
     */
    public static final RegistryObject<Item> MIRIDIUM_AXE = ITEMS.register("miridium_axe",
            () -> new AxeItem(ModItemTier.MIRIDIUM, 7.0F, -3.1F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * This is a plain SwordItem, like miridium_sword, so it differs from the sword only in its
     * numbers. Damage is MIRIDIUM's bonus + 0 + 1, and speed is 4.0 - 1.8 = 2.2.
     */
    public static final RegistryObject<Item> MIRIDIUM_SPEAR = ITEMS.register("miridium_spear",
            () -> new SwordItem(ModItemTier.MIRIDIUM, 0, -1.8F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> MIRIDIUM_BULLET = ITEMS.register("miridium_bullet",
            () -> new ItemTooltip("tooltip.mimedex.miridium_bullet", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * The pistol, the rifle and the flamethrower all call m_41487_(1) along with m_41486_. Each
     * passes its own tooltip key to its own class.
     */
    public static final RegistryObject<Item> MIRIDIUM_PISTOL = ITEMS.register("miridium_pistol",
            () -> new ItemMiridiumPistol("tooltip.mimedex.miridium_pistol", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_().m_41487_(1)));
    public static final RegistryObject<Item> MIRIDIUM_RIFLE = ITEMS.register("miridium_rifle",
            () -> new ItemMiridiumRifle("tooltip.mimedex.miridium_rifle", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_().m_41487_(1)));
    /**
     * Unlike the pistol and the rifle, this constructor takes two key strings before the
     * properties.
     */
    public static final RegistryObject<Item> INFERMIUM_FLAMETHROWER = ITEMS.register("infermium_flamethrower",
    		() -> new ItemInfermiumFlamethrower("tooltip.mimedex.infermium_flamethrower","tooltip.mimedex.qinfermium_flamethrower", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_().m_41487_(1)));
    /**
     * The four miridium armour pieces pass the same key and the same ModArmorTier.MIRIDIUM, and
     * differ only in EquipmentSlot. Unlike the miridium weapons and tools above, none of them
     * calls m_41486_.
     */
    public static final RegistryObject<Item> MIRIDIUM_HELMET = ITEMS.register("miridium_helmet",
    		() -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlot.HEAD, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_CHESTPLATE = ITEMS.register("miridium_chestplate",
    		() -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlot.CHEST, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_LEGGINGS = ITEMS.register("miridium_leggings",
    		() -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlot.LEGS, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_BOOTS = ITEMS.register("miridium_boots",
    		() -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlot.FEET, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The tonk staff and the controller each take only properties. The staff adds m_41487_(1) and
     * the controller does not.
     */
    public static final RegistryObject<Item> TONK_STAFF = ITEMS.register("tonk_staff",
            () -> new ItemTonkStaff(new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_CONTROLLER = ITEMS.register("miridium_controller",
            () -> new ItemMiridiumController(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * For a mistrum tier sword, damage is MISTRUM's bonus + 0 + 1 and speed is 4.0 - 2.1 = 1.9
     * swings per second. None of the mistrum tools calls m_41486_.
     */
    public static final RegistryObject<Item> MISTRUM_SWORD = ITEMS.register("mistrum_sword",
            () -> new SwordItem(ModItemTier.MISTRUM, 0, -2.1F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * A negative int lowers damage below the tier's own bonus: MISTRUM's bonus - 2 + 1. Speed is
     * 4.0 - 1.8 = 2.2, the same as the miridium spear.
     */
    public static final RegistryObject<Item> MISTRUM_SPEAR = ITEMS.register("mistrum_spear",
            () -> new SwordItem(ModItemTier.MISTRUM, -2, -1.8F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Pickaxe damage is MISTRUM's bonus - 2 + 1, and speed is 4.0 - 2.8 = 1.2, the same speed as
     * the miridium pickaxe.
     */
    public static final RegistryObject<Item> MISTRUM_PICKAXE = ITEMS.register("mistrum_pickaxe",
            () -> new PickaxeItem(ModItemTier.MISTRUM, -2, -2.8F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Shovel damage is MISTRUM's bonus - 2.0 + 1, and speed is 4.0 - 3.0 = 1.0.
     */
    public static final RegistryObject<Item> MISTRUM_SHOVEL = ITEMS.register("mistrum_shovel",
            () -> new ShovelItem(ModItemTier.MISTRUM, -2.0F, -3.0F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Axe damage is MISTRUM's bonus + 3.0 + 1, and speed is 4.0 - 2.9 = 1.1, a little faster than
     * the miridium axe at 0.9.
     */
    public static final RegistryObject<Item> MISTRUM_AXE = ITEMS.register("mistrum_axe",
            () -> new AxeItem(ModItemTier.MISTRUM, 3.0F, -2.9F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Vanilla HoeItem also adds its int to the tier bonus, so -4 gives MISTRUM's bonus - 4 + 1.
     * Speed is 4.0 - 3.0 = 1.0.
     */
    public static final RegistryObject<Item> MISTRUM_HOE = ITEMS.register("mistrum_hoe",
            () -> new HoeItem(ModItemTier.MISTRUM, -4, -3.0F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * Same class and float as the miridium greatsword, but with ModItemTier.METALLIUM and an int
     * of 0 instead of 4.
     */
    public static final RegistryObject<Item> METALLIUM_GREATSWORD = ITEMS.register("metallium_greatsword",
            () -> new ItemGreatsword("tooltip.mimedex.metallium_greatsword", ModItemTier.METALLIUM, 0, -3.1F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * The wrench takes only properties, with m_41487_(1).
     */
    public static final RegistryObject<Item> METALLIUM_WRENCH = ITEMS.register("metallium_wrench",
            () -> new ItemMetalliumWrench(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));

    /**
     * Same layout as the miridium armour: one key and one ModArmorTier.METALLIUM for all four
     * pieces, each with its own EquipmentSlot, and none calling m_41486_.
     */
    public static final RegistryObject<Item> METALLIUM_HELMET = ITEMS.register("metallium_helmet",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlot.HEAD, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_CHESTPLATE = ITEMS.register("metallium_chestplate",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlot.CHEST, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_LEGGINGS = ITEMS.register("metallium_leggings",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlot.LEGS, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_BOOTS = ITEMS.register("metallium_boots",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlot.FEET, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));


    /**
     * The blade and the three warstaffs share ModItemTier.TUBIAN and call m_41486_. Their int and
     * float arguments follow the SwordItem shape, but their own classes decide how those are used.
     */
    public static final RegistryObject<Item> FORGOTTEN_BLADE = ITEMS.register("forgotten_blade",
            () -> new ItemForgotten_Blade(ModItemTier.TUBIAN, 0, -2.2F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * The three warstaffs differ only in numbers: (-2, -1.8F), (-1, -1.7F) and (0, -1.6F). Each
     * step raises the int by 1 and the float by 0.1.
     */
    public static final RegistryObject<Item> TUBIAN_WARSTAFF = ITEMS.register("tubian_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, -2, -1.8F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> TUBIAN_GILDED_WARSTAFF = ITEMS.register("tubian_gilded_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, -1, -1.7F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    public static final RegistryObject<Item> TUBIAN_PURE_WARSTAFF = ITEMS.register("tubian_pure_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, 0, -1.6F, new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41486_()));
    /**
     * The three ward entries build the same class with the same properties. Only their ids tell
     * them apart, so the game treats them as three separate items whose stacks never merge.
     */
    public static final RegistryObject<Item> TUBIAN_WARD = ITEMS.register("tubian_ward",
            () -> new ItemTubianWard(new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WARD2 = ITEMS.register("tubian_ward2",
            () -> new ItemTubianWard(new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WARD3 = ITEMS.register("tubian_ward3",
            () -> new ItemTubianWard(new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The used ward is a bare Item, not an ItemTubianWard, so it has none of that class's
     * behaviour.
     */
    public static final RegistryObject<Item> TUBIAN_WARD_USED = ITEMS.register("tubian_ward_used",
            () -> new Item(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    
    /**
     * The trailing int passed to ItemRecruitColor is the only thing separating these six entries.
     * The values run 0 to 5, from light through blue, green, yellow and red to black, and each
     * value appears once.
     */
    public static final RegistryObject<Item> RECRUIT_COLOR_LIGHT = ITEMS.register("recruit_color_light",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 0));
    public static final RegistryObject<Item> RECRUIT_COLOR_BLUE = ITEMS.register("recruit_color_blue",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 1));
    public static final RegistryObject<Item> RECRUIT_COLOR_GREEN = ITEMS.register("recruit_color_green",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 2));
    public static final RegistryObject<Item> RECRUIT_COLOR_YELLOW = ITEMS.register("recruit_color_yellow",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 3));
    public static final RegistryObject<Item> RECRUIT_COLOR_RED = ITEMS.register("recruit_color_red",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 4));
    public static final RegistryObject<Item> RECRUIT_COLOR_BLACK = ITEMS.register("recruit_color_black",
            () -> new ItemRecruitColor(new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1), 5));
    /**
     * ItemRecruitWeapon takes a key and a second string, here Spear. The same literals (Spear,
     * SpearMiridium, Bow, Gem, Mortimi) also appear as the last string of spawn eggs further down.
     * Editing one literal here leaves the matching egg's literal unchanged.
     */
    public static final RegistryObject<Item> RECRUIT_LEGIONNAIRE = ITEMS.register("recruit_legionnaire",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_legionnaire", "Spear", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_LEGIONNAIRE_T2 = ITEMS.register("recruit_legionnaire_t2",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_legionnaire_t2", "SpearMiridium", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_ARCHER = ITEMS.register("recruit_archer",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_archer", "Bow", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_WIZARD = ITEMS.register("recruit_wizard",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_wizard", "Gem", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_MORTIMI = ITEMS.register("recruit_mortimi",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_mortimi", "Mortimi", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The officer uses its own class with only a key, not ItemRecruitWeapon with a string.
     */
    public static final RegistryObject<Item> RECRUIT_OFFICER = ITEMS.register("recruit_officer",
            () -> new ItemRecruitOfficer("tooltip.mimedex.recruit_officer", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_FORGOTTEN_ART = ITEMS.register("recruit_forgotten_art",
            () -> new ItemRecruitWeapon("tooltip.mimedex.recruit_forgotten_art", "ForgottenArt", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemRecruitArmor's int is 0, 1 or 2 across the three entries, and the trailing comments
     * label 1 and 2 as tiers.
     */
    public static final RegistryObject<Item> RECRUIT_ARMOR = ITEMS.register("recruit_armor",
            () -> new ItemRecruitArmor("tooltip.mimedex.recruit_armor", 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_FORGOTTEN_ARMOR = ITEMS.register("recruit_forgotten_armor",
            () -> new ItemRecruitArmor("tooltip.mimedex.recruit_forgotten_armor", 1, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));//tier 1
    public static final RegistryObject<Item> RECRUIT_INFERMIUM_ARMOR = ITEMS.register("recruit_infermium_armor",
            () -> new ItemRecruitArmor("tooltip.mimedex.recruit_infermium_armor", 2, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));//tier 2
    /**
     * ItemRecruitUnit takes its int after the properties, not before them like ItemRecruitArmor.
     * The values used in this table are 0 here, 1 for the commando and 3 for hammibal_fertilizer.
     */
    public static final RegistryObject<Item> RECRUIT_GOOB = ITEMS.register("recruit_goob",
            () -> new ItemRecruitUnit("tooltip.mimedex.recruit_goob", new Item.Properties().m_41491_(ModItemGroup.TAB_MI), 0));
    public static final RegistryObject<Item> RECRUIT_COMMANDO = ITEMS.register("recruit_commando",
            () -> new ItemRecruitUnit("tooltip.mimedex.recruit_commando", new Item.Properties().m_41491_(ModItemGroup.TAB_MI), 1));

    /*Order items go here!*/
    
    public static final RegistryObject<Item> ORDER_NOTHING = ITEMS.register("order_nothing",
            () -> new ItemOrderMi("tooltip.mimedex.order_nothing", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    /**
     * ItemOrderMi's second argument is one of Follow, Point, Guard or Patrol here, while
     * order_nothing passes an empty string. Every order item calls m_41487_(1).
     */
    public static final RegistryObject<Item> ORDER_FOLLOW = ITEMS.register("order_follow",
            () -> new ItemOrderMi("tooltip.mimedex.order_follow", "Follow", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> ORDER_POINT = ITEMS.register("order_point",
            () -> new ItemOrderMi("tooltip.mimedex.order_point", "Point", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> ORDER_GUARD = ITEMS.register("order_guard",
            () -> new ItemOrderMi("tooltip.mimedex.order_guard", "Guard", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> ORDER_PATROL = ITEMS.register("order_patrol",
            () -> new ItemOrderMi("tooltip.mimedex.order_patrol", "Patrol", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    /**
     * Retreat and mount use their own classes, which take a key but no order string.
     */
    public static final RegistryObject<Item> ORDER_RETREAT = ITEMS.register("order_retreat",
            () -> new ItemOrderRetreat("tooltip.mimedex.order_retreat", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> ORDER_MOUNT = ITEMS.register("order_mount",
    		() -> new ItemOrderMount("tooltip.mimedex.order_mount", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));

    /*Hulls go here!*/
    public static final RegistryObject<Item> LOON_HULL = ITEMS.register("loon_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.loon_hull", "Loon", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(4)));
    /**
     * ItemSpawnFriendly takes a key, an entity string and a second string, which is empty for
     * every hull. The loon hull calls m_41487_(4) while this hull and the rest call m_41487_(1).
     */
    public static final RegistryObject<Item> TONK_HULL = ITEMS.register("tonk_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.tonk_hull", "Tonk", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    /**
     * The turret is built the same way as the hulls, with TonkTurret as its entity string.
     */
    public static final RegistryObject<Item> TONK_TURRET = ITEMS.register("tonk_turret",
            () -> new ItemSpawnFriendly("tooltip.mimedex.tonk_turret", "TonkTurret", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> BILLOO_HULL = ITEMS.register("billoo_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.billoo_hull", "Billoo", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> SUBMIRINE_HULL = ITEMS.register("submirine_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.submirine_hull", "Submirine", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> CARRYMI_HULL = ITEMS.register("carrymi_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.carrymi_hull", "Carrymi", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    public static final RegistryObject<Item> PLANE_HULL = ITEMS.register("plane_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.plane_hull", "Plane", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));

    /*Item Techniques go here!*/
    public static final RegistryObject<Item> TECHNIQUE_EMBLEM = ITEMS.register("technique_emblem",
            () -> new ItemTooltip("tooltip.mimedex.technique_emblem", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The emblem above is an ItemTooltip, not an ItemTechnique. The three techniques pass 1, 2 and
     * 3 as their int, and each value appears once.
     */
    public static final RegistryObject<Item> TECHNIQUE_BLITZKRIEG = ITEMS.register("technique_blitzkrieg",
            () -> new ItemTechnique("tooltip.mimedex.technique_blitzkrieg", 1, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TECHNIQUE_VOLLEY = ITEMS.register("technique_volley",
            () -> new ItemTechnique("tooltip.mimedex.technique_volley", 2, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TECHNIQUE_AEGIS = ITEMS.register("technique_aegis",
            () -> new ItemTechnique("tooltip.mimedex.technique_aegis", 3, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /*Items Transceivers go here*/
    public static final RegistryObject<Item> MITOPIUM_TRANSCEIVER = ITEMS.register("mitopium_transceiver",
            () -> new ItemTooltip("tooltip.mimedex.mitopium_transceiver", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The support, airstrike and loon transceivers each use their own class and take only a key.
     * The mitopium transceiver above is an ItemTooltip.
     */
    public static final RegistryObject<Item> SUPPORT_TRANSCEIVER = ITEMS.register("support_transceiver",
            () -> new ItemSupportTransceiver("tooltip.mimedex.support_transceiver", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> AIRSTRIKE_TRANSCEIVER = ITEMS.register("airstrike_transceiver",
            () -> new ItemAirstrikeOrder("tooltip.mimedex.airstrike_transceiver", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> LOON_TRANSCEIVER = ITEMS.register("loon_transceiver",
            () -> new ItemLoonieTransceiver("tooltip.mimedex.loon_transceiver", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemStanceTransceiver's int is 1 here, 2 for war and 0 for vigilance, which is declared
     * last. The int, not the declaration order, tells the three apart. All three call m_41487_(1).
     */
    public static final RegistryObject<Item> PEACE_TRANSCEIVER = ITEMS.register("peace_transceiver",
            () -> new ItemStanceTransceiver("tooltip.mimedex.peace_transceiver", 1, new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> WAR_TRANSCEIVER = ITEMS.register("war_transceiver",
            () -> new ItemStanceTransceiver("tooltip.mimedex.war_transceiver", 2, new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> VIGILANCE_TRANSCEIVER = ITEMS.register("vigilance_transceiver",
            () -> new ItemStanceTransceiver("tooltip.mimedex.vigilance_transceiver", 0, new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));

    /*Items Diplomacy go here*/
    public static final RegistryObject<Item> THREATENING_LETTER = ITEMS.register("threatening_letter",
            () -> new ItemTooltip("tooltip.mimedex.threatening_letter", "tooltip.mimedex.qthreatening_letter", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    
    /**
     * The diplomatic letter takes only properties, while the prisoner letter passes a key to its
     * class.
     */
    public static final RegistryObject<Item> DIPLOMATIC_LETTER = ITEMS.register("diplomatic_letter",
            () -> new ItemDiplomaticLetter(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> PRISONER_LETTER = ITEMS.register("prisoner_letter",
            () -> new ItemPrisonerLetter("tooltip.mimedex.prisoner_letter", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * The surrender, colony and embassy letters, like the threatening letter, are ItemTooltip
     * entries that fill both key strings.
     */
    public static final RegistryObject<Item> SURRENDER_LETTER = ITEMS.register("surrender_letter",
            () -> new ItemTooltip("tooltip.mimedex.surrender_letter", "tooltip.mimedex.qsurrender_letter", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> COLONY_LETTER = ITEMS.register("colony_letter",
            () -> new ItemTooltip("tooltip.mimedex.colony_letter", "tooltip.mimedex.qcolony_letter", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> EMBASSY_LETTER = ITEMS.register("embassy_letter",
            () -> new ItemTooltip("tooltip.mimedex.embassy_letter", "tooltip.mimedex.qembassy_letter", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * Diplomatic paper passes null as its second key, like most plain tooltip entries.
     */
    public static final RegistryObject<Item> DIPLOMATIC_PAPER = ITEMS.register("diplomatic_paper",
            () -> new ItemTooltip("tooltip.mimedex.diplomatic_paper", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    
    /**
     * ItemLetter's int is 3 here, then 2, 4, 1 and 5 for the letters that follow. The five values
     * are distinct but not in declaration order.
     */
    public static final RegistryObject<Item> LETTER_OF_TRUCE = ITEMS.register("letter_of_truce",
            () -> new ItemLetter("tooltip.mimedex.letter_of_truce", 3, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> LETTER_OF_THOUGHTS = ITEMS.register("letter_of_thoughts",
            () -> new ItemLetter("tooltip.mimedex.letter_of_thoughts", 2, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> LETTER_OF_ATTACK = ITEMS.register("letter_of_attack",
            () -> new ItemLetter("tooltip.mimedex.letter_of_attack", 4, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> LETTER_OF_EXCHANGE = ITEMS.register("letter_of_exchange",
            () -> new ItemLetter("tooltip.mimedex.letter_of_exchange", 1, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> LETTER_OF_HONOR = ITEMS.register("letter_of_honor",
            () -> new ItemLetter("tooltip.mimedex.letter_of_honor", 5, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /* M E M O R Y  -  F R A G M E N T  S E C T I O N */
    public static final RegistryObject<Item> MEMORY_OF_HAMMIBAL = ITEMS.register("memory_of_hammibal",
            () -> new ItemMemoryOfHammibal(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * This reuses ItemRecruitUnit, the class of recruit_goob and recruit_commando, with the int 3.
     */
    public static final RegistryObject<Item> HAMMIBAL_FERTILIZER = ITEMS.register("hammibal_fertilizer",
            () -> new ItemRecruitUnit("tooltip.mimedex.hammibal_fertilizer", new Item.Properties().m_41491_(ModItemGroup.TAB_MI), 3));

    public static final RegistryObject<Item> RUNED_METAL = ITEMS.register("runed_metal",
            () -> new ItemTooltip("tooltip.mimedex.runed_metal", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The base fragment has its own class, ItemResistance. The three numbered fragments below are
     * plain ItemTooltip entries, each with its own key.
     */
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE = ITEMS.register("fragment_of_resistance",
            () -> new ItemResistance(new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE1 = ITEMS.register("fragment_of_resistance1",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance1", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE2 = ITEMS.register("fragment_of_resistance2",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance2", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE3 = ITEMS.register("fragment_of_resistance3",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance3", null, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The homestone and the two artifacts call m_41487_(1). The artifacts also pass a key to their
     * class.
     */
    public static final RegistryObject<Item> FAMILIAR_HOMESTONE = ITEMS.register("familiar_homestone",
            () -> new ItemHomestone(new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_PRISM = ITEMS.register("tubian_prism", 
            () -> new ItemArtifact_TubianPrism("tooltip.mimedex.tubian_prism", new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> BROKEN_STANDARD = ITEMS.register("broken_standard",
            () -> new ItemArtifact_BrokenStandard("tooltip.mimedex.broken_standard", new Item.Properties().m_41487_(1).m_41491_(ModItemGroup.TAB_MI)));

    /*SpawnEgg go here!*/
    public static final RegistryObject<Item> SPAWNEGG_MI = ITEMS.register("spawnegg_mi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi", "", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The plain ItemSpawnEgg form takes a key, a first string, a second string and the properties.
     * Entries for the same base creature leave the first string empty and set only the second
     * (Friendly, Leader, Spear and so on), while spawn_mi leaves both empty.
     */
    public static final RegistryObject<Item> SPAWNEGG_MI_FRIENDLY = ITEMS.register("spawnegg_mi_friendly",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_friendly", "", "Friendly", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEADER = ITEMS.register("spawnegg_mi_leader",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_leader", "", "Leader", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEADER_HUNT = ITEMS.register("spawnegg_mi_leader_hunt",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_leader_hunt", "", "LeaderHunt", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEGIONNAIRE = ITEMS.register("spawnegg_mi_legionnaire",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_legionnaire", "", "Spear", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * This uses the other constructor, which has a boolean before the second string. The three
     * entries that use it (legionnaire_t2, tonkmi and commando_sniper) all pass true.
     */
    public static final RegistryObject<Item> SPAWNEGG_MI_LEGIONNAIRE_T2 = ITEMS.register("spawnegg_mi_legionnaire_t2",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_legionnaire_t2", "", true, "SpearMiridium", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_ARCHER = ITEMS.register("spawnegg_mi_archer",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_archer", "", "Bow", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_WIZARD = ITEMS.register("spawnegg_mi_wizard",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_wizard", "", "Gem", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Tonkmi goes through the boolean form with an empty first string, like legionnaire_t2.
     */
    public static final RegistryObject<Item> SPAWNEGG_TONKMI = ITEMS.register("spawnegg_tonkmi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_tonkmi", "", true, "Tonkmi", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> SPAWNEGG_MI_RIDER = ITEMS.register("spawnegg_mi_rider",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_rider", "", "Rider", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_RIDER_ARCHER = ITEMS.register("spawnegg_mi_rider_archer",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_rider_archer", "", "RiderBow", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));


    /**
     * From here most eggs fill the first string (Goob, Incinerator, Commando, Tonk and the
     * vehicles) and leave the second one empty, the reverse of the eggs above.
     */
    public static final RegistryObject<Item> SPAWNEGG_GOOB = ITEMS.register("spawnegg_goob",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_goob", "Goob", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_INCINERATOR = ITEMS.register("spawnegg_incinerator",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_incinerator", "Incinerator", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_COMMANDO = ITEMS.register("spawnegg_commando",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_commando", "Commando", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    
    public static final RegistryObject<Item> SPAWNEGG_TONK = ITEMS.register("spawnegg_tonk",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_tonk", "Tonk", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Mortimi, Pistol and Flamethrower eggs return to the empty-first-string form with only the
     * second string set.
     */
    public static final RegistryObject<Item> SPAWNEGG_MORTIMI = ITEMS.register("spawnegg_mortimi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mortimi", "", "Mortimi", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_PISTOL = ITEMS.register("spawnegg_mi_pistol",
    		() -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_pistol", "", "Pistol", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_FLAMETHROWER = ITEMS.register("spawnegg_mi_flamethrower",
    		() -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_flamethrower", "", "Flamethrower", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The only egg with both strings filled, Commando and Rifle, and it also uses the boolean form
     * with true.
     */
    public static final RegistryObject<Item> SPAWNEGG_COMMANDO_SNIPER = ITEMS.register("spawnegg_commando_sniper",
    		() -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_commando_sniper", "Commando", true, "Rifle", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /**
     * The billoo, submirine, carrymi and plane eggs use the same entity strings as their hull
     * items above, but through ItemSpawnEgg rather than ItemSpawnFriendly.
     */
    public static final RegistryObject<Item> SPAWNEGG_BILLOO = ITEMS.register("spawnegg_billoo",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_billoo", "Billoo", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_SUBMIRINE = ITEMS.register("spawnegg_submirine",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_submirine", "Submirine", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_CARRYMI = ITEMS.register("spawnegg_carrymi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_carrymi", "Carrymi", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_PLANE = ITEMS.register("spawnegg_plane",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_plane", "Plane", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> SPAWNEGG_ULTRAGOOB = ITEMS.register("spawnegg_ultragoob",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_ultragoob", "Ultragoob", "", new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /*Summoner go here!*/
    public static final RegistryObject<Item> SPAWNER_MI = ITEMS.register("spawner_mi",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mimedex", "Mi", 0, 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * ItemSummoner takes a key, a role string and two ints. The pairs used are Mi (0, 0); Scout
     * (0, 0), (2, 0) and (3, 1); Build (1, 0) and (2, 2); Hunt (1, 0), (2, 1) and (3, 2); and
     * Diplomacy (1, 3). All but the first share one key.
     */
    public static final RegistryObject<Item> SPAWNER_SCOUT1 = ITEMS.register("spawner_scout1",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Scout", 0, 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_SCOUT2 = ITEMS.register("spawner_scout2",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Scout", 2, 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_SCOUT3 = ITEMS.register("spawner_scout3",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Scout", 3, 1, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_BUILD1 = ITEMS.register("spawner_build1",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Build", 1, 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_BUILD2 = ITEMS.register("spawner_build2",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Build", 2, 2, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_HUNT1 = ITEMS.register("spawner_hunt1",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Hunt", 1, 0, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_HUNT2 = ITEMS.register("spawner_hunt2",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Hunt", 2, 1, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_HUNT3 = ITEMS.register("spawner_hunt3",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Hunt", 3, 2, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Diplomacy is the only summoner whose second int is 3.
     */
    public static final RegistryObject<Item> SPAWNER_DIPLOMACY = ITEMS.register("spawner_diplomacy",
            () -> new ItemSummoner("tooltip.mimedex.spawner_mi", "Diplomacy", 1, 3, new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));

    /* Block Items */
    public static final RegistryObject<Item> MITOPIUM_MORTAR = ITEMS.register("mitopium_mortar",
            () -> new ItemBlockTooltip("tooltip.mimedex.mitopium_mortar", null, ModBlocks.MITOPIUM_MORTAR.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * Each block item calls get() on its ModBlocks entry inside the supplier. That only works
     * because Forge fills the block registry before running item suppliers. Moving the get() call
     * outside the lambda, or into a static initialiser, would throw, because the block would not
     * exist yet. ItemBlockTooltip takes two keys before the block, in the same order as
     * ItemTooltip.
     */
    public static final RegistryObject<Item> FAMILIAR_PLANTER = ITEMS.register("familiar_planter",
            () -> new ItemBlockTooltip("tooltip.mimedex.familiar_planter", null, ModBlocks.FAMILIAR_PLANTER.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FAMILIAR_GATE = ITEMS.register("familiar_gate",
            () -> new ItemBlockTooltip("tooltip.mimedex.familiar_gate", null, ModBlocks.FAMILIAR_GATE.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    
    public static final RegistryObject<Item> FORGOTTEN_BRICKS = ITEMS.register("forgotten_bricks",
            () -> new ItemBlockTooltip("tooltip.mimedex.forgotten_bricks", null, ModBlocks.FORGOTTEN_BRICKS.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WAYGATE = ITEMS.register("tubian_waygate",
            () -> new ItemBlockTooltip("tooltip.mimedex.tubian_waygate", null, ModBlocks.TUBIAN_WAYGATE.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_STARPATH = ITEMS.register("tubian_starpath",
            () -> new ItemBlockTooltip("tooltip.mimedex.tubian_starpath", null, ModBlocks.TUBIAN_STARPATH.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WARDROCK = ITEMS.register("tubian_wardrock",
            () -> new ItemBlockTooltip("tooltip.mimedex.tubian_wardrock", null, ModBlocks.TUBIAN_WARDROCK.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_SCARSTONE = ITEMS.register("tubian_scarstone",
            () -> new ItemBlockTooltip("tooltip.mimedex.tubian_scarstone", null, ModBlocks.TUBIAN_SCARSTONE.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    /**
     * The totem's key names tubian_totem, not tubian_totem_inactive, and it is the only block item
     * here that fills the second key and calls m_41487_(1).
     */
    public static final RegistryObject<Item> TUBIAN_TOTEM_INACTIVE = ITEMS.register("tubian_totem_inactive",
            () -> new ItemBlockTooltip("tooltip.mimedex.tubian_totem", "tooltip.mimedex.qtubian_totem", ModBlocks.TUBIAN_TOTEM_INACTIVE.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI).m_41487_(1)));
    
    /**
     * Overgrown metal also fills both keys but keeps the default stack setting.
     */
    public static final RegistryObject<Item> OVERGROWN_METAL = ITEMS.register("overgrown_metal",
            () -> new ItemBlockTooltip("tooltip.mimedex.overgrown_metal", "tooltip.mimedex.qovergrown_metal", ModBlocks.OVERGROWN_METAL.get(), new Item.Properties().m_41491_(ModItemGroup.TAB_MI)));
    //ITEM END.
	    
    public static void register(IEventBus eventBus){
        // This must be passed the mod event bus while the mod is being constructed, before
        // registry events fire. If it never runs, ITEMS is never attached, no supplier here is
        // invoked, and every get() on these fields throws.
        ITEMS.register(eventBus);
    }
}
