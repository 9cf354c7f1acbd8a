// Stand-in for Minecraft's ArmorItem (yarn: item.ArmorItem): only the members this mod calls or overrides.
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
    }

    /** Type */
    public enum class_8051 {
        /** HELMET */
        field_41934,
        /** CHESTPLATE */
        field_41935,
        /** LEGGINGS */
        field_41936,
        /** BOOTS */
        field_41937
    }
}
