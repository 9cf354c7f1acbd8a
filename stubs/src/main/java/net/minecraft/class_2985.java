// Stand-in for Minecraft's PlayerAdvancementTracker (yarn: advancement.PlayerAdvancementTracker): one player's progress.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_161, class_167> progress = new HashMap<>();

    public class_2985(class_3222 owner) {
    }

    /** getProgress */
    public class_167 method_12882(class_161 advancement) {
        return progress.computeIfAbsent(advancement, a -> new class_167(a.criteriaNames()));
    }

    /** grantCriterion */
    public boolean method_12878(class_161 advancement, String criterion) {
        // Records the criterion only, without Minecraft's rewards, announcements or saving.
        return method_12882(advancement).obtain(criterion);
    }
}
