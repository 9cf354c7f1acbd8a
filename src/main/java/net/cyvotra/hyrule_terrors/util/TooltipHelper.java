package net.cyvotra.hyrule_terrors.util;

import java.util.function.BooleanSupplier;

/**
 * Used to check for SHIFT without linking directly to client classes.
 */
public final class TooltipHelper {

    /**
     * Defaults to false, so SHIFT reads as released until setShiftSupplier is called.
     */
    private static BooleanSupplier shiftDown = () -> false;

    private TooltipHelper() {
    }

    public static void setShiftSupplier(BooleanSupplier supplier) {
        shiftDown = supplier;
    }

    public static boolean hasShiftDown() {
        return shiftDown.getAsBoolean();
    }
}
