// Stand-in for Minecraft's WorldRenderer (yarn: client.render.WorldRenderer): draws the world, which the
// stand-in does not.
package net.minecraft;

public class class_761 {
    /** renderSky */
    public void method_3257(class_4587 matrices, org.joml.Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
    }
}
