// Stand-in for Minecraft's EntityNavigation (yarn: entity.ai.pathing.EntityNavigation): where a mob is
// heading. There is no path finding: the mob's move control walks it straight there.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1408 {
    protected final class_1308 field_6684;
    @Nullable
    private class_2338 targetPos;
    @Nullable
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
    }

    /** startMovingTo */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetPos = class_2338.method_49637(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        field_6684.method_5962().method_6239(x, y, z, speed);
        return true;
    }

    /** startMovingTo */
    public boolean method_6335(class_1297 entity, double speed) {
        this.targetPos = entity.method_24515();
        this.targetEntity = entity;
        this.speed = speed;
        field_6684.method_5962().method_6239(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
        return true;
    }

    /** isIdle */
    public boolean method_6357() {
        return targetPos == null;
    }

    /** getTargetPos */
    @Nullable
    public class_2338 method_6355() {
        return targetPos;
    }

    /** stop: the mob stops where it stands. */
    public void method_6340() {
        targetPos = null;
        targetEntity = null;
        field_6684.method_5962().stop();
    }

    /**
     * tick: follows a moving target, standing still while the target is within the reach the game gives a
     * path's last node (sideways half the mob's width, or 0.75 less that for a mob narrower than 0.75, and a
     * block up or down); the trip to a point ends on arrival.
     */
    public void method_6360() {
        if (targetPos == null) {
            return;
        }
        if (targetEntity != null) {
            if (!targetEntity.method_5805()) {
                method_6340();
                return;
            }
            targetPos = targetEntity.method_24515();
            float width = field_6684.method_17681();
            double proximity = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
            if (Math.abs(field_6684.method_23317() - targetEntity.method_23317()) < proximity
                    && Math.abs(field_6684.method_23321() - targetEntity.method_23321()) < proximity
                    && Math.abs(field_6684.method_23318() - targetEntity.method_23318()) < 1.0) {
                field_6684.method_5962().stop();
            } else {
                field_6684.method_5962().method_6239(targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321(), speed);
            }
        } else if (!field_6684.method_5962().method_6241()) {
            method_6340();
        }
    }
}
