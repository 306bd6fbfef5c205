/*
 * Spawns a hostile army that marches on this block's position; the static serverTick does nothing,
 * so spawnHammibalArmy runs only when something calls it. spawnHammibalArmy turns difficulty,
 * nearby player count and MI_SPAWNSIZE into a point budget, then repeatedly calls
 * spawnMiExpedition around a spot 60 to 79 blocks away on each axis until the budget is spent. The
 * leaderName and leader fields are shared between the two: the first Leader spawn takes the name
 * and ID and clears both.
 */
package block;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class TileEntityTubianObeliskActive extends BlockEntity 
{
    /**
     * Name given to the first leader spawned; set to null once taken.
     */
    TranslatableComponent leaderName = new TranslatableComponent("Hammibal of Carthagimi");
    int leader = 0; // leader's specialID. 0 is none.
    
    public TileEntityTubianObeliskActive(BlockPos blockPos, BlockState blockState) 
        {
        super(ModTileEntities.TUBIAN_OBELISK_ACTIVE.get(), blockPos, blockState);
        }

    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntityTubianObeliskActive dis) 
        {
        }

    public ClientboundBlockEntityDataPacket getUpdatePacket() 
        {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
        }

    public CompoundTag m_5995_()
        {
        return m_187482_();
        }
    

    public void spawnHammibalArmy()
        {
        this.playSound(ModSounds.MUSIC_THREAT.get());
        Random r = f_58857_.f_46441_;
        // Each axis offset is 60 to 79 blocks in a random direction, so the army always starts at
        // least 60 blocks away on both x and z.
        int ixo = r.nextBoolean() ? 60+r.nextInt(20) : -60-r.nextInt(20);
        int izo = r.nextBoolean() ? 60+r.nextInt(20) : -60-r.nextInt(20);
        BlockPos post = this.m_58899_().m_142082_(ixo, 0, izo);
        int pts = 600;
        // 0.8 covers every difficulty other than NORMAL and HARD.
        float diff = 0.8F;
        if(f_58857_.m_46791_() == Difficulty.NORMAL)
            {
            diff = 1F;
            }
        else if(f_58857_.m_46791_() == Difficulty.HARD)
            {
            diff = 1.2F;
            }
        // More than three players doubles the factor; otherwise it scales by 0.7 plus 0.3 per
        // player, e.g. HARD with 2 players gives 1.2 × 1.3 = 1.56, and with MI_SPAWNSIZE 1 the
        // budget is round(1.56 × 600) = 936.
        if(nearbyPlayers().size() > 3)
            {
            diff *= 2.0;
            }
        else
            {
            diff *= 0.7F+( (float)nearbyPlayers().size() * 0.3F );
            }
        pts = (int)Math.round(diff * pts * MiCon.MI_SPAWNSIZE.get());
        int summon = 0;
        BlockPos h = f_58857_.m_5452_(Heightmap.Types.MOTION_BLOCKING, post);
        int numbos = 0;
        // Reset here so the first Leader spawn of each army gets the name and ID 1.
        leaderName = new TranslatableComponent("Hammibal of Carthagimi");
        leader = 1;
        // A budget of 15 or less spawns nothing; the first five spawns cost no points, and the
        // last pick may push pts below zero, e.g. a Goob at 20 leaves -10.
        while(pts > 15)
            {
            // Out of 38 values: 0–8 Spear, 9–14 Sword, 15–19 SpearMiridium and 20–26 Bow cost 15
            // each, 27–29 Rider 18, 30–31 Commando 25, 32–33 Goob 30, 34–37 RiderBow 22.
            summon = r.nextInt(38);
            numbos++;
            if(numbos < 2) // the first leader rides an ultragoob
                {
                // The Mi call is evaluated before the ultragoob passed to it, so this leader is
                // the one that takes leaderName.
                spawnMiExpedition(ModEntities.MI.get(), "Leader", h).m_20329_(spawnMiExpedition(ModEntities.ULTRAGOOB.get(), "", h));
                }
            else if(numbos < 4)
                {
                spawnMiExpedition(ModEntities.ULTRAGOOB.get(), "", h);
                }
            else if(numbos < 6)
                {
                // These two later leaders find leaderName already null and so get no name or ID.
                spawnMiExpedition(ModEntities.MI.get(), "Leader", h);
                }
            else if(summon < 20)
                {
                if(summon > 14)
                    {
                    spawnMiExpedition(ModEntities.MI.get(), "SpearMiridium", h);
                    }
                else if(summon > 8)
                    {
                    spawnMiExpedition(ModEntities.MI.get(), "Sword", h);
                    }
                else
                    {
                    spawnMiExpedition(ModEntities.MI.get(), "Spear", h);
                    }
                pts -= 15;
                }
            else if(summon < 27)
                {
                spawnMiExpedition(ModEntities.MI.get(), "Bow", h);
                pts -= 15;
                }
            else if(summon < 30)
                {
                spawnMiExpedition(ModEntities.MI.get(), "Rider", h);
                pts -= 18;
                }
            else if(summon < 32)
                {
                spawnMiExpedition(ModEntities.COMMANDO.get(), "", h);
                pts -= 25;
                }
            else if(summon < 34)
                {
                spawnMiExpedition(ModEntities.GOOB.get(), "", h);
                pts -= 30;
                }
            else
                {
                spawnMiExpedition(ModEntities.MI.get(), "RiderBow", h);
                pts -= 22;
                }
            }
        }

    private List<Player> nearbyPlayers()
        {
        
        int k = m_58899_().m_123341_();
        int l = m_58899_().m_123342_();
        int i1 = m_58899_().m_123343_();
        // Starts from this block's one-block box and applies m_82377_(128, 64, 128) before
        // collecting players.
        AABB AABB1 = (new AABB(k, l, i1, k + 1, l + 1, i1 + 1)).m_82377_(128, 64, 128);
        List<Player> list = f_58857_.m_45976_(Player.class, AABB1);
        return list;
        }
    
    /**
     * Every entity type passed must create an EntityMi, since the result is cast directly. The
     * spot is within 8 blocks of pio on x and z, raised past blocks passing the m_76337_ test and
     * centred on the block.
     */
    private EntityMi spawnMiExpedition(EntityType<?> newmi, String wp, BlockPos pio)
        {
        EntityMi mi = (EntityMi) newmi.m_20615_(f_58857_);
        Random r = f_58857_.f_46441_;
        BlockPos spo = pio.m_142082_(r.nextInt(17)-8, 0, r.nextInt(17)-8);
        while (f_58857_.m_8055_(spo).m_60767_().m_76337_())
            {
            spo = spo.m_7494_();
            }
        mi.m_7678_(spo.m_123341_()+0.5, spo.m_123342_(), spo.m_123343_()+0.5, 0, 0);
        ((ServerLevel)f_58857_).m_47205_(mi);
        if(wp == "Leader")
            {
            mi.Weapon = "SpearMiridium";
            mi.setPatrolLeader(true);
            if(leaderName != null)
                {
                mi.m_6593_(leaderName);
                mi.specialLeaderID = leader;
                leaderName = null;
                leader = 0;
                mi.Greeting = true;
                }
            }
        else
            {
            mi.Weapon = wp;
            }
        // Every spawn hunts toward the block above this one at PowerLevel 4, with m_6518_ run as a
        // PATROL spawn.
        mi.MissionType = "Hunt";
        mi.setPatrolTarget(this.m_58899_().m_7494_());
        mi.PowerLevel = 4;
        mi.m_6518_((ServerLevel) f_58857_, f_58857_.m_6436_(m_58899_()), MobSpawnType.PATROL, null, null);
        mi.m_21373_();
        return mi;
        }
    
    /**
     * Plays at this block's position in the BLOCKS category at volume and pitch 1.
     */
    public void playSound(SoundEvent sn)
        {
        f_58857_.m_5594_(null, m_58899_(), sn, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

    public Packet m_183216_()
        {
        return getUpdatePacket();
        }
}
