// Stand-in for Minecraft's PersistentState (yarn: world.PersistentState): data a world keeps with its save.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    /** writeNbt */
    public abstract class_2487 method_75(class_2487 nbt);

    /** markDirty: to be written with the next save. */
    public void method_80() {
        dirty = true;
    }

    /** isDirty */
    public boolean method_79() {
        return dirty;
    }
}
