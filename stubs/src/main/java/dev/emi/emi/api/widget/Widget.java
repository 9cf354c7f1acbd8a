// Stand-in for EMI's Widget: a recorded widget at its position on the recipe page; draws nothing.
package dev.emi.emi.api.widget;

public abstract class Widget {
    private final int x;
    private final int y;

    Widget(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }
}
