// Stand-in for Minecraft's ItemUsageContext (yarn: item.ItemUsageContext): an item used on a block face.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    /**
     * Vanilla also has a constructor that takes a world, a stack and a nullable player. This stub
     * always needs a player.
     */
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.world = player.method_37908();
        this.stack = player.method_5998(hand);
    }

    /** getWorld */
    public class_1937 method_8045() {
        return world;
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getHand */
    public class_1268 method_20287() {
        return hand;
    }

    /** getStack */
    public class_1799 method_8041() {
        return stack;
    }

    /** getBlockPos: the block clicked. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getSide */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** getHorizontalPlayerFacing */
    public class_2350 method_8042() {
        return class_2350.method_10150(player.method_36454());
    }
}
