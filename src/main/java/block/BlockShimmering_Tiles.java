/*
 * A block with a boolean LIT state that lights up when touched. Both m_141947_ and m_6227_ route
 * into interact, which spawns particles around the block and, only while the block is unlit, plays
 * ModSounds.MUSIC_PIANO and sets LIT to true. m_7455_ later switches LIT back to false, which
 * re-arms the sound. While lit, m_7100_ keeps emitting particles on the client.
 */
package block;

import com.mimedex.ModSounds;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockShimmering_Tiles extends Block

{
	/**
	 * LIT reuses the boolean property that RedstoneTorchBlock defines, and m_7926_ hands it to the
	 * state builder so states of this block carry it.
	 */
	public static final BooleanProperty LIT = RedstoneTorchBlock.f_55674_;

	public BlockShimmering_Tiles(BlockBehaviour.Properties properties)

	{
		super(properties);
		// The default state has LIT false, so a fresh tile is unlit and the first interaction
		// plays the sound.
		this.m_49959_((BlockState)this.m_49966_().m_61124_(LIT, Boolean.valueOf(false)));
	}

	public void m_141947_(Level worldIn, BlockPos pos, BlockState state, Entity entityIn)
	{
		// The state is read back from the world at pos with m_8055_ rather than taken from the
		// state parameter.
		interact(worldIn.m_8055_(pos), worldIn, pos);
		super.m_141947_(worldIn, pos, state, entityIn);
	}

	@SuppressWarnings("deprecation")
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// When f_46443_ is set, only particles are shown; the other branch runs interact, which
		// changes the world state and plays the sound.
		if (level.f_46443_) {
			spawnParticles(level, pos);
		} else {
			interact(state, level, pos);
		}

		// SUCCESS is returned on both branches, whether or not LIT changed.
		return InteractionResult.SUCCESS;
	}

	private static void interact(BlockState pState, Level pLevel, BlockPos pPos) {
	    spawnParticles(pLevel, pPos);
	    // Touches while LIT is already true only spawn particles; the sound and the state write
	    // happen only on the false-to-true change.
	    if(!pState.m_61143_(LIT)) {
	    	pLevel.m_5594_((Player)null, pPos, (SoundEvent)ModSounds.MUSIC_PIANO.get(), SoundSource.BLOCKS, 0.5F, 1.0F);
	    	pLevel.m_7731_(pPos, pState.m_61124_(LIT, Boolean.valueOf(true)), 3);
	    }
	}

	public boolean m_6724_(BlockState state) {
		// Returns the LIT value unboxed, which is false for the default state.
		return state.m_61143_(LIT).booleanValue();
	}

	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
	       // The reset is written only when LIT is true, so an unlit tile causes no state write.
	       if(state.m_61143_(LIT).booleanValue()) level.m_7731_(pos, state.m_61124_(LIT, Boolean.valueOf(false)), 3);
	}

	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random)
	{
		// Client-only particles, shown only while LIT is true.
		if(state.m_61143_(LIT).booleanValue()) spawnParticles(level, pos);
	}

	private static void spawnParticles(Level level, BlockPos pos) {
		Random random = level.f_46441_;
		for(Direction direction : Direction.values()) {
			BlockPos blockpos = pos.m_142300_(direction);
			// Only faces whose neighbour fails m_60804_ get a particle, so a tile boxed in on all
			// six sides by neighbours that pass it shows none.
			if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
				Direction.Axis direction$axis = direction.m_122434_();
				// On the direction's own axis the particle sits just past the face: a step of +1
				// gives 0.5 + 0.5625 = 1.0625, and a step of -1 gives -0.0625. The other two
				// coordinates are random in [0, 1), spreading the particles over the face.
				double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.m_122429_() : (double)random.nextFloat();
				double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.m_122430_() : (double)random.nextFloat();
				double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.m_122431_() : (double)random.nextFloat();
				// Particles are spawned with zero velocity.
				level.m_7106_(ParticleTypes.f_123809_, (double)pos.m_123341_() + d1, (double)pos.m_123342_() + d2, (double)pos.m_123343_() + d3, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{LIT});
	}


}
