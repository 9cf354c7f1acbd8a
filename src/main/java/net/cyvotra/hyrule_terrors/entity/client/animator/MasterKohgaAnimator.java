/*
 * Gives MasterKohga its animation setup: the default animator config, one base controller with a
 * transition length of 3 and a fixed animation file for every instance.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class MasterKohgaAnimator extends AzEntityAnimator<MasterKohga> {

    /**
     * The path is static, so every MasterKohga reads this one file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/master_kohga.animation.json");

    public MasterKohgaAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<MasterKohga> container) {
        // The only controller registered here; its transition length of 3 sits between Hinox's 2
        // and Stalmoblin's base controller's 4.
        container.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .setTransitionLength(3)
                        .build()
        );
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(MasterKohga animatable) {
        // The same location is returned for any entity passed in.
        return ANIMATIONS;
    }
}
