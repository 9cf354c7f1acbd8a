// Stand-in for Minecraft's HorseEntity (yarn: entity.passive.HorseEntity): a horse that wears horse armor on
// its chest slot.
package net.minecraft;

public class class_1498 extends class_1496 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    /** getArmorType */
    public class_1799 method_6786() {
        return method_6118(class_1304.field_6174);
    }
}
