// Stand-in for Minecraft's ArmorItem (yarn: item.ArmorItem): a piece worn in one slot, adding its
// material's protection, toughness and knockback resistance.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Use is not overridden, so unlike the game's armor, using this item in hand does not equip it.
 */
public class class_1738 extends class_1792 implements class_5151 {
    private final class_8051 type;
    private final class_1741 material;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_48402(type)));
        this.material = material;
        this.type = type;
        // The game uses a fixed UUID for each armor type; here the UUID is derived from the type's
        // name.
        UUID id = UUID.nameUUIDFromBytes(("armor/" + type.name()).getBytes(StandardCharsets.UTF_8));
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724, new class_1322(id, "Armor modifier", material.method_48403(type), class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23725, new class_1322(id, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328));
        if (material.method_24355() > 0.0F) {
            builder.put(class_5134.field_23718, new class_1322(id, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
        }
        this.attributeModifiers = builder.build();
    }

    /** getType */
    public class_8051 method_48398() {
        return type;
    }

    /** getMaterial */
    public class_1741 method_7686() {
        return material;
    }

    /** getProtection */
    public int method_7687() {
        return material.method_48403(type);
    }

    @Override
    public class_1304 method_7685() {
        return type.method_48399();
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.method_7695().test(ingredient) || super.method_7878(stack, ingredient);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == type.method_48399() ? attributeModifiers : super.method_7844(slot);
    }

    /** Type */
    public enum class_8051 {
        /** HELMET */
        field_41934(class_1304.field_6169),
        /** CHESTPLATE */
        field_41935(class_1304.field_6174),
        /** LEGGINGS */
        field_41936(class_1304.field_6172),
        /** BOOTS */
        field_41937(class_1304.field_6166);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        /** getEquipmentSlot */
        public class_1304 method_48399() {
            return slot;
        }
    }
}
