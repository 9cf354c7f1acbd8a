// Stand-in for AzureLib's AzEntityAnimator: the animator of an entity.
package mod.azure.azurelib.animation.impl;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.AzAnimatorConfig;

import net.minecraft.class_1297;

public abstract class AzEntityAnimator<T extends class_1297> extends AzAnimator<T> {
    protected AzEntityAnimator(AzAnimatorConfig config) {
        super(config);
    }
}
