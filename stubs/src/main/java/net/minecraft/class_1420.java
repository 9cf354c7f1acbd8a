// Stand-in for Minecraft's BatEntity (yarn: entity.passive.BatEntity): a flyer that hangs roosting until disturbed.
package net.minecraft;

public class class_1420 extends class_1421 {
    private boolean roosting;

    public class_1420(class_1299<? extends class_1420> type, class_1937 world) {
        super(type, world);
    }

    /** isRoosting */
    public boolean method_6450() {
        return roosting;
    }

    /** setRoosting */
    public void method_6449(boolean roosting) {
        this.roosting = roosting;
    }

    /** handleFallDamage: a bat takes none. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    /** mobTick: a roosting bat wakes when a player comes within 4 blocks. */
    @Override
    protected void method_5958() {
        if (roosting) {
            for (class_1297 entity : method_37908().method_8333(this, method_5829().method_1014(4.0), e -> e instanceof class_1657)) {
                roosting = false;
                break;
            }
        }
    }
}
