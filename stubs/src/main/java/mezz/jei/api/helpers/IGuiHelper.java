// Stand-in for JEI's IGuiHelper: makes drawables, which draw nothing.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class IGuiHelper {
    /**
     * This stub ignores width and height, whereas JEI's blank drawable reports them as its size.
     */
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return (graphics, x, y) -> { };
    }

    public IDrawable createDrawableItemStack(class_1799 stack) {
        return (graphics, x, y) -> { };
    }

    public IDrawableStatic getSlotDrawable() {
        return (graphics, x, y) -> { };
    }

    public IDrawableStatic createDrawable(class_2960 texture, int u, int v, int width, int height) {
        return (graphics, x, y) -> { };
    }

    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
                                                    IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        return (graphics, x, y) -> { };
    }
}
