// Stand-in for Minecraft's StateManager (yarn: state.StateManager): the properties of an owner and its states,
// one state object for each combination of values.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * States are made lazily, one for each combination that is asked for, while Minecraft's
 * StateManager builds every combination up front and takes the first as the default.
 */
public class class_2689<O, S> {
    private final O owner;
    private final ImmutableList<class_2769<?>> properties;
    private final Factory<O, S> factory;
    private final Map<ImmutableMap<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = ImmutableList.copyOf(properties);
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            first.put(property, property.method_11898().iterator().next());
        }
        this.defaultState = stateFor(ImmutableMap.copyOf(first));
    }

    /** getDefaultState */
    public S method_11664() {
        return defaultState;
    }

    /** getOwner */
    public O method_11660() {
        return owner;
    }

    /** getProperties */
    public ImmutableList<class_2769<?>> method_11659() {
        return properties;
    }

    S stateFor(ImmutableMap<class_2769<?>, Comparable<?>> entries) {
        return states.computeIfAbsent(entries, e -> factory.create(owner, e, this));
    }

    /** Makes the state object for one combination of values. */
    public interface Factory<O, S> {
        S create(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries, class_2689<O, S> manager);
    }

    /** Builder */
    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                // Duplicates are found here by object equality, so two property objects with the
                // same name both pass; Minecraft checks by name and also validates names and value
                // counts.
                if (this.properties.contains(property)) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.method_11899());
                }
                this.properties.add(property);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
