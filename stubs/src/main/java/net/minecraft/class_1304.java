// Stand-in for Minecraft's EquipmentSlot (yarn: entity.EquipmentSlot).
package net.minecraft;

public enum class_1304 {
    /** MAINHAND */
    field_6173("mainhand", false, 0),
    /** OFFHAND */
    field_6171("offhand", false, 1),
    /** FEET */
    field_6166("feet", true, 0),
    /** LEGS */
    field_6172("legs", true, 1),
    /** CHEST */
    field_6174("chest", true, 2),
    /** HEAD */
    field_6169("head", true, 3);

    private final String name;
    private final boolean armor;
    private final int entitySlotId;

    class_1304(String name, boolean armor, int entitySlotId) {
        this.name = name;
        this.armor = armor;
        this.entitySlotId = entitySlotId;
    }

    /** getName */
    public String method_5923() {
        return name;
    }

    /** isArmorSlot */
    public boolean method_46643() {
        return armor;
    }

    /** getEntitySlotId: the index within the hand or armor slots. */
    public int method_5927() {
        return entitySlotId;
    }
}
