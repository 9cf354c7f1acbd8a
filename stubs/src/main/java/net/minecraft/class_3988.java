// Stand-in for Minecraft's MerchantEntity (yarn: entity.passive.MerchantEntity): a creature that trades, its
// offers filled the first time they are asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_3988 extends class_1296 implements class_1915 {
    @Nullable
    private class_1657 customer;
    @Nullable
    private class_1916 offers;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    /** fillRecipes */
    protected abstract void method_7237();

    /** fillRecipesFromPool: offers from as many different factories of the pool, picked at random. */
    protected void method_19170(class_1916 recipeList, class_3853.class_1652[] pool, int count) {
        List<class_3853.class_1652> left = new ArrayList<>(List.of(pool));
        for (int i = 0; i < count && !left.isEmpty(); i++) {
            class_1914 offer = left.remove(field_5974.method_43048(left.size())).method_7246(this, field_5974);
            if (offer != null) {
                recipeList.add(offer);
            }
        }
    }

    @Override
    public void method_8259(@Nullable class_1657 customer) {
        this.customer = customer;
    }

    @Override
    @Nullable
    public class_1657 method_8257() {
        return customer;
    }

    @Override
    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    @Override
    public void method_8261(class_1916 offers) {
        this.offers = offers;
    }

    @Override
    public void method_8262(class_1914 offer) {
        // Only marks the offer used; Minecraft's trade also runs afterUsing and triggers the
        // villager-trade criterion.
        offer.method_8244();
    }

    @Override
    public void method_8258(class_1799 stack) {
    }

    @Override
    public int method_19269() {
        // Always 0, and the setter below is empty, unlike Minecraft, which keeps the merchant's
        // experience.
        return 0;
    }

    @Override
    public void method_19271(int experience) {
    }

    @Override
    public boolean method_19270() {
        return false;
    }

    @Override
    public class_3414 method_18010() {
        return class_3417.field_14703;
    }

    @Override
    public boolean method_38069() {
        return method_37908().field_9236;
    }
}
