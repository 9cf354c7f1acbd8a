// Stand-in for the game launcher: does the loader's part (Forge or Fabric) to start the mod, then
// runs the integrated stand-in server and prints what the mod registered.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Launch {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** The ids of the mods started in this game. */
    private static final List<String> MOD_IDS = new ArrayList<>();

    private static boolean mixinsApplied;

    private Launch() {
    }

    /** Arguments: the loader ("forge" or "fabric", default forge) and the ticks to run (default 20). */
    public static void main(String[] args) {
        String loader = args.length > 0 ? args[0] : "forge";
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 20;
        MinecraftServer server = start(loader);
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        System.out.println("Ran " + ticks + " ticks with the " + loader + " loader.");
        printRegistered(System.out);
        System.out.println("entity renderers (" + net.minecraft.class_5619.factories().size() + "):");
        net.minecraft.class_5619.factories().keySet().forEach(type -> System.out.println("  " + class_7923.field_41177.method_10221(type)));
        System.out.println("block entity renderers (" + net.minecraft.class_5616.factories().size() + "):");
        net.minecraft.class_5616.factories().keySet().forEach(type -> System.out.println("  " + class_7923.field_41181.method_10221(type)));
        System.out.println("recipe viewers:");
        mezz.jei.api.runtime.IJeiRuntime.print(System.out);
        dev.emi.emi.api.EmiRegistry.print(System.out);
        System.out.println("listened events:");
        dev.architectury.event.Event.listening().forEach(event -> System.out.println("  " + event));
        System.out.println("packet receivers:");
        dev.architectury.networking.NetworkManager.receivers().forEach(channel -> System.out.println("  " + channel));
        System.out.println("wandering trader trades:");
        for (int level : List.of(1, 2)) {
            List<String> sold = new ArrayList<>();
            for (net.minecraft.class_3853.class_1652 factory : net.minecraft.class_3853.field_17724.get(level)) {
                net.minecraft.class_1914 offer = factory.method_7246(null, net.minecraft.class_5819.method_43047());
                if (offer != null) {
                    sold.add(class_7923.field_41178.method_10221(offer.method_8250().method_7909()).toString());
                }
            }
            System.out.println("  " + (level == 1 ? "common" : "rare") + ": " + String.join(", ", sold));
        }
        System.out.println("commands:");
        server.method_3734().method_9235().getRoot().getChildren().forEach(node -> System.out.println("  /" + node.getName()));
    }

    /** Starts the mod the way the loader does, then the integrated server with one player. */
    public static MinecraftServer start(String loader) {
        applyMixins();
        switch (loader) {
            case "forge" -> loadForge();
            case "fabric" -> loadFabric();
            default -> throw new IllegalArgumentException("Unknown loader " + loader + " (forge or fabric)");
        }
        return new MinecraftServer();
    }

    /**
     * Applies the mixin configs the mod names (fabric.mod.json's "mixins", the file Forge's MixinConfigs
     * names too) on the client side, as the loaders do before any of the game's classes load: Mixin is
     * started on the stand-in host, moved to its default phase, and handed each class as it loads. Once
     * per start.
     */
    public static synchronized void applyMixins() {
        if (mixinsApplied) {
            return;
        }
        mixinsApplied = true;
        org.spongepowered.asm.launch.MixinBootstrap.init();
        // Each entry must be a plain string, since getAsString throws on an object; Fabric also
        // accepts an object naming a config and the environment it is for.
        for (JsonElement config : JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject().getAsJsonArray("mixins")) {
            org.spongepowered.asm.mixin.Mixins.addConfiguration(config.getAsString());
        }
        org.spongepowered.asm.mixin.MixinEnvironment.getDefaultEnvironment().setSide(org.spongepowered.asm.mixin.MixinEnvironment.Side.CLIENT);
        try {
            java.lang.reflect.Method gotoPhase = org.spongepowered.asm.mixin.MixinEnvironment.class
                    .getDeclaredMethod("gotoPhase", org.spongepowered.asm.mixin.MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, org.spongepowered.asm.mixin.MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, org.spongepowered.asm.mixin.MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not reach its default phase", e);
        }
        ((MixinHost) org.spongepowered.asm.service.MixinService.getService()).install(net.bytebuddy.agent.ByteBuddyAgent.install());
    }

    /**
     * Forge: constructs the {@code @Mod} class of each mod id in mods.toml with its own mod bus,
     * subscribes its {@code @Mod.EventBusSubscriber} classes, then posts common setup.
     */
    private static void loadForge() {
        List<Class<?>> classes = modClasses("META-INF/mods.toml", "Lnet/minecraftforge/fml/common/Mod", "Lmezz/jei/api/JeiPlugin;");
        String table = "";
        for (String line : resource("META-INF/mods.toml").split("\n")) {
            if (line.trim().startsWith("[")) {
                table = line.trim();
            }
            Matcher modId = MOD_ID.matcher(line);
            // mods.toml is read line by line, not as TOML: a modId counts only after a [[mods]]
            // header and only when quoted on one line with the key first; Forge parses the file
            // with a TOML reader.
            if (table.equals("[[mods]]") && modId.find()) {
                loadForgeMod(modId.group(1), classes);
            }
        }
        // JEI finds its plugins by their annotation, once the mods are set up.
        mezz.jei.api.runtime.IJeiRuntime.load(classes.stream()
                .filter(type -> type.isAnnotationPresent(mezz.jei.api.JeiPlugin.class)).toArray(Class<?>[]::new));
    }

    private static void loadForgeMod(String modId, List<Class<?>> classes) {
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        boolean constructed = false;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                newInstance(type);
                constructed = true;
            }
        }
        if (!constructed) {
            throw new IllegalStateException("No @Mod class for mod id " + modId);
        }
        MOD_IDS.add(modId);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the modid is compared, so a subscriber that names none is skipped, though Forge
            // takes it as the mod's own; its Dist list is not read either, where Forge subscribes
            // a class only on the sides it names.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        FMLJavaModLoadingContext.setCurrent(null);
        MinecraftServer.onStarting(net.minecraftforge.common.VillagerTradingManager::loadTrades);
        // Setup follows at once for this mod alone, so the next mod in mods.toml is constructed
        // only afterwards; Forge constructs every mod before it posts common setup to any.
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        // The stand-in game is a client, so the client's setup follows.
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
        modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
        net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent clientSetup = new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
    }

    /** Fabric: creates the entry points fabric.mod.json names and calls them, main first. */
    private static void loadFabric() {
        JsonObject modJson = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject();
        MOD_IDS.add(modJson.get("id").getAsString());
        JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has("main")) {
            for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) newInstance(loadClass(entry.getAsString()))).onInitialize();
            }
        }
        // The stand-in game is a client, so the client entry points follow, then EMI's.
        if (entrypoints != null && entrypoints.has("client")) {
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                ((net.fabricmc.api.ClientModInitializer) newInstance(loadClass(entry.getAsString()))).onInitializeClient();
            }
        }
        if (entrypoints != null && entrypoints.has("emi")) {
            for (JsonElement entry : entrypoints.getAsJsonArray("emi")) {
                dev.emi.emi.api.EmiRegistry.load((dev.emi.emi.api.EmiPlugin) newInstance(loadClass(entry.getAsString())));
            }
        }
    }

    /** Prints the entries each registry holds in the started mods' namespaces. */
    public static void printRegistered(PrintStream out) {
        for (class_2960 registryId : class_7923.field_41167.method_10235()) {
            class_2378<?> registry = class_7923.field_41167.method_10223(registryId);
            List<class_2960> own = registry.method_10235().stream()
                    .filter(id -> MOD_IDS.contains(id.method_12836()))
                    .toList();
            if (!own.isEmpty()) {
                out.println(registryId + " (" + own.size() + "):");
                own.forEach(id -> out.println("  " + id));
            }
        }
    }

    private static String resource(String name) {
        try (InputStream in = Launch.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("No " + name + " on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The classes beside the mod's metadata file that carry one of the annotations, found the way a
     * loader scans a mod file: by the annotation's name in the class file.
     */
    private static List<Class<?>> modClasses(String metadata, String... annotations) {
        URL url = Launch.class.getClassLoader().getResource(metadata);
        // Only a folder on the class path works; the loaders read mods from jar files as well.
        if (url == null || !url.getProtocol().equals("file")) {
            throw new IllegalStateException("The mod must be on the class path as a folder: " + url);
        }
        List<Class<?>> classes = new ArrayList<>();
        try {
            Path root = Path.of(url.toURI());
            for (int i = 0; i < Path.of(metadata).getNameCount(); i++) {
                root = root.getParent();
            }
            Path base = root;
            try (Stream<Path> files = Files.walk(base)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    // A class counts when its bytes merely contain one of the strings, read as
                    // Latin-1 so each byte is one char; Forge reads the annotations with a
                    // class-file parser, so a class that only mentions the type is picked up here
                    // too.
                    if (Stream.of(annotations).anyMatch(bytes::contains)) {
                        String name = base.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                        classes.add(loadClass(name.substring(0, name.length() - ".class".length())));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name, false, Launch.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Entry class " + name + " is not in the build", e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + type.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }
}
