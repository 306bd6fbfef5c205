/*
 * Counts down per radar block and, when the count runs out, tests the Player that lev.m_45924_
 * returns for the block's coordinates. If that player's squared distance falls in the window
 * checked below, two EntityMi are spawned on the block with the Objective "Point" and
 * pp.m_142538_() as ObjectiveTarget; otherwise the check repeats 200 calls later. Tech is saved
 * and loaded under the "Tech" key, and a value above 3 upgrades the spawned entities' PowerLevel
 * and Weapon.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityRadar extends BlockEntity {

    public int Count = 3600;
    public int Tech = 1;

    public TileEntityRadar(BlockPos pos, BlockState state) {
        super(ModTileEntities.RADAR.get(), pos, state);
    }


    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntityRadar dis) {

        // Count starts at 3600, so the first check comes on the 3600th call; later waits are 14400
        // after a spawn and 200 after a miss or a null player.
        dis.Count--;
        if (dis.Count <= 0) {
            Player pp = lev.m_45924_(dis.m_58899_().m_123341_(), dis.m_58899_().m_123342_(), dis.m_58899_().m_123343_(), -1, true);
            if (pp != null) {
                double dis2 = pp.m_20275_(dis.m_58899_().m_123341_(), dis.m_58899_().m_123342_(), dis.m_58899_().m_123343_());
                // squared distance: player between 15 and 40 blocks away
                if (dis2 > 225.0 && dis2 < 1600.0) {
                    // A player 20 blocks off gives dis2 = 400, inside the window, so both entities
                    // spawn and Count becomes 14400.
                    dis.Count = 14400;
                    for (int i = 0; i < 2; i++) {
                        EntityMi mi = ((EntityType<EntityMi>) ModEntities.MI.get()).m_20615_(lev);
                        // A radar at (10, 64, 5) places each entity at (10.5, 65.0, 5.5), centred
                        // on the block and one higher.
                        mi.m_7678_((double) dis.m_58899_().m_123341_() + 0.5, (double) dis.m_58899_().m_123342_() + 1.0, (double) dis.m_58899_().m_123343_() + 0.5, 0.0F, 0.0F);
                        lev.m_7967_(mi);
                        mi.Objective = "Point";
                        mi.ObjectiveTarget = pp.m_142538_();
                        mi.Weapon = "Spear";
                        mi.MissionType = "Scout";
                        if (dis.Tech > 3) {
                            mi.PowerLevel = 4;
                            mi.Weapon = "SpearMiridium";
                        }
                        mi.Ammo = 0;
                        // The cast requires lev to be a ServerLevel; any other Level throws
                        // ClassCastException here.
                        mi.m_6518_((ServerLevel) lev, lev.m_6436_(pos), MobSpawnType.PATROL, null, null);
                        mi.m_21373_();
                    }
                } else {
                    dis.Count = 200;
                }
            } else {
                dis.Count = 200;
            }
        }

    }



    public void m_142466_(CompoundTag nb) {
        this.Tech = nb.m_128451_("Tech");
        super.m_142466_(nb);
    }

    protected void m_183515_(CompoundTag nb) {
        super.m_183515_(nb);
        nb.m_128405_("Tech", this.Tech);
    }


    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public int getTech() {
        return this.Tech;
    }

    public Packet m_183216_() {
        return this.getUpdatePacket();
    }

}
