/*
 * Cooking pot block backed by CookingPotBlockEntity, which holds the ingredients and the cooking
 * state. The block itself stores a horizontal FACING and a LIT flag. Interaction lights or puts
 * out the pot, adds or takes back ingredients and starts cooking. Every change runs on the server
 * only, while both sides return the same result. The ticker passes each tick to the entity's
 * client or server tick by side, and replacing the block with a different block makes the entity
 * drop its contents.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.block.entity.CookingPotBlockEntity;
import net.cyvotra.hyrule_terrors.cooking.BotwCookingRecipes;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1778;
import net.minecraft.class_1786;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class CookingPotBlock extends class_2237 {

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * Collision and outline use a fixed union of two boxes in sixteenths of a block: a base up to
     * 5.5 high and a narrower body from 5.5 to 13.5. The pot is lower than a full block, and its
     * shape ignores FACING.
     */
    private static final class_265 SHAPE = class_259.method_1084(
            method_9541(1.0D, 0.0D, 1.0D, 15.0D, 5.5D, 15.0D),
            method_9541(1.5D, 5.5D, 1.5D, 14.5D, 13.5D, 14.5D)
    );

    public CookingPotBlock(class_4970.class_2251 properties) {
        super(properties);
        // Pots start lit by default and on placement; they become unlit only through the shovel
        // branch.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(LIT, Boolean.TRUE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces back toward the placer and is always lit when placed.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(LIT, Boolean.TRUE);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // This override is needed because the base entity-block type otherwise renders no model
        // for the block.
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                                 class_3726 ctx) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CookingPotBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level,
                                                                 class_2680 state,
                                                                 class_2591<T> type) {
        // The helper returns a ticker only when the requested type is COOKING_POT_BE and null
        // otherwise. The side flag picks clientTick or serverTick once, when the ticker is
        // created.
        return method_31618(type, BlockRegistry.COOKING_POT_BE.get(),
                level.field_9236
                        ? (tickLevel, tickPos, tickState, be) ->
                        CookingPotBlockEntity.clientTick(tickLevel, tickPos, tickState, be)
                        : (tickLevel, tickPos, tickState, be) ->
                        CookingPotBlockEntity.serverTick(tickLevel, tickPos, tickState, be));
    }

    /**
     * Interaction flow:
     * <ol>
     *   <li>Fire-starter vs unlit pot &rarr; ignite.</li>
     *   <li>Shovel vs lit &rarr; extinguish.</li>
     *   <li>Unlit pot &rarr; hint message.</li>
     *   <li>Lit pot:
     *     <ul>
     *       <li>Already cooking &rarr; no-op.</li>
     *       <li>Sneaking with ingredients inside &rarr; start cooking.</li>
     *       <li>Empty hand &rarr; retrieve last ingredient, or a hint if the pot is empty.</li>
     *       <li>Held ingredient &rarr; add one.</li>
     *     </ul>
     *   </li>
     * </ol>
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        // Only one hand value proceeds, so a single click is not processed once per hand.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // Without a pot entity at pos there is nothing to act on, so the click passes.
        if (!(level.method_8321(pos) instanceof CookingPotBlockEntity pot)) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);
        boolean lit = state.method_11654(LIT);

        // Ignite
        if (!lit && (stack.method_7909() instanceof class_1786
                        || stack.method_7909() instanceof class_1778)) {
            // State changes happen only on the server, and the client only returns success. Flag 3
            // updates neighbours and sends the new state to clients.
            if (!level.field_9236) {
                level.method_8652(pos, state.method_11657(LIT, Boolean.TRUE), 3);
                level.method_8396(null, pos, class_3417.field_15145,
                        class_3419.field_15245, 1.0F, 1.0F);
                // The durable fire starter loses one point of durability per ignition. The other
                // kind is used up one item at a time unless the player is in creative.
                if (stack.method_7909() instanceof class_1786) {
                    stack.method_7956(1, player, p -> p.method_20236(hand));
                } else if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            return class_1269.method_29236(level.field_9236);
        }

        // Extinguish
        if (lit && stack.method_7909() instanceof class_1821) {
            if (!level.field_9236) {
                level.method_8652(pos, state.method_11657(LIT, Boolean.FALSE), 3);
                level.method_8396(null, pos, class_3417.field_15102,
                        class_3419.field_15245, 0.8F, 1.1F);
                // The shovel loses one point of durability per extinguish.
                stack.method_7956(1, player, p -> p.method_20236(hand));
            }
            return class_1269.method_29236(level.field_9236);
        }

        // An unlit pot accepts nothing. The hint is shown as an overlay message, and every later
        // branch is skipped.
        if (!lit) {
            if (!level.field_9236) {
                player.method_7353(class_2561.method_43471(
                        "message.hyrule_terrors.cooking_pot_unlit").method_27692(class_124.field_1065), true);
            }
            return class_1269.method_29236(level.field_9236);
        }

        // Busy
        if (pot.isCooking()) {
            // Clicks during cooking are consumed, so nothing is added or removed mid-cook.
            return class_1269.method_29236(level.field_9236);
        }

        // Start cooking (sneaking)
        if (player.method_5715() && pot.getIngredientCount() > 0) {
            if (!level.field_9236) {
                pot.startCooking(player);
            }
            return class_1269.method_29236(level.field_9236);
        }

        // Retrieve last ingredient
        if (stack.method_7960()) {
            // Ingredients come back last in, first out. If the inventory has no room, the stack is
            // dropped at the player instead.
            if (pot.getIngredientCount() > 0) {
                if (!level.field_9236) {
                    class_1799 retrieved = pot.popLastIngredient();
                    if (!retrieved.method_7960()) {
                        if (!player.method_7270(retrieved)) {
                            player.method_7328(retrieved, false);
                        }
                        level.method_8396(null, pos, class_3417.field_15197,
                                class_3419.field_15245, 0.7F, 0.8F);
                    }
                }
            } else if (!level.field_9236) {
                player.method_7353(class_2561.method_43471(
                        "message.hyrule_terrors.cooking_pot_hint").method_27692(class_124.field_1065), true);
            }
            return class_1269.method_29236(level.field_9236);
        }

        // Items the recipes reject make the click pass, so the held item's own use can run.
        if (!BotwCookingRecipes.canAcceptIngredient(stack)) {
            return class_1269.field_5811;
        }

        if (!level.field_9236) {
            // One item is copied off the held stack. The bottle check runs before the stack
            // shrinks, because shrinking the last item leaves an empty stack that would no longer
            // be recognised.
            class_1799 single = stack.method_46651(1);
            boolean returnsBottle = BotwCookingRecipes.returnsEmptyBottle(stack);
            // If the pot refuses the ingredient, nothing is consumed, played or shown.
            if (pot.addIngredient(single, player)) {
                // Creative players keep the item and get no bottle back.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                    if (returnsBottle && !player.method_7270(
                            new class_1799(class_1802.field_8469))) {
                        player.method_7328(new class_1799(class_1802.field_8469), false);
                    }
                }
                // Pitch rises with the count after adding, so the third ingredient plays at 0.95 +
                // 3 * 0.12 = 1.31.
                level.method_8396(null, pos, class_3417.field_15197,
                        class_3419.field_15245, 0.75F, 0.95F + pot.getIngredientCount() * 0.12F);
                if (level instanceof class_3218 sl) {
                    // Four particles burst at the block centre, 0.88 up, just above the body's
                    // 13.5/16 top.
                    sl.method_14199(class_2398.field_11203,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.88, pos.method_10260() + 0.5,
                            4, 0.15, 0.08, 0.15, 0.02);
                }
                // The count message is skipped if the pot reports cooking after the add.
                if (!pot.isCooking()) {
                    // The message shows the count against the pot's MAX_INGREDIENTS.
                    player.method_7353(class_2561.method_43469(
                            "message.hyrule_terrors.cooking_added",
                            single.method_7964(), pot.getIngredientCount(), CookingPotBlockEntity.MAX_INGREDIENTS)
                            .method_27692(class_124.field_1054), true);
                }
            }
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos,
                            class_2680 newState, boolean moving) {
        // Contents drop only when the block changes to a different block. Lighting or
        // extinguishing replaces the state with the same block, and the ingredients must survive
        // that. The drop runs before super, which is where the base class removes the block
        // entity.
        if (!state.method_27852(newState.method_26204())
                && level.method_8321(pos) instanceof CookingPotBlockEntity pot) {
            pot.dropContents();
        }
        super.method_9536(state, level, pos, newState, moving);
    }
}
