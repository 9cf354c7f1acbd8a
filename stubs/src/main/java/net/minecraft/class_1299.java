// Stand-in for Minecraft's EntityType (yarn: entity.EntityType): makes entities of one kind and knows their size.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * The item type is built with no factory in this stub, so creating one gives null. In Minecraft,
 * ITEM is built with a factory and makes an item entity.
 */
public class class_1299<T extends class_1297> {
    /** PLAYER */
    public static final class_1299<class_1657> field_6097 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("player"), class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6F, 1.8F).method_5905("player"));

    /** ITEM */
    public static final class_1299<class_1542> field_6052 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("item"), class_1300.<class_1542>method_5902(class_1311.field_17715).method_17687(0.25F, 0.25F).method_5905("item"));

    /** ARROW */
    public static final class_1299<class_1667> field_6122 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("arrow"), class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715).method_17687(0.5F, 0.5F).method_5905("arrow"));

    /** LIGHTNING_BOLT */
    public static final class_1299<class_1538> field_6112 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("lightning_bolt"), class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_17687(0.0F, 0.0F).method_5905("lightning_bolt"));
    /** HORSE */
    public static final class_1299<class_1498> field_6139 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("horse"), class_1300.<class_1498>method_5903(class_1498::new, class_1311.field_6294).method_17687(1.3965F, 1.6F).method_5905("horse"));
    /** WANDERING_TRADER */
    public static final class_1299<class_3989> field_17713 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("wandering_trader"), class_1300.<class_3989>method_5903(class_3989::new, class_1311.field_6294).method_17687(0.6F, 1.95F).method_5905("wandering_trader"));

    @Nullable
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final boolean fireImmune;

    private class_1299(@Nullable class_4049<T> factory, class_1311 spawnGroup, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    /** isFireImmune */
    public boolean method_19946() {
        return fireImmune;
    }

    /** create: a new entity of this type in the world, not yet spawned; null for types made otherwise. */
    @Nullable
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /** getSpawnGroup */
    public class_1311 method_5891() {
        return spawnGroup;
    }

    /** getWidth */
    public float method_17685() {
        return width;
    }

    /** getHeight */
    public float method_17686() {
        return height;
    }

    /** isIn */
    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_7923.field_41177.isIn(tag, this);
    }

    /** EntityFactory */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Builder */
    public static class class_1300<T extends class_1297> {
        @Nullable
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private class_1300(@Nullable class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /** create */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        /** create: a type whose entities are made by other means */
        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null, spawnGroup);
        }

        /** setDimensions */
        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** makeFireImmune */
        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        /** maxTrackingRange: how far clients are told about the entity; the stand-in sends nothing. */
        public class_1300<T> method_27299(int range) {
            return this;
        }

        /** trackingTickInterval */
        public class_1300<T> method_27300(int interval) {
            // This stub ignores the interval. In Minecraft it sets how many ticks pass between the
            // updates sent to clients about the entity.
            return this;
        }

        /** build */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height, fireImmune);
        }
    }
}
