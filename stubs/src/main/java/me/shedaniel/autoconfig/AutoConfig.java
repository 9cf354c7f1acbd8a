// Stand-in for Cloth Config's AutoConfig: registers config classes and hands out their holders and screens.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) {
            throw new IllegalArgumentException(configClass + " is not annotated with @Config");
        }
        if (HOLDERS.containsKey(configClass)) {
            throw new IllegalStateException("Config '" + configClass + "' already registered");
        }
        ConfigHolder<T> holder = new ConfigHolder<>(serializerFactory.create(definition, configClass));
        HOLDERS.put(configClass, holder);
        return holder;
    }

    /** The screen that edits a registered config, titled after it. */
    public static <T extends ConfigData> java.util.function.Supplier<net.minecraft.class_437> getConfigScreen(Class<T> configClass, net.minecraft.class_437 parent) {
        ConfigHolder<T> holder = getConfigHolder(configClass);
        String modId = configClass.getAnnotation(Config.class).name();
        // Does not pass on the parent screen, whereas Cloth Config's screen goes back to the
        // parent when it is closed.
        return () -> new me.shedaniel.clothconfig2.gui.ClothConfigScreen(
                net.minecraft.class_2561.method_43471("text.autoconfig." + modId + ".title"), holder);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) {
            throw new RuntimeException("Config '" + configClass + "' has not been registered");
        }
        return holder;
    }
}
