// Stand-in for Minecraft's ChunkPos (yarn: util.math.ChunkPos): a column of 16 by 16 blocks, by its chunk coordinates.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** getStartX */
    public int method_8326() {
        return x << 4;
    }

    /** getStartZ */
    public int method_8328() {
        return z << 4;
    }
}
