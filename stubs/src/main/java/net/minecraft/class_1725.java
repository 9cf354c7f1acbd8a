// Stand-in for Minecraft's MerchantInventory (yarn: village.MerchantInventory): the two payment slots and
// the result slot of a trading screen.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1725 extends class_1277 {
    private final class_1915 merchant;
    private int offerIndex;
    @Nullable
    private class_1914 tradeOffer;

    public class_1725(class_1915 merchant) {
        super(3);
        this.merchant = merchant;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        if (slot != 2) {
            method_7645();
        }
    }

    /** getTradeOffer */
    @Nullable
    public class_1914 method_7642() {
        return tradeOffer;
    }

    /** setOfferIndex */
    public void method_7643(int index) {
        this.offerIndex = index;
        method_7645();
    }

    /**
     * updateOffers: an offer chosen past the first fills the result slot if the payment matches it; with
     * the first or none chosen, the first offer the payment matches does.
     */
    public void method_7645() {
        tradeOffer = null;
        class_1799 first = method_5438(0);
        class_1799 second = method_5438(1);
        class_1916 offers = merchant.method_8264();
        if (!first.method_7960() && !offers.isEmpty()) {
            if (offerIndex > 0 && offerIndex < offers.size()) {
                tradeOffer = offers.get(offerIndex).method_16952(first, second) ? offers.get(offerIndex) : null;
            } else {
                for (class_1914 offer : offers) {
                    if (offer.method_16952(first, second)) {
                        tradeOffer = offer;
                        break;
                    }
                }
            }
        }
        class_1799 result = tradeOffer == null || tradeOffer.method_8255() ? class_1799.field_8037 : tradeOffer.method_18019();
        super.method_5447(2, result);
        merchant.method_8258(result);
    }
}
