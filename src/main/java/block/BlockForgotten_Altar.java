/*
 * Altar pillar with a block entity and two boolean state properties, LIT and ACT, which both start
 * false. On the server its ticker forwards to TileEntityForgottenAltar.serverTick, and no ticker
 * is made on the client. A right-click spawns particles on the client. On the server it calls
 * Activate on the altar's block entity for that player, but only while LIT is true and ACT is
 * false.
 */
package block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockForgotten_Altar extends RotatedPillarEntity {
    public static final BooleanProperty LIT = RedstoneTorchBlock.f_55674_;
    public static final BooleanProperty ACT = BlockStateProperties.f_61360_;

    public BlockForgotten_Altar(Properties builder) {
        super(builder);
        // Each call builds on the current default state, so the second call keeps LIT false as set
        // by the first.
        this.m_49959_(this.m_49966_().m_61124_(LIT, Boolean.valueOf(false)));
        this.m_49959_(this.m_49966_().m_61124_(ACT, Boolean.valueOf(false)));
    }

    // Create tile entity when block is created.
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState blockstate) {
        return new TileEntityForgottenAltar(pos, blockstate);
    }

    // Server-side ticker for the altar's block entity
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level levelIn, BlockState stateIn, BlockEntityType<T> typeIn) {
        // A null ticker on the client means serverTick only ever runs server-side. The cast is
        // valid because the helper pairs the lambda with the altar's own block entity type.
        return m_152132_(typeIn, ModTileEntities.FORGOTTEN_ALTAR.get(),
                levelIn.f_46443_ ? null : (world0, pos1, state2, be) -> TileEntityForgottenAltar.serverTick(world0, pos1, state2, (TileEntityForgottenAltar) be));
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (world.f_46443_)
            spawnParticles(world, pos);
        else
            interact(state, world, pos, player);
        ItemStack itemstack = player.m_21120_(hand);
        // PASS when the held item is a block item that reports it can be placed, which lets that
        // placement go ahead against the altar. Otherwise SUCCESS consumes the click.
        return itemstack.m_41720_() instanceof BlockItem
                && (new BlockPlaceContext(player, hand, itemstack, hit)).m_7059_()
                ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }

    private static void spawnParticles(Level worldIn, BlockPos pos) {
        Random random = worldIn.f_46441_;
        for (Direction direction : Direction.values()) {
            BlockPos blockpos = pos.m_142300_(direction);
            // A face is skipped when its neighbour's check returns true, so particles appear only
            // on the other faces.
            if (!worldIn.m_8055_(blockpos).m_60804_(worldIn, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                // On its own axis a particle sits 0.5625 from the centre. For example, east gives
                // 1.0625, just outside that face, while the other two coordinates are random in 0
                // to 1 across the face.
                double d1 = direction$axis == Direction.Axis.X ? (double) 0.5F + 0.5625D * (double) direction.m_122429_() : (double) random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? (double) 0.5F + 0.5625D * (double) direction.m_122430_() : (double) random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? (double) 0.5F + 0.5625D * (double) direction.m_122431_() : (double) random.nextFloat();
                worldIn.m_7106_(ParticleTypes.f_123809_, (double) pos.m_123341_() + d1, (double) pos.m_123342_() + d2, (double) pos.m_123343_() + d3, (double) 0.0F, (double) 0.0F, (double) 0.0F);
            }
        }

    }

    private static void interact(BlockState state, Level worldIn, BlockPos pos, Player player) {
        // The cast assumes the block entity at pos is a TileEntityForgottenAltar. ACT being true
        // blocks a second activation.
        if ((Boolean) state.m_61143_(LIT) && !(Boolean) state.m_61143_(ACT)) {
            ((TileEntityForgottenAltar) worldIn.m_7702_(pos)).Activate(player);
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
        builder.m_61104_(ACT);
        // AXIS is not declared here, so it comes from the superclass. All three properties must be
        // registered here for the constructor defaults to work.
        builder.m_61104_(AXIS);
    }
}
