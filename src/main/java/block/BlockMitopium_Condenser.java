/*
 * Defines a directional block that, in its Random-taking server callback, looks along its facing
 * for a block to transmute, and on the client sprays dust particles from its open faces. FACING is
 * added to the state definition and defaulted to NORTH, set at placement from the placement
 * context, and kept in step through rotation and mirroring. Warp reads it back from the block's
 * current state. When Warp turns a block into MISTRUMORE it plays SFX_POWERON at that spot.
 */
package block;

import com.mimedex.ModSounds;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMitopium_Condenser extends DirectionalBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public BlockMitopium_Condenser(BlockBehaviour.Properties properties) {
        super(properties);
        // Setting FACING here works only because the builder method below adds it to the state
        // definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces the direction obtained by applying m_122424_ to the context's m_7820_ direction.
        return this.m_49966_().m_61124_(FACING, pContext.m_7820_().m_122424_());
    }


    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{FACING});
    }
    @Override
    public boolean m_6724_(BlockState pState) {
        return true;
    }
    @Override
    public void m_7455_(BlockState pState, ServerLevel pLevel, BlockPos pPos, Random pRandom) {
        Warp(pPos, pLevel);
    }
    // Looks up to three blocks ahead; the first convertible block found ends the search,
    // whether or not the random conversion succeeds
    private void Warp(BlockPos pPos, Level pLevel) {
        // Facing is read from the world rather than from the state argument, and its unit step is
        // added once per loop pass; e.g. a step of (0, 0, -1) checks pPos plus (0,0,-1), then
        // (0,0,-2), then (0,0,-3).
        Direction facing = pLevel.m_8055_(pPos).m_61143_(FACING);
        int xFacing = facing.m_122429_();
        int yFacing = facing.m_122430_();
        int zFacing = facing.m_122431_();
        Vec3i facing3i = new Vec3i(xFacing, yFacing, zFacing);
        BlockPos POI = pPos;
        boolean searching = true;
        boolean report = false;
        int dist = 1;
        while (searching && dist < 4) {
            POI = POI.m_141952_(facing3i);
            // The first matching block decides the outcome: f_50652_ always becomes f_50069_ with
            // no sound, while f_50069_, f_49996_ and f_49995_ become ore with chance 1/16, 1/8 and
            // 1/2, and a failed roll still ends the search. Any other block advances dist, so at
            // most three positions are examined.
            if (pLevel.m_8055_(POI).m_60713_(Blocks.f_50652_)) {
                searching = false;
                pLevel.m_7731_(POI, Blocks.f_50069_.m_49966_(), 3);
            } else if (pLevel.m_8055_(POI).m_60713_(Blocks.f_50069_)) {
                searching = false;
                if (pLevel.f_46441_.nextInt(16) == 0) {
                    report = true;
                    pLevel.m_7731_(POI, ModBlocks.MISTRUMORE.get().m_49966_(), 3);
                }
            } else if (pLevel.m_8055_(POI).m_60713_(Blocks.f_49996_)) {
                searching = false;
                if (pLevel.f_46441_.nextInt(8) == 0) {
                    report = true;
                    pLevel.m_7731_(POI, ModBlocks.MISTRUMORE.get().m_49966_(), 3);
                }
            } else if (pLevel.m_8055_(POI).m_60713_(Blocks.f_49995_)) {
                searching = false;
                if (pLevel.f_46441_.nextInt(2) == 0) {
                    report = true;
                    pLevel.m_7731_(POI, ModBlocks.MISTRUMORE.get().m_49966_(), 3);
                }
            } else {
                dist++;
            }
        }
        // POI still points at the converted block here, because the loop stops moving it once
        // searching is cleared.
        if (report) {
            pLevel.m_6263_(null, POI.m_123341_(), POI.m_123342_(), POI.m_123343_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1f, 1f);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7100_(BlockState pState, Level pLevel, BlockPos pPos, Random pRandom) {
        BlockMitopium_Condenser.spawnParticles(pLevel, pPos);
    }
    /**
     * Covers each of the six faces, and a face gets a particle only if its neighbour fails the
     * m_60804_ test. On the face's own axis the coordinate is 0.5 + 0.5625 × step, giving 1.0625
     * or -0.0625, which is 1/16 of a block outside the cube; the other two axes take a random
     * value in 0..1.
     */
    private static void spawnParticles(Level pLever, BlockPos pPos) {
        Random random = pLever.f_46441_;
        Direction[] directions = Direction.values();
        int count = directions.length;

        for(int index = 0; index < count; ++index) {
            Direction direction = directions[index];
            BlockPos blockpos = pPos.m_142300_(direction);
            if (!pLever.m_8055_(blockpos).m_60804_(pLever, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.m_122429_() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.m_122430_() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.m_122431_() : (double)random.nextFloat();
                // Velocity is each offset divided by three, so a particle on the +X face starts
                // with an x speed of 1.0625 / 3 ≈ 0.354 and smaller random speeds on the other
                // axes.
                pLever.m_7106_(DustParticleOptions.f_123656_, (double)pPos.m_123341_() + d1, (double)pPos.m_123342_() + d2, (double)pPos.m_123343_() + d3, d1 / 3.0D, d2 / 3.0D, d3 / 3.0D);
            }
        }

    }
}
