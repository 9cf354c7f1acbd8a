// Stand-in for Minecraft's FlyingEntity (yarn: entity.mob.FlyingEntity): a mob that flies.
package net.minecraft;

public abstract class class_1307 extends class_1308 {
    protected class_1307(class_1299<? extends class_1307> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1331(this, 20, true);
    }
}
