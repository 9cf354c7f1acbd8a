/*
 * Chooses, for each bone of the Hinox model, which stack the item layer draws and how it is posed.
 * itemStackForBone maps four named bones to stacks, getTransformTypeForStack picks one of two
 * class_811 constants per bone, and renderItemForBone adjusts the pose stack before handing off to
 * the base layer. All three methods key on the same bone-name constants, so renaming a bone in the
 * model means changing them together. Any other bone gets null from itemStackForBone.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer.layer;

import java.util.UUID;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.layer.AzBlockAndItemLayer;

import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.minecraft.class_1799;
import net.minecraft.class_7833;
import net.minecraft.class_811;

/**
 * Renders items in bone anchors for Hinox: {@code RightItem} for the held item and
 * {@code NecklaceLeft/Center/Right} for the three necklace items. The held item uses
 * the right-hand third-person transform, necklace items use the ground transform.
 */
public class HinoxItemLayer extends AzBlockAndItemLayer<UUID, Hinox> {

    /**
     * These must match the model's bone names exactly, since String.equals compares them
     * case-sensitively.
     */
    private static final String BONE_RIGHT_HAND = "RightItem";
    private static final String BONE_NECK_LEFT = "NecklaceLeft";
    private static final String BONE_NECK_CENTER = "NecklaceCenter";
    private static final String BONE_NECK_RIGHT = "NecklaceRight";

    @Override
    public class_1799 itemStackForBone(AzBone bone, Hinox animatable) {
        String name = bone.getName();
        if (BONE_RIGHT_HAND.equals(name)) {
            // When method_7960 is true the method returns null instead of the stack. Each branch
            // returns early, so a bone matches at most once.
            class_1799 stack = animatable.method_6047();
            return stack.method_7960() ? null : stack;
        }
        if (BONE_NECK_LEFT.equals(name)) {
            // The necklace bones use the fixed indexes 0, 1 and 2 for left, center and right.
            class_1799 stack = animatable.getNecklaceItem(0);
            return stack.method_7960() ? null : stack;
        }
        if (BONE_NECK_CENTER.equals(name)) {
            class_1799 stack = animatable.getNecklaceItem(1);
            return stack.method_7960() ? null : stack;
        }
        if (BONE_NECK_RIGHT.equals(name)) {
            class_1799 stack = animatable.getNecklaceItem(2);
            return stack.method_7960() ? null : stack;
        }
        return null;
    }

    @Override
    protected class_811 getTransformTypeForStack(AzBone bone, class_1799 stack, Hinox animatable) {
        if (BONE_RIGHT_HAND.equals(bone.getName())) {
            // Only RightItem gets field_4320. All three necklace bones and any unknown bone fall
            // through to field_4319.
            return class_811.field_4320;
        }
        return class_811.field_4319;
    }

    @Override
    protected void renderItemForBone(AzRendererPipelineContext<UUID, Hinox> context, AzBone bone, class_1799 itemStack, Hinox animatable) {
        String name = bone.getName();
        if (BONE_RIGHT_HAND.equals(name)) {
            // Each call multiplies into the current matrix, so order matters: the scale of 1.9
            // comes first, then the 270° turn, so the later -0.05 shift acts in that scaled,
            // rotated frame, about 0.095 units.
            context.poseStack().method_22905(1.9f, 1.9f, 1.9f);
            context.poseStack().method_22907(class_7833.field_40714.rotationDegrees(270.0f));
            context.poseStack().method_22904(0.0, 0.0, -0.05);
        } else {
            // The necklace branch reverses the order: it translates first, so the offsets are
            // unscaled, then rotates 135° and shrinks to 0.85.
            context.poseStack().method_22904(0.0, -0.25, -0.06);
            context.poseStack().method_22907(class_7833.field_40718.rotationDegrees(135));
            context.poseStack().method_22905(0.85f, 0.85f, 0.85f);
        }
        super.renderItemForBone(context, bone, itemStack, animatable);
    }
}
