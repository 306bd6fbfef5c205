// Stand-in for Minecraft's net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements net.minecraft.world.level.ItemLike {
    private final CreativeModeTab category;
    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireResistant;
    @Nullable
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.category = properties.category;
        this.maxDamage = properties.maxDamage;
        // Minecraft's Properties throws when a stack size is set after durability; here any
        // damageable item simply stacks to one, whatever the order.
        this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
        this.fireResistant = properties.fireResistant;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public boolean m_41472_() {
        return this.foodProperties != null;
    }

    @Nullable
    public FoodProperties m_41473_() {
        return this.foodProperties;
    }

    public CreativeModeTab getItemCategory() {
        return this.category;
    }

    public int getMaxStackSize() {
        return this.maxStackSize;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isFireResistant() {
        return this.fireResistant;
    }

    // "item.<namespace>.<path>" from the item's registry name.
    public String m_5524_() {
        return descriptionId("item", ForgeRegistries.ITEMS.getKey(this));
    }

    static String descriptionId(String kind, @Nullable ResourceLocation key) {
        return kind + "." + (key == null ? "unregistered" : key.toString().replace(':', '.'));
    }

    // Food is eaten at once (the stand-in has no use duration) by a hungry player, or always where the food
    // says so; other items, and food the player can't eat, pass.
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Minecraft's canEat also lets an invulnerable player eat when full; this stub checks only
        // the food's flag and the food level.
        if (this.m_41472_() && (this.foodProperties.canAlwaysEat() || player.getFoodData().getFoodLevel() < 20)) {
            return new InteractionResultHolder<>(InteractionResult.CONSUME, this.m_5922_(stack, level, player));
        }
        return new InteractionResultHolder<>(InteractionResult.PASS, stack);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // Forge: runs before the block is activated.
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // Eating: a player gets the nutrition; each effect applies with its chance; the stack shrinks by one.
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = this.foodProperties;
        if (food == null) {
            return stack;
        }
        if (entity instanceof Player player) {
            player.getFoodData().eat(food.m_38744_(), food.getSaturation());
        }
        for (Map.Entry<MobEffectInstance, Float> effect : food.getEffects()) {
            if (level.m_5822_().nextFloat() < effect.getValue()) {
                entity.m_7292_(effect.getKey());
            }
        }
        if (!(entity instanceof Player player && player.m_150110_().f_35937_)) {
            stack.m_41774_(1);
        }
        return stack;
    }

    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        FoodProperties foodProperties;

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        public Properties durability(int damage) {
            this.maxDamage = damage;
            return this;
        }
    }
}
