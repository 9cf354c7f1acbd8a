// Stand-in for Minecraft's EnchantmentHelper (yarn: enchantment.EnchantmentHelper): reads a stack's enchantments.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    /** getLevel: the level stored under the enchantment's id in the stack's Enchantments list, or 0. */
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (id.toString().equals(new class_2960(entry.method_10558("id")).toString())) {
                return Math.max(0, Math.min(255, entry.method_10550("lvl")));
            }
        }
        return 0;
    }
}
