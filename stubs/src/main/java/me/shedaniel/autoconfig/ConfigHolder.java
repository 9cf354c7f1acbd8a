// Stand-in for Cloth Config's AutoConfig ConfigHolder: the loaded config of one class.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        load();
    }

    public T getConfig() {
        return config;
    }

    public boolean load() {
        config = serializer.deserialize();
        return true;
    }

    public void save() {
        serializer.serialize(config);
    }
}
