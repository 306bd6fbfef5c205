// Stand-in for the Forge host's start: loads the mod the way the game does and runs one overworld.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Start {
    /** The biomes the host has, each posted as a BiomeLoadingEvent. */
    public static final Map<String, Biome.BiomeCategory> BIOMES = Map.of("minecraft:forest", Biome.BiomeCategory.FOREST,
            "minecraft:windswept_hills", Biome.BiomeCategory.EXTREME_HILLS, "minecraft:ocean", Biome.BiomeCategory.OCEAN);
    private static Start loaded;

    public final String modId;
    public final boolean client;
    public final IEventBus modBus;
    public final Object mod;
    public final List<BiomeLoadingEvent> biomes = new ArrayList<>();

    private Start(String modId, boolean client, IEventBus modBus, Object mod) {
        this.modId = modId;
        this.client = client;
        this.modBus = modBus;
        this.mod = mod;
    }

    /** Loads the mod once per run, as a client (which loads the server side too), with its configs read from gameDir/config. */
    public static synchronized Start load(Path gameDir) throws IOException, ReflectiveOperationException {
        return loaded != null ? loaded : (loaded = load(gameDir, true));
    }

    public static Start load(Path gameDir, boolean client) throws IOException, ReflectiveOperationException {
        URL toml = Start.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        Config mods;
        try (InputStream in = toml.openStream()) {
            mods = new TomlParser().parse(in);
        }
        List<Config> entries = mods.get("mods");
        // Only the first mods entry is loaded, unlike Forge, which loads each mod the file lists.
        String modId = entries.get(0).get("modId");
        Path root = rootOf(toml);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.endsWith(".class") && !name.startsWith("META-INF")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Start.class.getClassLoader()));
                }
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class in " + root));
        FMLJavaModLoadingContext.begin();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Start start = new Start(modId, client, modBus, modClass.getConstructor().newInstance());
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegistryEvent.Register<>(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        loadConfigs(gameDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        // A server run gets no FMLDedicatedServerSetupEvent here, although Forge posts one on a
        // dedicated server.
        if (client) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new FMLClientSetupEvent());
        }
        modBus.post(new InterModEnqueueEvent());
        modBus.post(new InterModProcessEvent());
        // Only the three biomes in BIOMES are posted, in name order, while Forge posts the event
        // for each biome it loads.
        for (Map.Entry<String, Biome.BiomeCategory> biome : new TreeMap<>(BIOMES).entrySet()) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(biome.getKey()), biome.getValue());
            MinecraftForge.EVENT_BUS.post(event);
            start.biomes.add(event);
        }
        return start;
    }

    /** Reads each config the mod registered from configDir, writing the defaults where a file is missing. */
    public static void loadConfigs(Path configDir) {
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(configDir);
        }
    }

    private static Path rootOf(URL toml) throws IOException {
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            FileSystem jar;
            try {
                jar = FileSystems.newFileSystem(java.net.URI.create(url.substring(0, url.indexOf("!/") + 2)), Map.of());
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                jar = FileSystems.getFileSystem(java.net.URI.create(url.substring(0, url.indexOf("!/") + 2)));
            }
            return jar.getPath("/");
        }
        return Path.of(java.net.URI.create(url)).getParent().getParent();
    }

    /** Starts the server: one flat overworld with one player, run for the given ticks with the tick events posted. */
    public ServerLevel runServer(long seed, int ticks) {
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        // Both start events come before the level exists here, whereas in Forge ServerStartedEvent
        // follows the loading of the levels.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
        ServerLevel level = new ServerLevel(seed);
        ServerPlayer player = new ServerPlayer(level, "Player");
        level.m_7967_(player);
        for (int i = 0; i < ticks; i++) {
            tick(level);
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        return level;
    }

    /** One server tick, as the game runs it. */
    public static void tick(ServerLevel level) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, level));
        level.hostTick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Prints what was registered under the mod's namespace, the attributes, the config values and, as a client, the renderers. */
    public void printLoaded() {
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long count = registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(this.modId)).count();
            System.out.println(registry.getRegistryName() + ": " + count + " under " + this.modId);
        }
        for (Map.Entry<ResourceLocation, EntityType<?>> type : ForgeRegistries.ENTITIES.getEntries().entrySet()) {
            AttributeSupplier supplier = EntityAttributeCreationEvent.getSupplier(type.getValue());
            System.out.println("attributes of " + type.getKey() + ": " + (supplier == null ? "none" : supplier.createInstances().entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue().getValue()).toList()));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                System.out.println(config.getFileName() + " " + value.getPath() + " = " + value.get());
            }
        }
        if (this.client) {
            System.out.println("renderers bound: " + EntityRenderers.PROVIDERS.size() + " of " + ForgeRegistries.ENTITIES.getEntries().size() + " entity types");
        }
    }

    /** Prints what the level holds: entities and block entities by type. */
    public static void printWorld(ServerLevel level) {
        System.out.println("world at tick " + level.gameTime + ":");
        level.entities().stream().collect(Collectors.groupingBy(e -> e instanceof ServerPlayer ? "player" : String.valueOf(ForgeRegistries.ENTITIES.getKey(e.m_6095_())), TreeMap::new, Collectors.counting()))
                .forEach((type, count) -> System.out.println("  entity " + type + " x" + count));
        level.blockEntities().values().stream().collect(Collectors.groupingBy(b -> Objects.toString(ForgeRegistries.BLOCK_ENTITIES.getKey(b.getType()), b.getClass().getSimpleName()), TreeMap::new, Collectors.counting()))
                .forEach((type, count) -> System.out.println("  block entity " + type + " x" + count));
    }

    public static void main(String[] args) throws Exception {
        List<String> list = Arrays.asList(args);
        boolean client = !list.contains("--server");
        int at = list.indexOf("--ticks");
        int ticks = at >= 0 ? Integer.parseInt(list.get(at + 1)) : 200;
        Start start = load(Path.of("run"), client);
        start.printLoaded();
        ServerLevel level = start.runServer(0L, ticks);
        printWorld(level);
    }
}
