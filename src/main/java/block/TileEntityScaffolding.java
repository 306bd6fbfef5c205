/*
 * Removes scaffolding that no EntityMi is near: serverTick counts Count down from 100, then every
 * 60 calls searches the box from getDestroyRangeAABB and, when no EntityMi is found, destroys the
 * block, with a separate branch for positions next to lava. The remaining methods supply a
 * ClientboundBlockEntityDataPacket and a CompoundTag for the block.
 */
package block;

import entities.EntityMi;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TileEntityScaffolding extends BlockEntity {

    public int Count = 100;

    public TileEntityScaffolding(BlockPos pos, BlockState state) {
        super(ModTileEntities.SCAFFOLDING.get(), pos, state);
    }

    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntityScaffolding dis) {
        dis.Count--;
        if (dis.Count <= 0) {
            // Reset before the search, so the next check comes 60 calls later whether or not
            // anything is found.
            dis.Count = 60;
            // Only EntityMi pass the filter, so players or other living entities in the box do not
            // keep the block standing.
            List<LivingEntity> list = lev.m_6443_(LivingEntity.class, dis.getDestroyRangeAABB(), (p_34538_) -> {
                return p_34538_ instanceof EntityMi;
            });
            if (list.isEmpty()) {
                // When at least one horizontal neighbour holds lava, and each of the four is
                // either lava or more scaffolding, the block is swapped for lava rather than just
                // broken. This keeps scaffolding built over lava from leaving gaps.
                if ((lev.m_6425_(pos.m_142127_()).m_205070_(FluidTags.f_13132_) ||
                        lev.m_6425_(pos.m_142128_()).m_205070_(FluidTags.f_13132_) ||
                        lev.m_6425_(pos.m_142126_()).m_205070_(FluidTags.f_13132_) ||
                        lev.m_6425_(pos.m_142125_()).m_205070_(FluidTags.f_13132_)) &&
                        (lev.m_6425_(pos.m_142127_()).m_205070_(FluidTags.f_13132_) || lev.m_8055_(pos.m_142127_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) &&
                        (lev.m_6425_(pos.m_142128_()).m_205070_(FluidTags.f_13132_) || lev.m_8055_(pos.m_142128_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) &&
                        (lev.m_6425_(pos.m_142126_()).m_205070_(FluidTags.f_13132_) || lev.m_8055_(pos.m_142126_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get())) &&
                        (lev.m_6425_(pos.m_142125_()).m_205070_(FluidTags.f_13132_) || lev.m_8055_(pos.m_142125_()).m_60713_(ModBlocks.MI_SCAFFOLDING.get()))) {

                    // One lava neighbour with MI_SCAFFOLDING on the other three sides passes both
                    // tests; one lava neighbour plus a side holding any other block fails the
                    // second test and falls to the plain m_46961_ call below.
                    lev.m_46961_(pos, false);
                    lev.m_7731_(pos, Blocks.f_49991_.m_49966_(), 3);

                } else {
                    lev.m_46961_(pos, false);
                }
            }
        }
    }

    private AABB getDestroyRangeAABB() {
        int i = this.f_58858_.m_123341_();
        int j = this.f_58858_.m_123342_();
        int k = this.f_58858_.m_123343_();
        // For a block at (0, 70, 0) the unit cube (0, 70, 0) to (1, 71, 1), grown by 4.0, spans
        // (-4, 66, -4) to (5, 75, 5).
        return new AABB((double)i, (double)j, (double)k, (double)(i + 1), (double)(j + 1), (double)(k + 1)).m_82400_(4.0D);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public Packet m_183216_() {
        return this.getUpdatePacket();
    }

}
