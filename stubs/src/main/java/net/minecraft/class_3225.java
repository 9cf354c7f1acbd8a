// Stand-in for Minecraft's ServerPlayerInteractionManager (yarn: server.network.ServerPlayerInteractionManager):
// what the server does when a player uses the item in a hand.
package net.minecraft;

/**
 * Unlike vanilla, none of these methods checks for a spectator, so a player in that mode breaks
 * blocks and uses items like any other.
 */
public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** tryBreakBlock: the player breaks the block, which hears of it first; out of creative its loot drops. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        // Vanilla also refuses a block the held item cannot mine and, outside creative, damages
        // the tool after the break; neither happens here, and drops come straight from the block's
        // loot table.
        state.method_26204().method_9576(world, pos, state, player);
        if (!world.method_8650(pos, false)) {
            return false;
        }
        if (!player.method_7337()) {
            class_47 context = new class_47(world.field_9229, state, player.method_6047());
            for (class_1799 drop : world.method_8503().lootManager().lootTable(state.method_26204().method_26162()).method_319(context)) {
                class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop);
            }
        }
        return true;
    }

    /** interactItem */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        int count = stack.method_7947();
        int damage = stack.method_7919();
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        class_1799 after = result.method_5466();
        if (after == stack && after.method_7947() == count && after.method_7935() <= 0 && after.method_7919() == damage) {
            return result.method_5467();
        }
        if (result.method_5467() == class_1269.field_5814 && after.method_7935() > 0 && !player.method_6115()) {
            return result.method_5467();
        }
        if (stack != after) {
            player.method_6122(hand, after);
        }
        if (player.method_7337() && after != class_1799.field_8037) {
            after.method_7939(count);
        }
        if (after.method_7960()) {
            player.method_6122(hand, class_1799.field_8037);
        }
        return result.method_5467();
    }

    /** interactBlock: the block reacts first, unless a sneaking player holds something; then the item is used on it. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        dev.architectury.event.EventResult event = dev.architectury.event.events.common.InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, hand, pos, hit.method_17780());
        if (event.interruptsFurtherEvaluation()) {
            return event.isFalse() ? class_1269.field_5814 : class_1269.field_5812;
        }
        boolean bypass = player.method_5715() && (!player.method_6047().method_7960() || !player.method_6079().method_7960());
        if (!bypass) {
            class_1269 result = world.method_8320(pos).method_26174(world, player, hand, hit);
            if (result.method_23665()) {
                return result;
            }
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        int count = stack.method_7947();
        class_1269 result = stack.method_7981(new class_1838(player, hand, hit));
        if (player.method_7337()) {
            stack.method_7939(count);
        }
        return result;
    }
}
