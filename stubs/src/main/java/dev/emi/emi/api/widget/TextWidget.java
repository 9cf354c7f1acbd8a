// Stand-in for EMI's TextWidget: a recorded text with its colour, shadow and horizontal alignment.
package dev.emi.emi.api.widget;

import net.minecraft.class_2561;

public class TextWidget extends Widget {
    private final class_2561 text;
    private final int color;
    private final boolean shadow;
    private Alignment horizontalAlignment = Alignment.START;

    TextWidget(class_2561 text, int x, int y, int color, boolean shadow) {
        super(x, y);
        this.text = text;
        this.color = color;
        this.shadow = shadow;
    }

    public TextWidget horizontalAlign(Alignment alignment) {
        this.horizontalAlignment = alignment;
        return this;
    }

    public class_2561 text() {
        return text;
    }

    public int color() {
        return color;
    }

    public boolean shadow() {
        return shadow;
    }

    public Alignment horizontalAlignment() {
        return horizontalAlignment;
    }

    /**
     * Has no END value, unlike EMI's Alignment, which also has END.
     */
    public enum Alignment {
        START, CENTER
    }
}
