// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundTag tag;
    /**
     * Kept apart from the tag here, whereas Minecraft stores enchantments in the stack's tag, so
     * the tag doesn't show them.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return this.m_41619_() ? Items.AIR : this.item;
    }

    public boolean m_150930_(Item item) {
        return this.m_41720_() == item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || this.item == Items.AIR || this.count <= 0;
    }

    public int getCount() {
        return this.m_41619_() ? 0 : this.count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public int getDamageValue() {
        return this.damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public boolean isDamageableItem() {
        return !this.m_41619_() && this.item.getMaxDamage() > 0;
    }

    // Adds damage; at the item's durability the stack loses one item, the callback runs and damage restarts.
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!this.isDamageableItem() || entity.f_19853_.f_46443_
                || entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        // Unbreaking is not consulted here; in Minecraft the enchantment can cancel each point of
        // damage by chance.
        this.damage += amount;
        if (this.damage >= this.item.getMaxDamage()) {
            onBroken.accept(entity);
            this.m_41774_(1);
            this.damage = 0;
        }
    }

    @Nullable
    public CompoundTag m_41783_() {
        return this.tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_41784_() {
        if (this.tag == null) {
            this.tag = new CompoundTag();
        }
        return this.tag;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public void enchant(Enchantment enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }

    public ItemStack m_41777_() {
        if (this.m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.damage = this.damage;
        copy.tag = this.tag == null ? null : this.tag.m_6426_();
        copy.enchantments.putAll(this.enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.m_41720_().m_5524_();
    }
}
