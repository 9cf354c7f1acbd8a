// Stand-in for Minecraft's ModelPartBuilder (yarn: client.model.ModelPartBuilder): the cuboids of a model part.
package net.minecraft;

public class class_5606 {
    private int cuboids;

    /** create */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv */
    public class_5606 method_32101(int textureX, int textureY) {
        return this;
    }

    /** cuboid */
    public class_5606 method_32097(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ) {
        cuboids++;
        return this;
    }
}
