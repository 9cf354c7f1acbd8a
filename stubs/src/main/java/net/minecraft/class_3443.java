// Stand-in for Minecraft's StructurePiece (yarn: structure.StructurePiece): a piece of a structure, known by the
// box it fills.
package net.minecraft;

public class class_3443 {
    /** boundingBox */
    protected final class_3341 field_15315;

    public class_3443(class_3341 boundingBox) {
        this.field_15315 = boundingBox;
    }

    /** getBoundingBox */
    public class_3341 method_14935() {
        return field_15315;
    }
}
