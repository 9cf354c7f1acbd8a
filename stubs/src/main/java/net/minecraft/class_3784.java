// Stand-in for Minecraft's StructurePoolElement (yarn: structure.pool.StructurePoolElement): a piece a pool
// places. The stand-in loads no structure templates, so an element is known by its template's size.
package net.minecraft;

public class class_3784 {
    private final class_2382 size;

    public class_3784(class_2382 size) {
        this.size = size;
    }

    /** getBoundingBox: the blocks the template fills from its corner at pos, unturned. */
    public class_3341 method_16628(class_2338 pos) {
        return new class_3341(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + size.method_10263() - 1, pos.method_10264() + size.method_10264() - 1,
                pos.method_10260() + size.method_10260() - 1);
    }
}
