// Stand-in for Minecraft's ThrownItemEntity (yarn: entity.projectile.thrown.ThrownItemEntity): a thrown
// entity drawn as an item.
package net.minecraft;

public abstract class class_3857 extends class_1682 implements class_3856 {
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    /** getDefaultItem */
    protected abstract class_1792 method_16942();

    /** setItem */
    public void method_16940(class_1799 stack) {
        // Held in a plain field, unlike Minecraft, which keeps it in synced tracked data.
        this.item = stack.method_7972();
    }

    /** getItem */
    protected class_1799 method_16943() {
        return item.method_7960() ? new class_1799(method_16942()) : item;
    }

    @Override
    public class_1799 method_7495() {
        return method_16943();
    }
}
