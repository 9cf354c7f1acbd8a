// Stand-in for Minecraft's GoalSelector (yarn: entity.ai.goal.GoalSelector): runs the goals that can
// start, a goal of lower priority number taking over the controls of a higher one.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Prioritized> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Prioritized> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    /** add */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
        // Goals are kept sorted so lower numbers claim controls first each tick; the game's
        // selector keeps them in the order they were added.
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    /** tick */
    public void method_6275() {
        for (Prioritized goal : goals) {
            if (goal.running && (!goal.goal.method_6266())) {
                stop(goal);
            }
        }
        for (Prioritized goal : goals) {
            if (!goal.running && canTakeControls(goal) && goal.goal.method_6264()) {
                for (class_1352.class_4134 control : goal.goal.method_6271()) {
                    Prioritized holder = goalsByControl.get(control);
                    if (holder != null) {
                        stop(holder);
                    }
                    goalsByControl.put(control, goal);
                }
                goal.running = true;
                goal.goal.method_6269();
            }
        }
        for (Prioritized goal : goals) {
            if (goal.running) {
                goal.goal.method_6268();
            }
        }
    }

    private boolean canTakeControls(Prioritized goal) {
        for (class_1352.class_4134 control : goal.goal.method_6271()) {
            Prioritized holder = goalsByControl.get(control);
            if (holder != null && (holder.priority <= goal.priority || !holder.goal.method_6267())) {
                return false;
            }
        }
        return true;
    }

    private void stop(Prioritized goal) {
        goal.running = false;
        goal.goal.method_6270();
        goalsByControl.values().removeIf(holder -> holder == goal);
    }

    private static final class Prioritized {
        final int priority;
        final class_1352 goal;
        boolean running;

        Prioritized(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
