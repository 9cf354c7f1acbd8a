// Stand-in for Minecraft's MerchantScreenHandler (yarn: screen.MerchantScreenHandler): the trading screen:
// two payment slots, the result slot, then the player's inventory.
package net.minecraft;

public class class_1728 extends class_1703 {
    private final class_1915 merchant;
    private final class_1725 merchantInventory;

    public class_1728(int syncId, class_1661 playerInventory, class_1915 merchant) {
        super(class_3917.field_17340, syncId);
        this.merchant = merchant;
        this.merchantInventory = new class_1725(merchant);
        method_7621(new class_1735(merchantInventory, 0, 136, 37));
        method_7621(new class_1735(merchantInventory, 1, 162, 37));
        method_7621(new class_1727(playerInventory.field_7546, merchant, merchantInventory, 2, 220, 37));
        for (int i = 0; i < 27; i++) {
            method_7621(new class_1735(playerInventory, 9 + i, 0, 0));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(playerInventory, i, 0, 0));
        }
    }

    /** getRecipes */
    public class_1916 method_17438() {
        return merchant.method_8264();
    }

    /** setRecipeIndex */
    public void method_7650(int index) {
        merchantInventory.method_7643(index);
    }

    /** switchTo: picks an offer and moves its price from the player's inventory into the payment slots. */
    public void method_20215(int recipeIndex) {
        // Unlike the game, payment already in the two slots is not first moved back into the
        // player's inventory before the new price is filled in.
        class_1916 offers = method_17438();
        if (recipeIndex < 0 || recipeIndex >= offers.size()) {
            return;
        }
        class_1914 offer = offers.get(recipeIndex);
        method_7650(recipeIndex);
        method_20214(0, offer.method_19272());
        method_20214(1, offer.method_8247());
    }

    /** autofill: fills a payment slot from matching stacks in the player's inventory. */
    private void method_20214(int slot, class_1799 wanted) {
        if (wanted.method_7960()) {
            return;
        }
        class_1799 filled = merchantInventory.method_5438(slot);
        for (int i = 3; i < field_7761.size() && filled.method_7947() < wanted.method_7914(); i++) {
            class_1735 source = field_7761.get(i);
            class_1799 stack = source.method_7677();
            // Stacks match on item alone here, while the game also requires their NBT to be equal
            // before moving them.
            if (!stack.method_7960() && stack.method_7909() == wanted.method_7909()) {
                int take = Math.min(stack.method_7947(), wanted.method_7914() - filled.method_7947());
                if (filled.method_7960()) {
                    filled = stack.method_7972();
                    filled.method_7939(0);
                }
                filled.method_7933(take);
                stack.method_7934(take);
                source.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
            }
        }
        merchantInventory.method_5447(slot, filled);
    }

    /** quickMove: a result taken this way goes into the player's inventory and completes the trade. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 moved = quickMoveAcross(index, 3, 2);
        if (index == 2 && !moved.method_7960()) {
            field_7761.get(index).method_7667(player, moved);
        }
        return moved;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        merchant.method_8259(null);
        for (int i = 0; i < 2; i++) {
            class_1799 left = merchantInventory.method_5438(i);
            if (!left.method_7960()) {
                player.method_7270(left);
            }
        }
    }
}
