/*
 * Binds one entity to fixed animation commands on a single controller, each built once and shared
 * by every instance. Each method sends one command for the bound entity and keeps no other state.
 * Idle, walk, dormant and target lock loop. Awaken, laser fire and eye stun play once, and death
 * stays on its last frame.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

public class GuardianAnimationDispatcher {

    private static final String CTRL = "base_controller";

    private static final AzCommand IDLE = AzCommand.create(CTRL, "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK = AzCommand.create(CTRL, "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand DORMANT = AzCommand.create(CTRL, "dormant", AzPlayBehaviors.LOOP);
    private static final AzCommand AWAKEN = AzCommand.create(CTRL, "awaken", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand TARGET_LOCK = AzCommand.create(CTRL, "target_lock", AzPlayBehaviors.LOOP);
    private static final AzCommand LASER_FIRE = AzCommand.create(CTRL, "laser_fire", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand EYE_STUN = AzCommand.create(CTRL, "eye_stun", AzPlayBehaviors.PLAY_ONCE);
    /**
     * Unlike the other commands, it holds on its final frame, so the death pose remains.
     */
    private static final AzCommand DEATH = AzCommand.create(CTRL, "death", AzPlayBehaviors.HOLD_ON_LAST_FRAME);

    private final class_1297 entity;

    public GuardianAnimationDispatcher(class_1297 entity) {
        this.entity = entity;
    }

    public void idle() { IDLE.sendForEntity(entity); }
    public void walk() { WALK.sendForEntity(entity); }
    public void dormant() { DORMANT.sendForEntity(entity); }
    public void awaken() { AWAKEN.sendForEntity(entity); }
    public void targetLock() { TARGET_LOCK.sendForEntity(entity); }
    public void laserFire() { LASER_FIRE.sendForEntity(entity); }
    public void eyeStun() { EYE_STUN.sendForEntity(entity); }
    public void death() { DEATH.sendForEntity(entity); }
}
