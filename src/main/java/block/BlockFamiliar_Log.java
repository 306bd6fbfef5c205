/*
 * Pillar log that, when a player starts breaking it, plays the memory music at the block with a
 * one-in-five chance, then hands over to the normal pillar handling.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BlockFamiliar_Log extends RotatedPillarBlock {
    public BlockFamiliar_Log(Properties builder) {
        super(builder);
    }
    @Override
    public void m_5707_(Level world, BlockPos blockPos, BlockState blockState, Player playerEntity) {

        // nextInt(5) gives 0 to 4, so the sound plays on about 20% of break starts.
        if (world.m_5822_().nextInt(5) == 0)
            world.m_5594_(playerEntity, blockPos, ModSounds.MUSIC_MEMORY.get(), SoundSource.BLOCKS, 0.5f, 1.0f);
        super.m_5707_(world, blockPos, blockState, playerEntity);
    }
}
