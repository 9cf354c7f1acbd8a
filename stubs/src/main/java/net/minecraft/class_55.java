// Stand-in for Minecraft's LootPool (yarn: loot.LootPool): when its conditions hold, it picks weighted entries
// as many times as it rolls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    /** builder */
    public static class_56 method_347() {
        return new class_56();
    }

    /** addGeneratedLoot */
    public void method_341(Consumer<class_1799> out, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        int total = entries.stream().mapToInt(class_79::weight).sum();
        // No bonus rolls, luck or quality here: the roll count comes from the rolls provider alone
        // and each entry's weight is fixed, whereas Minecraft adds luck-scaled bonus rolls and
        // adjusts weights by quality.
        for (int roll = rolls.method_366(context); roll > 0 && total > 0; roll--) {
            int pick = context.method_294().method_43048(total);
            for (class_79 entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    entry.generate(out, context);
                    break;
                }
            }
        }
    }

    /** Stand-in for LootPool.Builder. */
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0F);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** with */
        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry.method_419());
            return this;
        }

        /** build */
        public class_55 method_355() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
