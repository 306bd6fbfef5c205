/*
 * Beacon block entity that keeps one integer, Tech, stores it in the saved tag under "Tech" and
 * sends it to clients through both the update tag and the update packet; its server tick does
 * nothing.
 */
package block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityBeacon extends BlockEntity {

	public int Tech = 0;
	
	public TileEntityBeacon(BlockPos pPos, BlockState pState) {
	      super((BlockEntityType) ModTileEntities.BEACON.get(), pPos, pState);
	   }

    @Override
    public void m_142466_(CompoundTag nb) {
        // Tech is read before the base class loads; a tag without the key leaves Tech at 0.
        this.Tech = nb.m_128451_("Tech");
        super.m_142466_(nb);
    }
       
    @Override
    protected void m_183515_(CompoundTag nb) {
    	super.m_183515_(nb);
        nb.m_128405_("Tech", Tech);
    }
    
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
	
	public static void serverTick(Level lev, BlockPos p, BlockState state, TileEntityBeacon dis) {
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187482_();
	}
	
	public int getTech() {
		return this.Tech;
	}
	
    /**
     * Delegates to getUpdatePacket so both packet methods send the same data.
     */
    public Packet m_183216_() {
        return getUpdatePacket();
    }
	
}
