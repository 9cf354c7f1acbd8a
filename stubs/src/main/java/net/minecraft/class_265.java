// Stand-in for Minecraft's VoxelShape (yarn: util.shape.VoxelShape): a shape made of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** getBoundingBoxes */
    public List<class_238> method_1090() {
        return boxes;
    }
}
