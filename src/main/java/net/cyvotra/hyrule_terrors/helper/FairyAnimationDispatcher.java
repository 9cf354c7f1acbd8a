/*
 * Wraps one entity so callers can start its looping flutter animation on "base_controller" without
 * building the command.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

public class FairyAnimationDispatcher {

    private static final AzCommand FLUTTER = AzCommand.create("base_controller", "flutter", AzPlayBehaviors.LOOP);

    private final class_1297 entity;

    public FairyAnimationDispatcher(class_1297 entity) {
        this.entity = entity;
    }

    public void flutter() {
        FLUTTER.sendForEntity(entity);
    }
}
