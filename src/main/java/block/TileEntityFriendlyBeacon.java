/*
 * A block entity with no stored fields and an empty server tick; it only supplies the client
 * update packet and its tag.
 */
package block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityFriendlyBeacon extends BlockEntity
{
	public TileEntityFriendlyBeacon(BlockPos pPos, BlockState pState)
    {
        super(ModTileEntities.FRIENDLY_BEACON.get(), pPos, pState);
    }
	
   	public ClientboundBlockEntityDataPacket getUpdatePacket()
     {
     	  return ClientboundBlockEntityDataPacket.m_195640_(this);
     }
    
    /**
     * The body is empty, so ticking changes nothing.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityFriendlyBeacon tile)
    {
    	
    	
    }

     public CompoundTag m_5995_()
     {
     	  return this.m_187482_();
     }

	@Override
	public Packet m_183216_() 
	{
		return getUpdatePacket();
	}
}
