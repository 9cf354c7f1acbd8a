// Stand-in for Minecraft's InvertedLootCondition (yarn: loot.condition.InvertedLootCondition).
package net.minecraft;

public final class class_207 {
    private class_207() {
    }

    /** builder */
    public static class_5341.class_210 method_889(class_5341.class_210 term) {
        return () -> {
            class_5341 condition = term.build();
            return context -> !condition.test(context);
        };
    }
}
