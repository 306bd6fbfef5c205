// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        return this.values.get(key) instanceof Number n ? n : 0;
    }

    // host: deep copy (ItemStack copies)
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        // Lists stay shared with the copy; Minecraft's copy duplicates them too.
        this.values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
        return copy;
    }

    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    public Tag m_128423_(String key) {
        // Gives null for keys set by the value setters, which store raw values; Minecraft returns
        // a tag for them.
        return this.values.get(key) instanceof Tag tag ? tag : null;
    }

    public Tag m_128365_(String key, Tag tag) {
        this.values.put(key, tag);
        return tag;
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        this.values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        this.values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        this.values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        this.values.put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        this.values.put(key, value);
    }

    public int m_128451_(String key) {
        return this.values.get(key) instanceof Boolean b ? (b ? 1 : 0) : number(key).intValue();
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public String m_128461_(String key) {
        return this.values.get(key) instanceof String s ? s : "";
    }

    public boolean m_128403_(String key) {
        return this.values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        return this.values.get(key) instanceof UUID uuid ? uuid : null;
    }

    public CompoundTag m_128469_(String key) {
        return this.values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
