// Stand-in for Cloth Config's ClothConfigScreen, the screen AutoConfig builds for a config: an entry for each
// option, showing its value; what is typed into the entries is set on the config and written when the screen
// is saved. Nothing is drawn.
package me.shedaniel.clothconfig2.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import me.shedaniel.autoconfig.ConfigHolder;

public class ClothConfigScreen extends net.minecraft.class_437 {
    private static final Gson GSON = new Gson();
    private final ConfigHolder<?> holder;
    private final Map<String, String> entries = new LinkedHashMap<>();

    /** One entry for each field the config file holds (neither static nor transient). */
    public ClothConfigScreen(net.minecraft.class_2561 title, ConfigHolder<?> holder) {
        super(title);
        this.holder = holder;
        for (Field field : holder.getConfig().getClass().getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                entries.put(field.getName(), String.valueOf(value(field)));
            }
        }
    }

    /** The options by name, each with what its entry shows. */
    public Map<String, String> entries() {
        return java.util.Collections.unmodifiableMap(entries);
    }

    /** Types a value into the entry of the named option. */
    public void type(String option, String text) {
        if (!entries.containsKey(option)) {
            throw new IllegalArgumentException("No option " + option);
        }
        entries.put(option, text);
    }

    /** saveAll: the Save button; each entry's value is set on the config, which its holder then writes. */
    public void saveAll(boolean openOtherScreens) {
        Object config = holder.getConfig();
        try {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                Field field = config.getClass().getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(config, GSON.fromJson(entry.getValue(), field.getType()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot set the options of " + config.getClass(), e);
        }
        holder.save();
    }

    private Object value(Field field) {
        try {
            field.setAccessible(true);
            return field.get(holder.getConfig());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }
}
