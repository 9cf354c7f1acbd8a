// Stand-in for Minecraft's ConstantHeightProvider (yarn: world.gen.heightprovider.ConstantHeightProvider): one height.
package net.minecraft;

public class class_6121 extends class_6122 {
    /** ZERO */
    public static final class_6121 field_31536 = new class_6121(0);

    private final int y;

    private class_6121(int y) {
        this.y = y;
    }

    @Override
    public int method_35391(class_5819 random) {
        return y;
    }
}
