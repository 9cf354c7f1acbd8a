// Stand-in for EMI's FillingArrowWidget: a recorded arrow that fills over the given milliseconds.
package dev.emi.emi.api.widget;

public class FillingArrowWidget extends Widget {
    private final int time;

    FillingArrowWidget(int x, int y, int time) {
        super(x, y);
        this.time = time;
    }

    public int time() {
        return time;
    }
}
