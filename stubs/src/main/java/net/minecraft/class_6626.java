// Stand-in for Minecraft's StructurePiecesCollector (yarn: structure.StructurePiecesCollector): the pieces a
// structure start lays out.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6626 {
    private final List<class_3443> pieces = new ArrayList<>();

    /** addPiece */
    public void method_35462(class_3443 piece) {
        pieces.add(piece);
    }

    /** isEmpty */
    public boolean method_38720() {
        return pieces.isEmpty();
    }

    /** getBoundingBox: the box around every piece. */
    public class_3341 method_38721() {
        if (pieces.isEmpty()) {
            throw new IllegalStateException("Unable to calculate boundingbox without pieces");
        }
        class_3341 box = pieces.get(0).method_14935();
        for (class_3443 piece : pieces) {
            class_3341 b = piece.method_14935();
            box = new class_3341(Math.min(box.method_35415(), b.method_35415()), Math.min(box.method_35416(), b.method_35416()),
                    Math.min(box.method_35417(), b.method_35417()), Math.max(box.method_35418(), b.method_35418()),
                    Math.max(box.method_35419(), b.method_35419()), Math.max(box.method_35420(), b.method_35420()));
        }
        return box;
    }
}
