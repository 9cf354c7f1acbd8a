/*
 * Drinkable item that applies a list of effects when its 32-tick drink finishes, then swaps the
 * used item for an empty bottle. Use starts drinking at once; when drinking finishes, the effects
 * are applied on the server, server players get the stat and criterion, and the stack shrinks
 * while a bottle is handed back. The effect list comes from a supplier read again at every finish
 * and every tooltip, so what is shown matches what is applied.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;
import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5328;

import org.jetbrains.annotations.Nullable;

public class ElixirItem extends class_1792 {
    /**
     * The supplier is read only when drinking finishes or a tooltip is drawn, never in the
     * constructor.
     */
    private final Supplier<List<class_1293>> effects;

    public ElixirItem(class_1792.class_1793 properties, Supplier<List<class_1293>> effects) {
        // Stack size is capped at 16 whatever the caller set.
        super(properties.method_7889(16));
        this.effects = effects;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // The hold-to-use action begins at once, and effects wait for method_7861 after the
        // duration from method_7881.
        return class_5328.method_29282(level, player, hand);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        if (!level.field_9236) {
            // Apply each effect: instant effects act immediately; others are added with their duration
            for (class_1293 effect : effects.get()) {
                // Instant effects apply once, with their amplifier, a strength of 1.0 and no
                // source entities.
                if (effect.method_5579().method_5561()) {
                    effect.method_5579().method_5564(null, null, entity,
                            effect.method_5578(), 1.0D);
                } else {
                    // A new instance built from the listed effect is added, so the supplier's own
                    // instance is never given to the entity.
                    entity.method_6092(new class_1293(effect));
                }
            }
        }

        // Only server players get the consume criterion trigger and the use statistic.
        if (entity instanceof class_3222 serverplayer) {
            class_174.field_1198.method_8821(serverplayer, stack);
            serverplayer.method_7259(class_3468.field_15372.method_14956(this));
        }

        // Creative players keep the full stack and get no bottle.
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return stack;
        }

        stack.method_7934(1);

        // When the last elixir is drunk, the returned bottle takes its place in the hand.
        if (stack.method_7960()) {
            return new class_1799(class_1802.field_8469);
        }

        // Player-held: return the empty bottle
        if (entity instanceof class_1657 player && !player.method_31548().method_7394(new class_1799(class_1802.field_8469))) {
            // With elixirs left, the bottle goes into the inventory and is dropped if it does not
            // fit; from a stack of 3, two stay in hand and one bottle is added.
            player.method_7328(new class_1799(class_1802.field_8469), false);
        }

        return stack;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Drinking takes 32 ticks, which is 1.6 seconds.
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltip, class_1836 flag) {
        // The first line's key is the item's own description id plus ".tooltip", so every elixir
        // needs that lang entry.
        tooltip.add(class_2561.method_43471(this.method_7876() + ".tooltip")
                .method_27695(class_124.field_1080, class_124.field_1056));

        if (TooltipHelper.hasShiftDown()) {
            for (class_1293 effect : this.effects.get()) {
                class_2561 name = class_2561.method_43471(effect.method_5586());

                // Amplifier 0 is level one and gets no suffix, while amplifier 1 uses
                // "potion.potency.1".
                if (effect.method_5578() > 0) {
                    name = class_2561.method_43469("potion.withAmplifier",
                            name, class_2561.method_43471("potion.potency." + effect.method_5578()));
                }

                // Instant effects show no duration.
                if (!effect.method_5579().method_5561()) {
                    name = class_2561.method_43469("potion.withDuration",
                            name, formatDuration(effect.method_5584()));
                }

                tooltip.add(class_2561.method_43470(" ").method_10852(name).method_27692(class_124.field_1078));
            }
        } else {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }

    private static String formatDuration(int duration) {
        // Ticks become m:ss with truncation: 3600 ticks are 180 seconds, shown as "3:00", and 250
        // ticks are 12 seconds, shown as "0:12".
        int seconds = duration / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
