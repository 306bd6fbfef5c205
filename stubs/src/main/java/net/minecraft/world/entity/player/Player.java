// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    // Messages sent to this player, oldest first.
    public final List<Component> messages = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private boolean shiftKeyDown;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        messages.add(message);
    }

    // Statistics are not kept by the stand-in.
    public void m_36246_(Stat<?> stat) {
    }

    // A shield knocked out of use can't be raised for five seconds.
    public void m_36384_(boolean guaranteed) {
        // The argument is ignored and the cooldown always applies; Minecraft applies it only by
        // chance unless guaranteed.
        cooldowns.m_41524_(Items.f_42740_, 100);
    }

    // Hands and armour are the inventory's slots.
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    // A dead player stays in the level, as it would until it respawns.
    @Override
    protected void removeAfterDeath() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        // The inventory ticks every carried stack: main slots, armour, offhand (slot within its list).
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, f_19853_, this, i < 36 ? i : i < 40 ? i - 36 : 0, i == inventory.f_35977_);
            }
        }
    }

    @Override
    public String toString() {
        return "Player[" + name + "]";
    }
}
