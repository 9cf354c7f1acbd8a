// Stand-in for JEI's RecipeType: the id and recipe class that tie a category to its recipes and catalysts.
package mezz.jei.api.recipe;

import java.util.Objects;

import net.minecraft.class_2960;

public final class RecipeType<T> {
    private final class_2960 uid;
    private final Class<? extends T> recipeClass;

    public RecipeType(class_2960 uid, Class<? extends T> recipeClass) {
        this.uid = uid;
        this.recipeClass = recipeClass;
    }

    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new class_2960(namespace, path), recipeClass);
    }

    public class_2960 getUid() {
        return uid;
    }

    public Class<? extends T> getRecipeClass() {
        return recipeClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecipeType<?> type && type.uid.equals(uid) && type.recipeClass == recipeClass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, recipeClass);
    }

    @Override
    public String toString() {
        return "RecipeType[" + uid + "]";
    }
}
