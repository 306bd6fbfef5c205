// Stand-in for Minecraft's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

// Block states by position: those set are kept, the rest come from a flat overworld (see generated).
public abstract class Level implements LevelAccessor {
    public static final int MIN_Y = -64; // host: build limits
    public static final int MAX_Y = 319;

    public final Random f_46441_;
    public final boolean f_46443_;
    public final List<TickingBlockEntity> f_151512_ = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>(); // where they differ from the flat world
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Set<BlockPos> randomTicking = new HashSet<>();
    protected final Set<BlockPos> lights = new HashSet<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<Player> players = new ArrayList<>();
    protected final GameRules gameRules = new GameRules();
    protected int topY = 63; // no block is set above
    protected boolean tickingBlockEntities; // while true, new tickers wait in pendingTickers
    protected final List<TickingBlockEntity> pendingTickers = new ArrayList<>();
    // host: time, difficulty, dimension and the one biome of the level
    public long gameTime;
    public long dayTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    public DimensionType dimensionType = DimensionType.OVERWORLD;
    public Holder<Biome> biome = new Holder.Reference<>(new ResourceLocation("minecraft:plains"),
            new Biome(new ResourceLocation("minecraft:plains"), Biome.BiomeCategory.NONE));

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = new Random(seed);
    }

    // host: the flat overworld: grass on dirt on stone on bedrock, air above
    protected BlockState generated(int y) {
        Block block = y > 63 || y < MIN_Y ? Blocks.f_50016_ : y == 63 ? Blocks.f_50440_ : y >= 60 ? Blocks.f_50493_ : y > MIN_Y ? Blocks.f_50069_ : Blocks.f_50752_;
        return block.m_49966_();
    }

    // is client side
    public boolean m_5776_() {
        return this.f_46443_;
    }

    // lowest buildable y
    public int m_141937_() {
        // Fixed whatever the dimension; Minecraft reads the lowest y from the dimension type.
        return MIN_Y;
    }

    public Random m_5822_() {
        return this.f_46441_;
    }

    public long m_46467_() {
        return this.gameTime;
    }

    // is day
    public boolean m_46461_() {
        // Minecraft calls it day while the sky darkness is under 4, which rain and thunder also
        // raise, and never in fixed-time dimensions; here only the time counts, so 13000 to 22999
        // of each 24000 is night.
        long time = this.dayTime % 24000L;
        return time < 13000L || time >= 23000L;
    }

    public Difficulty m_46791_() {
        return this.difficulty;
    }

    // current difficulty at
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Minecraft's local difficulty also grows with the day time, the chunk's inhabited time
        // and the moon brightness; here only the level's difficulty is passed.
        return new DifficultyInstance(this.difficulty);
    }

    public GameRules m_46469_() {
        return this.gameRules;
    }

    public DimensionType m_6042_() {
        return this.dimensionType;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position gets the one biome field, where Minecraft looks up the biome stored for
        // that spot.
        return this.biome;
    }

    // Blocks.

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        return state != null ? state : generated(pos.m_123342_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int y = pos.m_123342_();
        BlockState old = m_8055_(pos);
        if (y < MIN_Y || y > MAX_Y || old == state) {
            return false;
        }
        pos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
        if (state == generated(y)) this.blocks.remove(pos); else this.blocks.put(pos, state);
        this.topY = Math.max(this.topY, y);
        Block block = state.m_60734_();
        if (block.m_6724_(state)) this.randomTicking.add(pos); else this.randomTicking.remove(pos);
        if (block.lightEmission(state) > 0) this.lights.add(pos); else this.lights.remove(pos);
        BlockEntity blockEntity = this.blockEntities.get(pos);
        if (blockEntity == null || old.m_60734_() != block) {
            if (blockEntity != null) {
                blockEntity.setRemoved();
                this.blockEntities.remove(pos);
                if (!this.tickingBlockEntities) { // while they tick, the host drops it after its turn
                    this.f_151512_.removeIf(TickingBlockEntity::isRemoved);
                }
            }
            if (block instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    this.blockEntities.put(pos, created);
                    addTicker(entityBlock, state, created);
                }
            }
        }
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_142300_(direction);
                BlockState nextState = m_8055_(next);
                nextState.m_60734_().m_6861_(nextState, this, next, block, pos, false);
            }
        }
        if ((flags & 16) == 0) { // the neighbours' shapes follow the change
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_142300_(direction);
                BlockState nextState = m_8055_(next);
                BlockState shaped = nextState.m_60734_().m_7417_(nextState, direction.m_122424_(), state, this, next, pos);
                // Minecraft clears the neighbour-notify flag for these nested updates and stops
                // after 512 levels; here they recurse with the same flags and no limit.
                if (shaped != nextState) m_7731_(next, shaped, flags);
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void addTicker(EntityBlock block, BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) {
            ResourceLocation name = ForgeRegistries.BLOCK_ENTITIES.getKey(blockEntity.getType());
            (this.tickingBlockEntities ? this.pendingTickers : this.f_151512_).add(new BoundTicker<>(this, blockEntity, ticker, String.valueOf(name)));
        }
    }

    // the block entity's ticker as the ticking list holds it
    private record BoundTicker<T extends BlockEntity>(Level level, T blockEntity, BlockEntityTicker<T> ticker, String type) implements TickingBlockEntity {
        public void tick() {
            this.ticker.m_155252_(this.level, this.blockEntity.m_58899_(), this.level.m_8055_(this.blockEntity.m_58899_()), this.blockEntity);
        }

        public boolean isRemoved() {
            return this.blockEntity.isRemoved();
        }

        public BlockPos m_142689_() {
            return this.blockEntity.m_58899_();
        }

        public String m_142280_() {
            return isRemoved() ? "<null>" : this.type;
        }
    }

    // destroy block, dropping its item if asked
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60767_() == Material.AIR) {
            return false;
        }
        // Minecraft drops what the block's loot table yields for the breaker's tool; here the
        // block's own item is dropped at its centre.
        if (drop && !this.f_46443_ && state.m_60734_().m_5456_() != Items.AIR) {
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ItemStack(state.m_60734_())));
        }
        // Minecraft puts the block's fluid back, so a waterlogged block leaves water; here the
        // spot always becomes air.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // remove block
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // isMoving is ignored and the spot always becomes air, where Minecraft keeps the fluid and
        // marks the update as a move.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // is loaded: the whole level is
    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    public boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }

    // the position above the highest block counted by the heightmap type
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = this.topY;
        while (y >= MIN_Y && !counts(type, m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())))) {
            y--;
        }
        return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
    }

    private static boolean counts(Heightmap.Types type, BlockState state) {
        Material material = state.m_60767_();
        if (type == Heightmap.Types.WORLD_SURFACE) return material != Material.AIR;
        if (type == Heightmap.Types.OCEAN_FLOOR) return material.m_76337_();
        boolean blocking = material.m_76337_() || !state.m_60819_().m_76178_();
        return type == Heightmap.Types.MOTION_BLOCKING ? blocking : blocking && material != Material.f_76274_;
    }

    // can see sky: no solid block above
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y <= this.topY; y++) {
            if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60767_().m_76337_()) {
                return false;
            }
        }
        return true;
    }

    // brightness: sky light 15 under open sky; block light falls by one per block from each light
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            return m_45527_(pos) ? 15 : 0;
        }
        int light = 0;
        for (BlockPos at : this.lights) {
            // Light here passes through walls, as only the Manhattan distance to each light
            // counts; Minecraft spreads it block by block and opaque blocks stop it.
            int distance = Math.abs(at.m_123341_() - pos.m_123341_()) + Math.abs(at.m_123342_() - pos.m_123342_()) + Math.abs(at.m_123343_() - pos.m_123343_());
            BlockState state = m_8055_(at);
            light = Math.max(light, state.m_60734_().lightEmission(state) - distance);
        }
        return light;
    }

    // raw brightness: sky light less the amount, or block light
    public int m_45524_(BlockPos pos, int amount) {
        return Math.max(m_45517_(LightLayer.SKY, pos) - amount, m_45517_(LightLayer.BLOCK, pos));
    }

    // has neighbor signal
    public boolean m_46753_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.m_142300_(direction);
            BlockState state = m_8055_(next);
            // Minecraft also counts a conducting neighbour that is strongly powered from
            // elsewhere; here only each neighbour's own signal counts.
            if (state.m_60734_().m_6378_(state, this, next, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction mode) {
        return m_46518_(source, x, y, z, radius, false, mode);
    }

    public Explosion m_46518_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction mode) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, mode);
        explosion.explode();
        return explosion;
    }

    // Entities.

    @Override
    public boolean m_7967_(Entity entity) {
        if (this.entities.contains(entity)) {
            return false;
        }
        this.entities.add(entity);
        if (entity instanceof Player player) {
            this.players.add(player);
        }
        return true;
    }

    // host: the block entities by position
    public Map<BlockPos, BlockEntity> blockEntities() {
        return this.blockEntities;
    }

    // host: all entities, players included
    public List<Entity> entities() {
        return this.entities;
    }

    public List<? extends Player> m_6907_() {
        return this.players;
    }

    // entity by id
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity entity : this.entities) {
            if (entity.m_142049_() == id) return entity;
        }
        return null;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player player : this.players) {
            if (player.m_142081_().equals(uuid)) return player;
        }
        return null;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (type.isInstance(entity) && !entity.m_146910_() && entity.m_142469_().m_82381_(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    // nearest living player within the distance (any distance when negative); creative players are skipped when asked
    @Nullable
    public Player m_45924_(double x, double y, double z, double distance, boolean skipCreative) {
        // Minecraft skips spectators in both cases and does not ask whether the player is alive;
        // here spectators are kept and dead players are skipped.
        return nearest(this.players, x, y, z, distance, player -> player.m_6084_() && !(skipCreative && player.m_7500_()));
    }

    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
    }

    @Nullable
    public Player m_45949_(TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return nearest(this.players, x, y, z, -1.0D, player -> conditions.m_26885_(source, player));
    }

    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        return nearest(candidates, x, y, z, -1.0D, candidate -> conditions.m_26885_(source, candidate));
    }

    @Nullable
    private static <T extends Entity> T nearest(List<? extends T> candidates, double x, double y, double z, double distance, Predicate<T> predicate) {
        T best = null;
        double bestDistance = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (T candidate : candidates) {
            double d = candidate.m_20275_(x, y, z);
            if (d < bestDistance && predicate.test(candidate)) {
                best = candidate;
                bestDistance = d;
            }
        }
        return best;
    }

    // Sounds, particles and entity events are not played or sent.

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public void m_7605_(Entity entity, byte event) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{time " + this.gameTime + ", " + this.blocks.size() + " blocks set, " + this.blockEntities.size()
                + " block entities, " + this.f_151512_.size() + " ticking, " + this.entities.size() + " entities, " + this.players.size() + " players}";
    }
}
