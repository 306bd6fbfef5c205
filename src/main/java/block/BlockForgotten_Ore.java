/*
 * Ore block that plays the memory music for the breaking player at the block every time a player
 * starts breaking it, then hands over to the normal ore handling.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BlockForgotten_Ore extends OreBlock {
    public BlockForgotten_Ore(Properties builder) {
        super(builder);
    }

    @Override
    public void m_5707_(Level world, BlockPos blockPos, BlockState blockState, Player playerEntity) {
        // Unlike the log, there is no random check, so the sound plays on every break start, at
        // half volume and normal pitch.
        world.m_5594_(playerEntity, blockPos, ModSounds.MUSIC_MEMORY.get(), SoundSource.BLOCKS, 0.5f, 1.0f);
        super.m_5707_(world, blockPos, blockState, playerEntity);
    }

}
