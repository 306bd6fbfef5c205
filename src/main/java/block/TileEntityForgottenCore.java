/*
 * Refills Relicoids around a core block on the server, up to a cap set by Floor: 5, 3, 2, or none.
 * Floor 4 turns the block entity off entirely. A first fill runs whether or not anyone is nearby;
 * after it ends, refills need a Mi within 96/8 blocks and a player within 96/48. Floor and
 * firstRespawn are saved, but the respawn timer is not.
 */
package block;

import entities.EntityMi;
import entities.EntityRelicoid;
import entities.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TileEntityForgottenCore extends BlockEntity
{
	public int Floor = 4;
	private int respawn = 100;
	private boolean firstRespawn = true;
	
	public TileEntityForgottenCore(BlockPos pPos, BlockState pState)
    {
        super(ModTileEntities.FORGOTTEN_CORE.get(), pPos, pState);
    }
	
	@Override
    public void m_183515_(CompoundTag compound)
	{
		super.m_183515_(compound);
		compound.m_128405_("Floor", Floor);
		compound.m_128379_("First", firstRespawn);
	}
	
   	public ClientboundBlockEntityDataPacket getUpdatePacket()
     {
     	  return ClientboundBlockEntityDataPacket.m_195640_(this);
     }

     public CompoundTag m_5995_()
     {
     	  return this.m_187482_();
     }
    
    @Override
    public void m_142466_(CompoundTag nbt)
    {
    	Floor = nbt.m_128451_("Floor");
    	firstRespawn = nbt.m_128471_("First");
        super.m_142466_(nbt);
    }
    
    public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityForgottenCore tile)
    {
    	 if (tile.Floor == 4) return;
    	 // Floor 1 example: respawn starts at 100 and is post-decremented, so a Relicoid appears
    	 // every 101 ticks until five are in the 128/8 box. The else branch then clears
    	 // firstRespawn and sets 600, so the next refill waits 601 ticks. Floors with a cap of 0
    	 // hit the else branch on every tick.
    	 if (tile.nearbyRelicoid().size() < tile.RelicoidCount() && (tile.nearbyMi() || tile.firstRespawn))
    	 {
	    	 if (tile.respawn-- < 1)
	    	 {
	    		 tile.respawn = 100;
	    		 // Spawns during the first fill, and for later refills while a Mi and a player are nearby.
	    		 if (tile.firstRespawn || tile.nearbyMi())
	    		 {
	    			 EntityRelicoid relicoid = ModEntities.RELICOID.get().m_20615_(level);
		    	     // The Relicoid is centred on the core, one block up.
		    	     relicoid.m_7678_((double)((double)pos.m_123341_() + 0.5D), (double)((double)pos.m_123342_() + 1D), (double)((double)pos.m_123343_() + 0.5D), 0.0F, 0.0F);
		    	     relicoid.m_6851_(level.m_6436_(pos));
		    	     level.m_7967_(relicoid);
		    	     relicoid.m_21373_();
	    		 }
	    	 }
    	 }
    	 else 
    	 {
    		 tile.respawn = 600;
    		 tile.firstRespawn = false;
    	 }
    }
    
    private int RelicoidCount()
    {
    	switch(Floor)
    	{
    	case 1: return 5;
    	case 2: return 3;
    	case 3: return 2;
    	default: return 0;
    	}
    }
    
    private List<EntityRelicoid> nearbyRelicoid()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)128, (double)8, (double)128);
	      List<EntityRelicoid> list = f_58857_.m_45976_(EntityRelicoid.class, box);
	      return list;
    }
    
    /**
     * Counts Mi of any kind, tame or not, and needs both lists to be non-empty.
     */
    private boolean nearbyMi()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)96, (double)8, (double)96);
	      List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
	      AABB box2 = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)96, (double)48, (double)96);
	      List<Player> list2 = f_58857_.m_45976_(Player.class, box2);
	      return (!list.isEmpty() && !list2.isEmpty());
    }

	@Override
	public Packet m_183216_() 
	{
		return getUpdatePacket();
	}
}
