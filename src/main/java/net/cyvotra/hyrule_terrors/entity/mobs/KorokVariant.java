/*
 * Each Korok variant is an enum constant holding a numeric id, a name, two animation flags and an
 * entity-type supplier. The constructor builds the model, animation and texture locations from the
 * name through HyruleTerrorsMod.modResource, so every variant's assets must follow one naming
 * scheme. randomWild draws only from the wild constants, and byId turns a stored id back into a
 * constant.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_5819;

/**
 * The four Korok variants. Stores each variant's entity type and its model,
 * animation and texture resources.
 */
public enum KorokVariant {
    /**
     * byId indexes values() by position, so each id must equal its constant's declaration index.
     * Reordering or inserting constants would make a stored id resolve to another variant.
     */
    MAPLE(0, "korok_maple", true,  false, () -> EntityRegistry.KOROK_MAPLE.get()),
    HEART(1, "korok_heart", false, false, () -> EntityRegistry.KOROK_HEART.get()),
    TALL (2, "korok_tall",  false, false, () -> EntityRegistry.KOROK_TALL.get()),
    /**
     * Backpack variant. It is not one of the wild variants.
     */
    BACKPACK(3, "korok_backpack", false, true, () -> EntityRegistry.KOROK_BACKPACK.get());

    private final int id;
    private final String name;
    private final boolean hasFlyAnim;
    private final boolean hasStruggleAnim;
    private final Supplier<class_1299<KorokEntity>> entityType;

    private final class_2960 modelLocation;
    private final class_2960 animationLocation;
    private final class_2960 textureLocation;

    private static final KorokVariant[] WILD_VARIANTS = {MAPLE, HEART, TALL};

    KorokVariant(int id, String name,
                 boolean hasFlyAnim, boolean hasStruggleAnim,
                 Supplier<class_1299<KorokEntity>> entityType) {
        this.id = id;
        this.name = name;
        this.hasFlyAnim = hasFlyAnim;
        this.hasStruggleAnim = hasStruggleAnim;
        // The supplier is only invoked inside entityType(), so the registry entry is read on each
        // call rather than while the enum initializes.
        this.entityType = entityType;

        // For MAPLE these give geo/entity/korok_maple.geo.json,
        // animations/entity/korok_maple.animation.json and textures/entity/korok_maple.png.
        this.modelLocation     = HyruleTerrorsMod.modResource("geo/entity/"        + name + ".geo.json");
        this.animationLocation = HyruleTerrorsMod.modResource("animations/entity/" + name + ".animation.json");
        this.textureLocation   = HyruleTerrorsMod.modResource("textures/entity/"    + name + ".png");
    }

    public int id() {
        return id;
    }

    public String variantName() {
        return name;
    }

    public boolean hasFlyAnim() {
        return hasFlyAnim;
    }

    public boolean hasStruggleAnim() {
        return hasStruggleAnim;
    }

    public class_1299<KorokEntity> entityType() {
        return entityType.get();
    }

    public class_2960 modelLocation() {
        return modelLocation;
    }

    public class_2960 animationLocation() {
        return animationLocation;
    }

    public class_2960 textureLocation() {
        return textureLocation;
    }

    /** Picks one of the 3 wild variants; the backpack variant is never chosen. */
    public static KorokVariant randomWild(class_5819 random) {
        // The roll is bounded by the array length, 3, so it picks index 0, 1 or 2.
        return WILD_VARIANTS[random.method_43048(WILD_VARIANTS.length)];
    }

    public static KorokVariant byId(int id) {
        KorokVariant[] values = values();
        // Out-of-range ids such as -1 or 4 fall back to MAPLE instead of throwing.
        return id >= 0 && id < values.length ? values[id] : MAPLE;
    }
}
