/*
 * Declares a deferred entity registry under the mimedex namespace and queues sixteen entity types
 * on it, each built lazily by a supplier lambda that feeds a constructor reference and a mob
 * category into the same EntityType.Builder chain. Fourteen types use the custom MIC category and
 * the last two use MobCategory.MISC. Nothing is created until register attaches the
 * DeferredRegister to an event bus, and the RegistryObject fields resolve only after the registry
 * event has run. That is also when MortimiGoal's BOMBIMI.get() call becomes usable.
 */
package entities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Custom category made through Forge's extensible MobCategory.create, with both name and id
     * set to "mi"; every registration in this class except LEGACIAN and RELICOID is built with it.
     */
    public static final MobCategory MIC = MobCategory.create("mi", "mi",100, false, false, 196);

    /**
     * All entity types below register under the "mimedex" namespace, and each registry name
     * must match the path in its own ResourceLocation string.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "mimedex");
    /**
     * Every entry repeats one chain: m_20704_ gets the constructor reference and category, and
     * m_20699_ gets a float pair that differs per type (0.7/0.7 here). m_20714_ gets a one-element
     * array holding Blocks.f_152499_, m_20702_ the value 24, then m_20720_ is called. m_20712_
     * gets the ResourceLocation.toString result, which is "mimedex:mi" for this entry. The lambda
     * runs only when the deferred register fills the registry, not when this field is initialised.
     */
    public static final RegistryObject<EntityType<EntityMi>> MI = ENTITIES.register("mi", () -> EntityType.Builder.m_20704_(EntityMi::new, MIC).m_20699_(0.7F, 0.7F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "mi").toString()));
    public static final RegistryObject<EntityType<EntityLoon>> LOON = ENTITIES.register("loon", () -> EntityType.Builder.m_20704_(EntityLoon::new, MIC).m_20699_(0.7F, 0.7F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "loon").toString()));
    public static final RegistryObject<EntityType<EntityCommando>> COMMANDO = ENTITIES.register("commando", () -> EntityType.Builder.m_20704_(EntityCommando::new, MIC).m_20699_(0.8F, 0.8F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "commando").toString()));

    public static final RegistryObject<EntityType<EntityGoob>> GOOB = ENTITIES.register("goob", () -> EntityType.Builder.m_20704_(EntityGoob::new, MIC).m_20699_(1.2F, 1.2F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "goob").toString()));
    public static final RegistryObject<EntityType<EntityUltragoob>> ULTRAGOOB = ENTITIES.register("ultragoob", () -> EntityType.Builder.m_20704_(EntityUltragoob::new, MIC).m_20699_(2.0F, 2.0F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "ultragoob").toString()));
    /**
     * The only chain in this class that also calls m_20719_, placed between the float pair and the
     * block array.
     */
    public static final RegistryObject<EntityType<EntityIncinerator>> INCINERATOR = ENTITIES.register("incinerator", () -> EntityType.Builder.m_20704_(EntityIncinerator::new, MIC).m_20699_(1.2F, 1.2F).m_20719_().m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "incinerator").toString()));
    public static final RegistryObject<EntityType<EntityTonk>> TONK = ENTITIES.register("tonk", () -> EntityType.Builder.m_20704_(EntityTonk::new, MIC).m_20699_(1.4F, 0.7F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "tonk").toString()));
    public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET = ENTITIES.register("tonk_turret", () -> EntityType.Builder.m_20704_(EntityTonkTurret::new, MIC).m_20699_(0.9F, 0.7F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "tonk_turret").toString()));
    public static final RegistryObject<EntityType<EntityBilloo>> BILLOO = ENTITIES.register("billoo", () -> EntityType.Builder.m_20704_(EntityBilloo::new, MIC).m_20699_(4.8F, 2.6F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "billoo").toString()));
    public static final RegistryObject<EntityType<EntitySubmirine>> SUBMIRINE = ENTITIES.register("submirine", () -> EntityType.Builder.m_20704_(EntitySubmirine::new, MIC).m_20699_(2.4F, 1.6F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "submirine").toString()));
    public static final RegistryObject<EntityType<EntityCarrymi>> CARRYMI = ENTITIES.register("carrymi", () -> EntityType.Builder.m_20704_(EntityCarrymi::new, MIC).m_20699_(1.0F, 1.0F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "carrymi").toString()));
    public static final RegistryObject<EntityType<EntityPlane>> PLANE = ENTITIES.register("plane", () -> EntityType.Builder.m_20704_(EntityPlane::new, MIC).m_20699_(1.4F, 0.9F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "plane").toString()));

    /**
     * MortimiGoal spawns this type at runtime through BOMBIMI.get(), so the register must have run
     * before that goal fires. BOMBIMI and TORPIMI share the smallest pair here, 0.45 by 0.45.
     */
    public static final RegistryObject<EntityType<EntityBombimi>> BOMBIMI = ENTITIES.register("bombimi", () -> EntityType.Builder.m_20704_(EntityBombimi::new, MIC).m_20699_(0.45F, 0.45F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "bombimi").toString()));
    public static final RegistryObject<EntityType<EntityTorpimi>> TORPIMI = ENTITIES.register("torpimi", () -> EntityType.Builder.m_20704_(EntityTorpimi::new, MIC).m_20699_(0.45F, 0.45F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "torpimi").toString()));

    /**
     * LEGACIAN and RELICOID use the vanilla MobCategory.MISC rather than MIC. Theirs are the only
     * float pairs whose second value exceeds the first (0.6/1.9 and 0.9/2.6).
     */
    public static final RegistryObject<EntityType<EntityLegacian>> LEGACIAN = ENTITIES.register("legacian", () -> EntityType.Builder.m_20704_(EntityLegacian::new, MobCategory.MISC).m_20699_(0.6F, 1.9F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "legacian").toString()));
    public static final RegistryObject<EntityType<EntityRelicoid>> RELICOID = ENTITIES.register("relicoid", () -> EntityType.Builder.m_20704_(EntityRelicoid::new, MobCategory.MISC).m_20699_(0.9F, 2.6F).m_20714_(new Block[]{Blocks.f_152499_}).m_20702_(24).m_20720_().m_20712_(new ResourceLocation("mimedex", "relicoid").toString()));

    /**
     * Must be handed the mod's event bus once during setup; until then every RegistryObject above
     * stays unresolved and calling get() on it fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
