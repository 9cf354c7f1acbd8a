// Stand-in for Minecraft's Equipment (yarn: item.Equipment): an item worn in one slot.
package net.minecraft;

public interface class_5151 {
    /** getSlotType */
    class_1304 method_7685();
}
