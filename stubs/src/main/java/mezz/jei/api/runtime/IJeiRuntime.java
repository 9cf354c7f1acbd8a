// Stand-in for JEI's IJeiRuntime: the one stand-in JEI; it loads @JeiPlugin classes and keeps, by recipe type, the
// categories, recipes and catalysts they register; it lays a recipe out through its category and draws nothing.
package mezz.jei.api.runtime;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class IJeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    private static final IJeiRuntime INSTANCE = new IJeiRuntime();

    private final IJeiHelpers helpers = new IJeiHelpers();
    private final Map<class_2960, IModPlugin> plugins = new LinkedHashMap<>();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();

    private IJeiRuntime() {
    }

    /** The stand-in JEI of this game. */
    public static IJeiRuntime get() {
        return INSTANCE;
    }

    /**
     * Loads the @JeiPlugin classes as JEI does: constructs each, then calls every plugin's
     * registerCategories, then every registerRecipes, then every registerRecipeCatalysts.
     * A plugin whose uid is already loaded is skipped.
     */
    public static List<IModPlugin> load(Class<?>... pluginClasses) {
        List<IModPlugin> loaded = new ArrayList<>();
        for (Class<?> type : pluginClasses) {
            if (!type.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " is no @JeiPlugin IModPlugin");
            }
            IModPlugin plugin;
            try {
                plugin = (IModPlugin) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct JEI plugin " + type.getName(), e);
            }
            if (INSTANCE.plugins.putIfAbsent(plugin.getPluginUid(), plugin) == null) {
                loaded.add(plugin);
            }
        }
        loaded.forEach(plugin -> plugin.registerCategories(INSTANCE));
        loaded.forEach(plugin -> plugin.registerRecipes(INSTANCE));
        loaded.forEach(plugin -> plugin.registerRecipeCatalysts(INSTANCE));
        return loaded;
    }

    /** Prints each category's recipe type, title, recipe count and catalysts. */
    public static void print(PrintStream out) {
        out.println("JEI categories (" + INSTANCE.categories.size() + "):");
        INSTANCE.categories.forEach((type, category) -> out.println("  " + type.getUid() + " \"" + category.getTitle().getString()
                + "\": " + INSTANCE.recipes(type).size() + " recipes, catalysts " + INSTANCE.catalysts(type).stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList()));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            if (categories.putIfAbsent(category.getRecipeType(), category) != null) {
                throw new IllegalArgumentException("A category for " + category.getRecipeType() + " is already registered");
            }
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return helpers;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(class_1799 stack, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(stack);
        }
    }

    /** The loaded plugins by uid, in load order. */
    public Map<class_2960, IModPlugin> plugins() {
        return Collections.unmodifiableMap(plugins);
    }

    /** The registered categories, in registration order. */
    public List<IRecipeCategory<?>> categories() {
        return List.copyOf(categories.values());
    }

    /** The category of the recipe type, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        return (IRecipeCategory<T>) categories.get(type);
    }

    /** The recipes registered for the type, in order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> type) {
        return (List<T>) Collections.unmodifiableList(recipes.getOrDefault(type, List.of()));
    }

    /** The catalyst stacks registered for the type, in order. */
    public List<class_1799> catalysts(RecipeType<?> type) {
        return Collections.unmodifiableList(catalysts.getOrDefault(type, List.of()));
    }

    /** Lays the recipe out with its type's category (no focus); the builder holds the slots it added. */
    public <T> IRecipeLayoutBuilder layOut(RecipeType<T> type, T recipe) {
        IRecipeCategory<T> category = category(type);
        if (category == null) {
            throw new IllegalArgumentException("No category for " + type);
        }
        IRecipeLayoutBuilder builder = new IRecipeLayoutBuilder();
        category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return builder;
    }
}
