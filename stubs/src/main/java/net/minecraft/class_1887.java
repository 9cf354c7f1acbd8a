// Stand-in for Minecraft's Enchantment (yarn: enchantment.Enchantment): a kind of enchantment.
package net.minecraft;

public class class_1887 {
    private final int maxLevel;

    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /** getMaxLevel */
    public int method_8183() {
        return maxLevel;
    }
}
