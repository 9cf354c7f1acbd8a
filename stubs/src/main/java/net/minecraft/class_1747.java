// Stand-in for Minecraft's BlockItem (yarn: item.BlockItem): the item form of a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    /** getBlock */
    public class_2248 method_7711() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** place: sets the block's placement state where the context says, using one item. */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.field_5814;
        }
        class_2680 state = method_7707(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        class_1937 world = context.method_8045();
        // Unlike the game, the state is set without checking canPlaceAt or entity collisions, and
        // no sound, block onPlaced call or block entity data follows.
        world.method_8652(context.method_8037(), state, 11);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }
        return class_1269.method_29236(world.method_8608());
    }

    /** getPlacementState */
    protected class_2680 method_7707(class_1750 context) {
        return block.method_9605(context);
    }

    @Override
    public String method_7876() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id != null ? "block." + id.method_12836() + "." + id.method_12832() : super.method_7876();
    }
}
