/*
 * Defines a configurable consumable. The constructor turns nutrition, saturation and the
 * always-edible flag into a food component through buildFood, and keeps the rest of the settings
 * in fields for later. When eating finishes, method_7861 first lets the superclass consume the
 * stack. While level.field_9236 is false it then heals the entity and applies each supplied
 * effect. It also records trigger and stat data for class_3222 consumers and can hand back a glass
 * bottle. The tooltip shows a translated description and, while Shift is held, the heal amount in
 * hearts and each effect's amplifier and duration.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;
import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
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
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

/**
 * Generic edible/drinkable item for Zelda-style consumables.
 *
 * <p>{@link net.minecraft.class_4174} carries nutrition/saturation/always-eat, while the
 * instant-heal hearts, the effect list and the glass-bottle return are handled in
 * {@link #method_7861(net.minecraft.class_1799, net.minecraft.class_1937, net.minecraft.class_1309)}.
 */
public class HyruleFoodItem extends class_1792 {

    /**
     * Amount passed to method_6025 after eating. A value of zero or less skips the healing and
     * hides the heal line in the tooltip.
     */
    private final float instantHealHp;
    /**
     * Sets both the use animation in method_7853 and the use time in method_7881: 28 ticks when
     * true, 32 when false.
     */
    private final boolean drinkable;
    /**
     * Has no effect for a class_1657 whose method_31549().field_7477 is set; see the end of
     * method_7861.
     */
    private final boolean returnGlassBottle;
    /**
     * Called on every consumption and on every tooltip build, so it may build a fresh list each
     * time. The result is iterated directly, so it must not be null.
     */
    private final Supplier<List<class_1293>> effects;

    /**
     * @param properties         base item properties
     * @param nutrition          hunger points restored
     * @param saturationModifier saturation modifier
     * @param alwaysEdible       whether the item can be eaten at full hunger
     * @param instantHealHp      extra HP restored immediately on consumption (2 = 1 heart)
     * @param drinkable          true = drink animation, false = eat
     * @param returnGlassBottle  outside creative mode the consumer gets a glass bottle back
     * @param effects            effects applied on consumption (lazy-built)
     */
    public HyruleFoodItem(class_1792.class_1793 properties, int nutrition, float saturationModifier,
                          boolean alwaysEdible, float instantHealHp, boolean drinkable,
                          boolean returnGlassBottle, Supplier<List<class_1293>> effects) {
        // Food data comes from a static helper because nothing may run before the super call, and
        // the instance fields are not yet assigned at this point.
        super(properties
                .method_7889(16)
                .method_19265(buildFood(nutrition, saturationModifier, alwaysEdible)));
        this.instantHealHp = instantHealHp;
        this.drinkable = drinkable;
        this.returnGlassBottle = returnGlassBottle;
        this.effects = effects;
    }

    /**
     * Nutrition and saturation are always set, and method_19240 is added only when alwaysEdible is
     * true. For example, (4, 0.3F, false) builds a component carrying only those two values.
     */
    private static class_4174 buildFood(int nutrition, float saturation, boolean alwaysEdible) {
        class_4174.class_4175 builder = new class_4174.class_4175()
                .method_19238(nutrition)
                .method_19237(saturation);
        if (alwaysEdible) builder.method_19240();
        return builder.method_19242();
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return drinkable ? class_1839.field_8946 : class_1839.field_8950;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // At 20 ticks per second (the same rate formatDuration uses), a drink takes 1.4 s and food
        // 1.6 s.
        return drinkable ? 28 : 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack,
                                  class_1937 level,
                                  class_1309 entity) {
        // The superclass call runs first, so result is the stack left after normal eating. It is
        // kept so a bottle can replace it once it is empty.
        class_1799 result = super.method_7861(stack, level, entity);

        if (!level.field_9236) {
            // instant hearts
            if (this.instantHealHp > 0.0F) {
                entity.method_6025(this.instantHealHp);
            }

            // effects
            for (class_1293 fx : this.effects.get()) {
                // Effect types whose method_5561 is true are applied once through method_5564,
                // using the amplifier, null source entities and a factor of 1.0. All other effects
                // are added as a timed instance.
                if (fx.method_5579().method_5561()) {
                    fx.method_5579().method_5564(null, null, entity, fx.method_5578(), 1.0D);
                } else {
                    // A new instance is built from fx instead of passing fx itself, so the list
                    // from the supplier is not handed to the entity.
                    entity.method_6092(new class_1293(fx));
                }
            }
        }

        // advancements / stats for player eaters
        if (entity instanceof class_3222 sp) {
            // This block is not limited by field_9236. Only class_3222 consumers reach it, and
            // they get both the trigger, called with the eaten stack, and the stat for this item.
            class_174.field_1198.method_8821(sp, stack);
            sp.method_7259(class_3468.field_15372.method_14956(this));
        }

        // A non-player consumer always takes part in the bottle logic. A player takes part only if
        // the field_7477 flag is off.
        if (this.returnGlassBottle
                && !(entity instanceof class_1657 p && p.method_31549().field_7477)) {
            // Once the last item is consumed the stack is empty, so the bottle itself becomes the
            // returned stack. For example, eating a stack of 1 returns a bottle.
            if (result.method_7960()) {
                return new class_1799(class_1802.field_8469);
            }
            // When items remain, the bottle goes into the inventory. If method_7394 returns false
            // it is dropped through method_7328 instead. A non-player consumer with items left
            // gets no bottle.
            if (entity instanceof class_1657 p && !p.method_31548().method_7394(new class_1799(class_1802.field_8469))) {
                p.method_7328(new class_1799(class_1802.field_8469), false);
            }
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack,
                            @Nullable class_1937 level,
                            List<class_2561> tooltip,
                            class_1836 flag) {
        // This line is always added, built from the item's translation key plus ".tooltip", even
        // when the item has no heal or effects.
        tooltip.add(class_2561.method_43471(this.method_7876() + ".tooltip")
                .method_27695(class_124.field_1080, class_124.field_1056));

        List<class_1293> fx = effects.get();
        // The Shift hint appears only when there is a heal or an effect to reveal.
        if (instantHealHp > 0.0F || !fx.isEmpty()) {
            if (TooltipHelper.hasShiftDown()) {
                if (instantHealHp > 0.0F) {
                    // HP is shown as hearts at 2 HP per heart: 6 HP shows "3", and 5 HP shows
                    // "2.5" through %.1f, which uses the default locale's decimal separator.
                    String hearts = instantHealHp % 2.0F == 0.0F
                            ? String.valueOf((int) (instantHealHp / 2.0F))
                            : String.format("%.1f", instantHealHp / 2.0F);
                    tooltip.add(class_2561.method_43469(
                            "tooltip.hyrule_terrors.food_heal", hearts)
                            .method_27692(class_124.field_1061));
                }
                for (class_1293 eff : fx) {
                    class_2561 name = class_2561.method_43471(eff.method_5586());
                    // Amplifier 0 gets no suffix. Amplifier 1 wraps the name with the key
                    // "potion.potency.1".
                    if (eff.method_5578() > 0) {
                        name = class_2561.method_43469("potion.withAmplifier", name,
                                class_2561.method_43471("potion.potency." + eff.method_5578()));
                    }
                    // Duration is left out for types whose method_5561 is true, matching the
                    // one-shot branch in method_7861.
                    if (!eff.method_5579().method_5561()) {
                        name = class_2561.method_43469("potion.withDuration", name,
                                formatDuration(eff.method_5584()));
                    }
                    tooltip.add(class_2561.method_43470(" ").method_10852(name)
                            .method_27692(class_124.field_1078));
                }
            } else {
                tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
            }
        }
    }

    /**
     * Converts ticks to m:ss and drops partial seconds. For example, 900 ticks is 45 s, shown as
     * "0:45", and 3650 ticks is 182 s, shown as "3:02".
     */
    private static String formatDuration(int ticks) {
        int seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
