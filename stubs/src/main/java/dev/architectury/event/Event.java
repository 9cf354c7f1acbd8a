// Stand-in for Architectury API's Event: listeners in the order they registered, reached through one invoker.
// Each event has a name, so the launcher can show what listens to it.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();

    private final String name;
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** An event whose invoker is made from the live list of listeners. */
    public Event(String name, Function<List<T>, T> invokerFactory) {
        this.name = name;
        this.invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** What the platform calls to fire the event. */
    public T invoker() {
        return invoker;
    }

    /** Every event made so far, by name, with how many listeners it has. */
    public static List<String> listening() {
        synchronized (ALL) {
            return ALL.stream().filter(e -> !e.listeners.isEmpty()).map(e -> e.name + " (" + e.listeners.size() + ")").toList();
        }
    }
}
