// Stand-in for Minecraft's HorseArmorItem (yarn: item.HorseArmorItem): armor a horse wears.
package net.minecraft;

public class class_4059 extends class_1792 {
    private final int bonus;

    public class_4059(int bonus, String name, class_1792.class_1793 settings) {
        super(settings.method_7889(1));
        this.bonus = bonus;
    }

    /** getEntityTexture */
    public class_2960 method_18454() {
        return new class_2960("textures/entity/horse/armor/horse_armor.png");
    }
}
