// Stand-in for Minecraft's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final String name;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, String name) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.name = name;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    // Builds the entity at the block's centre, prepares it and adds it to the level.
    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean alignToSurface, boolean offsetY) {
        // The stack, the player and both booleans go unused here, while Minecraft's spawn copies
        // the stack's name and entity data and can use the booleans to raise the spawn height.
        T entity = this.m_20615_(level);
        if (entity == null) {
            return null;
        }
        // Aligned to the surface or not, it stands at the foot of pos (on the clicked block below).
        double y = pos.m_123342_();
        entity.m_7678_(pos.m_123341_() + 0.5D, y, pos.m_123343_() + 0.5D, level.f_46441_.nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            mob.m_6518_(level, level.m_6436_(pos), reason, null, (CompoundTag) null);
        }
        // Minecraft also adds the entity's passengers and has a mob play its ambient sound, but
        // here only the entity is added.
        level.m_7967_(entity);
        return entity;
    }

    public boolean m_20672_() {
        return fireImmune;
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    @Override
    public String toString() {
        return name;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        // Blocks the entity takes no harm from; the stand-in has no such harmful blocks.
        public Builder<T> m_20714_(Block... blocks) {
            return this;
        }

        // Tracking range and far-spawn permission only matter to a client and to natural spawning.
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20720_() {
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, dimensions, fireImmune, name);
        }
    }
}
