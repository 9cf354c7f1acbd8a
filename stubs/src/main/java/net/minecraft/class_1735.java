// Stand-in for Minecraft's Slot (yarn: screen.slot.Slot): one inventory slot shown in a screen.
package net.minecraft;

public class class_1735 {
    /** inventory */
    public final class_1263 field_7871;
    private final int index;
    /** id: the slot's place in its screen handler. */
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
    }

    /** getIndex: the slot within its inventory. */
    public int method_34266() {
        return index;
    }

    /** getStack */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** hasStack */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** setStack */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    /** markDirty */
    public void method_7668() {
        field_7871.method_5431();
    }

    /** canInsert: a plain slot takes any stack, as the game's does; its container's isValid is not asked. */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** getMaxItemCount */
    public int method_7676(class_1799 stack) {
        return stack.method_7914();
    }

    /** onTakeItem: the stack was taken out by the player. */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }
}
