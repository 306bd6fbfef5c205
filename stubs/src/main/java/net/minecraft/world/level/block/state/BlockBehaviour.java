// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape BLOCK = new VoxelShape(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    // host: what the properties set
    public Material material() {
        return this.properties.material;
    }

    public FluidState fluidState() {
        return this.properties.fluidState;
    }

    public boolean hasCollision() {
        return this.properties.hasCollision;
    }

    public boolean canOcclude() {
        return this.properties.canOcclude;
    }

    public int lightEmission(BlockState state) {
        return this.properties.lightEmission.applyAsInt(state);
    }

    public float destroyTime() {
        return this.properties.destroyTime;
    }

    public float explosionResistance() {
        return this.properties.explosionResistance;
    }

    public float friction() {
        return this.properties.friction;
    }

    public float speedFactor() {
        return this.properties.speedFactor;
    }

    public float jumpFactor() {
        return this.properties.jumpFactor;
    }

    // is randomly ticking
    public boolean m_6724_(BlockState state) {
        return this.properties.isRandomlyTicking;
    }

    // random tick
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
    }

    // use
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // neighbor changed
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    // update shape
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    // shape; a full block
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return BLOCK;
    }

    // can survive
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    // entity inside
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    // spawn after break
    public void m_8101_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack) {
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    // is signal source
    public boolean m_7899_(BlockState state) {
        return false;
    }

    // signal
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        Material material;
        MaterialColor color;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean requiresCorrectToolForDrops;
        float destroyTime;
        float explosionResistance;
        float friction = 0.6F;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        /**
         * These three stay null until set in this stub, while Minecraft's properties start each
         * one with a default predicate.
         */
        StatePredicate isSuffocating;
        StatePredicate isViewBlocking;
        StateArgumentPredicate<EntityType<?>> isValidSpawn;
        FluidState fluidState = Fluids.f_76191_.m_76145_();

        private Properties(Material material) {
            this.material = material;
        }

        // of
        public static Properties m_60939_(Material material) {
            // Leaves the color null, while Minecraft's version takes it from the material.
            return new Properties(material);
        }

        // copy
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties p = new Properties(from.material);
            p.color = from.color;
            p.hasCollision = from.hasCollision;
            p.canOcclude = from.canOcclude;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.friction = from.friction;
            p.speedFactor = from.speedFactor;
            p.jumpFactor = from.jumpFactor;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.isSuffocating = from.isSuffocating;
            p.isViewBlocking = from.isViewBlocking;
            p.isValidSpawn = from.isValidSpawn;
            p.fluidState = from.fluidState;
            return p;
        }

        // color
        public Properties m_155949_(MaterialColor color) {
            this.color = color;
            return this;
        }

        // no collision
        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        // no occlusion
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        // random ticks
        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        // requires correct tool for drops
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        // strength: destroy time and explosion resistance
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        // instabreak
        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        // light level
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60956_(float speedFactor) {
            this.speedFactor = speedFactor;
            return this;
        }

        public Properties m_60967_(float jumpFactor) {
            this.jumpFactor = jumpFactor;
            return this;
        }

        // is suffocating
        public Properties m_60960_(StatePredicate predicate) {
            this.isSuffocating = predicate;
            return this;
        }

        // is view blocking
        public Properties m_60971_(StatePredicate predicate) {
            this.isViewBlocking = predicate;
            return this;
        }

        // is valid spawn
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> predicate) {
            this.isValidSpawn = predicate;
            return this;
        }

        // host: a liquid block's fluid
        public Properties fluid(FluidState fluidState) {
            this.fluidState = fluidState;
            return this;
        }
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }
}
