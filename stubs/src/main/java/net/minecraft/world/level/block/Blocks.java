// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

// The vanilla blocks the mod names, with properties close to the game's.
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_60939_(Material.AIR).m_60910_()));
    public static final Block f_50069_ = reg("stone", new Block(of(Material.f_76278_, 1.5F, 6.0F).m_60999_()));
    public static final Block f_50440_ = reg("grass_block", new Block(of(Material.f_76315_, 0.6F, 0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = reg("dirt", new Block(of(Material.f_76314_, 0.5F, 0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50752_ = reg("bedrock", new Block(of(Material.f_76278_, -1.0F, 3600000.0F)));
    public static final Block f_50652_ = reg("cobblestone", new Block(of(Material.f_76278_, 2.0F, 6.0F).m_60999_()));
    public static final Block f_50222_ = reg("stone_bricks", new Block(of(Material.f_76278_, 1.5F, 6.0F).m_60999_()));
    public static final Block f_50705_ = reg("planks", new Block(of(Material.f_76320_, 2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_49999_ = reg("log", new RotatedPillarBlock(of(Material.f_76320_, 2.0F, 2.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50011_ = reg("wood", new RotatedPillarBlock(of(Material.f_76320_, 2.0F, 2.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50078_ = reg("bookshelf", new Block(of(Material.f_76320_, 1.5F, 1.5F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50075_ = reg("box", new Block(of(Material.f_76320_, 0.8F, 0.8F)));
    public static final Block f_50061_ = reg("head_block", new Block(of(Material.f_76320_, 0.8F, 0.8F)));
    public static final Block f_49992_ = reg("sand", new FallingBlock(of(Material.f_76314_, 0.5F, 0.5F)));
    public static final Block f_49994_ = reg("gravel", new FallingBlock(of(Material.f_76314_, 0.6F, 0.6F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50125_ = reg("clay", new Block(of(Material.f_76314_, 0.6F, 0.6F)));
    public static final Block f_50195_ = reg("mycelium", new Block(of(Material.f_76315_, 0.6F, 0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50546_ = reg("coarse_dirt", new Block(of(Material.f_76314_, 0.5F, 0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50599_ = reg("podzol", new Block(of(Material.f_76314_, 0.5F, 0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_49995_ = reg("gold_ore", new OreBlock(of(Material.f_76278_, 3.0F, 3.0F).m_60999_()));
    public static final Block f_49996_ = reg("iron_ore", new OreBlock(of(Material.f_76278_, 3.0F, 3.0F).m_60999_()));
    public static final Block f_49997_ = reg("coal_ore", new OreBlock(of(Material.f_76278_, 3.0F, 3.0F).m_60999_()));
    public static final Block f_50259_ = reg("glowstone", new Block(of(Material.f_76312_, 0.3F, 0.3F).m_60918_(SoundType.f_56744_).m_60953_(state -> 15)));
    public static final Block f_50489_ = reg("lantern", new Block(of(Material.f_76279_, 3.5F, 3.5F).m_60953_(state -> 15).m_60955_()));
    public static final Block f_50378_ = reg("jack_o_lantern", new Block(of(Material.f_76320_, 1.0F, 1.0F).m_60953_(state -> 15)));
    public static final Block f_50683_ = reg("campfire", new Block(of(Material.f_76320_, 2.0F, 2.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> 15).m_60955_()));
    public static final Block f_50685_ = reg("soul_campfire", new Block(of(Material.f_76320_, 2.0F, 2.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> 10).m_60955_()));
    public static final Block f_50128_ = reg("cactus", new Block(of(Material.f_76300_, 0.4F, 0.4F).m_60977_()));
    public static final Block f_50130_ = reg("sugar_cane", new Block(plant().m_60977_()));
    public static final Block f_50034_ = reg("grass", new BushBlock(plant()));
    public static final Block f_50036_ = reg("fern", new BushBlock(plant()));
    public static final Block f_50111_ = reg("flower", new FlowerBlock(null, 0, plant()));
    public static final Block f_50092_ = reg("wheat", new CropBlock(plant().m_60977_()));
    public static final Block f_50033_ = reg("cobweb", new Block(Properties.m_60939_(Material.DECORATION).m_60910_().m_60978_(4.0F)));
    public static final Block f_152499_ = reg("powder_snow", new Block(Properties.m_60939_(Material.DECORATION).m_60910_().m_60978_(0.25F)));
    /**
     * A plain Block here, where the game's torch, fire and signs each have their own block class
     * with placement and behaviour.
     */
    public static final Block f_50081_ = reg("torch", new Block(Properties.m_60939_(Material.DECORATION).m_60910_().m_60966_().m_60918_(SoundType.f_56736_).m_60953_(state -> 14)));
    public static final Block f_50083_ = reg("fire", new Block(Properties.m_60939_(Material.DECORATION).m_60910_().m_60966_().m_60953_(state -> 15)));
    public static final Block f_50095_ = reg("sign", new SignBlock(Properties.m_60939_(Material.DECORATION).m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Lava and water are plain blocks carrying a fluid state here, where the game builds both as
     * liquid blocks tied to their fluid.
     */
    public static final Block f_49991_ = reg("lava", new Block(Properties.m_60939_(Material.LIQUID).m_60910_().m_60978_(100.0F).m_60953_(state -> 15)
            .fluid(Fluids.LAVA.m_76145_())));
    public static final Block f_49990_ = reg("water", new Block(Properties.m_60939_(Material.LIQUID).m_60910_().m_60978_(100.0F).fluid(Fluids.WATER.m_76145_())));

    static {
        // Tags are filled in code here, with just these members, while the game loads tag contents
        // from data packs.
        Collections.addAll(BlockTags.f_13106_.values(), f_49999_, f_50011_); // logs
        Collections.addAll(BlockTags.f_144274_.values(), f_50493_, f_50440_, f_50546_, f_50599_, f_50195_); // dirt
        BlockTags.f_13073_.values().add(f_50092_); // crops
        BlockTags.f_144266_.values().add(f_50069_); // stone ore replaceables; f_144284_ (needs a diamond tool) holds none of these
    }

    // registered under minecraft:, as the game has them
    private static Block reg(String name, Block block) {
        // Ids such as log, wood, planks, sign, flower and box are not the game's own; it names
        // these per kind, as in oak_log.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }

    private static Properties of(Material material, float destroyTime, float explosionResistance) {
        return Properties.m_60939_(material).m_60913_(destroyTime, explosionResistance);
    }

    private static Properties plant() {
        return Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_);
    }

    // a sign: its block entity holds the text
    private static class SignBlock extends Block implements EntityBlock {
        SignBlock(Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new SignBlockEntity(pos, state);
        }
    }
}
