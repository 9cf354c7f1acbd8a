// Stand-in for Minecraft's TradeOffer (yarn: village.TradeOffer): what a merchant takes and gives, and how often.
package net.minecraft;

/**
 * Unlike vanilla TradeOffer, this stub has no NBT read or write and no flag for rewarding the
 * player with experience.
 */
public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 secondBuyItem;
    private final class_1799 sellItem;
    private int uses;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_1799 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, class_1799.field_8037, sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(firstBuyItem, secondBuyItem, sellItem, 0, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int uses, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /** getOriginalFirstBuyItem */
    public class_1799 method_8246() {
        return firstBuyItem;
    }

    /** getAdjustedFirstBuyItem: the stand-in has no demand or special prices. */
    public class_1799 method_19272() {
        return firstBuyItem.method_7972();
    }

    /** getSecondBuyItem */
    public class_1799 method_8247() {
        return secondBuyItem;
    }

    /** getSellItem */
    public class_1799 method_8250() {
        return sellItem;
    }

    /** copySellItem */
    public class_1799 method_18019() {
        return sellItem.method_7972();
    }

    /** getUses */
    public int method_8249() {
        return uses;
    }

    /** getMaxUses */
    public int method_8248() {
        return maxUses;
    }

    /** use */
    public void method_8244() {
        uses++;
    }

    /** isDisabled */
    public boolean method_8255() {
        return uses >= maxUses;
    }

    /** getMerchantExperience */
    public int method_19279() {
        return merchantExperience;
    }

    /** matchesBuyItems: both stacks hold at least what the offer asks. */
    public boolean method_16952(class_1799 first, class_1799 second) {
        return accepts(first, method_19272()) && first.method_7947() >= method_19272().method_7947()
                && accepts(second, secondBuyItem) && second.method_7947() >= secondBuyItem.method_7947();
    }

    private static boolean accepts(class_1799 given, class_1799 wanted) {
        // Only the item is compared. Vanilla also requires the given stack to hold any NBT that
        // the wanted stack carries.
        return wanted.method_7960() ? given.method_7960() : given.method_7909() == wanted.method_7909();
    }

    /** depleteBuyItems: takes the price out of the two stacks. */
    public boolean method_16953(class_1799 first, class_1799 second) {
        if (!method_16952(first, second)) {
            return false;
        }
        first.method_7934(method_19272().method_7947());
        if (!secondBuyItem.method_7960()) {
            second.method_7934(secondBuyItem.method_7947());
        }
        return true;
    }
}
