// Stand-in for Minecraft's ServerChunkManager (yarn: server.world.ServerChunkManager): the stand-in world generates
// no chunks, so its chunk generator answers from the blocks the world holds, at sea level 63.
package net.minecraft;

public class class_3215 {
    private final class_2794 generator;

    class_3215(class_1937 world) {
        this.generator = new class_2794() {
            @Override
            public int method_16398() {
                return world.method_8615();
            }

            /** The height of the column's top block that counts for the heightmap. */
            @Override
            public int method_18028(int x, int z, class_2902.class_2903 heightmap, class_5539 view, class_7138 noiseConfig) {
                return world.method_8624(heightmap, x, z) - 1;
            }

            @Override
            public class_4966 method_26261(int x, int z, class_5539 view, class_7138 noiseConfig) {
                class_2680[] states = new class_2680[world.method_31600() - world.method_31607()];
                for (int i = 0; i < states.length; i++) {
                    states[i] = world.method_8320(new class_2338(x, world.method_31607() + i, z));
                }
                return new class_4966(world.method_31607(), states);
            }
        };
    }

    /** getChunkGenerator */
    public class_2794 method_12129() {
        return generator;
    }
}
