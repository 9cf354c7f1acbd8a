// Stand-in for JEI's IDrawableAnimated: a drawable revealed over a cycle, from the side its direction names.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, LEFT
    }
}
