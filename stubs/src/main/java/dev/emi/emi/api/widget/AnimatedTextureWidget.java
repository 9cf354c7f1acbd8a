// Stand-in for EMI's AnimatedTextureWidget: a recorded sprite revealed over a cycle of the given milliseconds.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;

public class AnimatedTextureWidget extends TextureWidget {
    private final int time;

    AnimatedTextureWidget(EmiTexture texture, int x, int y, int time) {
        super(texture, x, y);
        this.time = time;
    }

    public int time() {
        return time;
    }
}
