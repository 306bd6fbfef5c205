// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    @Override
    public Tag get(int index) {
        return this.tags.get(index);
    }

    @Override
    public int size() {
        return this.tags.size();
    }

    @Override
    public void add(int index, Tag tag) {
        this.tags.add(index, tag);
    }

    @Override
    public Tag set(int index, Tag tag) {
        return this.tags.set(index, tag);
    }

    @Override
    public Tag remove(int index) {
        return this.tags.remove(index);
    }

    // compound at index, empty when it is not one
    public CompoundTag m_128728_(int index) {
        // A negative index throws here, where Minecraft gives an empty compound.
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
