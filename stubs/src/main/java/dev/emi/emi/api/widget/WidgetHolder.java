// Stand-in for EMI's WidgetHolder: records the widgets a recipe adds to its page, in order; draws nothing.
package dev.emi.emi.api.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import net.minecraft.class_2561;

public class WidgetHolder {
    private final int width;
    private final int height;
    private final List<Widget> widgets = new ArrayList<>();

    public WidgetHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        return add(new SlotWidget(stack, x, y));
    }

    public TextureWidget addTexture(EmiTexture texture, int x, int y) {
        return add(new TextureWidget(texture, x, y));
    }

    public FillingArrowWidget addFillingArrow(int x, int y, int time) {
        return add(new FillingArrowWidget(x, y, time));
    }

    public TextWidget addText(class_2561 text, int x, int y, int color, boolean shadow) {
        return add(new TextWidget(text, x, y, color, shadow));
    }

    /**
     * Drops the horizontal, endToStart and fullToEmpty flags, so the widget keeps only texture,
     * position and time; EMI's widget uses them to set the direction of the reveal.
     */
    public AnimatedTextureWidget addAnimatedTexture(EmiTexture texture, int x, int y, int time,
                                                    boolean horizontal, boolean endToStart, boolean fullToEmpty) {
        return add(new AnimatedTextureWidget(texture, x, y, time));
    }

    private <W extends Widget> W add(W widget) {
        widgets.add(widget);
        return widget;
    }

    /** Every widget added, in order. */
    public List<Widget> widgets() {
        return Collections.unmodifiableList(widgets);
    }

    /** The slots added, in order. */
    public List<SlotWidget> slots() {
        return widgets.stream().filter(SlotWidget.class::isInstance).map(SlotWidget.class::cast).toList();
    }

    /** The texts added, in order. */
    public List<TextWidget> texts() {
        return widgets.stream().filter(TextWidget.class::isInstance).map(TextWidget.class::cast).toList();
    }
}
