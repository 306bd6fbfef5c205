// Stand-in for Minecraft's net.minecraft.world.entity.ItemBasedSteering.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;

public class ItemBasedSteering {
    private final SynchedEntityData entityData;
    private final EntityDataAccessor<Integer> boostTimeAccessor;
    private boolean boosting;

    public ItemBasedSteering(SynchedEntityData entityData, EntityDataAccessor<Integer> boostTimeAccessor, EntityDataAccessor<Boolean> hasSaddleAccessor) {
        this.entityData = entityData;
        this.boostTimeAccessor = boostTimeAccessor;
    }

    // Starts one boost of 140 to 980 ticks; a second boost is refused.
    public boolean m_20845_(Random random) {
        // This flag is never cleared here, while Minecraft's boost tick resets it once the boost
        // ends.
        if (boosting) {
            return false;
        }
        boosting = true;
        entityData.m_135381_(boostTimeAccessor, random.nextInt(841) + 140);
        return true;
    }
}
