/*
 * Wraps one class_1297 and sends it AzureLib animation commands, all aimed at the same controller,
 * so callers pick an animation by calling a method. The commands are built once as static
 * constants and shared by every instance. cast uses PLAY_ONCE, and the other five use LOOP.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

public class MasterKohgaAnimationDispatcher {

    private static final String CTRL = "base_controller";

    private static final AzCommand IDLE     = AzCommand.create(CTRL, "idle",   AzPlayBehaviors.LOOP);
    private static final AzCommand WALK     = AzCommand.create(CTRL, "walk",   AzPlayBehaviors.LOOP);
    private static final AzCommand FLOAT    = AzCommand.create(CTRL, "float",  AzPlayBehaviors.LOOP);
    private static final AzCommand CAST     = AzCommand.create(CTRL, "cast",   AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand TAUNT    = AzCommand.create(CTRL, "taunt",  AzPlayBehaviors.LOOP);
    private static final AzCommand STUN     = AzCommand.create(CTRL, "stun",   AzPlayBehaviors.LOOP);

    private final class_1297 entity;

    public MasterKohgaAnimationDispatcher(class_1297 entity) {
        this.entity = entity;
    }

    public void idle() { IDLE.sendForEntity(entity); }
    public void walk() { WALK.sendForEntity(entity); }
    /**
     * levitate sends the animation named float, so the method name and the animation name differ.
     */
    public void levitate() { FLOAT.sendForEntity(entity); }
    public void cast() { CAST.sendForEntity(entity); }
    public void taunt() { TAUNT.sendForEntity(entity); }
    public void stun() { STUN.sendForEntity(entity); }

}
