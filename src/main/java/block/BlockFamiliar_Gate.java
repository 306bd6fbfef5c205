/*
 * Fills and clears lines of gate-leaf blocks along the six axes from this block, in response to
 * neighbour changes and to a player breaking it. A neighbour change calls activate in place mode
 * when the level reports pos as powered, and in removal mode otherwise. Breaking the block calls
 * removal mode with ignorePower set. activate runs only on the server and scans each axis from 7
 * blocks out back toward pos. It plays a power-on or power-off sound at pos if it changed
 * anything.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockFamiliar_Gate extends Block {
    public BlockFamiliar_Gate(Properties builder) {
        super(builder);
    }


    @Override
    public void m_6861_(BlockState blockState, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // Changes coming from gate leaves or air are ignored, which covers the blocks activate
        // itself writes or removes, so its own edits do not set it off again; any other change
        // re-runs it.
        if (worldIn.m_8055_(fromPos) != ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_() && worldIn.m_8055_(fromPos) != Blocks.f_50016_.m_49966_()) {
            if (worldIn.m_46753_(pos))
                activate(worldIn, pos, true,false);
            else
                activate(worldIn, pos, false,false);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos blockPos, BlockState blockState, Player playerEntity) {
        // ignorePower is true here, so leaves are cleared even next to gates that are still
        // powered, before the normal break handling runs.
        activate(level, blockPos, false,true);
        super.m_5707_(level, blockPos, blockState, playerEntity);
    }

    private static void activate(Level worldIn, BlockPos pos, Boolean place, Boolean ignorePower) {
        if (!worldIn.f_46443_) {
            BlockPos target = pos;
            // Within one call only one mode runs, so success ends at 0 or at that mode's value.
            int success = 0; // 0 - failed, 1 - placed, 2 - removed

            for (int dir = 0; dir < 6; ++dir) {
                boolean foundGate = false;
                // Counting down means a gate is met before the cells between it and pos, so only
                // those nearer cells are changed.
                for (int dist = 7; dist > 0; --dist) {
                    switch (dir) {
                        case 0:
                        default:
                            target = pos.m_142082_(dist, 0, 0);
                            break;
                        case 1:
                            target = pos.m_142082_(-dist, 0, 0);
                            break;
                        case 2:
                            target = pos.m_142082_(0, dist, 0);
                            break;
                        case 3:
                            target = pos.m_142082_(0, -dist, 0);
                            break;
                        case 4:
                            target = pos.m_142082_(0, 0, dist);
                            break;
                        case 5:
                            target = pos.m_142082_(0, 0, -dist);
                    }

                    if (place) {
                        if (worldIn.m_8055_(target) == ModBlocks.FAMILIAR_GATE.get().m_49966_()) {
                            foundGate = true;
                        }

                        // For example, with a gate at distance 5 and air at 7, 6, 4, 3, 2 and 1,
                        // leaves go only at 4 to 1. Non-air cells are skipped, and filling
                        // continues past them.
                        if (worldIn.m_8055_(target) == Blocks.f_50016_.m_49966_() && foundGate) {
                            worldIn.m_7731_(target, ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_(), 3);
                            success = 1;
                        }
                    } else {
                            // A powered gate does not start removal unless ignorePower is set, so
                            // leaves next to a gate that is still powered stay in place.
                            if (worldIn.m_8055_(target) == ModBlocks.FAMILIAR_GATE.get().m_49966_() && (!worldIn.m_46753_(target) || ignorePower)) {
                            foundGate = true;
                        }
                        if (worldIn.m_8055_(target) == ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_() && foundGate) {
                            worldIn.m_7471_(target, false);
                            success = 2;
                        }
                    }
                }
            }

            if (success == 1) {
                worldIn.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1, 1);
            } else if (success == 2) {
                worldIn.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 1, 1);
            }
        }
    }
}
