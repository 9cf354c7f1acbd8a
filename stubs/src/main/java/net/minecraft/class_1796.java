// Stand-in for Minecraft's ItemCooldownManager (yarn: entity.player.ItemCooldownManager): items a player cannot use for a while.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> endTicks = new HashMap<>();
    private int tick;

    /** isCoolingDown */
    public boolean method_7904(class_1792 item) {
        Integer end = endTicks.get(item);
        return end != null && end > tick;
    }

    /** set */
    public void method_7906(class_1792 item, int duration) {
        endTicks.put(item, tick + duration);
    }

    /** remove */
    public void method_7900(class_1792 item) {
        endTicks.remove(item);
    }

    /** update: one tick passes. */
    public void method_7903() {
        tick++;
        endTicks.values().removeIf(end -> end <= tick);
    }
}
