/*
 * Keeps a countdown per mortar block: serverTick lowers Count on each call while Fire is false,
 * and FireMortar, once Fire is set, clears it and restarts Count at a random value. getRange
 * builds a box around the block, and the last three methods supply a
 * ClientboundBlockEntityDataPacket and a CompoundTag for it.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TileEntityMortar extends BlockEntity {

    private boolean Fire = false;
    public int Count = 100;

    public TileEntityMortar(BlockPos asp, BlockState state) {
        super(ModTileEntities.MORTAR.get(), asp, state);
    }

    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntityMortar dis) {

        if (!dis.Fire) {
            dis.Count--;
            if (dis.Count <= 0) {



            }
        }
    }


    public boolean FireMortar(Random r) {
        if (!Fire) {
            return false;
        }
        Fire = false;
        // nextInt(300) yields 0 to 299, so the restart lands between 600 and 899 calls; a roll of
        // 150 gives 750.
        Count = 600 + r.nextInt(300);
        return true;
    }


    private AABB getRange() {
        int i = this.f_58858_.m_123341_();
        int j = this.f_58858_.m_123342_();
        int k = this.f_58858_.m_123343_();
        // The unit cube at f_58858_ grown by 6.0 on each side, which makes a box 13 blocks wide.
        return new AABB((double) i, (double) j, (double) k, (double) (i + 1), (double) (j + 1), (double) (k + 1)).m_82400_(6.0D);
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
