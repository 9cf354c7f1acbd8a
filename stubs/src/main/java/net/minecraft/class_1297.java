// Stand-in for Minecraft's Entity (yarn: entity.Entity): only the members this mod calls or overrides.
package net.minecraft;

public abstract class class_1297 {
    /** age */
    public int field_6012;
    /** timeUntilRegen: while above half its length, only a harder hit gets through. */
    public int field_6008;

    private final class_1299<?> type;
    private final class_1937 world;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** tick */
    public void method_5773() {
        field_6012++;
    }

    /** damage: an entity without health takes none. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** isRemoved */
    public boolean method_31481() {
        return removed;
    }

    /** discard */
    public void method_31472() {
        removed = true;
    }

    /** isAlive */
    public boolean method_5805() {
        return !removed;
    }
}
