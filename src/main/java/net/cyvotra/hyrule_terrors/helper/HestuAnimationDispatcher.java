/*
 * Holds one Hestu and sends it one of four prebuilt looping commands, all on a single controller.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;

/**
 * Sends Hestu's looping base_controller animations for one Hestu.
 */
public class HestuAnimationDispatcher {

    private static final String CTRL = "base_controller";

    private static final AzCommand IDLE = AzCommand.create(CTRL, "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK = AzCommand.create(CTRL, "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand DANCE = AzCommand.create(CTRL, "dance", AzPlayBehaviors.LOOP);
    /**
     * WAVE loops like the rest, so it repeats until another call replaces it; with one controller,
     * no two of these play at once.
     */
    private static final AzCommand WAVE = AzCommand.create(CTRL, "wave", AzPlayBehaviors.LOOP);

    private final HestuEntity entity;

    /**
     * The commands are static and shared; only the Hestu changes from one dispatcher to the next.
     */
    public HestuAnimationDispatcher(HestuEntity entity) {
        this.entity = entity;
    }

    public void idle() { IDLE.sendForEntity(entity); }
    public void walk() { WALK.sendForEntity(entity); }
    public void dance() { DANCE.sendForEntity(entity); }
    public void wave() { WAVE.sendForEntity(entity); }
}
