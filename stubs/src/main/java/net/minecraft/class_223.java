// Stand-in for Minecraft's MatchToolLootCondition (yarn: loot.condition.MatchToolLootCondition): the tool used.
package net.minecraft;

public final class class_223 {
    private class_223() {
    }

    /** builder */
    public static class_5341.class_210 method_945(class_2073.class_2074 predicate) {
        return () -> {
            class_2073 matcher = predicate.build();
            return context -> matcher.test(context.tool);
        };
    }
}
