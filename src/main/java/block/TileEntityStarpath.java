/*
 * Links two starpath blocks as a teleporter that powers itself only when the linked destination
 * points back and a brick frame surrounds it. serverTick counts Count down and, every 201 calls,
 * re-arms Ready and runs Power, which sets the block state's TRIGGERED property from the link and
 * frame checks. Activate, once armed, moves every entity in a box above the block to one block
 * above tp and disarms until the next countdown. Count, Ready and tp are saved and loaded under
 * fixed tag keys.
 */
package block;

import com.mimedex.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TileEntityStarpath extends BlockEntity 
{
    /**
     * Ticks left before the next re-arm; Activate puts it back to 200, so a use restarts the wait.
     */
    public int Count = 200;
    /**
     * Destination position; while it is null Power leaves Frame false.
     */
    public BlockPos tp = null;
    private boolean Ready = true;

    public TileEntityStarpath(BlockPos blockPos, BlockState blockState) 
        {
        super(ModTileEntities.STARPATH.get(), blockPos, blockState);
        }

    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntityStarpath dis) 
        {
        // Post-decrement compares the old value, so from 200 the branch fires on the call that
        // sees 0, 201 calls later, briefly leaving Count at -1 before the reset.
        if(dis.Count-- < 1)
            {
            dis.Count = 200;
            dis.Ready = true;
            dis.Power();
            }
        }
    

    public ClientboundBlockEntityDataPacket getUpdatePacket() 
        {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
        }

    public CompoundTag m_5995_()
        {
        return m_187482_();
        }
    
    /**
     * Runs only when Ready, so at most once per countdown; it reads tp, so tp must be set
     * beforehand. It clears TRIGGERED, plays f_11852_ at both ends and moves each found entity to
     * tp with one added to y.
     */
    public void Activate()
        {
        if(Ready)
            {
            Count = 200;
            Ready = false;
            f_58857_.m_7731_(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61124_(BlockStarpath.TRIGGERED, false), 3);
            f_58857_.m_6263_(null, this.m_58899_().m_123341_(), this.m_58899_().m_123342_(), this.m_58899_().m_123343_(), SoundEvents.f_11852_, SoundSource.BLOCKS, 1.0F, 1.0F);
            f_58857_.m_6263_(null, this.tp.m_123341_(), this.tp.m_123342_(), this.tp.m_123343_(), SoundEvents.f_11852_, SoundSource.BLOCKS, 1.0F, 1.0F);

            List<Entity> ents = nearbyEnts();
            for(Entity e : ents)
                {
                e.m_6021_(tp.m_123341_(), (double) tp.m_123342_()+1, tp.m_123343_());
                // Living entities also get f_19610_ for 40 ticks at amplifier 0 and f_19596_ for
                // 20 ticks at amplifier 4, with both boolean flags false.
                if(e instanceof LivingEntity)
                    {
                    ((LivingEntity)e).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                    ((LivingEntity)e).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 4, false, false));
                    }
                }
            }
        }

    /**
     * Starts from a one-block box two blocks above this block and passes it through m_82400_ with
     * j = 3; any Entity inside the result is returned.
     */
    private List<Entity> nearbyEnts()
        {
        final int j = 3;
        int k = f_58858_.m_123341_();
        int l = f_58858_.m_123342_() +2;
        int i1 = f_58858_.m_123343_();
        AABB axisalignedbb = (new AABB(k, l, i1, k + 1, l + 1, i1 + 1)).m_82400_(j);
        List<Entity> list = f_58857_.m_45976_(Entity.class, axisalignedbb);
        return list;
        }
        
    /**
     * Sets Frame only if the link is mutual and the brick border is present on either axis, then
     * writes TRIGGERED only when it differs from Frame, playing SFX_POWERON just on the change to
     * true.
     */
    public void Power()
        {
        boolean Frame = false;
        if(this.tp != null)
            {
            // Make sure the destination starpath links back to this one
            boolean Try = false;
            // The block check comes first so the cast to TileEntityStarpath only happens on a
            // starpath block; the back-link must match this block's x and z, while y is not
            // compared.
            if(f_58857_.m_8055_(tp).m_60713_(ModBlocks.TUBIAN_STARPATH.get()) &&
                ((TileEntityStarpath)f_58857_.m_7702_(tp)).tp != null &&
                ((TileEntityStarpath)f_58857_.m_7702_(tp)).tp.m_123341_() == m_58899_().m_123341_() &&
                ((TileEntityStarpath)f_58857_.m_7702_(tp)).tp.m_123343_() == m_58899_().m_123343_())
                {
                Try = true;
                }
                
            // Now try to verify a portal frame exists from the block's position
            if(Try)
                {
                for(int ix=-2; ix<3; ix++)
                        {
                        for(int iy=0; iy<5; iy++)
                            {
                            // Keeps only the border of the 5 by 5 square standing on this block,
                            // minus the block itself: e.g. (ix=-2, iy=3) and (1, 0) must be
                            // bricks, while (1, 2) in the 3 by 3 opening is ignored, giving 15
                            // cells.
                            if((ix != 0 || iy != 0) && (ix <= -2 || ix >= 2 || iy <= 0 ||  iy >= 4))
                                {
                                if(!f_58857_.m_8055_(m_58899_().m_142082_(ix, iy, 0)).m_60713_(ModBlocks.FORGOTTEN_BRICKS.get()))
                                    {
                                    Try = false;
                                    }
                                }
                            }
                        }
                if(Try)
                    {
                    Frame = true;
                    }
                else // Let's try the other axis
                    {
                    // Try must be reset to true, or a failure on the first axis would carry into
                    // this check; here ix runs along z instead of x.
                    Try = true;
                    for(int ix=-2; ix<3; ix++)
                        {
                        for(int iy=0; iy<5; iy++)
                            {
                            if((ix != 0 || iy != 0) && (ix <= -2 || ix >= 2 || iy <= 0 ||  iy >= 4))
                                {
                                if(!f_58857_.m_8055_(m_58899_().m_142082_(0, iy, ix)).m_60713_(ModBlocks.FORGOTTEN_BRICKS.get()))
                                    {
                                    Try = false;
                                    }
                                }
                            }
                        }
                    if(Try)
                        {
                        Frame = true;
                        }
                    }
                }
            
            }
        // When neither branch is taken the state already matches Frame and nothing is written.
        if(f_58857_.m_8055_(m_58899_()).m_61143_(BlockStarpath.TRIGGERED) && !Frame)
            {
            f_58857_.m_7731_(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61124_(BlockStarpath.TRIGGERED, false), 3);
            }
        else if(Frame && !f_58857_.m_8055_(m_58899_()).m_61143_(BlockStarpath.TRIGGERED))
            {
            f_58857_.m_7731_(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61124_(BlockStarpath.TRIGGERED, true), 3);
            f_58857_.m_6263_(null, this.m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }

    @Override
    public void m_142466_(CompoundTag nb) 
        {
        // Keys must match those written in m_183515_; Teleport is optional, and tp keeps its value
        // when the key is absent.
        Count = nb.m_128451_("Count");
        Ready = nb.m_128471_("Ready");
        if(nb.m_128441_("Teleport"))
            {
            tp = NbtUtils.m_129239_(nb.m_128469_("Teleport"));
            }
        super.m_142466_(nb);
        }


    @Override
    protected void m_183515_(CompoundTag nb)
        {
        super.m_183515_(nb);
        nb.m_128405_("Count", Count);
        nb.m_128379_("Ready", Ready);
        // tp is written only when linked, matching the optional read of Teleport.
        if(tp != null)
            {
            nb.m_128365_("Teleport", NbtUtils.m_129224_(tp));
            }
        }
    
    /**
     * Hands back the same packet getUpdatePacket builds from this entity.
     */
    public Packet m_183216_()
        {
        return getUpdatePacket();
        }
}
