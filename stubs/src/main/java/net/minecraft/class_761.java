// Stand-in for Minecraft's WorldRenderer (yarn: client.render.WorldRenderer): draws the world, which the
// stand-in does not.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_761 {
    /** SUN */
    private static final class_2960 field_4111 = new class_2960("textures/environment/sun.png");
    /** MOON_PHASES */
    private static final class_2960 field_4098 = new class_2960("textures/environment/moon_phases.png");

    /** renderSky: the sun's texture, then the moon's, then the stars as bright as the client's world makes them. */
    public void method_3257(class_4587 matrices, org.joml.Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
        fogCallback.run();
        RenderSystem.setShaderTexture(0, field_4111);
        RenderSystem.setShaderTexture(0, field_4098);
        float stars = class_310.method_1551().field_1687.method_23787(tickDelta);
        RenderSystem.setShaderColor(stars, stars, stars, stars);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
