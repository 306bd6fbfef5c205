/*
 * Defines an active beacon block that keeps a static registry mapping each host block to the
 * beacon block built for it, creates a TileEntityBeacon at each position, and hands ticking to
 * TileEntityBeacon.serverTick only outside the client side. spawnInfestation builds an EntityMi
 * above the beacon and arms it from the tech level held by the beacon's block entity. The
 * ServerLevel/ItemStack callback clears a MISTRUM_PILLAR column directly below. The Player
 * callback removes a MI_RADAR block sitting on top and plays a power-off sound before deferring to
 * the parent.
 */
package block;

import com.google.common.collect.Maps;
import com.mimedex.ModSounds;

import entities.EntityMi;
import entities.ModEntities;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMi_Beacon extends RotatedPillarEntity {
    private final Block hostBlock;
    /**
     * Keys are compared by identity, so host blocks match by reference; every constructed beacon
     * registers itself here, and a second beacon built for the same host replaces the first entry.
     */
    private static final Map<Block, Block> BLOCK_BY_HOST_BLOCK = Maps.newIdentityHashMap();
    public BlockMi_Beacon(Block hostIn, Properties properties) {
        super(properties);
        this.hostBlock = hostIn;
        BLOCK_BY_HOST_BLOCK.put(hostIn, this);
    }


    public Block getHostBlock() {
        return this.hostBlock;
    }


    /**
     * True when the block of the given state was passed as host to any beacon constructor; which
     * beacon it maps to does not matter here.
     */
    public static boolean isCompatibleHostBlock(BlockState hostBlockState) {
        return BLOCK_BY_HOST_BLOCK.containsKey(hostBlockState.m_60734_());
    }

    /**
     * worldIn must be a server level because of the ServerLevel cast further down. Example of the
     * height search: if the test passes at +1 and +2 and fails at +3, heightCheck stays 3 and the
     * entity is placed at (x + 0.5, y + 3, z + 0.5); if all four pass it ends at 5.
     */
    public void spawnInfestation(Level worldIn, BlockPos pos, BlockPos Target) {
        EntityMi myentity = ModEntities.MI.get().m_20615_(worldIn);
        int heightCheck = 1;
        boolean heightClear = true;
        TileEntityBeacon mytileentity;
        // Find the first non-replaceable block above the beacon (at most 4 up)
        while (heightClear && heightCheck < 5) {
            BlockState checker = worldIn.m_8055_(pos.m_6630_(heightCheck));
            if (checker.m_60767_().m_76337_()) {
                heightCheck++;
            } else {
                heightClear = false;
            }
        }
        // A missing block entity or a tech of 0 leaves the entity with its default weapon and
        // power level.
        mytileentity = (TileEntityBeacon) worldIn.m_7702_(pos);
        myentity.m_7678_((double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + (double) heightCheck, (double) pos.m_123343_() + 0.5D, 0, 0);
        myentity.MissionType = "Scout";
        myentity.setPatrolling(true);
        if (mytileentity != null) {
            // Tech 1 to 3 gives a Spear; tech 4 or more replaces that with SpearMiridium and sets
            // PowerLevel to 4.
            if (mytileentity.getTech() > 0) {
                myentity.Weapon = "Spear";
                if (mytileentity.getTech() > 3) {
                    myentity.PowerLevel = 4;
                    myentity.Weapon = "SpearMiridium";
                }
            }
        }
        // Mission, patrol and weapon fields are all set before these calls, so they are already in
        // place when the entity is handed to worldIn in the final call.
        myentity.m_6518_((ServerLevel) worldIn, worldIn.m_6436_(pos), MobSpawnType.PATROL, null, null);
        myentity.m_21373_();
        worldIn.m_7967_(myentity);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityBeacon(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A ticker comes back only when the requested type is the BEACON type and the level's
        // f_46443_ flag is false; in every other case the result is null and nothing ticks.
        return m_152132_(pBlockEntityType, ModTileEntities.BEACON.get(),
                pLevel.f_46443_ ? null : (world, pos, state, be) -> TileEntityBeacon.serverTick(world, pos, state, (TileEntityBeacon) be));
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Returns the default state of the beacon registered for hostIn; an unregistered host gives a
     * null lookup, so callers check isCompatibleHostBlock first.
     */
    public static BlockState stateByHostBlock(Block hostIn) {
        Block beaconBlock = BLOCK_BY_HOST_BLOCK.get(hostIn);
        return beaconBlock.m_49966_();
    }

    @Override
    public void m_8101_(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack) {
        super.m_8101_(pState, pLevel, pPos, pStack);
        // Remove the pillar column beneath the beacon
        BlockPos CheckPillar = pPos;
        // Walks straight down one block at a time, removing each position that holds exactly the
        // pillar's default state and stopping at the first other state; e.g. pillars at y-1 to y-4
        // over a different block at y-5 removes four blocks.
        while (CheckPillar != null) {
            CheckPillar = CheckPillar.m_7495_();
            if (pLevel.m_8055_(CheckPillar) != ModBlocks.MISTRUM_PILLAR.get().m_49966_()) {
                CheckPillar = null;
            }
            else {
                pLevel.m_46961_(CheckPillar, false);
            }
        }
    }

    @Override
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        // The block above is removed before super runs, so the radar goes together with the beacon
        // under it.
        if (pLevel.m_8055_(pPos.m_7494_()).m_60713_(ModBlocks.MI_RADAR.get())) {
            pLevel.m_46961_(pPos.m_7494_(), true);
        }
        pLevel.m_5594_(pPlayer, pPos, ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 0.5F, 0.9F);
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }
}
