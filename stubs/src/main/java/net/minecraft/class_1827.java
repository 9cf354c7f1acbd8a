// Stand-in for Minecraft's VerticallyAttachableBlockItem (yarn: item.VerticallyAttachableBlockItem): a
// block item with a standing form and a wall form.
package net.minecraft;

public class class_1827 extends class_1747 {
    protected final class_2248 field_8918;
    private final class_2350 verticalAttachmentDirection;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 settings, class_2350 verticalAttachmentDirection) {
        super(standingBlock, settings);
        this.field_8918 = wallBlock;
        this.verticalAttachmentDirection = verticalAttachmentDirection;
        class_1792.field_8003.put(wallBlock, this);
    }

    /** getPlacementState: the wall form on the side of a block, the standing form on top. */
    @Override
    protected class_2680 method_7707(class_1750 context) {
        class_2350 side = context.method_8038();
        if (side == verticalAttachmentDirection.method_10153()) {
            return method_7711().method_9605(context);
        }
        return side.method_10166() == class_2350.class_2351.field_11052 ? null : field_8918.method_9605(context);
    }
}
