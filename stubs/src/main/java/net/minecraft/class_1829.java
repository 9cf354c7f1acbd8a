// Stand-in for Minecraft's SwordItem (yarn: item.SwordItem): a melee weapon adding attack damage and speed.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

/**
 * Unlike vanilla SwordItem, breaking blocks costs no durability here, cobwebs are not cut faster,
 * and creative players may break blocks.
 */
public class class_1829 extends class_1831 {
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        this.attackDamage = attackDamage + material.method_8028();
        this.attributeModifiers = ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(class_1792.field_8006, "Weapon modifier", this.attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(class_1792.field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
    }

    /** getAttackDamage */
    public float method_8020() {
        return attackDamage;
    }

    /** postHit: the blade wears by one. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, e -> e.method_20236(class_1268.field_5808));
        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
