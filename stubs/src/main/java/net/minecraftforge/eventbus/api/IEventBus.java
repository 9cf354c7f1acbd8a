// Stand-in for Forge's IEventBus: listeners added by lambda or by subscriber class, reached by post().
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /**
     * The listener's event type is erased from a lambda, so it is offered every event: one made for
     * another event type fails the cast at its own entry, and that event is not for it.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                // The entry cast fails in the listener's own (hidden) frame, right under this one.
                String thrower = e.getStackTrace().length == 0 ? "" : e.getStackTrace()[0].getClassName();
                if (!thrower.equals(IEventBus.class.getName()) && !thrower.equals(listener.getClass().getName())) {
                    throw e;
                }
            }
        });
    }

    /** Registers every static {@code @SubscribeEvent} method of the class for the event type it takes. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            method.setAccessible(true);
            listeners.add(event -> {
                if (type.isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                    }
                }
            });
        }
    }

    public boolean post(Event event) {
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            listener.accept(event);
        }
        return false;
    }
}
