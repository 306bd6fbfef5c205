// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    private ItemStack item;
    private int pickupDelay = 10;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(TYPE, level);
        this.item = item;
        this.m_6034_(x, y, z);
        this.m_146922_(f_19796_.nextFloat() * 360.0F);
        this.m_20334_(f_19796_.nextDouble() * 0.2D - 0.1D, 0.2D, f_19796_.nextDouble() * 0.2D - 0.1D);
    }

    public ItemStack m_32055_() {
        return item;
    }

    public boolean m_32063_() {
        return pickupDelay > 0;
    }

    // Falls and slides to a stop; despawns after five minutes.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        this.move(this.m_20184_());
        // Ground friction is fixed at 0.6; the game reads the block below.
        double friction = this.m_20096_() ? 0.6D * 0.98D : 0.98D;
        this.m_20256_(this.m_20184_().m_82542_(friction, 0.98D, friction));
        if (f_19797_ >= 6000 || item.m_41619_()) {
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the delay is saved; the game also saves the item, age and health.
        tag.m_128405_("PickupDelay", pickupDelay);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        pickupDelay = tag.m_128451_("PickupDelay");
    }
}
