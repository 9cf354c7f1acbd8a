// Stand-in for Minecraft's ChunkGenerator (yarn: world.gen.chunk.ChunkGenerator): only the members this mod calls.
package net.minecraft;

public abstract class class_2794 {
    /** getSeaLevel */
    public abstract int method_16398();

    /** getHeightInGround */
    public abstract int method_18028(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    /** getHeightOnGround: one above the column's top block for the heightmap, where a thing stands on it. */
    public int method_20402(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return method_18028(x, z, heightmap, world, noiseConfig) + 1;
    }

    /** getColumnSample */
    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);
}
