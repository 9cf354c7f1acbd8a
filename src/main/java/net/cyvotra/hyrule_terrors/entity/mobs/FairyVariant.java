/*
 * Lists the five fairy colors. Each one carries a saved id, a lowercase name, an entity texture,
 * an RGB color for dust particles, a chat formatting color and a bottled item. Lookups by id or
 * name fall back to PINK for anything unknown, and randomWeighted picks the color of a newly
 * spawned fairy.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Locale;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2390;
import net.minecraft.class_2960;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public enum FairyVariant {
    PINK(0, "pink", HyruleTerrorsMod.modResource("textures/entity/fairy.png"), new Vector3f(1.0F, 0.55F, 0.82F), class_124.field_1076),
    BLUE(1, "blue", HyruleTerrorsMod.modResource("textures/entity/fairy_blue.png"), new Vector3f(0.38F, 0.84F, 1.0F), class_124.field_1075),
    YELLOW(2, "yellow", HyruleTerrorsMod.modResource("textures/entity/fairy_yellow.png"), new Vector3f(1.0F, 0.88F, 0.32F), class_124.field_1054),
    GREEN(3, "green", HyruleTerrorsMod.modResource("textures/entity/fairy_green.png"), new Vector3f(0.42F, 0.96F, 0.56F), class_124.field_1060),
    PURPLE(4, "purple", HyruleTerrorsMod.modResource("textures/entity/fairy_purple.png"), new Vector3f(0.76F, 0.44F, 1.0F), class_124.field_1064);

    /**
     * Cached once, because values() returns a new array on every call. byId relies on each
     * constant's id matching its position in this array.
     */
    private static final FairyVariant[] VALUES = values();

    private final int id;
    private final String serializedName;
    private final class_2960 texture;
    private final Vector3f particleColor;
    private final class_124 chatColor;

    FairyVariant(int id, String serializedName, class_2960 texture, Vector3f particleColor, class_124 chatColor) {
        this.id = id;
        this.serializedName = serializedName;
        this.texture = texture;
        this.particleColor = particleColor;
        this.chatColor = chatColor;
    }

    public int id() {
        return id;
    }

    public String serializedName() {
        return serializedName;
    }

    public class_2960 texture() {
        return texture;
    }

    /**
     * Creates a new dust effect on every call, colored by this variant and sized by scale.
     */
    public class_2390 dustParticle(float scale) {
        return new class_2390(particleColor, scale);
    }

    public class_124 chatColor() {
        return chatColor;
    }

    /**
     * The switch covers every constant, so adding a variant without a bottled item fails to
     * compile.
     */
    public RegistrySupplier<class_1792> bottledItem() {
        return switch (this) {
            case PINK -> ItemRegistry.BOTTLED_FAIRY;
            case BLUE -> ItemRegistry.BOTTLED_BLUE_FAIRY;
            case YELLOW -> ItemRegistry.BOTTLED_YELLOW_FAIRY;
            case GREEN -> ItemRegistry.BOTTLED_GREEN_FAIRY;
            case PURPLE -> ItemRegistry.BOTTLED_PURPLE_FAIRY;
        };
    }

    /**
     * Out-of-range ids map to PINK instead of throwing.
     */
    public static FairyVariant byId(int id) {
        if (id < 0 || id >= VALUES.length) {
            return PINK;
        }
        return VALUES[id];
    }

    public static FairyVariant byName(String name) {
        if (name == null || name.isBlank()) {
            return PINK;
        }
        // Matching ignores case and surrounding whitespace, so " Blue " resolves to BLUE. Null,
        // blank or unmatched names give PINK.
        String norm = name.toLowerCase(Locale.ROOT).trim();
        for (FairyVariant variant : VALUES) {
            if (variant.serializedName.equals(norm)) {
                return variant;
            }
        }
        return PINK;
    }

    public static FairyVariant randomWeighted(class_5819 random) {
        // The roll runs from 0 to 99, giving PINK 36%, BLUE 20%, YELLOW 18%, GREEN 14% and PURPLE
        // 12%. For example, a roll of 60 is past 56 but below 74, so it gives YELLOW.
        int roll = random.method_43048(100);
        if (roll < 36) return PINK;
        if (roll < 56) return BLUE;
        if (roll < 74) return YELLOW;
        if (roll < 88) return GREEN;
        return PURPLE;
    }
}
