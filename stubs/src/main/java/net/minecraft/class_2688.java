// Stand-in for Minecraft's State (yarn: state.State): an owner with one value for each of its properties.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final ImmutableMap<class_2769<?>, Comparable<?>> entries;
    private final class_2689<O, S> manager;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries, class_2689<O, S> manager) {
        this.field_24739 = owner;
        this.entries = entries;
        this.manager = manager;
    }

    /** get */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    /** contains */
    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    /** with */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
        }
        Map<class_2769<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(entries);
        changed.put(property, value);
        return manager.stateFor(ImmutableMap.copyOf(changed));
    }

    /** getEntries */
    public ImmutableMap<class_2769<?>, Comparable<?>> method_11656() {
        return entries;
    }

    @Override
    public String toString() {
        // Minecraft writes the entries as name=value pairs in square brackets; this prints the
        // map's own form, with each property's value list.
        return field_24739 + (entries.isEmpty() ? "" : entries.toString());
    }
}
