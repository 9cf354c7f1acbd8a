/*
 * Enumerates the armor material tiers used by the set items. Each constant bundles an id name, a
 * durability multiplier, four per-slot protection values, enchantability, an equip sound, two
 * float stats and a lazily built repair ingredient. Per-slot lookups go through index(), which
 * maps each of the four class_8051 constants to a position shared by HEALTH_PER_SLOT and every
 * protection array, so both arrays must stay in that order.
 */
package net.cyvotra.hyrule_terrors.item.armor;

import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Defines armor tiers for all of the Zelda sets and their various idiosyncrasies.
 */
public enum ZeldaArmorMaterials implements class_1741 {

    /**
     * Arguments run: name, durability multiplier, protection per index() position, enchantability,
     * equip sound, toughness, knockback resistance, repair ingredient supplier.
     */
    ZORA_ARMOR("zora_armor",33,new int[]{2,5,6,2},12, class_3417.field_14862, 1.0F, 0.2F, () -> class_1856.method_8091(class_1802.field_8620)),
    HERO_ARMOR("hero_armor",33,new int[]{2,5,6,2},15, class_3417.field_14581, 1.0F, 0.2F, () -> class_1856.method_8091(class_1802.field_8745)),
    EVIL_SPIRIT("evil_spirit", 37, new int[]{4, 7, 9, 4}, 15, class_3417.field_21866, 2.0F, 0.5F, () -> class_1856.method_8091(class_1802.field_22020)),
    KNIGHT_ARMOR("knight_armor", 33, new int[]{3, 6, 8, 3}, 10, class_3417.field_15103, 1.5F, 0.4F, () -> class_1856.method_8091(class_1802.field_8477)),
    PHANTOM_ARMOR("phantom_armor", 33, new int[]{3, 7, 8, 3}, 12, class_3417.field_21866, 2.0F, 0.4F, () -> class_1856.method_8091(class_1802.field_8477)),
    BARBARIAN_ARMOR("barbarian_armor", 33, new int[]{1, 4, 6, 4}, 12, class_3417.field_14581, 3.5F, 0.6F, () -> class_1856.method_8091(class_1802.field_8477)),
    STEALTH_ARMOR("stealth_armor", 26, new int[]{2, 4, 5, 2}, 16, class_3417.field_14581, 0.5F, 0.0F, () -> class_1856.method_8091(class_1802.field_8745)),
    /**
     * The supplier body runs only when method_7695 is called, so ItemRegistry.MIGHTY_BANANAS.get()
     * is not evaluated while the enum constants are being built.
     */
    YIGA_MASTER("kohga_mask", 33, new int[]{2, 4, 6, 4}, 18, class_3417.field_14581, 1.5F, 0.1F, () -> class_1856.method_8091(ItemRegistry.MIGHTY_BANANAS.get()));

    /**
     * Base durability per slot in index() order; durabilityFor multiplies it by a material's
     * multiplier.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantmentValue;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<class_1856> repairIngredient;

    ZeldaArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantmentValue, class_3414 equipSound, float toughness, float knockbackResistance, Supplier<class_1856> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /**
     * Example: a class_8051 at position 2 with multiplier 33 gives 16 * 33 = 528, and HERO_ARMOR
     * at position 0 gives 13 * 33 = 429.
     */
    public static int durabilityFor(class_1738.class_8051 type, int multiplier) {
        return HEALTH_PER_SLOT[index(type)] * multiplier;
    }

    /**
     * The switch expression has no default, so it compiles only while these four constants cover
     * every value of class_8051.
     */
    private static int index(class_1738.class_8051 type) {
        return switch (type) {
            case field_41937 -> 0;
            case field_41936 -> 1;
            case field_41935 -> 2;
            case field_41934 -> 3;
        };
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return durabilityFor(type, durabilityMultiplier);
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[index(type)];
    }

    @Override
    public int method_7699() {
        return enchantmentValue;
    }

    @Override
    public class_3414 method_7698() {
        return equipSound;
    }

    @Override
    public class_1856 method_7695() {
        return repairIngredient.get();
    }

    /**
     * Prefixes the mod namespace to the constant's name string, so YIGA_MASTER yields
     * hyrule_terrors:kohga_mask.
     */
    @Override
    public String method_7694() {
        return "hyrule_terrors:" + name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
