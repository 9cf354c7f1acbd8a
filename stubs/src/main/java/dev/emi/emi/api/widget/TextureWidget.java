// Stand-in for EMI's TextureWidget: a recorded sprite at a position.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;

public class TextureWidget extends Widget {
    private final EmiTexture texture;

    TextureWidget(EmiTexture texture, int x, int y) {
        super(x, y);
        this.texture = texture;
    }

    public EmiTexture texture() {
        return texture;
    }
}
