// Stand-in for Minecraft's ThrownEntity (yarn: entity.projectile.thrown.ThrownEntity): flies on its
// velocity with drag and gravity, colliding on the way.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_239 hit = collisionThisTick();
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
        }
        if (method_31481()) {
            return;
        }
        class_243 velocity = method_18798();
        class_243 next = method_19538().method_1019(velocity);
        method_5814(next.field_1352, next.field_1351, next.field_1350);
        method_18799(velocity.method_1021(method_5816() ? 0.8 : 0.99).method_1023(0.0, method_7490(), 0.0));
    }

    /** getGravity */
    protected float method_7490() {
        return 0.03F;
    }
}
