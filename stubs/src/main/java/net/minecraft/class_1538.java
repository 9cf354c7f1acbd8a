// Stand-in for Minecraft's LightningEntity (yarn: entity.LightningEntity): a bolt that strikes what stands near it.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    /** tick: strikes on its first tick and is gone a moment later. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 == 1 && method_37908() instanceof class_3218 world) {
            double x = method_23317(), y = method_23318(), z = method_23321();
            for (class_1297 entity : world.method_8333(this, new class_238(x - 3.0, y - 3.0, z - 3.0, x + 3.0, y + 9.0, z + 3.0), class_1297::method_5805)) {
                entity.method_5800(world, this);
            }
        }
        if (field_6012 >= 3) {
            method_31472();
        }
    }
}
