package net.cyvotra.hyrule_terrors.item;

import java.util.function.Supplier;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_3489;

import org.jetbrains.annotations.NotNull;

/**
 * Defines weapon material tiers for Hyrule's mobs.
 */
public class HyruleWeaponMaterials implements class_1832 {

    // Bokoblin Materials
    public static final class_1832 BOKOBLIN_TIER = new HyruleWeaponMaterials(
            101,               // Durability
            1.0F,              // Attack Damage
            3.0F,              // Attack Speed
            3,                 // Enchantability
            1,                 // Level of material
            () -> class_1856.method_8091(class_1802.field_8606)
    );

    //Moblin Materials
    public static final class_1832 MOBLIN_CLUB_TIER = new HyruleWeaponMaterials(
            450,               // Durability
            2.0F,              // Attack Damage
            5.0F,              // Attack Speed
            12,                // Enchantability
            2,                 // Level of material
            () -> class_1856.method_8106(class_3489.field_15537)
    );



    int uses;
    float damage;
    float speed;
    int enchantmentValue;
    int level;
    Supplier<class_1856> repairIngredient;

    /**
     * Argument order is uses, damage, speed, enchantability, level, repair. The tier constants
     * above depend on it: BOKOBLIN_TIER passes 1.0F as damage and 3.0F as speed, so swapping the
     * two float parameters would silently swap those values.
     */
    public HyruleWeaponMaterials(int uses, float damage, float speed, int enchantmentValue, int level, Supplier<class_1856> repairIngredient) {
        this.uses = uses;
        this.damage = damage;
        this.speed = speed;
        this.enchantmentValue = enchantmentValue;
        this.level = level;
        this.repairIngredient = repairIngredient;
    }

    /**
     * @return Durability of the item
     */
    @Override
    public int method_8025() {
        return uses;
    }

    /**
     * @return Attack speed of weapon
     */
    @Override
    public float method_8027() {
        return speed;
    }

    /**
     * @return Attack Damage of weapon
     */
    @Override
    public float method_8028() {
        return damage;
    }

    /**
     * @return Level of the item
     */
    @Override
    public int method_8024() {
        return level;
    }

    /**
     * @return The enchantability of the weapon
     */
    @Override
    public int method_8026() {
        return enchantmentValue;
    }

    /**
     * @return The ingredient to combine with the item to repair it
     */
    @Override
    public @NotNull class_1856 method_8023() {
        // The supplier runs on every call, so a new repair ingredient is built each time rather
        // than once when the tier constant is created.
        return repairIngredient.get();
    }
}
