// Stand-in for Minecraft's Property (yarn: state.property.Property): a named block state property and its values.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** getName */
    public String method_11899() {
        return name;
    }

    /** getType */
    public Class<T> method_11902() {
        return type;
    }

    /** getValues: the first is a new state's default. */
    public abstract Collection<T> method_11898();

    @Override
    public String toString() {
        return name + List.copyOf(method_11898());
    }
}
