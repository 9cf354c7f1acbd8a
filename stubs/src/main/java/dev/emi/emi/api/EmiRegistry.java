// Stand-in for EMI's EmiRegistry: the one stand-in EMI; plugins handed to load() register into it, and it keeps the
// categories, workstations and recipes and lays a recipe out on a widget holder that records its widgets.
package dev.emi.emi.api;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.WidgetHolder;

public final class EmiRegistry {
    private static final EmiRegistry INSTANCE = new EmiRegistry();

    private final List<Class<?>> pluginClasses = new ArrayList<>();
    private final Map<EmiRecipeCategory, List<EmiIngredient>> categories = new LinkedHashMap<>();
    private final List<EmiRecipe> recipes = new ArrayList<>();

    private EmiRegistry() {
    }

    /** The stand-in EMI of this game. */
    public static EmiRegistry get() {
        return INSTANCE;
    }

    /** Calls the plugin's register with the registry; a plugin of a class already loaded is skipped. */
    public static boolean load(EmiPlugin plugin) {
        if (INSTANCE.pluginClasses.contains(plugin.getClass())) {
            return false;
        }
        INSTANCE.pluginClasses.add(plugin.getClass());
        plugin.register(INSTANCE);
        return true;
    }

    /** Prints each category's id, workstation count and recipe count. */
    public static void print(PrintStream out) {
        out.println("EMI categories (" + INSTANCE.categories.size() + "):");
        INSTANCE.categories.forEach((category, stations) -> out.println("  " + category.getId() + ": "
                + INSTANCE.recipes(category).size() + " recipes, " + stations.size() + " workstations"));
    }

    public void addCategory(EmiRecipeCategory category) {
        if (categories.putIfAbsent(category, new ArrayList<>()) != null) {
            throw new IllegalArgumentException("Category " + category.getId() + " is already registered");
        }
    }

    public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) {
        List<EmiIngredient> stations = categories.get(category);
        if (stations == null) {
            throw new IllegalArgumentException("Category " + category.getId() + " is not registered");
        }
        stations.add(workstation);
    }

    public void addRecipe(EmiRecipe recipe) {
        recipes.add(recipe);
    }

    /** The registered categories, in order. */
    public List<EmiRecipeCategory> categories() {
        return List.copyOf(categories.keySet());
    }

    /** The workstations of the category, in order (empty for an unknown category). */
    public List<EmiIngredient> workstations(EmiRecipeCategory category) {
        return Collections.unmodifiableList(categories.getOrDefault(category, List.of()));
    }

    /** Every recipe added, in order. */
    public List<EmiRecipe> recipes() {
        return Collections.unmodifiableList(recipes);
    }

    /** The recipes whose category is the given one, in order. */
    public List<EmiRecipe> recipes(EmiRecipeCategory category) {
        return recipes.stream().filter(recipe -> recipe.getCategory() == category).toList();
    }

    /** Lays the recipe out on a page of its display size; the holder keeps the widgets it added. */
    public WidgetHolder layOut(EmiRecipe recipe) {
        WidgetHolder holder = new WidgetHolder(recipe.getDisplayWidth(), recipe.getDisplayHeight());
        recipe.addWidgets(holder);
        return holder;
    }
}
