// Stand-in for JEI's IFocusGroup: what the player looked up; the stand-in's layouts have no focus.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() { };
}
