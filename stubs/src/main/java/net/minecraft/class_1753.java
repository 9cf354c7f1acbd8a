// Stand-in for Minecraft's BowItem (yarn: item.BowItem): drawn with use, shooting an arrow when released.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1811 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    /** getPullProgress: how far a bow held for the ticks is drawn, up to 1 at 20 ticks. */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!user.method_31549().field_7477 && user.method_18808(stack).method_7960()) {
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_24792() {
        return 15;
    }

    @Override
    public Predicate<class_1799> method_19268() {
        return class_1811.field_18281;
    }
}
