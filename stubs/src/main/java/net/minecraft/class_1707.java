// Stand-in for Minecraft's GenericContainerScreenHandler (yarn: screen.GenericContainerScreenHandler): a
// chest-like screen of rows of nine slots above the player's inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) {
            method_7621(new class_1735(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        // Player slots sit at y 0 in this stub and the inventory is never told it was opened,
        // unlike Minecraft, which places them below the rows and opens the inventory for the
        // player.
        for (int i = 0; i < 27; i++) {
            method_7621(new class_1735(playerInventory, 9 + i, 8 + (i % 9) * 18, 0));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(playerInventory, i, 8 + i * 18, 0));
        }
    }

    /** getInventory */
    public class_1263 method_7629() {
        return inventory;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveAcross(index, rows * 9, rows * 9);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
