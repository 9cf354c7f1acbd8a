// Stand-in for Minecraft's BlockPos (yarn: util.math.BlockPos): only the members this mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }
}
