// Stand-in for Minecraft's Criteria (yarn: advancement.criterion.Criteria): the criteria this mod triggers.
package net.minecraft;

public final class class_174 {
    /** CONSUME_ITEM */
    public static final class_2010 field_1198 = new class_2010();

    private class_174() {
    }
}
