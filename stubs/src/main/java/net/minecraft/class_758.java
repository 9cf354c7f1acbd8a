// Stand-in for Minecraft's BackgroundRenderer (yarn: client.render.BackgroundRenderer): the fog colour of the
// frame, which the stand-in keeps and does not draw.
package net.minecraft;

public class class_758 {
    /** red */
    private static float field_4034;
    /** green */
    private static float field_4033;
    /** blue */
    private static float field_4032;

    /** render: the fog takes the sky's colour at the camera. */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        class_243 sky = world.method_23777(class_243.field_1353, tickDelta);
        field_4034 = (float) sky.field_1352;
        field_4033 = (float) sky.field_1351;
        field_4032 = (float) sky.field_1350;
    }
}
