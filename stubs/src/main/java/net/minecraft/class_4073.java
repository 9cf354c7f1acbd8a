// Stand-in for Minecraft's HorseArmorFeatureRenderer (yarn: client.render.entity.feature.HorseArmorFeatureRenderer):
// draws a horse's armor over its model.
package net.minecraft;

public class class_4073 {
    /** model */
    private final class_549<class_1498> field_18228 = new class_549<>();

    /** render: the armor over the model; the stand-in draws nothing. */
    public void method_18658(class_4587 matrices, class_4597 vertexConsumers, int light, class_1498 horse,
                             float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
    }
}
