/*
 * Wraps four prebuilt AzureLib commands and sends one of them for the entity it was built with.
 * The controller names must match the two that TerrorMobAnimator registers.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

/**
 * Sends the terror mobs' animations for one entity: the attack plays once on attack_controller, the
 * body loops (idle, fly, crawl) on base_controller.
 */
public class AnimationDispatcher {

    private static final AzCommand ATTACK = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);
    /**
     * IDLE, FLY and CRAWL share base_controller, so each call replaces whichever loop was playing,
     * while ATTACK on its own controller plays over it.
     */
    private static final AzCommand IDLE = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand FLY = AzCommand.create("base_controller", "fly", AzPlayBehaviors.LOOP);
    private static final AzCommand CRAWL = AzCommand.create("base_controller", "crawl", AzPlayBehaviors.LOOP);

    private final class_1297 entity;

    /**
     * The commands are static and shared; only this entity differs from one dispatcher to the
     * next.
     */
    public AnimationDispatcher(class_1297 entity) {
        this.entity = entity;
    }

    public void attack() {
        ATTACK.sendForEntity(entity);
    }

    public void idle() {
        IDLE.sendForEntity(entity);
    }

    public void fly() {
        FLY.sendForEntity(entity);
    }

    public void crawl() {
        CRAWL.sendForEntity(entity);
    }
}
