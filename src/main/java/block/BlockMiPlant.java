/*
 * Crop that grows on mistrum grass, mistrum soil or one vanilla block, and turns into a hostile Mi
 * once fully grown. On random ticks with light of at least 9 it ages by one step with a chance
 * that depends on open sky and the block below. At maximum age the next such tick spawns a Mi and
 * destroys the plant. Breaking a mature plant also spawns a Mi. The goob, ultragoob and commando
 * spawners share the Mi setup but tame the new entity to a summoner and return it.
 */
package block;

import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityMi;
import entities.EntityUltragoob;
import entities.ModEntities;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMiPlant extends CropBlock {
    public BlockMiPlant(Properties builder) {
        super(builder);
    }

    protected int m_7125_(Level worldIn) {
        // Bonemeal-style growth adds a random amount, picked from the world random between 1 and
        // 2.
        return Mth.m_14072_(worldIn.f_46441_, 1, 2);
    }

    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(ModBlocks.MISTRUM_GRASS.get()) || state.m_60713_(ModBlocks.MISTRUM_SOIL.get()) || state.m_60713_(Blocks.f_50440_);
    }

    public void spawnMi(Level worldIn, BlockPos pos) {

        EntityMi entity = ModEntities.MI.get().m_20615_(worldIn);

        int yOffset = 0;

        // The entity is centred on the block horizontally, and yOffset of 0 places it at the
        // plant's own height.
        entity.m_7678_(pos.m_123341_() + 0.5, (double) pos.m_123342_() + yOffset, pos.m_123343_() + 0.5, 0.0F, 0.0F);
        entity.setPatrolling(true);
        // The ServerLevel cast requires a server level. The tick and break paths here pass one.
        entity.m_6518_((ServerLevel) worldIn, worldIn.m_6436_(pos), MobSpawnType.PATROL, null, null);
        entity.Weapon = "Train";
        entity.m_21373_();
        worldIn.m_7967_(entity);
        // Destroying the plant without drops means one mature crop yields only the spawned entity.
        worldIn.m_46961_(pos, false);
    }

    public EntityGoob spawnGoob(Level worldIn, BlockPos pos, Player summonerIn) {

        EntityGoob entity = ModEntities.GOOB.get().m_20615_(worldIn);

        int yOffset = 0;

        entity.m_7678_(pos.m_123341_() + 0.5, (double) pos.m_123342_() + yOffset, pos.m_123343_() + 0.5, 0.0F, 0.0F);
        entity.setPatrolling(true);
        entity.m_6518_((ServerLevel) worldIn, worldIn.m_6436_(pos), MobSpawnType.PATROL, null, null);
        entity.m_21373_();
        // Taming follows spawn setup and comes before the entity is added, so it enters the world
        // already owned by summonerIn.
        entity.tame(summonerIn);
        worldIn.m_7967_(entity);
        worldIn.m_46961_(pos, false);
        return entity;
    }

    public EntityUltragoob spawnUltraGoob(Level worldIn, BlockPos pos, Player summonerIn) {

        EntityUltragoob entity = ModEntities.ULTRAGOOB.get().m_20615_(worldIn);

        int yOffset = 0;

        entity.m_7678_(pos.m_123341_() + 0.5, (double) pos.m_123342_() + yOffset, pos.m_123343_() + 0.5, 0.0F, 0.0F);
        entity.setPatrolling(true);
        entity.m_6518_((ServerLevel) worldIn, worldIn.m_6436_(pos), MobSpawnType.PATROL, null, null);
        entity.m_21373_();
        entity.tame(summonerIn);
        worldIn.m_7967_(entity);
        worldIn.m_46961_(pos, false);
        return entity;
    }

    public EntityCommando spawnCommando(Level worldIn, BlockPos pos, Player summonerIn) {

        EntityCommando entity = ModEntities.COMMANDO.get().m_20615_(worldIn);

        int yOffset = 0;

        entity.m_7678_(pos.m_123341_() + 0.5, (double) pos.m_123342_() + yOffset, pos.m_123343_() + 0.5, 0.0F, 0.0F);
        entity.setPatrolling(true);
        entity.m_6518_((ServerLevel) worldIn, worldIn.m_6436_(pos), MobSpawnType.PATROL, null, null);
        entity.m_21373_();
        entity.tame(summonerIn);
        worldIn.m_7967_(entity);
        worldIn.m_46961_(pos, false);
        return entity;
    }

    @Override
    public void m_8101_(BlockState state, ServerLevel worldIn, BlockPos pos, ItemStack stack) {

        super.m_8101_(state, worldIn, pos, stack);
        // Only a plant at maximum age spawns a Mi when broken. Younger plants just drop their
        // normal items.
        if (m_52307_(state))
            spawnMi(worldIn, pos);
    }

    public void m_7455_(BlockState state, ServerLevel worldIn, BlockPos pos, Random random) {

        if (!worldIn.isAreaLoaded(pos, 1)) return; // Forge: prevent loading unloaded chunks when checking neighbor's light

        // Below light level 9 a tick does nothing, neither growth nor spawning.
        if (worldIn.m_45524_(pos, 0) >= 9) {
            int i = m_52305_(state);
            if (i < m_7419_()) {

                // Worked values for the roll: f=3 makes 25/3 truncate to 8, so the roll is
                // nextInt(9) and the chance 1 in 9. f=6 gives a chance of 1 in 5, and f=9 gives 1
                // in 3.
                float f = 3.0F;

                boolean above = worldIn.m_45527_(pos.m_7494_());
                if (above)
                    f += 3.0f;

                // The check compares against the grass's default state, so only a state equal to
                // it adds the bonus.
                if (worldIn.m_8055_(pos.m_7495_()) == ModBlocks.MISTRUM_GRASS.get().m_49966_())
                    f += 3.0f;

                // Higher f (open sky, mistrum grass below) makes growth more likely.
                if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(worldIn, pos, state, (random.nextInt((int) (25.0F / f) + 1) == 0))) {
                    // Flag 2 sends the new age to clients without a neighbour update.
                    worldIn.m_7731_(pos, m_52289_(i + 1), 2);
                    net.minecraftforge.common.ForgeHooks.onCropsGrowPost(worldIn, pos, state);
                }

            } else // Spawn Mi
            {
                // A fully grown plant becomes a Mi on its next tick with enough light, with no
                // random roll.
                spawnMi(worldIn, pos);
            }
        }

    }

    /**
     * Random ticks are on for every age, and the Mi spawn at full age depends on them.
     */
    public boolean m_6724_(BlockState state) {
        return true;
    }
}
