/*
 * A base for flying mobs built on class_1307. Each tick it runs the superclass tick, refreshes
 * moveAnalysis, and then splits by side. On the client (field_9236 true) it picks the fly or idle
 * animation from method_24828. On the server it adds a small vertical velocity every 30 ticks.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.minecraft.class_1299;
import net.minecraft.class_1307;
import net.minecraft.class_1937;

public class AbstractFlyTerrorMob extends class_1307 {
    public final AnimationDispatcher animationDispatcher;
    public final MoveAnalysis moveAnalysis;

    protected AbstractFlyTerrorMob(class_1299<? extends class_1307> entityType, class_1937 level) {
        super(entityType, level);
        this.animationDispatcher = new AnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // This runs every tick on both sides, after the superclass tick.
        moveAnalysis.update();

        if (method_37908().field_9236) {
            boolean isFlying = !this.method_24828();
            // Not being on the ground counts as flying, so the fly animation is requested on every
            // airborne client tick.
            Runnable animationRunner = isFlying ? animationDispatcher::fly : animationDispatcher::idle;
            animationRunner.run();
        }

        // Periodic vertical nudge on the server to make the mob bob while hovering
        if (!method_37908().field_9236 && this.field_6012 % 30 == 0) {
            // field_6012 is a multiple of 30 here, so the sine argument steps by 6 radians. At
            // tick 30 the nudge is sin(6)*0.4 ≈ -0.11, and at tick 60 it is sin(12)*0.4 ≈ -0.21.
            // Nudges stay between -0.4 and 0.4 and add to the current velocity.
            double hoverAmount = Math.sin(this.field_6012 * 0.2) * 0.4;
            this.method_18799(this.method_18798().method_1031(0, hoverAmount, 0));
        }
    }
}
