/*
 * Scatters rocks, short pillars and leaf-gate blocks around its own position within a single
 * server tick, then writes Blocks.f_50016_ over that position. The static serverTick receives the
 * instance as dis and keeps no fields, so every choice comes from the level's shared Random. Each
 * scattered spot is first moved onto a surface by two loops built on the m_76337_ material test,
 * and only then is anything written there.
 */
package block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySpawnRuinsSecondary extends BlockEntity 
{



    public TileEntitySpawnRuinsSecondary(BlockPos blockPos, BlockState blockState) 
    {
        super(ModTileEntities.SPAWN_RUINS_SECONDARY.get(), blockPos, blockState);
    }

    /**
     * Does all of its work in one call, and only when lev.m_5776_() is false: 60 tries for rocks
     * and pillars, 40 for leaf gates, then a pillar column below and the final write over here.
     */
    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntitySpawnRuinsSecondary dis) 
        {
        if(!lev.m_5776_())
            {
            Random rd = lev.f_46441_;
            // place rocks, leaves, pillars
            BlockPos here = dis.m_58899_();
            for(int rr=0; rr<60; rr++)
                {
                // nextInt(14)-7 yields -7 to 6, so the spread reaches one block further on the
                // negative side.
                int ox = rd.nextInt(14)-7;
                int oz = rd.nextInt(14)-7;
                int chance = rd.nextInt(2);
                BlockPos place = here.m_142082_(ox, 0, oz);
                // Spots on the centre row or column are skipped; with chance 1 both offsets must
                // also be beyond 3, e.g. (5,-6) passes either way but (2,-6) only passes on chance
                // 0.
                if(ox != 0 && oz != 0 && (chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3)))
                    {
                    // Climbs while the block at place passes the m_76337_ test, then descends
                    // while the block below fails it, ending on the first spot whose block below
                    // passes.
                    while(lev.m_8055_(place).m_60767_().m_76337_())
                        {
                        place = place.m_7494_();
                        }
                    while(!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_())
                        {
                        place = place.m_7495_();
                        }
                    // A rock never replaces a pillar or obelisk already underneath; otherwise one
                    // in three becomes scarstone and the rest forgotten rock.
                    if(!lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.FORGOTTEN_PILLAR.get()) && !lev.m_8055_(place.m_7495_()).m_60713_(ModBlocks.TUBIAN_OBELISK.get()))
                        {
                        if(rd.nextInt(3) == 0)
                            {
                            lev.m_7731_(place.m_7495_(), ModBlocks.TUBIAN_SCARSTONE.get().m_49966_(), 3);
                            }
                        else
                            {
                            lev.m_7731_(place.m_7495_(), ModBlocks.FORGOTTEN_ROCK.get().m_49966_(), 3);
                            }
                        }
                    chance = rd.nextInt(3);
                    if(chance == 0)
                        {
                        // Pillar height is 1 to 4 blocks, stacked from the surface spot upward.
                        int go = rd.nextInt(4)+1;
                        for(int rr2=0; rr2<go; rr2++)
                        {
                            // An obelisk cell is left in place, but place still rises, so the
                            // pillar continues above it.
                            if(!lev.m_8055_(place).m_60713_(ModBlocks.TUBIAN_OBELISK.get()))
                            {
                                lev.m_7731_(place, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(),3);
                            }
                            place = place.m_7494_();
                        }
                    }
                }
            }
            for(int rr=0; rr<40; rr++)
                {
                // Leaf gates use a tighter spread of -5 to 4 and, unlike rocks, may land on the
                // centre column.
                int ox = rd.nextInt(10)-5;
                int oz = rd.nextInt(10)-5;
                BlockPos place = here.m_142082_(ox, 0, oz);
                while(lev.m_8055_(place).m_60767_().m_76337_())
                {
                    place = place.m_7494_();
                }
                while(!lev.m_8055_(place.m_7495_()).m_60767_().m_76337_())
                {
                    place = place.m_7495_();
                }
                lev.m_7731_(place, ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_(), 3);
                }
            // Fills downward from just below this block with pillar until reaching a block that
            // passes the m_76337_ test.
            BlockPos place = here.m_7495_();
            while(!lev.m_8055_(place).m_60767_().m_76337_())
                {
                lev.m_7731_(place, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                place = place.m_7495_();
                }

            // Comes last, after every placement that measures from here.
            lev.m_7731_(here, Blocks.f_50016_.m_49966_(), 3);
            }
        }

}
