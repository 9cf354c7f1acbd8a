// Stand-in for Minecraft's DataTracker (yarn: entity.data.DataTracker): an entity's synced values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, class_2940<?>> keys = new HashMap<>();
    private final class_1297 trackedEntity;

    public class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    /** registerData: ids follow on from the entity's superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id;
        if (LAST_IDS.containsKey(entityClass)) {
            id = LAST_IDS.get(entityClass) + 1;
        } else {
            int parentLast = -1;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_IDS.containsKey(c)) {
                    parentLast = LAST_IDS.get(c);
                    break;
                }
            }
            id = parentLast + 1;
        }
        // Ids have no upper limit here, unlike Minecraft, which throws once an id goes above 254.
        LAST_IDS.put(entityClass, id);
        return handler.method_12717(id);
    }

    /** startTracking */
    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.containsKey(key.method_12713())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
        }
        values.put(key.method_12713(), value);
        keys.put(key.method_12713(), key);
    }

    /** A client copy's tracker takes up the server's values, each change heard as the entity's own. */
    void copyFrom(class_2945 server) {
        for (class_2940<?> key : server.keys.values()) {
            copy(key, server);
        }
    }

    private <T> void copy(class_2940<T> key, class_2945 server) {
        method_12778(key, server.method_12789(key));
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.method_12713())) {
            throw new NullPointerException("No tracked data for id " + key.method_12713());
        }
        return (T) values.get(key.method_12713());
    }

    /** set: the entity hears of a value that changed. */
    public <T> void method_12778(class_2940<T> key, T value) {
        // Changes are not flagged dirty for sending, as they are in Minecraft; here a client copy
        // sees them only through copyFrom.
        if (!java.util.Objects.equals(method_12789(key), value)) {
            values.put(key.method_12713(), value);
            trackedEntity.method_5674(key);
        }
    }
}
