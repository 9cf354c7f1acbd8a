// Stand-in for Minecraft's Merchant (yarn: village.Merchant): something a player trades with.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1915 {
    /** setCustomer */
    void method_8259(@Nullable class_1657 customer);

    /** getCustomer */
    @Nullable
    class_1657 method_8257();

    /** getOffers */
    class_1916 method_8264();

    /** setOffersFromServer */
    void method_8261(class_1916 offers);

    /** trade */
    void method_8262(class_1914 offer);

    /** onSellingItem: the result slot changed. */
    void method_8258(class_1799 stack);

    /** getExperience */
    int method_19269();

    /** setExperienceFromServer */
    void method_19271(int experience);

    /** isLeveledMerchant */
    boolean method_19270();

    /** getYesSound */
    class_3414 method_18010();

    /** isClient */
    boolean method_38069();

    /** sendOffers: opens the trading screen for the player. */
    default void method_17449(class_1657 player, class_2561 title, int levelProgress) {
        player.method_17355(new class_747((syncId, inventory, p) -> new class_1728(syncId, inventory, this), title));
    }
}
