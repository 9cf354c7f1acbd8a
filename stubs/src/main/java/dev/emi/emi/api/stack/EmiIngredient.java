// Stand-in for EMI's EmiIngredient: one slot's worth of stacks, any of which will do.
package dev.emi.emi.api.stack;

import java.util.ArrayList;
import java.util.List;

public interface EmiIngredient {
    /** The stacks this ingredient stands for, in order. */
    List<EmiStack> getEmiStacks();

    /** The ingredients joined into one: their stacks in order. */
    static EmiIngredient of(List<? extends EmiIngredient> list) {
        List<EmiStack> stacks = new ArrayList<>();
        list.forEach(ingredient -> stacks.addAll(ingredient.getEmiStacks()));
        List<EmiStack> joined = List.copyOf(stacks);
        return () -> joined;
    }
}
