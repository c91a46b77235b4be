// Stand-in launcher: does the host's part of Forge or Fabric for one mod (a jar or a classes folder) in a world
// whose template pools are listed in a file, then prints what the pools hold.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;

import fzzyhmstrs.structurized_reborn.impl.FabricStructurePoolRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Server {

    /** Usage: Server forge|fabric|fabric-client|fabric-datagen MOD WORLD */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args[0], Path.of(args[1]), Path.of(args[2]));
        for (ResourceLocation pool : pools(server).entries.keySet()) {
            List<String> entries = entries(server, pool.toString());
            if (entries.isEmpty()) System.out.println(pool + " -");
            entries.forEach(entry -> System.out.println(pool + " " + entry));
        }
    }

    public static MinecraftServer start(String mode, Path mod, Path world) throws Exception {
        try (URLClassLoader loader = new URLClassLoader(new URL[]{mod.toUri().toURL()}, Server.class.getClassLoader())) {
            return mode.equals("forge") ? forge(loader, mod, world) : fabric(mode, loader, world);
        }
    }

    /** One line a pair of the pool: "piece projection weight=W copies=C", C counting that piece in the element list. */
    public static List<String> entries(MinecraftServer server, String pool) {
        StructureTemplatePool templatePool = pools(server).m_7745_(new ResourceLocation(pool));
        List<String> entries = new ArrayList<>();
        for (Pair<StructurePoolElement, Integer> pair : templatePool.f_210559_) {
            SinglePoolElement piece = (SinglePoolElement) pair.getFirst();
            long copies = templatePool.f_210560_.stream().filter(element -> element == piece).count();
            entries.add(piece.template + " " + piece.projection + " weight=" + pair.getSecond() + " copies=" + copies);
        }
        return entries;
    }

    private static Registry<StructureTemplatePool> pools(MinecraftServer server) {
        return server.m_206579_().m_6632_(Registry.f_122884_).orElseThrow();
    }

    private static MinecraftServer forge(URLClassLoader loader, Path mod, Path world) throws Exception {
        Set<String> modIds = new HashSet<>();
        try (Reader reader = new InputStreamReader(loader.findResource("META-INF/mods.toml").openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            mods.forEach(entry -> modIds.add(entry.get("modId")));
        }
        Set<String> missing = new HashSet<>(modIds);
        List<Method> handlers = new ArrayList<>();
        for (Class<?> type : classes(loader, mod)) {
            Mod declared = type.getAnnotation(Mod.class);
            if (declared != null && modIds.contains(declared.value())) {
                type.getDeclaredConstructor().newInstance();
                System.out.println("mod " + declared.value() + " " + type.getName());
                missing.remove(declared.value());
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Every subscriber of a listed mod is registered whatever its side. Forge's
            // @EventBusSubscriber also takes a Dist value and a bus, defaulting to both sides and
            // the Forge bus, and this annotation lacks both.
            if (subscriber == null || !modIds.contains(subscriber.modid())) continue;
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) handlers.add(method);
            }
        }
        if (!missing.isEmpty()) throw new IllegalStateException("no @Mod class for " + missing);
        MinecraftServer server = world(world);
        ServerAboutToStartEvent event = new ServerAboutToStartEvent(server);
        for (Method handler : handlers) {
            // Only ServerAboutToStartEvent is ever posted here, while Forge posts many other
            // events on its buses, so handlers that take those events never run.
            if (!handler.getParameterTypes()[0].isInstance(event)) continue;
            System.out.println("subscriber " + handler.getDeclaringClass().getName() + "." + handler.getName());
            handler.invoke(null, event);
        }
        return server;
    }

    private static List<Class<?>> classes(ClassLoader loader, Path mod) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (FileSystem jar = Files.isDirectory(mod) ? null : FileSystems.newFileSystem(mod)) {
            Path root = jar == null ? mod : jar.getPath("/");
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
        return classes;
    }

    private static MinecraftServer fabric(String mode, URLClassLoader loader, Path world) throws Exception {
        List<String> kinds = switch (mode) {
            case "fabric" -> List.of("main");
            case "fabric-client" -> List.of("main", "client");
            case "fabric-datagen" -> List.of("main", "fabric-datagen");
            default -> throw new IllegalArgumentException("mode must be forge, fabric, fabric-client or fabric-datagen: " + mode);
        };
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(loader.findResource("fabric.mod.json").openStream(), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (String kind : kinds) {
            if (!entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                // Each entry is read as a plain class name and built with its no-argument
                // constructor. Fabric also accepts Class::member references and objects naming a
                // language adapter, and those fail here.
                Object entrypoint = loader.loadClass(entry.getAsString()).getDeclaredConstructor().newInstance();
                System.out.println("entrypoint " + kind + " " + entry.getAsString());
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
                }
            }
        }
        MinecraftServer server = world(world);
        FabricStructurePoolRegistry.addToPools(server.m_206579_());
        return server;
    }

    /** A server whose registries hold the empty processor list and one empty template pool a line of the world file. */
    private static MinecraftServer world(Path world) throws IOException {
        Registry<StructureProcessorList> processorLists = new Registry<>();
        processorLists.entries.put(new ResourceLocation("minecraft", "empty"), new StructureProcessorList());
        Registry<StructureTemplatePool> pools = new Registry<>();
        // The pools start empty, without the vanilla pieces a real server loads, so every pair
        // that entries reports comes from the mod.
        for (String line : Files.readAllLines(world)) {
            if (!line.isBlank()) pools.entries.put(new ResourceLocation(line.strip()), new StructureTemplatePool());
        }
        RegistryAccess registries = new RegistryAccess();
        registries.add(Registry.f_122883_, processorLists);
        registries.add(Registry.f_122884_, pools);
        return new MinecraftServer(registries);
    }
}
