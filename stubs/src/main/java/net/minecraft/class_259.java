// Stand-in for Minecraft's VoxelShapes (yarn: util.shape.VoxelShapes).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {
    }

    /** union of two shapes */
    public static class_265 method_1084(class_265 first, class_265 second) {
        return method_17786(first, second);
    }

    /** union */
    public static class_265 method_17786(class_265 first, class_265... others) {
        // Unlike Minecraft's union, which merges the shapes on a voxel grid, this only
        // concatenates the boxes and keeps overlapping ones.
        List<class_238> boxes = new ArrayList<>(first.method_1090());
        for (class_265 other : others) {
            boxes.addAll(other.method_1090());
        }
        return new class_265(boxes);
    }
}
