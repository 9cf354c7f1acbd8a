// Stand-in for EMI's EmiTexture: EMI's named sprites; only a name is kept, since nothing is drawn.
package dev.emi.emi.api.render;

public final class EmiTexture implements EmiRenderable {
    public static final EmiTexture PLUS = new EmiTexture("plus");
    public static final EmiTexture EMPTY_FLAME = new EmiTexture("empty_flame");
    public static final EmiTexture FULL_FLAME = new EmiTexture("full_flame");

    private final String name;

    private EmiTexture(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EmiTexture[" + name + "]";
    }
}
