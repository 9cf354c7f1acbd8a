// Stand-in for Minecraft's RangedWeaponItem (yarn: item.RangedWeaponItem): a weapon that shoots projectiles.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    /** BOW_PROJECTILES */
    public static final Predicate<class_1799> field_18281 = stack -> stack.method_7909() instanceof class_1744;

    public class_1811(class_1792.class_1793 settings) {
        super(settings);
    }

    /** getProjectiles: what it can shoot from the inventory. */
    public abstract Predicate<class_1799> method_19268();

    /** getRange: how far mobs shoot with it. */
    public abstract int method_24792();
}
