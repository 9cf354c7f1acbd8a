// Stand-in for Minecraft's RaycastContext (yarn: world.RaycastContext): the segment a ray covers.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, @Nullable class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    /** getStart */
    public class_243 method_17750() {
        return start;
    }

    /** getEnd */
    public class_243 method_17747() {
        return end;
    }

    /** ShapeType: the stand-in treats every solid block as a full cube. */
    public enum class_3960 {
        /** COLLIDER */
        field_17558,
        /** OUTLINE */
        field_17559
    }

    /** FluidHandling: the stand-in's rays pass through fluids. */
    public enum class_242 {
        /** NONE */
        field_1348,
        /** ANY */
        field_1345
    }
}
