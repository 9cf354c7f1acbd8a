// Stand-in for Minecraft's StructurePiecesCollector (yarn: structure.StructurePiecesCollector). The
// stand-in host lays out no structure pieces, so a collector stays empty.
package net.minecraft;

public class class_6626 {
    /** isEmpty */
    public boolean method_38720() {
        return true;
    }

    /** getBoundingBox */
    public class_3341 method_38721() {
        throw new IllegalStateException("Unable to calculate boundingbox without pieces");
    }
}
