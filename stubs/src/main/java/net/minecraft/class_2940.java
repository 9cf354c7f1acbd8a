// Stand-in for Minecraft's TrackedData (yarn: entity.data.TrackedData): a key into an entity's DataTracker.
package net.minecraft;

public class class_2940<T> {
    private final int id;

    public class_2940(int id, class_2941<T> dataType) {
        this.id = id;
    }

    /** getId */
    public int method_12713() {
        return id;
    }
}
