/*
 * Maps the Stalmoblin model's LeftItem and RightItem bones to its two hand stacks. method_5961
 * decides which stack goes to which bone, and each bone has its own class_811 transform.
 * renderItemForBone applies the same rotation and offset to both bones before delegating to the
 * base layer.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer.layer;

import java.util.UUID;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.layer.AzBlockAndItemLayer;

import net.cyvotra.hyrule_terrors.entity.mobs.Stalmoblin;
import net.minecraft.class_1799;
import net.minecraft.class_7833;
import net.minecraft.class_811;

/**
 * Renders items in {@code LeftItem}/{@code RightItem} bone anchors for Stalmoblin.
 * The dominant-hand bone shows the main-hand item, the other bone shows the
 * off-hand item.
 */
public class StalmoblinItemLayer extends AzBlockAndItemLayer<UUID, Stalmoblin> {

    private static final String BONE_RIGHT = "RightItem";
    private static final String BONE_LEFT = "LeftItem";

    @Override
    public class_1799 itemStackForBone(AzBone bone, Stalmoblin animatable) {
        String name = bone.getName();
        boolean isLeft = BONE_LEFT.equals(name);
        // Any bone other than the two hand bones returns null.
        if (!isLeft && !BONE_RIGHT.equals(name)) {
            return null;
        }

        boolean leftHanded = animatable.method_5961();
        // With leftHanded true, LeftItem gets method_6047 and RightItem gets method_6079. With
        // leftHanded false, the pairing flips.
        class_1799 stack = (isLeft == leftHanded) ? animatable.method_6047() : animatable.method_6079();
        return stack.method_7960() ? null : stack;
    }

    @Override
    protected class_811 getTransformTypeForStack(AzBone bone, class_1799 stack, Stalmoblin animatable) {
        // The transform follows the bone name, not handedness.
        return BONE_LEFT.equals(bone.getName())
                ? class_811.field_4323
                : class_811.field_4320;
    }

    @Override
    protected void renderItemForBone(AzRendererPipelineContext<UUID, Stalmoblin> context, AzBone bone, class_1799 itemStack, Stalmoblin animatable) {
        // The layer rotates before it translates, so the -0.05 offset runs along the rotated axis.
        // There is no scaling here.
        context.poseStack().method_22907(class_7833.field_40714.rotationDegrees(270.0f));
        context.poseStack().method_22904(0.0, 0.0, -0.05);
        super.renderItemForBone(context, bone, itemStack, animatable);
    }
}
