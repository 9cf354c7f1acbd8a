// Stand-in for Minecraft's RandomChanceLootCondition (yarn: loot.condition.RandomChanceLootCondition).
package net.minecraft;

public final class class_219 {
    private class_219() {
    }

    /** builder */
    public static class_5341.class_210 method_932(float chance) {
        return () -> context -> context.method_294().method_43057() < chance;
    }
}
