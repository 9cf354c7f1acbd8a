// Stand-in for Minecraft's BlockBox (yarn: util.math.BlockBox): an inclusive box of block positions.
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Inverted bounds are kept as given here, unlike vanilla, which reorders them; block counts
     * may then be zero or negative.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public int method_35415() {
        return minX;
    }

    public int method_35416() {
        return minY;
    }

    public int method_35417() {
        return minZ;
    }

    public int method_35418() {
        return maxX;
    }

    public int method_35419() {
        return maxY;
    }

    public int method_35420() {
        return maxZ;
    }

    /** getBlockCountX */
    public int method_35414() {
        return maxX - minX + 1;
    }

    /** getBlockCountZ */
    public int method_14663() {
        return maxZ - minZ + 1;
    }
}
