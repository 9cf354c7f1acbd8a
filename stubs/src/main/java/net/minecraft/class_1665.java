// Stand-in for Minecraft's PersistentProjectileEntity (yarn: entity.projectile.PersistentProjectileEntity):
// an arrow-like projectile whose damage grows with its speed, and which sticks where it lands.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    /** pickupType */
    public class_1666 field_7572 = class_1666.field_7593;
    private double damage = 2.0;
    private boolean critical;
    private int punch;
    /** inGround */
    protected boolean field_7588;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
        if (owner instanceof class_1657) {
            field_7572 = class_1666.field_7592;
        }
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    /** asItemStack: what picking the arrow up gives. */
    protected abstract class_1799 method_7445();

    /** onPlayerCollision: an arrow in the ground is picked up as its permission allows. */
    @Override
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236 || !field_7588) {
            return;
        }
        boolean pickedUp = switch (field_7572) {
            case field_7592 -> player.method_31548().method_7394(method_7445());
            case field_7594 -> player.method_31549().field_7477;
            default -> false;
        };
        if (pickedUp) {
            method_31472();
        }
    }

    /** setDamage */
    public void method_7438(double damage) {
        this.damage = damage;
    }

    /** getDamage */
    public double method_7448() {
        return damage;
    }

    /** setCritical */
    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    /** isCritical */
    public boolean method_7443() {
        return critical;
    }

    /** setPunch */
    public void method_7449(int punch) {
        this.punch = punch;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // An arrow in the ground does nothing more in this stub, unlike Minecraft, which counts
        // its time there and removes it after 1200 ticks.
        if (field_7588) {
            return;
        }
        class_239 hit = collisionThisTick();
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
        }
        if (method_31481() || field_7588) {
            return;
        }
        class_243 velocity = method_18798();
        class_243 next = method_19538().method_1019(velocity);
        method_5814(next.field_1352, next.field_1351, next.field_1350);
        method_18799(velocity.method_1021(method_5816() ? 0.6 : 0.99).method_1023(0.0, 0.05, 0.0));
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        int amount = (int) Math.ceil(Math.max(0.0, Math.min(method_18798().method_1033() * damage, 2.147483647E9)));
        if (critical) {
            amount += field_5974.method_43048(amount / 2 + 2);
        }
        class_1297 owner = method_24921();
        if (target.method_5643(method_48923().method_48803(this, owner == null ? this : owner), amount)) {
            if (punch > 0 && target instanceof class_1309 living) {
                class_243 push = method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(punch * 0.6);
                // The target's knockback resistance is ignored in this stub, unlike Minecraft,
                // which scales the push down by it.
                living.method_5762(push.field_1352, 0.1, push.field_1350);
            }
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        class_243 at = blockHitResult.method_17784();
        // The arrow stops exactly at the hit point with zero velocity in this stub, unlike
        // Minecraft, which backs it off slightly and plays a hit sound.
        method_5814(at.field_1352, at.field_1351, at.field_1350);
        method_18799(class_243.field_1353);
        field_7588 = true;
        critical = false;
    }

    /** PickupPermission */
    public enum class_1666 {
        /** DISALLOWED */
        field_7593,
        /** ALLOWED */
        field_7592,
        /** CREATIVE_ONLY */
        field_7594
    }
}
