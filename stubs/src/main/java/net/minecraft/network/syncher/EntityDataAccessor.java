// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    /**
     * No serializer is kept, unlike Minecraft's.
     */
    private final int id;

    public EntityDataAccessor(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntityDataAccessor && ((EntityDataAccessor<?>) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
