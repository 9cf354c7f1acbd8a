// Stand-in for Minecraft's ItemPlacementContext (yarn: item.ItemPlacementContext): where a block item
// would place its block: in front of the clicked face, or in the clicked block itself when that is air.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1838 context) {
        super(context.method_8036(), context.method_20287(), new class_3965(class_243.method_24953(context.method_8037()),
                context.method_8038(), context.method_8037(), false));
        class_2338 clicked = context.method_8037();
        this.placementPos = context.method_8045().method_8320(clicked).method_26215() ? clicked : clicked.method_10093(context.method_8038());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** canPlace */
    public boolean method_7716() {
        return method_8045().method_8320(placementPos).method_26215();
    }
}
