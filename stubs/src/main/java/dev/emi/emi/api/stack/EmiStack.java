// Stand-in for EMI's EmiStack: one item stack, usable as an ingredient and as an icon.
package dev.emi.emi.api.stack;

import java.util.List;

import dev.emi.emi.api.render.EmiRenderable;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public final class EmiStack implements EmiIngredient, EmiRenderable {
    private final class_1799 stack;

    private EmiStack(class_1799 stack) {
        this.stack = stack;
    }

    public static EmiStack of(class_1935 item) {
        return new EmiStack(new class_1799(item));
    }

    public static EmiStack of(class_1799 stack) {
        return new EmiStack(stack);
    }

    public class_1799 getItemStack() {
        return stack;
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }
}
