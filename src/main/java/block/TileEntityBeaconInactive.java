/*
 * Inactive beacon block entity that stores and syncs a single Tech integer the same way the active
 * beacon does, but declares no server tick method.
 */
package block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityBeaconInactive extends BlockEntity {

	public int Tech = 0;
	
	public TileEntityBeaconInactive(BlockPos pPos, BlockState pState) {
	      super((BlockEntityType) ModTileEntities.BEACON_INACTIVE.get(), pPos, pState);
	   }

	@Override
	public void m_142466_(CompoundTag nb) {
    	// A tag without "Tech" yields 0, the field's default, so older or empty tags load cleanly.
    	this.Tech = nb.m_128451_("Tech");
    	super.m_142466_(nb);
	}
   
	@Override
	protected void m_183515_(CompoundTag nb) {
		super.m_183515_(nb);
	    nb.m_128405_("Tech", this.Tech);
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		// Clients get Tech through this tag as well as through getUpdatePacket below.
		return this.m_187482_();
	}

	public int getTech() {
		return this.Tech;
	}
	
    public Packet m_183216_() {
        return getUpdatePacket();
    }
}
