// Stand-in for Minecraft's AbstractHorseEntity (yarn: entity.passive.AbstractHorseEntity): a horse that can
// be tamed by an owner and ridden, its rider steering it.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1496 extends class_1429 implements class_6025 {
    private boolean tame;
    @Nullable
    private UUID ownerUuid;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
        method_49477(1.0F);
    }

    /** createBaseHorseAttributes */
    public static class_5132.class_5133 method_26899() {
        return class_1308.method_26828()
                .method_26867(class_5134.field_23728)
                .method_26868(class_5134.field_23716, 53.0)
                .method_26868(class_5134.field_23719, 0.225);
    }

    /** tick: the horse's own, which the game's does more in. */
    @Override
    public void method_5773() {
        super.method_5773();
    }

    /** handleFallDamage: the horse's own, where the mod's mixin weighs the fall. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return super.method_5747(fallDistance, damageMultiplier, source);
    }

    /** computeFallDamage: a horse takes half a point for each block of fall beyond six. */
    @Override
    protected int method_23329(float fallDistance, float damageMultiplier) {
        return class_3532.method_15386((fallDistance * 0.5F - 3.0F) * damageMultiplier);
    }

    /** isTame */
    public boolean method_6727() {
        return tame;
    }

    /** setTame */
    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    @Override
    @Nullable
    public UUID method_6139() {
        return ownerUuid;
    }

    /** setOwnerUuid */
    public void method_6732(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    /** getControllingPassenger: the player in the saddle steers. */
    @Override
    @Nullable
    public class_1309 method_5642() {
        return method_5685().isEmpty() || !(method_5685().get(0) instanceof class_1657 player) ? null : player;
    }
}
