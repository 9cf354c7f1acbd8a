// Stand-in for Minecraft's AbstractBlock (yarn: block.AbstractBlock): only the members this mod calls or overrides.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public abstract class class_4970 {
    private static final class_3610 NO_FLUID = new class_3610(null);

    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    /** getOutlineShape: a full cube unless the block says otherwise. */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return new class_265(java.util.List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }

    /** onProjectileHit */
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
    }

    /** getLootTableId: blocks/ and the block's id. */
    public class_2960 method_26162() {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        return id == null ? new class_2960("empty") : new class_2960(id.method_12836(), "blocks/" + id.method_12832());
    }

    /** onStateReplaced: the world drops the block entity of a block that is replaced. */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    /** onUse: a block does nothing when used unless it says so. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getFluidState: blocks hold no fluid unless they say so. */
    public class_3610 method_9545(class_2680 state) {
        return NO_FLUID;
    }

    /** Settings */
    public static class class_2251 {
        boolean air;
        boolean solid = true;
        java.util.function.ToIntFunction<class_2680> luminance = state -> 0;

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** luminance */
        public class_2251 method_9631(java.util.function.ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** noCollision: entities pass through the block. */
        public class_2251 method_9634() {
            this.solid = false;
            return this;
        }

        /** air */
        public class_2251 method_26250() {
            this.air = true;
            this.solid = false;
            return this;
        }
    }

    /** AbstractBlockState */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 owner, ImmutableMap<class_2769<?>, Comparable<?>> entries, class_2689<class_2248, class_2680> manager) {
            super(owner, entries, manager);
        }

        /** getBlock */
        public class_2248 method_26204() {
            return field_24739;
        }

        /** isOf */
        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        /** onUse */
        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        /** getCollisionShape: solid blocks are full cubes, others are passed through. */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return method_51367() ? new class_265(java.util.List.of(new class_238(0, 0, 0, 1, 1, 1))) : new class_265(java.util.List.of());
        }

        /** onProjectileHit */
        public void method_26175(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
            field_24739.method_19286(world, state, hit, projectile);
        }

        /** isIn */
        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.isIn(tag, field_24739);
        }

        /** getFluidState */
        public class_3610 method_26227() {
            return field_24739.method_9545((class_2680) this);
        }

        /** isAir */
        public boolean method_26215() {
            return field_24739.field_23155.air;
        }

        /** getLuminance */
        public int method_26213() {
            return field_24739.field_23155.luminance.applyAsInt((class_2680) this);
        }

        /** isSolid */
        public boolean method_51367() {
            return field_24739.field_23155.solid;
        }

        /** isOpaqueFullCube: a solid block fills its space in the stand-in. */
        public boolean method_26216(class_1922 world, class_2338 pos) {
            return method_51367();
        }
    }
}
